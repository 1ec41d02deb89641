/*
 * Lists questions from a DbHelperSectionA database and opens QuestionSectionA for the tapped row,
 * passing its _id under ID_EXTRA. On creation it opens the helper, calls insertSomeLngQuestion,
 * then binds the cursor from fetchAllLngQuestion to the list. Two text fields narrow the list, one
 * by question name and one by chapter, each installing its own query before filtering. The back
 * key and both menu actions close the helper before finishing.
 */
package com.up.sss.class12thbiologynoets;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;

public class QuestionListA extends AppCompatActivity {
	
	private DbHelperSectionA dbHelper;
	private SimpleCursorAdapter dataAdapter;
	private ListView listView;
	EditText myFilter;
	EditText myFilterSubject;
	/**
	 * Key under which the tapped row's _id is sent to QuestionSectionA.
	 */
	public static final String ID_EXTRA =
			"com.brikhuapps.examquizgames._ID";
	private RelativeLayout themes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);


		//Now making notification bar transparent

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.fragment_empty_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		myFilter = (EditText) findViewById(R.id.myFilter);
		myFilterSubject = (EditText) findViewById(R.id.myFilterSubject);
		// Hints are set only when both fields exist in the layout; the chapter listener below is
		// likewise attached only when its field is present.
		if(myFilter!=null)
		{

			if (myFilter!=null && myFilterSubject!=null){

				myFilter.setHint("Question Name");
				myFilterSubject.setHint("Chapter Name");
			}

		}

		themes = (RelativeLayout) findViewById(R.id.themes);

		String myThemes= SharedImeiNo.GetThemes();

		int resourceId = this.getResources().getIdentifier(myThemes, "drawable", this.getPackageName());

		themes.setBackgroundResource(resourceId);
		dbHelper = new DbHelperSectionA(this);
		// Opened before any query; the list and both filters rely on it staying open until the
		// screen finishes.
		dbHelper.open();
		
		//Add some data
		dbHelper.insertSomeLngQuestion();
		
		//Generate ListView from SQLite Database
		displayListView();

		changeStatusBarColor();

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void changeStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);

		}
	}
	private void displayListView() {


		Cursor cursor = dbHelper.fetchAllLngQuestion();



		// The desired columns to be bound
		String[] columns = new String[] {
				"_id",
				"question"
		};

		// the XML defined views which the data will be bound to
		int[] to = new int[] { 
				R.id.id,
				R.id.question
		};

		// create the adapter using the cursor pointing to the desired data 
		//as well as the layout information
		dataAdapter = new SimpleCursorAdapter(this, R.layout.question_list, 
				cursor,columns,to,0);
		
		listView = (ListView) findViewById(R.id.list_view);

		listView.setAdapter(dataAdapter);
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, 
					int position, long id) {
				// Get the cursor, positioned to the corresponding row in the result set

				Cursor c = (Cursor) listView.getItemAtPosition(position);
				// Reads _id from the clicked row's cursor; getColumnIndexOrThrow throws if the
				// query left that column out.
				String rowId = c.getString(c.getColumnIndexOrThrow("_id"));

				// Use Intent to go to the next Activity
				Intent intent = new Intent(QuestionListA.this, QuestionSectionA.class);
				// Sent as a String, not a long, so the receiver has to read it with
				// getStringExtra.
				intent.putExtra(ID_EXTRA, rowId);




				startActivity(intent);
			}
		});
		
		myFilter.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// The provider is replaced on each keystroke so the query matches the field last
				// edited; the two filters never combine, and typing in one drops the other's
				// narrowing.
				dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

					@Override
					public Cursor runQuery(CharSequence constraint) {
						return  dbHelper.fetchLngQuestionByName(constraint.toString());
					}
				});
				// The filter runs runQuery off the main thread and then swaps the adapter's cursor
				// for the result.
				dataAdapter.getFilter().filter(s.toString());
			}
		});

		if (myFilterSubject != null) {
			myFilterSubject.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable arg0) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
					dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

						@Override
						public Cursor runQuery(CharSequence constraint) {
							// Same pattern as the name filter, but matching by chapter.
							return  dbHelper.fetchLngQuestionByChapter(constraint.toString());
						}
					});
					dataAdapter.getFilter().filter(s.toString());
				}
			});
		}

	} 
	
	
	@Override
	public void onBackPressed() {

		// super.onBackPressed is not called; closing the helper and then finish is what leaves the
		// screen.
		dbHelper.close();
		finish();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		Intent f= new Intent(this, Feedback.class);

		switch (id) {
			case android.R.id.home:
				// The helper is closed on each menu exit too, matching onBackPressed.
				dbHelper.close();
				finish();
				return  true;

			case  R.id.feedback_menu:
				startActivity(f);
				// Feedback starts before this screen finishes, so leaving Feedback skips this
				// list.
				dbHelper.close();
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Shows one long-answer question at a time from the local SQLite database "LQ2", table LongQ2,
 * starting at the row whose _id arrives as a string intent extra. The next and previous buttons
 * move row_id by one, requery that exact row and redraw it, and the progress bar tracks steps
 * taken from the starting row out of 56. For users not registered, the activity also loads banner
 * and interstitial ads, requires the device to be online, and caps how far forward they can move
 * by user kind. Hitting a cap opens a dialog whose buttons both close the activity. getData must
 * run before any navigation because it opens Db, and every dialog that sets donationMessage must
 * be created before its text is set.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Chapter_11_question extends AppCompatActivity {
	private DbHelperSectionB dbHelper;
	/**
	 * Opened in getData and closed in onDestroy; every navigation query runs on it.
	 */
	private SQLiteDatabase Db;
	/**
	 * Cursor for the row being shown. showRecords and checkEmptyView read columns from it, so it
	 * must sit on a valid row when they run. Each move closes it and replaces it.
	 */
	private Cursor c;
	private static final String SELECT_SQL = "SELECT * FROM GKQuestion";
	TextView txtQuestion1,txtQuestion2;
	TextView Answer0,Answer1,Answer2,Answer3,Answer4,Answer5,Answer6;
	TextView Question_no,chapterName,donationMessage;
	private LinearLayout NextQuestion,LastQuestion;
	private AdView mAdView;
	private InterstitialAd interstitial;
	private ImageView Diagram0,Diagram1,Diagram2,Diagram3,Diagram4,Diagram5,Quesimage;
	private ProgressBar ProgressQues;
	private RelativeLayout themes;
	private String SPmobileNo,pro,specialUser;
	String passedValue;
	/**
	 * _id of the row on screen. Moves change it before querying and undo the change when no such
	 * row exists.
	 */
	int row_id;
	/**
	 * Set when back or up shows an interstitial, so onAdClosed knows to open the exit dialog
	 * afterward.
	 */
	boolean requestAlert=false;
	/**
	 * Counts steps from the starting row, not the row id. For example, starting at row 30 and
	 * pressing next twice gives 2, and the bar shows 3.
	 */
	int QuesProgress=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The feature must be requested before setContentView adds content. The bar is then
		// hidden, though home-as-up is still enabled on it below.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();

			// Let the layout extend behind the status bar.
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

			decorView.setSystemUiVisibility(uiOptions);
		}
		setContentView(R.layout.all_long_q);

		getSupportActionBar()
		.setDisplayHomeAsUpEnabled(true);
		SharedPreferences pref= getSharedPreferences("myloginapp", MODE_PRIVATE);
		// "0" is the default for both keys; for the mobile key it marks a user with no saved
		// number.
		pro=pref.getString("pro_version", "0");
		SPmobileNo=pref.getString("mobile", "0");

		passedValue = getIntent().getStringExtra("com.up.sss.class12thbiologynoets._ID");
		// Throws NumberFormatException if the extra is missing or not numeric, so callers must
		// always pass a numeric _id.
		row_id = Integer.parseInt(passedValue);

		// The whole ad and gating block runs only for users who are not registered.
		// mInterstitialAd is created only here.
		if(!SharedImeiNo.GetRegister()){
			mAdView = (AdView) findViewById(R.id.adViewBanner);
			AdRequest adRequest = new AdRequest.Builder()

			.build();
			mAdView.loadAd(adRequest);

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");        
			AdRequest adRequest2 = new AdRequest.Builder()
			.build();
			mInterstitialAd.loadAd(adRequest2);
			// After an ad triggered by a back press closes, requestAlert is true and the exit
			// dialog opens. A fresh ad is loaded on every close so the next show has one ready.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					if(requestAlert==true){
						requestNewInterstitial();
						requestAlert=false;	
						showAlert();
					}else{
						requestNewInterstitial();	
					}

				}
			});
			requestNewInterstitial();

			// Opening deep in the list is gated by user kind. With a saved mobile, row 201 or
			// above triggers the dialog; without one, row 101 or above does. For example, row 150
			// with no mobile shows the dialog with unlock_10_more_question.
			if(!SharedImeiNo.GetSpecialPass()){
				if (SPmobileNo != "0") {				
					if (row_id > 200) {
						DonationAlert();
						// The text is set after DonationAlert because that method creates a new
						// donationMessage each time. Setting it before would target the previous dialog's
						// view, or null.
						donationMessage.setText(getString(R.string.unlock_all_question));
					}
				} else {

					if (row_id > 100) {
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_10_more_question));
					}
				}
			}

			// Runs after the row checks, so an offline user opening a gated row gets two stacked
			// dialogs.
			if(!AppStatus.getInstance(this).isOnline()){
				DonationAlert();
				donationMessage.setText(getString(R.string.donation_request));
			}
		}

		chapterName = (TextView) findViewById(R.id.chapterName);
		txtQuestion1 = (TextView) findViewById(R.id.textView);
		txtQuestion2 = (TextView) findViewById(R.id.textViewq2);
		Answer0 = (TextView) findViewById(R.id.answer0);
		Answer1 = (TextView) findViewById(R.id.answer1);
		Answer2 = (TextView) findViewById(R.id.answer2);
		Answer3 = (TextView) findViewById(R.id.answer3);		
		Answer4 = (TextView) findViewById(R.id.answer4);
		Answer5 = (TextView) findViewById(R.id.answer5);
		Answer6 = (TextView) findViewById(R.id.answer6);
		Question_no = (TextView) findViewById(R.id.question_no);
		NextQuestion = (LinearLayout) findViewById(R.id.next_question);
		LastQuestion = (LinearLayout) findViewById(R.id.last_question);

		Diagram0 = (ImageView) findViewById(R.id.diagram0);
		Diagram1 = (ImageView) findViewById(R.id.diagram1);
		Diagram2 = (ImageView) findViewById(R.id.diagram2);
		Diagram3 = (ImageView) findViewById(R.id.diagram3);
		Diagram4 = (ImageView) findViewById(R.id.diagram4);
		Diagram5 = (ImageView) findViewById(R.id.diagram5);
		Quesimage = (ImageView) findViewById(R.id.quesimage);

		ProgressQues = (ProgressBar) findViewById(R.id.progress_quesion);
		// 56 is the fixed total; showAlert uses the same number in its text.
		ProgressQues.setMax(56);
		ProgressQues.setSecondaryProgress(56);
		ProgressQues.setProgress(QuesProgress+1);

		themes = (RelativeLayout) findViewById(R.id.themes);

		// The theme name from SharedImeiNo is looked up as a drawable. An unknown name yields 0,
		// and setBackgroundResource(0) leaves no background.
		int imageId = getResources().getIdentifier(SharedImeiNo.GetThemes(),
				"drawable", getPackageName());
		themes.setBackgroundResource(imageId);
		// Must come after every findViewById above, since showRecords writes into those views.
		getData();

		NextQuestion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				nextClick();
			}
		});

		LastQuestion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				previousClick();
			}
		});

		changeStatusBarColor();
	}
	private void changeStatusBarColor() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

	/**
	 * Forward step used for registered users, with no online check and no row cap.
	 */
	private void next(){		
		increment();
		c.close();
		// The WHERE clause matches a single _id, so ORDER BY and LIMIT have no effect. A missing
		// id ends forward movement the same way the end of the table does.
		c=Db.rawQuery("SELECT * FROM LongQ2 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1", null);	
		if(c.moveToNext()){	
			showRecords();
			QuesProgress++;
			ProgressQues.setProgress(QuesProgress+1);
		}else{
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
			decrement();
			c.close();		
		}

	}
	/**
	 * Mirror of next. When row_id - 1 has no row, row_id is restored and the view is left as it
	 * was.
	 */
	private void previous(){	
		decrement();
		c.close();
		c=Db.rawQuery("SELECT * FROM LongQ2 where _id ="+row_id+" ORDER BY _id DESC LIMIT 1", null);	
		if(c.moveToNext()){
			showRecords();
			QuesProgress--;
			ProgressQues.setProgress(QuesProgress+1);
		}else{
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
			increment();	
			c.close();		
		}
	}
	private void random(){

		// The roll is uniform over 1 to 50. The test passes for 45 through 50, which is 6 of 50
		// values, so each call shows an ad about 12% of the time.
		int roll = new Random().nextInt(50) + 1;
		if(roll>44 && roll<51){	        	
			if(mInterstitialAd.isLoaded()){        		
				mInterstitialAd.show();        		
			}else{        		
				// With no ad ready, this call only starts a load for a later roll.
				requestNewInterstitial();        	
			}	           	        	
		}

	}
	/**
	 * Registered users step freely. Special-pass users step without a cap but must be online.
	 * Others with a saved mobile may reach row 20, and guests may reach row 10.
	 */
	private void nextClick(){
		if(SharedImeiNo.GetRegister()){
			next();
		}else{
			if(SharedImeiNo.GetSpecialPass()){
				specialPassUser();
			}else{
				if (SPmobileNo != "0") {
					registerUser();
				}else{
					guestUser();
				} 
			}
		}
	}
	private void previousClick(){
		// Moving back is never capped; only users who are not registered need to be online. They
		// also get an ad roll on every press, even when offline.
		if(SharedImeiNo.GetRegister()){
			previous();
		}else{		
			if(AppStatus.getInstance(this).isOnline()){
				previous();
			}else{
				Toast.makeText(this, "Please on your Internet !", Toast.LENGTH_LONG).show();
				Log.v("Home", "############################You are not online!!!!");	
			}			
			random();
		}
	}

	/**
	 * Forward step for users with a saved mobile but no special pass. For example, from row 20 the
	 * step makes row_id 21. The row exists, yet 21 is not below 21, so the dialog opens instead of
	 * the row, and row_id is not rolled back. Both dialog buttons finish the activity.
	 */
	public void registerUser(){
		if (AppStatus.getInstance(this)
				.isOnline()) {
			increment();
			c.close();
			c=Db.rawQuery("SELECT * FROM LongQ2 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1", null);	
			if(c.moveToNext()){
				if(row_id<21){
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress+1);
				}else{
					DonationAlert();
					donationMessage.setText(getString(R.string.donation_request));	
				}
			}else{
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();			
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home","############################You are not online!!!!");	
		}
		// Runs on every branch, so an ad may show right after a dialog opens.
		random();
	}
	/**
	 * Same flow as registerUser, but the cap is row 10, since the test is row_id <= 10.
	 */
	public void guestUser(){		
		if (AppStatus.getInstance(this).isOnline()) {
			increment();
			c.close();
			c=Db.rawQuery("SELECT * FROM LongQ2 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1", null);	
			if(c.moveToNext()){
				if(row_id<=10){
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress+1);
				}else{
					DonationAlert();
					donationMessage.setText(getString(R.string.unlock_10_more_question));
				}
			}else{
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();			
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home","############################You are not online!!!!");	
		}
		random();
	}
	/**
	 * No row cap, but going offline still opens the dialog, which finishes the activity.
	 */
	public void specialPassUser(){				
		if (AppStatus.getInstance(this).isOnline()) {
			increment();
			c.close();
			c=Db.rawQuery("SELECT * FROM LongQ2 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1", null);	
			if(c.moveToNext()){
				showRecords();
				QuesProgress++;
				ProgressQues.setProgress(QuesProgress+1);
			}else{
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();			
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home","############################You are not online!!!!");	
		}
		random();	
	}

	/**
	 * Column layout: 0 is the id, 1 is plain question text, 2 through 9 are HTML text, 10 through
	 * 16 are drawable names, and 18 is the chapter. Column 17 is not read.
	 */
	protected void showRecords(){
		Question_no.setText("Q:- "+c.getString(0));
		txtQuestion1.setText(c.getString(1));//Question
		txtQuestion2.setText(Html.fromHtml(c.getString(2)));//Qu2
		Answer0.setText(Html.fromHtml(c.getString(3)));
		Answer1.setText(Html.fromHtml(c.getString(4)));
		Answer2.setText(Html.fromHtml(c.getString(5)));
		Answer3.setText(Html.fromHtml(c.getString(6)));		
		Answer4.setText(Html.fromHtml(c.getString(7)));
		Answer5.setText(Html.fromHtml(c.getString(8)));
		Answer6.setText(Html.fromHtml(c.getString(9)));


		// An empty name resolves to 0. checkEmptyView then hides that image view, so an empty
		// string is how a row marks "no image".
		int imageRes = getResources().getIdentifier(c.getString(10), "drawable", getPackageName());
		Diagram0.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(11), "drawable", getPackageName());
		Diagram1.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(12), "drawable", getPackageName());
		Diagram2.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(13), "drawable", getPackageName());
		Diagram3.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(14), "drawable", getPackageName());
		Diagram4.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(15), "drawable", getPackageName());
		Diagram5.setImageResource(imageRes);
		imageRes = getResources().getIdentifier(c.getString(16), "drawable", getPackageName());
		Quesimage.setImageResource(imageRes);
		chapterName.setText("अध्याय- "+c.getString(18));		
		// Must follow the setText calls above, because it tests the text now shown.
		checkEmptyView(); 
	}
	public void getData(){		
		// openOrCreateDatabase creates an empty file when none exists, so LQ2 and its LongQ2 table
		// must already be in place. Otherwise the query fails.
		Db = openOrCreateDatabase("LQ2", Context.MODE_PRIVATE, null);		
		c=Db.rawQuery("SELECT * FROM LongQ2 where _id="+row_id+" ", null);
		// The result is not checked. A row with the passed _id must exist, or showRecords reads
		// from a cursor with no row.
		c.moveToFirst();
		showRecords();
		// c is closed here, and later steps close it again before requerying.
		c.close();
	}
	public void increment(){	
		row_id++;
	}
	public void decrement(){
		row_id--;
	}

	/**
	 * Visibility is set both ways each time because the same views are reused from question to
	 * question. Image columns are tested on their raw names, so they must be empty strings rather
	 * than SQL NULL, or equals throws. The text views are tested on what was displayed after
	 * Html.fromHtml.
	 */
	public void checkEmptyView(){	
		String dia0 = c.getString(10); 
		String dia1 = c.getString(11); 
		String dia2 = c.getString(12); 
		String dia3= c.getString(13); 
		String dia4 = c.getString(14); 
		String dia5= c.getString(15); 
		String dia6 = c.getString(16); 



		if (dia0.equals("")) {
        	Diagram0.setVisibility(View.GONE);      
        } else {
        	Diagram0.setVisibility(View.VISIBLE);
        }
        if (dia1.equals("")) {
        	Diagram1.setVisibility(View.GONE);      
        } else {
        	Diagram1.setVisibility(View.VISIBLE);
        }
        if (dia2.equals("")) {
        	Diagram2.setVisibility(View.GONE);      
        } else {
        	Diagram2.setVisibility(View.VISIBLE);
        }
        if (dia3.equals("")) {
        	Diagram3.setVisibility(View.GONE);      
        } else {
        	Diagram3.setVisibility(View.VISIBLE);
        }
        if (dia4.equals("")) {
        	Diagram4.setVisibility(View.GONE);      
        } else {
        	Diagram4.setVisibility(View.VISIBLE);
        }
        if (dia5.equals("")) {
        	Diagram5.setVisibility(View.GONE);      
        } else {
        	Diagram5.setVisibility(View.VISIBLE);
        }
        if (dia6.equals("")) {
        	Quesimage.setVisibility(View.GONE);      
        } else {
        	Quesimage.setVisibility(View.VISIBLE);
        }
        if (txtQuestion2.getText().toString().equals("")) {
        	txtQuestion2.setVisibility(View.GONE);      
        } else {
        	txtQuestion2.setVisibility(View.VISIBLE);
        }
        if (Answer0.getText().toString().equals("")) {
        	Answer0.setVisibility(View.GONE);      
        } else {
        	Answer0.setVisibility(View.VISIBLE);
        }
        if (Answer1.getText().toString().equals("")) {
        	Answer1.setVisibility(View.GONE);      
        } else {
        	Answer1.setVisibility(View.VISIBLE);
        }
        if (Answer2.getText().toString().equals("")) {
        	Answer2.setVisibility(View.GONE);      
        } else {
        	Answer2.setVisibility(View.VISIBLE);
        }
        if (Answer3.getText().toString().equals("")) {
        	Answer3.setVisibility(View.GONE);      
        } else {
        	Answer3.setVisibility(View.VISIBLE);
        }
        if (Answer4.getText().toString().equals("")) {
        	Answer4.setVisibility(View.GONE);      
        } else {
        	Answer4.setVisibility(View.VISIBLE);
        }
        if (Answer5.getText().toString().equals("")) {
        	Answer5.setVisibility(View.GONE);      
        } else {
        	Answer5.setVisibility(View.VISIBLE);
        }
        if (Answer6.getText().toString().equals("")) {
        	Answer6.setVisibility(View.GONE);      
        } else {
        	Answer6.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Used only on paths where GetRegister() is false, the same condition under which onCreate
	 * creates it.
	 */
	InterstitialAd mInterstitialAd;
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mInterstitialAd.loadAd(adRequest);        
	}  

	/**
	 * super is not called, so back leaves only through the dialog's Yes. Users who are not
	 * registered see a ready ad first, and the dialog follows in onAdClosed through requestAlert.
	 * With no ad ready, the dialog opens at once while a new ad loads.
	 */
	@Override
	public void onBackPressed() {  
		if(SharedImeiNo.GetRegister()){
			showAlert();
		}else{

			if(mInterstitialAd.isLoaded()){
				mInterstitialAd.show();
				requestAlert=true;
			}else{
				requestNewInterstitial();
				showAlert();
			}   	
		}        	        
	} 
	/**
	 * Exit confirmation showing progress. For example, with QuesProgress at 4 the text reads
	 * "Total Viewed - 5 / 56" and the bar sits at 5 of 56.
	 */
	public void showAlert() {


		AlertDialog.Builder builder = new AlertDialog.Builder(Chapter_11_question.this);
		LinearLayout layout = new LinearLayout(this);
		TextView tvMessage = new TextView(this);
		TextView TextProgress = new TextView(this);
		ProgressBar progressRate=new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);

		layout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);


		tvMessage.setTypeface(Typeface.SERIF);
		tvMessage.setTextColor(Color.RED);
		tvMessage.setBackgroundColor(Color.LTGRAY);
		tvMessage.setText("Are you sure you want to exit?");
		tvMessage.setTextSize(22);
		tvMessage.setPadding(10, 20, 10, 20);

		progressRate.setMax(56);
		progressRate.setProgress(QuesProgress+1);
		progressRate.setPadding(80, 20, 80, 10);
		progressRate.setSecondaryProgress(56);


		TextProgress.setPadding(10, 20, 10, 0);
		TextProgress.setTypeface(Typeface.SERIF);
		TextProgress.setGravity(Gravity.CENTER_HORIZONTAL);
		TextProgress.setTextColor(Color.BLACK);
		TextProgress.setTextSize(16);
		TextProgress.setText("Total Viewed - "+(QuesProgress+1)+" / 56");

		layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(tvMessage);
		layout.addView(TextProgress);
		layout.addView(progressRate);


		builder.setView(layout);

		// Not cancelable, so outside taps and back do nothing; only Yes finishes the activity.
		builder.setCancelable(false)
		.setPositiveButton(" Yes ",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						finish();
					}
				})
				.setNegativeButton(" No ",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.cancel();
					}
				});

		builder.create().show();	      
	}

	/**
	 * Each call replaces donationMessage with the new dialog's view, so callers set its text afterward.
	 * The dialog is not cancelable and both buttons finish the activity.
	 */
	public void DonationAlert() {


		AlertDialog.Builder builder = new AlertDialog.Builder(Chapter_11_question.this);
		android.widget.ScrollView scroll = new android.widget.ScrollView(this);
		scroll.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		LinearLayout layout = new LinearLayout(this);
		TextView tvMessage = new TextView(this);
		donationMessage = new TextView(this);

		layout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);

		tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);


		tvMessage.setTypeface(Typeface.SERIF);
		tvMessage.setTextColor(Color.RED);
		tvMessage.setBackgroundColor(Color.LTGRAY);  
		tvMessage.setText("Note");
		tvMessage.setTextSize(18);
		tvMessage.setPadding(10, 20, 10, 20);

		scroll.setForegroundGravity(Gravity.CENTER_HORIZONTAL);

		donationMessage.setPadding(10, 20, 10, 0);
		donationMessage.setTypeface(Typeface.SERIF);
		donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setTextColor(Color.BLACK);
		donationMessage.setTextSize(15);
		donationMessage.setText("You are not a special users. Please support this App. Your Donation will help to make this app even better.\n");

		layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(tvMessage);
		layout.addView(donationMessage);
		scroll.addView(layout);
		builder.setView(scroll);

		builder.setCancelable(false)
		.setPositiveButton(" Login ",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// With a saved mobile the activity just closes, and the button reads
						// Subscribe. Without one it opens UserLogin first.
						if(SPmobileNo!="0"){
							finish();
						}else{
							Intent mainIntent = new Intent(Chapter_11_question.this, UserLogin.class);
					    	startActivity(mainIntent); 
					    	finish();
						}
					}
				})
				.setNegativeButton(" Not now ",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.cancel();
						finish();
					}     	  
				});          


		AlertDialog alert = builder.create();
		// Dialog buttons exist only once the dialog is shown, so styling and the final label are
		// applied here. The label set here replaces the " Login " given to the builder.
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
				Button bt = alert.getButton(DialogInterface.BUTTON_POSITIVE);
				bt.setTypeface(null, Typeface.BOLD_ITALIC);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
				bt = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				bt.setTypeface(null, Typeface.BOLD_ITALIC);
				if(SPmobileNo!="0"){
					alert.getButton(DialogInterface.BUTTON_POSITIVE).setText("Subscribe");
				}else{
					alert.getButton(DialogInterface.BUTTON_POSITIVE).setText("Login");
				} 
			}
		});
		alert.show();	 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		Intent mainIntent = new Intent(Chapter_11_question.this, Feedback.class);
		switch (id) {
		// Up follows the same ad-then-exit flow as onBackPressed. The break then falls through to
		// super.
		case android.R.id.home: 	
			if(SharedImeiNo.GetRegister()){
				showAlert();
			}else{

				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
					requestAlert=true;
				}else{
					requestNewInterstitial();
					showAlert();
				}   	
			}               
			break;
		// Opens Feedback and closes this screen, so returning from Feedback does not come back
		// here.
		case R.id.feedback_menu:
			startActivity(mainIntent);
			finish();
			return true;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	protected void onDestroy() {
		// Releases the cursor and database opened in getData. c may already be closed by a failed
		// step.
		c.close();
		Db.close();
		super.onDestroy();
	}
}

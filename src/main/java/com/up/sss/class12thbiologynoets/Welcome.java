/*
 * Sets up the home screen. It loads the SharedImeiNo flags, seeds a theme on first run and paints
 * the background from the stored theme name. It then fills both question databases and wires each
 * button to an Intent that is built before any click. The chapter intents are built in onCreate
 * from database cursors, so both helpers stay open until every chapterIntent call has read its
 * cursor, and only then are they closed. The options menu adds a feedback entry.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Home screen, opened by SplashScreen. Brings back the stored SharedImeiNo flags, fills both
 * question databases and opens the Section A list, the chapter screens and the pro page.
 */
public class Welcome extends AppCompatActivity {

	/**
	 * Extra key under which each chapter screen receives the _id of its first row, as a string.
	 */
	private static final String ID_EXTRA = "com.up.sss.class12thbiologynoets._ID";

	private RelativeLayout themes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		SharedImeiNo.Init(this);
		SharedImeiNo.LoadFromPref();
		// A first run has no stored theme, and getIdentifier(null, ...) throws.
		if (SharedImeiNo.GetfirstTime()) {
			SharedImeiNo.SetfirstTime(false);
			SharedImeiNo.SetThemes("layout_color");
			SharedImeiNo.StoreToPref();
		}

		themes = (RelativeLayout) findViewById(R.id.themes);
		// getIdentifier turns the stored theme name, such as "layout_color" after a first run,
		// into a drawable id; it returns 0 when no drawable has that name.
		int resourceId = getResources().getIdentifier(SharedImeiNo.GetThemes(), "drawable", getPackageName());
		themes.setBackgroundResource(resourceId);

		DbHelperSectionA dbHelperA = new DbHelperSectionA(this).open();
		// Both tables are filled before any chapter lookup below, since each lookup reads the
		// first row of its chapter.
		dbHelperA.insertSomeLngQuestion();
		DbHelperSectionB dbHelperB = new DbHelperSectionB(this).open();
		dbHelperB.insertSomeLngQuestion();

		openOnClick(R.id.section_a, new Intent(this, QuestionListA.class));
		openOnClick(R.id.chapter_1, chapterIntent(Chapter_1_question.class,
				dbHelperA.fetchLngQuestionByChapter("1\n जीवों में जनन")));
		openOnClick(R.id.chapter_3, chapterIntent(Chapter_3_question.class,
				dbHelperA.fetchLngQuestionByChapter("3\n मानव जनन")));
		openOnClick(R.id.chapter_5, chapterIntent(Chapter_5_question.class,
				dbHelperA.fetchLngQuestionByChapter("5\n वंशागति तथा विविधता के सिद्धांत")));
		openOnClick(R.id.chapter_7, chapterIntent(Chapter_7_question.class,
				dbHelperB.fetchLngQuestionByChapter("7\n विकास")));
		openOnClick(R.id.chapter_11, chapterIntent(Chapter_11_question.class,
				dbHelperB.fetchLngQuestionByChapter("11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम")));
		openOnClick(R.id.pro_page, new Intent(this, OfferOrProPage.class));

		dbHelperA.close();
		dbHelperB.close();
	}

	/**
	 * The chapter screens start from the _id of the chapter's first row.
	 */
	private Intent chapterIntent(Class<?> chapterScreen, Cursor chapterRows) {
		Intent intent = new Intent(this, chapterScreen);
		// Reads the cursor where it stands without moving it, so this relies on the fetch
		// returning a cursor already on its first row; the column is found by DbHelperSectionA's
		// KEY_ROWID name, and the Section B cursors are read with it too.
		intent.putExtra(ID_EXTRA, chapterRows.getString(chapterRows.getColumnIndexOrThrow(DbHelperSectionA.KEY_ROWID)));
		chapterRows.close();
		return intent;
	}

	/**
	 * The Intent is built once, before any tap, so every tap starts the same Intent object.
	 */
	private void openOnClick(int buttonId, final Intent intent) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.feedback_menu) {
			startActivity(new Intent(this, Feedback.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

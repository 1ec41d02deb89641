/*
 * Shows one long-answer question at a time from the LongQ1 table of the private SQLite database
 * LQ1, starting at the row id passed in the launching intent. onCreate reads the saved login
 * state, binds the views, sets up banner and interstitial ads for unregistered users and may open
 * the donation dialog based on that id and connectivity; getData then shows the first row. Next
 * and previous taps shift row_id by one and re-query. nextClick picks one of four paths by user
 * kind, and each path sets how far the user may go. The shared cursor field holds the current row,
 * and showRecords and checkEmptyView read it, so it must sit on a row when they run. Back and home
 * may show an interstitial before the exit dialog.
 */
package com.up.sss.class12thbiologynoets;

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

public class Chapter_5_question extends AppCompatActivity {

	private DbHelperSectionA dbHelper;
	/**
	 * Opened in getData and closed in onDestroy; every query in the class runs on it.
	 */
	private SQLiteDatabase Db;
	/**
	 * Holds the row being shown. Each move closes it and replaces it with a new query, so only the
	 * latest cursor stays open.
	 */
	private Cursor cursor;
	private LinearLayout NextQuestion,LastQuestion;
	private ImageView Diagram0;
	private ImageView Diagram1;
	private ImageView Diagram2;
	private ImageView Diagram3;
	private ImageView Diagram4;
	private ImageView Diagram5;
	private ImageView Quesimage;
	private ProgressBar ProgressQues;
	/**
	 * donationMessage stays null until DonationAlert creates it, and each DonationAlert call
	 * replaces it with a new view.
	 */
	TextView txtQuestion1,chapterName,txtQuestion2,Answer0,Answer1,Answer2,Answer3,Answer4,Answer5,Answer6,Question_no,donationMessage;

	InterstitialAd mInterstitialAd;
	/**
	 * Set when back or home shows the interstitial in place of the exit dialog. onAdClosed reads
	 * it so the dialog follows the ad once.
	 */
	boolean requestAlert = false;
	/**
	 * Counts net steps from the starting row: plus one for each shown next row, minus one for each
	 * shown previous row. Bars display it plus one, so the start reads 1.
	 */
	int QuesProgress=0;
	/**
	 * The _id of the row in LongQ1 being shown. Only increment and decrement change it.
	 */
	int row_id;
	final private static String SELECT_SQL = "SELECT * FROM GKQuestion";
	private RelativeLayout themes;
    /**
     * SPmobileNo holds "0" when no mobile number is saved under "mobile". The user-kind checks
     * compare against that default.
     */
    private String pro,SPmobileNo;
	private String specialUser;

    private AdView mAdView;
	private InterstitialAd interstitial;
	String passedValue;

	/**
	 * requestFeature must come before setContentView, or the window throws.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.all_long_q);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		SharedPreferences settings = getSharedPreferences("myloginapp", MODE_PRIVATE);
		pro = settings.getString("pro_version", "0");
		SPmobileNo = settings.getString("mobile", "0");
		Intent intent = getIntent();
		passedValue = intent.getStringExtra("com.up.sss.class12thbiologynoets._ID");
		// Integer.parseInt throws if the extra is absent or not a decimal number, so the launcher
		// must always pass the row id as a string.
		row_id = Integer.parseInt(passedValue);

		// Registered users skip this whole block, so mInterstitialAd stays null for them. Every
		// path that touches it checks GetRegister first or is reached only when GetRegister is
		// false.
		if (!SharedImeiNo.GetRegister())
		{
			// Create the banner adview.
			mAdView = (AdView) findViewById(R.id.adViewBanner);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);


			// Create an InterstitialAd
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);
			// onBackPressed sets requestAlert when it shows the ad instead of the exit dialog.
			// Closing that ad then shows the exit dialog once, and a new ad is loaded either way
			// so the next show has one ready.
			mInterstitialAd.setAdListener(new AdListener(){
				public void onAdClosed()
				{
					if ( requestAlert == true )
					{
						requestNewInterstitial();
						requestAlert = false;
						showAlert();
					} else {
						requestNewInterstitial();
					}
				}
			});
			requestNewInterstitial();

			// For users without a special pass, the starting row is gated. Users with a saved
			// mobile are stopped past row 200, and the rest past row 100. For example, a guest who
			// opens row 150 gets the unlock dialog at once.
			if (! SharedImeiNo.GetSpecialPass()) {
				if (SPmobileNo != "0") {

					if (row_id > 200) {
						// DonationAlert creates donationMessage, so it must run before any
						// donationMessage.setText call.
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_all_question));
					}
				} else {
					if (row_id > 100) {
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_10_more_question));
					}
				}
			}
			// Any unregistered user who is offline also gets the dialog. With the check above, a
			// guest opening row 150 offline sees two dialogs stacked, and donationMessage then
			// points at the second one.
			if (!AppStatus.getInstance(this).isOnline())
			{
				DonationAlert();
				donationMessage.setText(getString(R.string.donation_request));
			}
		}

		chapterName = (TextView) this.findViewById(R.id.chapterName);
		txtQuestion1 = (TextView)this.findViewById(R.id.textView);
		txtQuestion2 = (TextView)this.findViewById(R.id.textViewq2);
		Answer0 = (TextView)this.findViewById(R.id.answer0);
		Answer1 = (TextView)this.findViewById(R.id.answer1);
		Answer2 = (TextView)this.findViewById(R.id.answer2);
		Answer3 = (TextView)this.findViewById(R.id.answer3);
		Answer4 = (TextView)this.findViewById(R.id.answer4);
		Answer5 = (TextView)this.findViewById(R.id.answer5);
		Answer6 = (TextView)this.findViewById(R.id.answer6);
		Question_no = (TextView)findViewById(R.id.question_no);

		NextQuestion  = (LinearLayout) this.findViewById(R.id.next_question);
		LastQuestion  = (LinearLayout)this.findViewById(R.id.last_question);

		Diagram0 = (ImageView)this.findViewById(R.id.diagram0);
		Diagram1 = (ImageView)this.findViewById(R.id.diagram1);
		Diagram2 = (ImageView)this.findViewById(R.id.diagram2);
		Diagram3= (ImageView)this.findViewById(R.id.diagram3);
		Diagram4 = (ImageView)this.findViewById(R.id.diagram4);
		Diagram5 = (ImageView)this.findViewById(R.id.diagram5);
		Quesimage = (ImageView)this.findViewById(R.id.quesimage);
		ProgressQues = (ProgressBar)findViewById(R.id.progress_quesion);
		// The primary progress starts at 1 for the opening row and moves with QuesProgress.
		ProgressQues.setMax(69);
		ProgressQues.setSecondaryProgress(69);
		ProgressQues.setProgress(QuesProgress +1);

		themes = (RelativeLayout)findViewById(R.id.themes);
			// The theme name from SharedImeiNo is looked up by name as a drawable; getIdentifier
			// returns 0 when no drawable has that name.
			int bg = getResources().getIdentifier(SharedImeiNo.GetThemes(), "drawable", getPackageName());
		themes.setBackgroundResource(bg);
		
		// Runs after every view is bound, because showRecords writes into all of them.
		this.getData();


		NextQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextClick();
			}
		});



		LastQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				previousClick();
			}
		});

		changeStatusBarColor();

	}

	private void changeStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Together with the layout flags in onCreate, content draws under the status bar.
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Moves forward optimistically and rolls back on a miss. From row 5 it queries 6; if no row
	 * has _id 6, row_id returns to 5 and the screen keeps showing row 5. The query matches _id
	 * exactly, so a gap in the ids stops forward movement.
	 */
	private void next()
	{
		increment();
		// Closes the cursor left by the earlier move before it is replaced.
		cursor.close();
		cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1",null);
		if (cursor.moveToNext()) {
			showRecords();
			QuesProgress++;
			ProgressQues.setProgress(QuesProgress +1);
		}else {
			Toast.makeText(this,"No more Next Question", Toast.LENGTH_SHORT).show();
			decrement();
			cursor.close();
		}
	}
	
	/**
	 * Mirror of next. From row 1 it queries 0, finds nothing, shows the toast and restores row_id
	 * to 1.
	 */
	private void previous()
	{
		decrement();
		cursor.close();
		cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id ="+row_id+" ORDER BY _id DESC LIMIT 1",null);
		if (cursor.moveToNext()) {
			showRecords();
			QuesProgress--;
			ProgressQues.setProgress(QuesProgress +1);
		}else {
			Toast.makeText(this,"No more Next Question", Toast.LENGTH_SHORT).show();
			increment();
			cursor.close();
		}
	}
	/**
	 * nextInt(50) + 1 gives 1 to 50, and only 45 to 50 pass, so about 6 taps in 50 try to show the
	 * interstitial. If none is loaded, a load is started for a later chance instead.
	 */
	private void random()
	{
		Random r = new Random();
		int randomNumber = r.nextInt(50) + 1;
		if (randomNumber > 44 && randomNumber < 51)
		{
			if (mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				requestNewInterstitial();
			}
		}
	}

	/**
	 * Checks run in this order: registered (no limits, no online check), special pass, saved
	 * mobile, then guest. Only the first match runs.
	 */
	private void nextClick()
	{
		if (SharedImeiNo.GetRegister())
		{
			next();
		} else if (SharedImeiNo.GetSpecialPass() )
		{
			specialPassUser();
		}
		else if (SPmobileNo != "0")
		{
			registerUser();
		} else {
			guestUser();
		}
	}
	/**
	 * Registered users go back freely. Others must be online to move, and the ad roll runs whether
	 * or not the move happened.
	 */
	private void previousClick()
	{
		if (SharedImeiNo.GetRegister())
		{
			previous();
		} else {
			if (!AppStatus.getInstance(this).isOnline()) {
				Toast.makeText(this,"Please on your Internet !",Toast.LENGTH_LONG).show();
				Log.v("Home", "############################You are not online!!!!");
			} else {
				previous();
			}
			random();

		}
	}
	/**
	 * Requires a connection. row_id advances before the check, so reaching row 21 keeps row_id at
	 * 21 and shows the dialog instead of the row. For example, from row 20 a tap raises row_id to
	 * 21, the row exists, and 21 is not below 21. Offline taps leave row_id unchanged.
	 */
	public void registerUser() {
		if (AppStatus.getInstance(this).isOnline()) {

			increment();
			cursor.close();
			cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1",null);
			if (cursor.moveToNext())
			{
				if (row_id < 21) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress + 1);
				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.donation_request));
				}
			} else {
				Toast.makeText(this,"No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home", "############################You are not online!!!!");
		}
		random();
	}

	/**
	 * Same flow as registerUser with a lower cap. Rows up to 10 display, and a tap from row 10
	 * advances to 11 and opens the unlock dialog instead.
	 */
	public void guestUser() {
		if (AppStatus.getInstance(this).isOnline())
		{
			increment();
			cursor.close();
			cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1",null);
			if (cursor.moveToNext())
			{
				if (row_id < 11) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress + 1);

				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.unlock_10_more_question));
				}
			} else {
				Toast.makeText(this,"No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();
			}

		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home", "############################You are not online!!!!");
		}
		random();
	}
	/**
	 * Only connectivity gates this path; any existing next row is shown.
	 */
	public void specialPassUser() {
		if (AppStatus.getInstance(this).isOnline())
		{
			increment();
			cursor.close();
			cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id ="+row_id+" ORDER BY _id ASC LIMIT 1",null);
			if (cursor.moveToNext())
			{
				showRecords();
				QuesProgress++;
				ProgressQues.setProgress(QuesProgress + 1);
			} else {
				Toast.makeText(this,"No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home", "############################You are not online!!!!");
		}
		random();
	}

	/**
	 * Maps columns by position. Column 0 labels the question number, 1 is plain text, 2 to 9 are
	 * HTML rendered through Html.fromHtml, 10 to 16 are drawable names, and 18 is the chapter
	 * name. Column 17 is not read.
	 */
	protected void showRecords(){
    	Question_no.setText("Q:- "+cursor.getString(0));
    	txtQuestion1.setText(cursor.getString(1));
    	txtQuestion2.setText(Html.fromHtml(cursor.getString(2)));
    	Answer0.setText(Html.fromHtml(cursor.getString(3)));
    	Answer1.setText(Html.fromHtml(cursor.getString(4)));
    	Answer2.setText(Html.fromHtml(cursor.getString(5)));
    	Answer3.setText(Html.fromHtml(cursor.getString(6)));
    	Answer4.setText(Html.fromHtml(cursor.getString(7)));
    	Answer5.setText(Html.fromHtml(cursor.getString(8)));
    	Answer6.setText(Html.fromHtml(cursor.getString(9)));

    	// A name that matches no drawable resolves to 0. checkEmptyView hides the image only when
    	// the name is empty, not when the lookup fails.
    	int  diagram0_id= getResources().getIdentifier(cursor.getString(10), "drawable",getPackageName());
		Diagram0.setImageResource(diagram0_id);

    	int  diagram1_id= getResources().getIdentifier(cursor.getString(11), "drawable",getPackageName());
    	Diagram1.setImageResource(diagram1_id);

    	int diagram2_id= getResources().getIdentifier(cursor.getString(12), "drawable",getPackageName());
    	Diagram2.setImageResource(diagram2_id);

    	int diagram3_id= getResources().getIdentifier(cursor.getString(13), "drawable",getPackageName());
    	Diagram3.setImageResource(diagram3_id);

    	int diagram4_id= getResources().getIdentifier(cursor.getString(14), "drawable",getPackageName());
    	Diagram4.setImageResource(diagram4_id);

    	int diagram5_id= getResources().getIdentifier(cursor.getString(15), "drawable",getPackageName());
    	Diagram5.setImageResource(diagram5_id);

		int diagram6_id= getResources().getIdentifier(cursor.getString(16), "drawable",getPackageName());
		Quesimage.setImageResource(diagram6_id);

		chapterName.setText("अध्याय- " + cursor.getString(18));
    	// Reads the same cursor, so it has to run before the caller closes it.
    	this.checkEmptyView();
    	
	}
	
	/**
	 * openOrCreateDatabase creates an empty database if LQ1 does not exist. The passed id must
	 * match a row, because showRecords reads the cursor without checking the moveToFirst result.
	 */
	public void getData(){
	    Db = openOrCreateDatabase("LQ1", MODE_PRIVATE, null);
		cursor = Db.rawQuery("SELECT * FROM LongQ1 where _id=" + row_id +" ",null);
		cursor.moveToFirst() ;
	    showRecords();
	    // The cursor is closed once the row is shown. next, previous and the user paths close it
	    // again before replacing it, which Cursor allows.
	    cursor.close();

	}
	public void increment(){
		row_id++;
	}
	
	public void decrement(){
		row_id--;
	}


/**
 * Hides each image whose stored name is empty and each text view whose displayed text is empty, so
 * a row with fewer answers or diagrams leaves no blank gaps. Visibility is reset on every call, so
 * views hidden for one row come back for the next.
 */
public void checkEmptyView(){
	
	String dia0 = this.cursor.getString(10);
	String dia1 = this.cursor.getString(11);
	String dia2 = this.cursor.getString(12);
	String dia3 = this.cursor.getString(13);
	String dia4 = this.cursor.getString(14);
	String dia5 = this.cursor.getString(15);
	String dia6 = this.cursor.getString(16);

	if(dia0.equals("")){
		this.Diagram0.setVisibility(ImageView.GONE);
	}else{
		this.Diagram0.setVisibility(ImageView.VISIBLE);
	}
	
	if(dia1.equals("")){
		this.Diagram1.setVisibility(ImageView.GONE);
	}else{
		this.Diagram1.setVisibility(ImageView.VISIBLE);
	}
	
	if(dia2.equals("")){
		this.Diagram2.setVisibility(ImageView.GONE);
	}else{
		this.Diagram2.setVisibility(ImageView.VISIBLE);
	}
	
	if(dia3.equals("")){
		this.Diagram3.setVisibility(ImageView.GONE);
	}else{
		this.Diagram3.setVisibility(ImageView.VISIBLE);
	}
	
	if(dia4.equals("")){
		this.Diagram4.setVisibility(ImageView.GONE);
	}else{
		this.Diagram4.setVisibility(ImageView.VISIBLE);
	}
	
	if(dia5.equals("")){
		this.Diagram5.setVisibility(ImageView.GONE);
	}else{
		this.Diagram5.setVisibility(ImageView.VISIBLE);
	}

	if(dia6.equals("")){
		this.Quesimage.setVisibility(ImageView.GONE);
	}else{
		this.Quesimage.setVisibility(ImageView.VISIBLE);
	}

	
	// Tests the text after Html.fromHtml has rendered it, using the values showRecords set just
	// before.
	if(this.txtQuestion2.getText() .toString().equals("")){
		this.txtQuestion2.setVisibility(TextView.GONE);
	}else{
		this.txtQuestion2.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer0.getText() .toString().equals("")){
		this.Answer0.setVisibility(TextView.GONE);
	}else{
		this.Answer0.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer1.getText() .toString().equals("")){
		this.Answer1.setVisibility(TextView.GONE);
	}else{
		this.Answer1.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer2.getText() .toString().equals("")){
		this.Answer2.setVisibility(TextView.GONE);
	}else{
		this.Answer2.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer3.getText() .toString().equals("")){
		this.Answer3.setVisibility(TextView.GONE);
	}else{
		this.Answer3.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer4.getText() .toString().equals("")){
		this.Answer4.setVisibility(TextView.GONE);
	}else{
		this.Answer4.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer5.getText() .toString().equals("")){
		this.Answer5.setVisibility(TextView.GONE);
	}else{
		this.Answer5.setVisibility(TextView.VISIBLE);
	}
	
	if(this.Answer6.getText() .toString().equals("")){
		this.Answer6.setVisibility(TextView.GONE);
	}else{
		this.Answer6.setVisibility(TextView.VISIBLE);
	}
}
	/**
	 * Starts loading a fresh interstitial. It is used after each close and whenever a show finds
	 * none ready.
	 */
	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Registered users go straight to the exit dialog. Others see a loaded interstitial first, and
	 * the listener in onCreate shows the dialog after it closes. If no ad is loaded, a load starts
	 * and the dialog shows at once.
	 */
	@Override
	public void onBackPressed()
	{
		if (SharedImeiNo.GetRegister())
		{
			showAlert();
		} else if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			requestAlert = true;

		} else {
			requestNewInterstitial();
			showAlert();
		}
	}

	/**
	 * Builds a non-cancelable exit dialog with a summary of progress. After three next moves from
	 * the start it shows "Total Viewed - 4 / 69", with the bar at 4 of 69. Yes finishes the
	 * activity; No only dismisses.
	 */
	public void showAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LinearLayout layout = new LinearLayout(this);
		TextView tv = new TextView(this);
		TextView tv1 = new TextView(this);
		ProgressBar mProgress = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);

		layout.setGravity(Gravity.CENTER);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTypeface(Typeface.SERIF);
		tv.setTextColor(Color.RED);
		tv.setBackgroundColor(Color.LTGRAY);
		tv.setText("Are you sure you want to exit?");
		tv.setTextSize(22);
		tv.setPadding(10, 20, 10, 20);

		mProgress.setMax(69);
		mProgress.setProgress(QuesProgress +1);
		mProgress.setPadding(80, 20, 80, 10);
		mProgress.setSecondaryProgress(69);

		tv1.setPadding(10, 20, 10, 0);
		tv1.setTypeface(Typeface.SERIF);
		tv1.setGravity(Gravity.CENTER_HORIZONTAL);
		tv1.setTextColor(Color.BLACK);
		tv1.setTextSize(16);
		tv1.setText("Total Viewed - "+ (QuesProgress +1) +" / 69");

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(tv);
		layout.addView(tv1);
		layout.addView(mProgress);
		builder.setView(layout);

		builder.setCancelable(false)
				.setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Chapter_5_question.this.finish();
					}
				})
				.setNegativeButton(" No ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds a non-cancelable dialog and assigns donationMessage. Callers then replace its default
	 * text. Both buttons end the activity, so showing this dialog always leads away from the
	 * question screen.
	 */
	public void DonationAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		ScrollView sv = new ScrollView(this);
		sv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		LinearLayout layouts = new LinearLayout(this);
		TextView tv = new TextView(this);
		donationMessage = new TextView(this);


		layouts.setGravity(Gravity.CENTER);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTypeface(Typeface.SERIF);
		tv.setTextColor(Color.RED);
		tv.setBackgroundColor(Color.LTGRAY);
		tv.setText("Note");
		tv.setTextSize(18);
		tv.setPadding(10, 20, 10, 20);

		sv.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setPadding(10, 20, 10, 0);
		donationMessage.setTypeface(Typeface.SERIF);
		donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setTextColor(Color.BLACK);
		donationMessage.setTextSize(15);
		donationMessage.setText("You are not a special users. Please support this App. Your Donation will help to make this app even better.\n");

		layouts.setOrientation(LinearLayout.VERTICAL);
		layouts.addView(tv);
		layouts.addView(donationMessage);
		sv.addView(layouts);
		builder.setView(sv);

		builder.setCancelable(false)
				.setPositiveButton(" Login ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// With a saved mobile the positive button, relabelled Subscribe, only
						// closes the screen. Without one it opens UserLogin first.
						if (SPmobileNo != "0")
						{
							Chapter_5_question.this.finish();
						} else {
							Intent loginIntent = new Intent(Chapter_5_question.this, UserLogin.class);
							startActivity(loginIntent);
							Chapter_5_question.this.finish();
						}
					}
				})
				.setNegativeButton(" Not now ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						Chapter_5_question.this.finish();
					}
				});

		final AlertDialog alert = builder.create();
		// Dialog buttons exist only once the dialog is shown, so styling and relabelling happen in
		// onShow. The label chosen here replaces the " Login " text set on the builder.
		alert.setOnShowListener( new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD_ITALIC);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD_ITALIC);
				if (SPmobileNo != "0") {
					alert.getButton(DialogInterface.BUTTON_POSITIVE).setText("Subscribe");

				}else {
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

	/**
	 * Home repeats the three-way exit logic of onBackPressed and then falls through to the
	 * superclass. Feedback opens the Feedback screen and ends this one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();


		Intent feedbackIntent = new Intent(this, Feedback.class);
		if (id == android.R.id.home ) {
			if (SharedImeiNo.GetRegister())
			{
				showAlert();
			} else if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				requestAlert = true;

			} else {
				requestNewInterstitial();
				showAlert();
			}

		} else if (id == R.id.feedback_menu) {
			startActivity(feedbackIntent);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Closes the last cursor and the database opened in getData. The cursor may already be closed
	 * by then, and closing it again is harmless.
	 */
	@Override
	protected void onDestroy() {
		cursor.close();
		Db.close();
		super.onDestroy();
	}
}

/*
 * Shows one long-answer question at a time from the LongQ1 table of the local LQ1 database. It
 * starts at the _id passed in the launching intent and steps forward or back with the next and
 * previous controls. The shared state is row_id and the cursor c: each move changes row_id,
 * requeries into c, and then showRecords and checkEmptyView fill and hide views from that cursor's
 * current row. When SharedImeiNo.GetRegister is false the screen shows ads, needs a network
 * connection to move, and may cap how far the user can go with a donation dialog. Back and Up end
 * in an exit dialog that reports how many questions were viewed.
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
import android.view.ViewGroup;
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

public class Chapter_3_question extends AppCompatActivity {


	TextView txtQuestion1,txtQuestion2,Answer0,Answer1,Answer2,Answer3,Answer4,donationMessage,Answer5,Answer6,Question_no;
	private static final String SELECT_SQL = "SELECT * FROM GKQuestion";
	/**
	 * Cursor on the question being shown. Every navigation method closes it before replacing it,
	 * and showRecords and checkEmptyView read the current row from it.
	 */
	private Cursor c;
	private ImageView Diagram0,Diagram1,Diagram2,Diagram3,Diagram4,Diagram5,Quesimage;
	private ProgressBar ProgressQues;
	/**
	 * Steps moved from the starting question, not a row number. It goes up or down by one on each
	 * successful move, and the bars and the exit dialog show it plus one. Opening at row 5 and
	 * moving next twice gives 2, shown as 3.
	 */
	int QuesProgress=0;
	private SQLiteDatabase Db;
	InterstitialAd mInterstitialAd;
	private AdView mAdView;
	/**
	 * Set when back or Up shows the interstitial in place of the exit dialog, so that closing the
	 * ad can open the dialog afterwards.
	 */
	boolean requestAlert=false;
	private DbHelperSectionA dbHelper;
	private String SPmobileNo, specialUser, pro;
	/**
	 * The _id of the LongQ1 row on screen. It is changed before each query and moved back when no
	 * row is found.
	 */
	int  row_id;
	String passedValue;
	private RelativeLayout themes;
	TextView chapterName;
	private LinearLayout NextQuestion,LastQuestion;
	private InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView adds content, or the framework throws.
		this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.all_long_q);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		SharedPreferences preferences = getSharedPreferences("myloginapp", MODE_PRIVATE);
		pro = preferences.getString("pro_version", "0");
		SPmobileNo = preferences.getString("mobile", "0");

	 	passedValue=getIntent().getStringExtra("com.up.sss.class12thbiologynoets._ID");
		// The extra must hold a decimal integer. A missing or non-numeric value makes parseInt
		// throw, and the activity fails to start.
		row_id= Integer.parseInt(passedValue);

		// Ads and the row limits below apply only when the user is not registered. mInterstitialAd
		// is created only in this branch, and the later ad code runs only behind the same check.
		if(!SharedImeiNo.GetRegister()) {
			mAdView = (AdView) findViewById(R.id.adViewBanner);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);


			// Ads Interstitial Code Start Here!!!
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adInterstitialRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adInterstitialRequest);

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// requestAlert is set when back or Up showed the ad instead of the exit
					// dialog. Closing the ad then opens that dialog, and a fresh ad is loaded in
					// both branches.
					if(requestAlert){
						requestNewInterstitial();
						requestAlert=false;
						showAlert();
					}
					else {
						requestNewInterstitial();
					}
				}
			});

			requestNewInterstitial();

			// Special pass holders skip the start limit. On the SPmobileNo branch a user may open
			// up to row 20, otherwise up to row 10. Starting past the limit shows the donation
			// dialog at once, and both of its buttons end the activity.
			if (!SharedImeiNo.GetSpecialPass()) {
				if (SPmobileNo != "0") {
					if (row_id > 20) {
						DonationAlert();
						// donationMessage only exists once DonationAlert has run, because that method
						// creates it, so this setText must stay after the call. It replaces the
						// dialog's default message.
						donationMessage.setText(getString(R.string.unlock_all_question));
					}
				} else {

					if (row_id > 10) {
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_10_more_question));
					}
				}
			}
			// Without a connection, non-registered users get the donation dialog as soon as the
			// screen opens.
			if (!AppStatus.getInstance(Chapter_3_question.this).isOnline()) {
				DonationAlert();
				donationMessage.setText(getString(R.string.donation_request));
			}
		}
//XML INFO
		chapterName=(TextView)findViewById(R.id.chapterName);
		txtQuestion1 = (TextView) findViewById(R.id.textView);
		txtQuestion2 = (TextView) findViewById(R.id.textViewq2);
		Answer0 = (TextView) findViewById(R.id.answer0);
		Answer1 = (TextView) findViewById(R.id.answer1);
		Answer2 = (TextView) findViewById(R.id.answer2);
		Answer3 = (TextView) findViewById(R.id.answer3);
		Answer4 = (TextView) findViewById(R.id.answer4);
		Answer5 = (TextView) findViewById(R.id.answer5);
		Answer6 = (TextView) findViewById(R.id.answer6);
		Question_no=(TextView)findViewById(R.id.question_no);
		NextQuestion=(LinearLayout)findViewById(R.id.next_question);
		LastQuestion=(LinearLayout)findViewById(R.id.last_question);

		Diagram0 = (ImageView) findViewById(R.id.diagram0);
		Diagram1 = (ImageView) findViewById(R.id.diagram1);
		Diagram2 = (ImageView) findViewById(R.id.diagram2);
		Diagram3 = (ImageView) findViewById(R.id.diagram3);
		Diagram4 = (ImageView) findViewById(R.id.diagram4);
		Diagram5 = (ImageView) findViewById(R.id.diagram5);
		Quesimage = (ImageView) findViewById(R.id.quesimage);
		ProgressQues=(ProgressBar)findViewById(R.id.progress_quesion);
		// 69 is also the total shown in showAlert, so the two values must change together.
		ProgressQues.setMax(69);
		ProgressQues.setSecondaryProgress(69);
		ProgressQues.setProgress(QuesProgress + 1);

		themes=(RelativeLayout)findViewById(R.id.themes);
		// The theme is stored as a drawable name and resolved to its resource id at runtime.
		int resid =getResources().getIdentifier(SharedImeiNo.GetThemes(), "drawable",getPackageName());
		themes.setBackgroundResource(resid);
		// getData opens Db, and every later query and onDestroy use it, so it has to run before
		// any click handler can fire.
		getData();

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
	/**
	 * Works with the LAYOUT_FULLSCREEN flags set in onCreate, so the themed background shows
	 * through a transparent status bar.
	 */
	private void changeStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}
	/**
	 * Moves forward with no limit or ads. row_id is advanced first so the query looks for the next
	 * row. If none exists, the decrement restores the row still on screen, and the progress count
	 * stays unchanged.
	 */
	private void next() {
		increment();
		c.close();
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
		if (c.moveToNext()) {
			showRecords();
			QuesProgress++;
			ProgressQues.setProgress(QuesProgress+1);
		} else {
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
			decrement();
			c.close();
		}
	}
	/**
	 * Mirror of next. Going below the first _id finds no row, so increment puts row_id back and
	 * the same toast is shown.
	 */
	private void previous() {
		decrement();
		c.close();
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id + " ORDER BY _id DESC LIMIT 1", null);
		if (c.moveToNext()) {
			showRecords();
			QuesProgress--;
			ProgressQues.setProgress(QuesProgress+1);
		} else {
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
			increment();
			c.close();
		}
	}
	/**
	 * nextInt(50)+1 gives 1 to 50, and 45 to 50 passes, so about 6 taps in 50 show the
	 * interstitial. If no ad is ready, another is requested instead.
	 */
	private void random(){
		Random random=new Random();
		int randomNumber=random.nextInt(50)+1;
		if(randomNumber>44&&randomNumber<51){
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
			else {
				requestNewInterstitial();
			}
		}
	}
	/**
	 * Sends a next tap to one of four paths. Registered users move freely, special pass holders
	 * have no row cap, and the SPmobileNo and guest paths are capped at rows 20 and 10.
	 */
	private void nextClick() {
		if(SharedImeiNo.GetRegister()){
			next();
		}
		else {
			if (SharedImeiNo.GetSpecialPass()) {
				specialPassUser();
			}
			else {
				if (SPmobileNo != "0") {
					registerUser();
				} else {
					guestUser();
				}
			}
		}
	}
	/**
	 * Going back has no row cap, but non-registered users need a connection and may get an ad on
	 * each tap, even offline.
	 */
	private void previousClick() {
		if(SharedImeiNo.GetRegister()){
			previous();
		}
		else {
			if (AppStatus.getInstance(Chapter_3_question.this).isOnline()) {
				previous();
			} else {
				Toast.makeText(this,"Please on your Internet !" ,Toast.LENGTH_LONG).show();
				Log.v("Home", "############################You are not online!!!!");
			}
			random();
		}
	}
	/**
	 * Allows rows up to 20. At row 20, next moves row_id to 21, the row is found but 21 < 21
	 * fails, and the donation dialog appears instead of the question. The dialog then ends the
	 * activity, so row_id is not moved back. Offline, it shows the dialog without moving.
	 */
	public void registerUser(){
		if (AppStatus.getInstance(Chapter_3_question.this).isOnline()) {
			increment();
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext()) {

				if (row_id < 21) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress+1);
				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.donation_request));
				}
			} else {
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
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
	 * Same flow as registerUser with the cap at row 10: moving from 10 to 11 shows the unlock
	 * message.
	 */
	public void guestUser() {
		if (AppStatus.getInstance(Chapter_3_question.this).isOnline()) {
			increment();
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext()) {

				if (row_id < 11) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress+1);
				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.unlock_10_more_question));
				}
			} else {
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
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
	 * Like registerUser but with no row cap. A connection is still required, and the ad roll still
	 * runs.
	 */
	public void specialPassUser(){
		if (AppStatus.getInstance(Chapter_3_question.this).isOnline()) {
			increment();
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext()) {
				showRecords();
				QuesProgress++;
				ProgressQues.setProgress(QuesProgress+1);
			} else {
				Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
				decrement();
			}
		} else {
			DonationAlert();
			donationMessage.setText(getString(R.string.donation_request));
			Log.v("Home", "############################You are not online!!!!");
		}
		random();
	}


	/*db function*/

	protected void showRecords() {
		Question_no.setText("Q:- " + c.getString(0));
		txtQuestion1.setText(c.getString(1));
		txtQuestion2.setText(Html.fromHtml(c.getString(2)));
		Answer0.setText(Html.fromHtml(c.getString(3)));
		Answer1.setText(Html.fromHtml(c.getString(4)));
		Answer2.setText(Html.fromHtml(c.getString(5)));
		Answer3.setText(Html.fromHtml(c.getString(6)));
		Answer4.setText(Html.fromHtml(c.getString(7)));
		Answer5.setText(Html.fromHtml(c.getString(8)));
		Answer6.setText(Html.fromHtml(c.getString(9)));

		// getIdentifier returns 0 when no drawable has that name. checkEmptyView hides the slot
		// when the stored name is empty.
		int diagram0_id = getResources().getIdentifier(c.getString(10), "drawable", getPackageName());
		Diagram0.setImageResource(diagram0_id);
		int diagram1_id = getResources().getIdentifier(c.getString(11), "drawable", getPackageName());
		Diagram1.setImageResource(diagram1_id);
		int diagram2_id = getResources().getIdentifier(c.getString(12), "drawable", getPackageName());
		Diagram2.setImageResource(diagram2_id);
		int diagram3_id = getResources().getIdentifier(c.getString(13), "drawable", getPackageName());
		Diagram3.setImageResource(diagram3_id);
		int diagram4_id = getResources().getIdentifier(c.getString(14), "drawable", getPackageName());
		Diagram4.setImageResource(diagram4_id);
		int diagram5_id = getResources().getIdentifier(c.getString(15), "drawable", getPackageName());
		Diagram5.setImageResource(diagram5_id);
		int diagram6_id = getResources().getIdentifier(c.getString(16), "drawable", getPackageName());
		Quesimage.setImageResource(diagram6_id);
		chapterName.setText("अध्याय- "+c.getString(18));
		// Must run while c is still open, because it reads columns 10 to 16 again.
		checkEmptyView();
	}

	public void getData() {
		Db=openOrCreateDatabase("LQ1",MODE_PRIVATE,null);
		// The query is built from row_id, so it can only be an integer. moveToFirst's result is
		// not checked, so the starting _id must exist.
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id=" + row_id + " ", null);
		c.moveToFirst();
		showRecords();
		// The cursor is closed once the first question is shown. The next move closes it again
		// before requerying.
		c.close();
	}

	public void increment() {
		row_id++;
	}

	public void decrement() {
		row_id--;
	}
	/**
	 * Hides each image whose drawable name is empty and each text view whose rendered text is
	 * empty. Text is checked after Html.fromHtml, so markup that renders to nothing also hides the
	 * view. Columns 10 to 16 must hold strings, with an empty string meaning no image.
	 */
	public void checkEmptyView() {

		String dia0 = c.getString(10);
		String dia1 = c.getString(11);
		String dia2 = c.getString(12);
		String dia3 = c.getString(13);
		String dia4 = c.getString(14);
		String dia5 = c.getString(15);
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

		if(txtQuestion2.getText().toString().equals("")){
			txtQuestion2.setVisibility(View.GONE);
		}
		else {
			txtQuestion2.setVisibility(View.VISIBLE);
		}

		if(Answer0.getText().toString().equals("")){
			Answer0.setVisibility(View.GONE);
		}
		else {
			Answer0.setVisibility(View.VISIBLE);
		}

		if(Answer1.getText().toString().equals("")){
			Answer1.setVisibility(View.GONE);
		}
		else {
			Answer1.setVisibility(View.VISIBLE);
		}
		if(Answer2.getText().toString().equals("")){
			Answer2.setVisibility(View.GONE);
		}
		else {
			Answer2.setVisibility(View.VISIBLE);
		}
		if(Answer3.getText().toString().equals("")){
			Answer3.setVisibility(View.GONE);
		}
		else {
			Answer3.setVisibility(View.VISIBLE);
		}
		if(Answer4.getText().toString().equals("")){
			Answer4.setVisibility(View.GONE);
		}
		else {
			Answer4.setVisibility(View.VISIBLE);
		}
		if(Answer5.getText().toString().equals("")){
			Answer5.setVisibility(View.GONE);
		}
		else {
			Answer5.setVisibility(View.VISIBLE);
		}
		if(Answer6.getText().toString().equals("")){
			Answer6.setVisibility(View.GONE);
		}
		else {
			Answer6.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses mInterstitialAd, which exists only for non-registered users. Every caller is on such a
	 * path.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Registered users go straight to the exit dialog. Others see a loaded ad first, and the
	 * listener in onCreate opens the dialog when the ad closes. If no ad is ready, one is
	 * requested and the dialog opens now.
	 */
	@Override
	public void onBackPressed() {
		if(SharedImeiNo.GetRegister()){
			showAlert();
		}
		else {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				requestAlert=true;
			} else {
				requestNewInterstitial();
				showAlert();
			}
		}
	}
	/**
	 * Builds the exit confirmation in code: a heading, a viewed count, and a bar both using
	 * QuesProgress+1 out of 69. Yes finishes the activity, and No only closes the dialog.
	 */
	public void showAlert() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LinearLayout layoutName = new LinearLayout(this);
		TextView AlertHead = new TextView(this);
		TextView tvViewed = new TextView(this);
		ProgressBar progressRate = new ProgressBar(this.getApplicationContext(),null,android.R.attr.progressBarStyleHorizontal);
		layoutName.setGravity(Gravity.CENTER);
		AlertHead.setGravity(Gravity.CENTER_HORIZONTAL);
		AlertHead.setTypeface(Typeface.SERIF);
		AlertHead.setTextColor(Color.RED);
		AlertHead.setBackgroundColor(Color.LTGRAY);
		AlertHead.setText("Are you sure you want to exit?");
		AlertHead.setTextSize(22);
		AlertHead.setPadding(10,20,10,20);

		progressRate.setMax(69);
		progressRate.setProgress(QuesProgress+1);
		progressRate.setPadding(80,20,80,10);
		progressRate.setSecondaryProgress(69);

		tvViewed.setPadding(10, 20, 10,0);
		tvViewed.setTypeface(Typeface.SERIF);
		tvViewed.setGravity(Gravity.CENTER_HORIZONTAL);
		tvViewed.setTextColor(Color.BLACK);
		tvViewed.setTextSize(16);
		tvViewed.setText("Total Viewed - "+ (QuesProgress+1)+" / 69");

		layoutName.setOrientation(LinearLayout.VERTICAL);
		layoutName.addView(AlertHead);
		layoutName.addView(tvViewed);
		layoutName.addView(progressRate);

		builder.setView(layoutName);
		builder.setCancelable(false)
				.setPositiveButton(" Yes ",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton(" No ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog Alert = builder.create();
		Alert.show();
	}public void DonationAlert() {
		 // Creates a new dialog and a new donationMessage on each call, replacing the field.
		 // Callers set their own text on donationMessage right after this returns, which replaces
		 // the default message here. The dialog cannot be cancelled, and both of its buttons
		 // finish the activity.
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);

		ScrollView mainlayout = new ScrollView(this);
		mainlayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout layoutName = new LinearLayout(this);
		TextView AlertHead = new TextView(this);
		donationMessage = new TextView(this);
		layoutName.setGravity(Gravity.CENTER);
		AlertHead.setGravity(Gravity.CENTER_HORIZONTAL);
		AlertHead.setTypeface(Typeface.SERIF);
		AlertHead.setTextColor(Color.RED);
		AlertHead.setBackgroundColor(Color.LTGRAY);
		AlertHead.setText("Note");
		AlertHead.setTextSize(18);
		AlertHead.setPadding(10,20,10,20);

		mainlayout.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setPadding(10, 20, 10,0);
		donationMessage.setTypeface(Typeface.SERIF);
		donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setTextColor(Color.BLACK);
		donationMessage.setTextSize(15);
		donationMessage.setText("You are not a special users. Please support this App." +
				" Your Donation will help to make this app even better.\n");

		layoutName.setOrientation(LinearLayout.VERTICAL);
		layoutName.addView(AlertHead);
		layoutName.addView(donationMessage);
		mainlayout.addView(layoutName);

		builder.setView(mainlayout);
		builder.setCancelable(false)
				.setPositiveButton(" Login ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// On the SPmobileNo branch the button only closes the screen. Otherwise it
						// opens UserLogin first.
						if (SPmobileNo != "0") {
							finish();
						} else {
							Intent intent = new Intent(Chapter_3_question.this, UserLogin.class);
							startActivity(intent);
							finish();
						}
					}
				})
				.setNegativeButton(" Not now ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						finish();
					}
				});
		final AlertDialog alert = builder.create();
		// The buttons can only be styled once the dialog is shown, because getButton has nothing
		// to return before that. The positive label set here replaces the " Login " given to the
		// builder.
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {

				alert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD_ITALIC);
				alert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
				alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD_ITALIC);

				if(SPmobileNo!="0"){

				alert.getButton(AlertDialog.BUTTON_POSITIVE).setText("Subscribe");
				}

				else{
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setText("Login");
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
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		Intent feedbackIntent=new Intent(this, Feedback.class);
		// Up follows the same ad-then-exit-dialog path as onBackPressed, then falls through to the
		// superclass call.
		if(id==android.R.id.home){
			if(SharedImeiNo.GetRegister()){
				showAlert();
			}
			else {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					requestAlert = true;
				} else {
					requestNewInterstitial();
					showAlert();
				}
			}
		}
		else if(id==R.id.feedback_menu){
			// Opening feedback also finishes this screen, so returning from Feedback does not come
			// back here.
			startActivity(feedbackIntent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Relies on getData having opened Db and set c during onCreate. c may already be closed by
		// a navigation method.
		c.close();
		Db.close();
		super.onDestroy();
	}
}

/*
 * Shows long-answer biology questions one at a time from the LongQ1 table of a private SQLite
 * database. It starts at the row id passed in the launching intent and steps one id at a time with
 * the next and previous buttons. A single cursor field holds the current row: each step closes it,
 * moves row_id, queries again and, on a hit, fills the question, answer and diagram views, while a
 * miss undoes the id change. Users whose register flag is false get ads, per-tier id caps, an
 * online check and a note dialog that ends the activity. Back and up open an exit dialog.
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

public class Chapter_1_question extends AppCompatActivity {

	/**
	 * donationMessage is replaced by every DonationAlert call, so callers set its text only after
	 * that call.
	 */
	TextView Question_no, chapterName, donationMessage;
	TextView txtQuestion1, txtQuestion2, Answer0, Answer1, Answer2, Answer3,
			Answer4, Answer5, Answer6;
	private ImageView Diagram0, Diagram1, Diagram2, Diagram3, Diagram4,
			Diagram5, Quesimage;
	private RelativeLayout themes;
	private ProgressBar ProgressQues;
	private LinearLayout NextQuestion, LastQuestion;
	private static final String SELECT_SQL = "SELECT * FROM GKQuestion";
	private DbHelperSectionA dbHelper;
	private SQLiteDatabase Db;
	String passedValue;
	private String SPmobileNo, pro;
	/**
	 * Id of the question on screen; it is moved before each query and moved back when no row is
	 * found, so after a failed step it still names the shown row.
	 */
	int row_id;
	private String specialUser;
	/**
	 * Cursor shared by the step methods, showRecords and checkEmptyView; those two need it open
	 * and positioned on a row, and it is closed before each new query and in onDestroy.
	 */
	private Cursor c;
	private InterstitialAd interstitial;
	/**
	 * Created only when GetRegister() is false, and every use of it below sits on a path taken
	 * only when that flag is false.
	 */
	InterstitialAd mInterstitialAd;
	private AdView mAdView;
	/**
	 * Set when back or up shows an interstitial instead of the exit dialog; the ad listener reads
	 * it to open the dialog once the ad closes.
	 */
	boolean requestAlert = false;
	/**
	 * Counts steps from the entry question, not ids: it rises on each shown next row and falls on
	 * each shown previous row, and views show it plus one against 69. Example: enter at id 5,
	 * press next twice, and the bar reads 3.
	 */
	int QuesProgress = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView below.
		this.requestWindowFeature(Window.FEATURE_ACTION_BAR);
		getSupportActionBar().hide(); // for hide bar
		// for android Lollipop and above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView = getWindow().getDecorView();
			// Together with the transparent status bar from changeStatusBarColor, these flags let
			// the layout draw under the status bar.
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.all_long_q);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		SharedPreferences app_preferences = getSharedPreferences("myloginapp",
				MODE_PRIVATE);
		pro = app_preferences.getString("pro_version", "0");
		// "0" is the default when no mobile number was stored; the tier checks here, in nextClick
		// and in DonationAlert compare against it.
		SPmobileNo = app_preferences.getString("mobile", "0");
		Intent intent = getIntent();
		passedValue = intent
				.getStringExtra("com.up.sss.class12thbiologynoets._ID");
		// Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
		// number, so the launcher must pass a numeric id.
		row_id = Integer.parseInt(passedValue);


		// Ad setup, tier caps and the online check run only for users whose register flag is
		// false; registered users go straight to the views.
		if (SharedImeiNo.GetRegister() == false) {
			mAdView = (AdView) findViewById(R.id.adViewBanner);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() { // Load the next interstitial.
					// requestAlert is set when back or up showed an ad in place of the exit
					// dialog. The dialog is opened only after the ad closes, so the two never
					// overlap. The flag is cleared first, so a later ad close does not reopen it.
					if (requestAlert) {
						requestNewInterstitial();
						requestAlert = false;
						showAlert();
					} else {
						requestNewInterstitial();
					}
				}
			});
			requestNewInterstitial();




			// These limits apply on entry: a stored mobile number allows ids up to 20, otherwise
			// up to 10. DonationAlert must run before setText because it creates donationMessage.
			if (SharedImeiNo.GetSpecialPass() == false) {
				if (SPmobileNo != "0") {
					if (row_id > 20) {
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_all_question));
					}
				} else {
					if (row_id > 10) {
						DonationAlert();
						donationMessage.setText(getString(R.string.unlock_10_more_question));
					}
				}
			}
			// Offline unregistered users get the note dialog on entry whatever their tier.
			if (!AppStatus.getInstance(this).isOnline()) {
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
		// Maximum and secondary progress are both fixed at 69; the primary value starts at 1 for
		// the entry question.
		ProgressQues.setMax(69);
		ProgressQues.setSecondaryProgress(69);
		ProgressQues.setProgress(QuesProgress + 1);
		themes = (RelativeLayout) findViewById(R.id.themes);
		// look up the theme drawable by its name
		int resID = getResources().getIdentifier(
				SharedImeiNo.GetThemes(),
				"drawable", getPackageName());
		themes.setBackgroundResource(resID);

		// Must run after every view above is found, because showRecords writes into them.
		getData();

		// set on click...
		NextQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				nextClick();
			}
		});

		LastQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				previousClick();
			}
		});

		changeStatusBarColor();
	}

	/**
	 * On Lollipop and later makes the status bar transparent; the draws-system-bar-backgrounds
	 * flag is needed for setStatusBarColor to take effect.
	 */
	private void changeStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}

	}

	/**
	 * Step for registered users, with no online check, cap or ad. Example: at id 7, row 8 is
	 * queried; if it exists it is shown and progress rises, else a toast appears and row_id
	 * returns to 7.
	 */
	private void next() {
		increment(); // increment counter to get next question
		// Closes the previous cursor before the field is replaced, so only one query cursor is
		// held.
		c.close();
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id
				+ " ORDER BY _id ASC LIMIT 1", null);
		// id as _id so need to add
		// underscore as prefix to row
		// row name.
		if (c.moveToNext() == true) { // moveToNext() return true if cursor has
										// next else returns false
			showRecords();
			QuesProgress++;
			ProgressQues.setProgress(QuesProgress + 1);
		} else {
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT)
					.show();
			decrement();
			c.close(); // closing cursor as there is no such row.
		}

	}

	/**
	 * Mirror of next(): the id goes down first, and on a miss increment restores it.
	 */
	private void previous() {
		decrement(); // decrement counter to get last question
		c.close();
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id
				+ " ORDER BY _id DESC LIMIT 1", null);
		if (c.moveToNext() == true) {
			showRecords();
			QuesProgress--;
			ProgressQues.setProgress(QuesProgress + 1);
		} else {
			Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT)
					.show();
			increment();
			c.close();
		}
	}

	/**
	 * nextInt(50)+1 yields 1 to 50 and only 45 to 50 pass, so about 6 calls in 50 (12%) try to
	 * show an interstitial; when none is loaded the call just starts a new load.
	 */
	private void random() {
		Random ran = new Random();
		int no = ran.nextInt(50) + 1;
		if (no > 44 && no < 51) {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				requestNewInterstitial();
			}
		}
	}

	/**
	 * Registered users step freely; otherwise special-pass users step with no cap, users with a
	 * stored mobile number up to id 20, and guests up to id 10, all needing to be online.
	 */
	private void nextClick() {
		if (SharedImeiNo.GetRegister() == true) {
			next();
		} else {
			if (SharedImeiNo.GetSpecialPass() == true) {
				specialPassUser();
			} else if (SPmobileNo != "0") {
				registerUser();
			} else {
				guestUser();
			}
		}
	}

	/**
	 * Going back has no cap; unregistered users must be online, and the ad roll runs whether or
	 * not the step happened.
	 */
	private void previousClick() {
		if (SharedImeiNo.GetRegister() == true) {
			previous();
		} else {
			if (AppStatus.getInstance(this).isOnline()) {
				previous();
			} else {
				Toast.makeText(this, "Please on your Internet !", Toast.LENGTH_LONG).show();
				Log.v("Home",
						"############################You are not online!!!!");
			}
			random();
		}
	}

	/**
	 * When the row exists but the new id is 21 or more, the note dialog opens without undoing the
	 * increment; both its buttons finish the activity. Example: at id 20, next queries 21, finds
	 * it, and opens the dialog instead of showing it.
	 */
	public void registerUser() {
		if (AppStatus.getInstance(this).isOnline()) {
			increment(); // increment counter to get next question
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id
					+ " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext() == true) { // moveToNext() return true if cursor
											// has next else returns false
				if (row_id < 21) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress + 1);
				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.donation_request));
				}

			} else {
				Toast.makeText(this, "No more Next Question",
						Toast.LENGTH_SHORT).show();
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
	 * Same flow as registerUser with a cap of 10: from id 9 the step to 10 is shown, from id 10
	 * the step to 11 opens the dialog with the unlock message.
	 */
	public void guestUser() {
		if (AppStatus.getInstance(this).isOnline()) {
			increment(); // increment counter to get next question
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id
					+ " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext() == true) { // moveToNext() return true if cursor
											// has next else returns false
				if (row_id < 11) {
					showRecords();
					QuesProgress++;
					ProgressQues.setProgress(QuesProgress + 1);
				} else {
					DonationAlert();
					donationMessage.setText(getString(R.string.unlock_10_more_question));
				}

			} else {
				Toast.makeText(this, "No more Next Question",
						Toast.LENGTH_SHORT).show();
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
	 * Online check and ad roll as for the other tiers, but no id cap; only the end of the table
	 * stops it.
	 */
	public void specialPassUser() {
		if (AppStatus.getInstance(this).isOnline()) {
			increment(); // increment counter to get next question
			c.close();
			c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id
					+ " ORDER BY _id ASC LIMIT 1", null);
			if (c.moveToNext() == true) { // moveToNext() return true if cursor
											// has next else returns false
				showRecords();
				QuesProgress++;
				ProgressQues.setProgress(QuesProgress + 1);
			} else {
				Toast.makeText(this, "No more Next Question",
						Toast.LENGTH_SHORT).show();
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
	 * Reads the current row by column index, so the LongQ1 column order is a contract: 0 is the
	 * shown number, 1 to 9 text, 10 to 16 drawable names for six diagrams and the question image,
	 * and 18 the chapter; column 17 is not read here.
	 */
	protected void showRecords() {
		Question_no.setText("Q:- " + c.getString(0));
		txtQuestion1.setText(c.getString(1));
		// Columns 2 to 9 are rendered as HTML, while column 1 is set as plain text.
		txtQuestion2.setText(Html.fromHtml(c.getString(2)));
		Answer0.setText(Html.fromHtml(c.getString(3)));
		Answer1.setText(Html.fromHtml(c.getString(4)));
		Answer2.setText(Html.fromHtml(c.getString(5)));
		Answer3.setText(Html.fromHtml(c.getString(6)));
		Answer4.setText(Html.fromHtml(c.getString(7)));
		Answer5.setText(Html.fromHtml(c.getString(8)));
		Answer6.setText(Html.fromHtml(c.getString(9)));
		// A name that matches no drawable yields id 0; visibility is settled afterwards in
		// checkEmptyView.
		int rid = getResources().getIdentifier(c.getString(10), "drawable",
				getPackageName());
		Diagram0.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(11), "drawable",
				getPackageName());
		Diagram1.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(12), "drawable",
				getPackageName());
		Diagram2.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(13), "drawable",
				getPackageName());
		Diagram3.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(14), "drawable",
				getPackageName());
		Diagram4.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(15), "drawable",
				getPackageName());
		Diagram5.setImageResource(rid);
		rid = getResources().getIdentifier(c.getString(16), "drawable",
				getPackageName());
		Quesimage.setImageResource(rid);
		chapterName.setText("अध्याय- " + c.getString(18));
		// Runs while c still points at this row, since it reads the image names from the cursor
		// again.
		checkEmptyView();
	}

	/**
	 * Opens the LQ1 database, which stays open for later steps until onDestroy, and shows the
	 * entry row.
	 */
	public void getData() {
		Db = openOrCreateDatabase("LQ1", android.content.Context.MODE_PRIVATE,
				null);
		c = Db.rawQuery("SELECT * FROM LongQ1 where _id=" + row_id + "/* AND chapter IN ('1\n जीवों में जनन')*/ ", null);
		// row_id must name an existing row: with no match the cursor is not on a row and the reads
		// in showRecords throw.
		c.moveToFirst(); // move to the record of the passed row id
		showRecords();
		c.close();
	}

	// implementing increment and decrement function.
	public void increment() {
		row_id++;
	}

	public void decrement() {
		row_id--;
	}

	// Hide the images and text views that are empty.
	public void checkEmptyView() {
		String D0=c.getString(10), D1=c.getString(11), D2=c.getString(12), D3=c.getString(13), D4=c.getString(14), D5=c.getString(15), D6=c.getString(16);

		if(D0.equals("")){Diagram0.setVisibility(View.GONE);} else {Diagram0.setVisibility(View.VISIBLE);}
		if(D1.equals("")){Diagram1.setVisibility(View.GONE);} else {Diagram1.setVisibility(View.VISIBLE);}
		if(D2.equals("")){Diagram2.setVisibility(View.GONE);} else {Diagram2.setVisibility(View.VISIBLE);}
		if(D3.equals("")){Diagram3.setVisibility(View.GONE);} else {Diagram3.setVisibility(View.VISIBLE);}
		if(D4.equals("")){Diagram4.setVisibility(View.GONE);} else {Diagram4.setVisibility(View.VISIBLE);}
		if(D5.equals("")){Diagram5.setVisibility(View.GONE);} else {Diagram5.setVisibility(View.VISIBLE);}
		if(D6.equals("")){Quesimage.setVisibility(View.GONE);} else {Quesimage.setVisibility(View.VISIBLE);}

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
	 * Starts loading a fresh interstitial; callers use it when none was ready and from the ad
	 * listener after one closes.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Registered users get the exit dialog at once. Others see a loaded interstitial first, with
	 * requestAlert making onAdClosed open the dialog afterwards; if none is loaded, a load starts
	 * and the dialog opens now.
	 */
	@Override
	public void onBackPressed() {
		if(SharedImeiNo.GetRegister()==true){showAlert();} else {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				requestAlert = true;
			} else {
				requestNewInterstitial();
				showAlert();
			}
		}
	}

	/**
	 * Builds the exit confirmation in code, with a count and bar of questions viewed since entry
	 * out of 69. It cannot be dismissed by back or an outside touch, so the user picks Yes, which
	 * finishes, or No, which only closes it.
	 */
	public void showAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LinearLayout layout = new LinearLayout(this);
		TextView tv = new TextView(this);
		TextView Viewed = new TextView(this);
		ProgressBar ProgressRate = new ProgressBar(getApplicationContext(),
				null, android.R.attr.progressBarStyleHorizontal);
		layout.setGravity(Gravity.CENTER);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setTypeface(Typeface.SERIF);
		tv.setTextColor(Color.RED);
		tv.setBackgroundColor(Color.LTGRAY);
		tv.setText("Are you sure you want to exit?");
		tv.setTextSize(22);
		tv.setPadding(10, 20, 10, 20);
		ProgressRate.setMax(69);
		ProgressRate.setProgress(QuesProgress + 1);
		ProgressRate.setPadding(80, 20, 80, 10);
		ProgressRate.setSecondaryProgress(69);
		Viewed.setPadding(10, 20, 10, 0);
		Viewed.setTypeface(Typeface.SERIF);
		Viewed.setGravity(Gravity.CENTER_HORIZONTAL);
		Viewed.setTextColor(Color.BLACK);
		Viewed.setTextSize(16);
		// Example: after three shown next steps from entry, QuesProgress is 3 and this reads
		// "Total Viewed - 4 / 69".
		Viewed.setText("Total Viewed - " + (QuesProgress + 1) + " / 69");
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(tv);
		layout.addView(Viewed);
		layout.addView(ProgressRate);
		builder.setView(layout);

		builder.setCancelable(false)
				.setPositiveButton(" Yes ",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								finish();
							}
						})
				.setNegativeButton(" No ", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds the note dialog and stores its message view in donationMessage so the caller can
	 * replace the default text right after. The dialog is not cancelable and both buttons finish
	 * this activity; Login first opens UserLogin when no mobile number is stored.
	 */
	public void DonationAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		LinearLayout layout = new LinearLayout(this);
		TextView Alerttitle = new TextView(this);
		donationMessage = new TextView(this);
		layout.setGravity(Gravity.CENTER);
		Alerttitle.setGravity(Gravity.CENTER_HORIZONTAL);
		Alerttitle.setTypeface(Typeface.SERIF);
		Alerttitle.setTextColor(Color.RED);
		Alerttitle.setBackgroundColor(Color.LTGRAY);
		Alerttitle.setText("Note");
		Alerttitle.setTextSize(18);
		Alerttitle.setPadding(10, 20, 10, 20);
		scrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setPadding(10, 20, 10, 0);
		donationMessage.setTypeface(Typeface.SERIF);
		donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
		donationMessage.setTextColor(Color.BLACK);
		donationMessage.setTextSize(15);
		donationMessage.setText("You are not a special users. Please support this App. Your Donation will help to make this app even better.\n");
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(Alerttitle);
		layout.addView(donationMessage);
		scrollView.addView(layout);
		builder.setView(scrollView);
		builder.setCancelable(false)
				.setPositiveButton(" Login ",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// With a stored mobile number this button is relabelled Subscribe
								// in the show listener, yet it only finishes.
								if (SPmobileNo != "0") {
									finish();
								} else {
									Intent intent = new Intent(
											Chapter_1_question.this,
											UserLogin.class);
									startActivity(intent);
                                    finish();
								}
							}
						})
				.setNegativeButton(" Not now ",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
                                finish();
							}
						});
		final AlertDialog alert = builder.create();
		alert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				// Buttons exist only once the dialog is shown, which is why this runs in the show
				// listener.
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD_ITALIC);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD_ITALIC);
				// The label chosen here matches the branch the positive click handler takes for
				// the same check.
				if (SPmobileNo != "0") {
					alert.getButton(DialogInterface.BUTTON_POSITIVE).setText("Subscribe");
				} else {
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

	// Handle the Home/Up button and the feedback menu item
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Feedback intent is built for every item but started only for the feedback entry.
		int id = item.getItemId();
		Intent mainIntent = new Intent(this, Feedback.class);
		// Up takes the same ad-then-dialog path as onBackPressed.
		if (id == android.R.id.home) {
			if (SharedImeiNo.GetRegister() == true) {
				showAlert();
			} else {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					requestAlert = true;
				} else {
					requestNewInterstitial();
					showAlert();
				}
			}
		} else if (id == R.id.feedback_menu) {
			startActivity(mainIntent);
			// Feedback replaces this screen; finish removes it from the back stack.
			finish();
			return true;
		}
		// Home reaches this after opening the dialog or ad, as do items not handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Releases the current cursor and the database opened in getData before the activity is
		// torn down.
		c.close();
		Db.close();
		super.onDestroy();
	}
}

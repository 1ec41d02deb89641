/*
 * Shows one long-answer question at a time from the LongQ2 table of the local LQ2 database,
 * starting at the _id passed in the launching intent, and lets the user step forward and back by
 * _id. row_id and the shared cursor hold the current position. Each step moves row_id and
 * re-queries that exact _id. On a hit, showRecords and checkEmptyView render the row; on a miss,
 * the move is undone. When SharedImeiNo.GetRegister() is false, banner and interstitial ads load,
 * forward steps are capped by user category and need a connection, and DonationAlert ends the
 * activity once a cap is hit.
 */
package com.up.sss.class12thbiologynoets;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class Chapter_7_question extends AppCompatActivity {

    private static final String SELECT_SQL = "SELECT * FROM GKQuestion";

    /**
     * donationMessage always refers to the message view of the most recent DonationAlert dialog,
     * because that method replaces it on every call. Callers set its text right after opening the
     * dialog.
     */
    TextView chapterName, donationMessage;

    private SQLiteDatabase Db;
    private DbHelperSectionB dbHelper;
    /**
     * Owned by this activity and replaced on each navigation step. showRecords and checkEmptyView
     * read the row it is positioned on, so it must be open and on a row when they run.
     */
    private Cursor cursor;

    InterstitialAd mInterstitialAd;
    TextView Question_no;
    String passedValue;
    /**
     * _id of the question on screen. Navigation moves it first and moves it back if no row has
     * that _id. It stays changed only when a row was found, or when a donation dialog that
     * finishes the activity has opened.
     */
    int row_id;
    private RelativeLayout themes;
    TextView txtQuestion1, txtQuestion2, Answer0, Answer1, Answer2, Answer3, Answer4, Answer5, Answer6;
    private ImageView Diagram0, Diagram1, Diagram2, Diagram3, Diagram4, Diagram5, Quesimage;
    private LinearLayout NextQuestion, LastQuestion;

    private InterstitialAd interstitial;
    private AdView mAdView;


    private String SPmobileNo, pro, specialUser;

    /**
     * Set when an interstitial is shown for a back or home request, so onAdClosed opens the exit
     * dialog after the ad is dismissed; it is reset there.
     */
    boolean requestAlert = false;

    private ProgressBar ProgressQues;
    /**
     * Net count of steps since the starting question, not an index into the table: forward steps
     * add one, backward steps subtract one. Starting at row 5 and going next twice gives 2, which
     * the bar shows as 3 of 56.
     */
    int QuesProgress = 0;

    @SuppressLint("NewApi")
    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, as Android requires, and the bar
        // is then hidden so the layout fills the screen.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the content draw under the status bar; changeStatusBarColor later makes that
            // bar transparent.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.all_long_q);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both keys fall back to "0" when nothing is stored. SPmobileNo then decides the user
        // category in nextClick and the button label in DonationAlert.
        SharedPreferences pref = getSharedPreferences("myloginapp", MODE_PRIVATE);
        pro = pref.getString("pro_version", "0");
        SPmobileNo = pref.getString("mobile", "0");

        Intent mIntent = getIntent();
        passedValue = mIntent.getStringExtra("com.up.sss.class12thbiologynoets._ID");   //Passing value by row id
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric, so
        // the launching intent must supply the starting _id as a decimal string.
        row_id = Integer.parseInt(passedValue);

        // All ads, limits and connection checks below apply only when GetRegister() returns false.
        // Otherwise this block is skipped and the screen just binds views and loads data.
        if (!SharedImeiNo.GetRegister()) {

            mAdView = (AdView) findViewById(R.id.adViewBanner);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
            mAdView.loadAd(adRequest);


            //call second ads
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd
                    .setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


            AdRequest adRequest2 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest2);
            // The listener starts a new load after every close because an interstitial that has
            // been shown cannot be shown again.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    if (requestAlert) {
                        // The reload starts before the exit dialog opens, so the next ad can load
                        // while the user decides.
                        requestNewInterstitial();
                        requestAlert = false;
                        showAlert();
                    } else {
                        requestNewInterstitial();
                    }
                }

            });

            requestNewInterstitial();

            // Limits on the starting _id: a user with a mobile number may open rows up to 200 and
            // a guest up to 100. Beyond that the donation dialog opens, and both of its buttons
            // finish the activity. A special pass skips both limits.
            if (!SharedImeiNo.GetSpecialPass()) {
                if (SPmobileNo != "0") {
                    if (row_id > 200) {
                        DonationAlert();
                        // DonationAlert creates a new donationMessage view each time it runs, so it has
                        // to be called before setText. Setting the text first would target the
                        // previous dialog's view, or a null field on the first call.
                        donationMessage.setText(getString(R.string.unlock_all_question));
                    }
                } else if (row_id > 100) {
                    DonationAlert();
                    donationMessage.setText(getString(R.string.unlock_10_more_question));
                }
            }

            if (!AppStatus.getInstance(this).isOnline()) {
                // This check runs apart from the question limits. If both trigger, a second dialog
                // opens over the first, and donationMessage then points to the second dialog's message.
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

        // Fixed total for the progress bar and the exit dialog; it is not read from the table. The
        // secondary progress fills the whole track, and the primary shows QuesProgress + 1 so the
        // starting question counts as the first one viewed.
        int total_num = 56;
        ProgressQues.setMax(total_num);
        ProgressQues.setSecondaryProgress(total_num);
        ProgressQues.setProgress(QuesProgress + 1);

        themes = (RelativeLayout) findViewById(R.id.themes);
        // The background drawable is looked up by the name GetThemes returns; getIdentifier gives
        // 0 if no drawable has that name.
        int resId = getResources().getIdentifier(SharedImeiNo.GetThemes(), "drawable", getPackageName());
        themes.setBackgroundResource(resId);

        // Must run after every view above is bound, since showRecords writes into them.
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

        // Completes the edge-to-edge setup begun with the layout flags near the top of onCreate.
        changeStatusBarColor();
    } // ONCREATE ENDS

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Unrestricted forward step used for registered users. The query can return only the row with
     * that exact _id, so a gap in _id values ends forward navigation at the gap even if later rows
     * exist.
     */
    private void next() {

        increment();

        // The old cursor is closed before the reference is replaced, so only one cursor from these
        // steps is open at a time.
        cursor.close();
        cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
        if (cursor.moveToNext()) {

            showRecords();
            QuesProgress++;
            ProgressQues.setProgress(QuesProgress + 1);
        } else {
            Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
            decrement();
            cursor.close();
        }

    }

    /**
     * Mirror of next: moves row_id down by one and re-queries that exact _id. On a miss, such as
     * stepping below the lowest _id, row_id is restored and progress is unchanged.
     */
    private void previous() {
        decrement();
        cursor.close();
        cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id =" + row_id + " ORDER BY _id DESC LIMIT 1", null);
        if (cursor.moveToNext()) {

            showRecords();
            QuesProgress--;
            ProgressQues.setProgress(QuesProgress + 1);

        } else {
            Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
            increment();
            cursor.close();
        }
    }

    /**
     * Shows an interstitial on about 12% of calls. x is uniform over 1 to 50, and only 45 to 50
     * pass, which is 6 of 50 values. If no ad has finished loading, a new load starts instead.
     */
    private void random() {



        /*ADD RANDOM ADD DISPLAYER */
        Random rand = new Random();
        int x = rand.nextInt(50) + 1;
        if (x > 44 && x < 51) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                requestNewInterstitial();
            }
        }
    }

    /**
     * Chooses the forward path by user category, checked in order: special pass, then a stored
     * mobile number, then guest. Only registered users skip the connection check, the row limits
     * and the random interstitial.
     */
    private void nextClick() {

        if (!SharedImeiNo.GetRegister()) {
            if (SharedImeiNo.GetSpecialPass())
                specialPassUser();
            else if (SPmobileNo != "0")
                registerUser();
            else
                guestUser();

        } else {
            next();
        }
    }

    private void previousClick() {
        if (!SharedImeiNo.GetRegister()) {
            // Backward steps have no row limit, but users who are not registered need a
            // connection. The interstitial roll happens whether or not the step was taken.
            if (AppStatus.getInstance(this).isOnline()) {
                previous();
            } else {
                Toast.makeText(this, "Please on your Internet !", Toast.LENGTH_LONG).show();
                Log.v("Home", "############################You are not online!!!!");
            }
            random();
        } else {
            previous();
        }
    }

    /**
     * Forward step for users with a mobile number: a row is shown only while its _id is below 21,
     * so reading stops after _id 20. At row 20, row_id becomes 21, the row is found, the check
     * fails and the donation dialog opens. row_id is not moved back, because either dialog button
     * finishes the activity.
     */
    public void registerUser() {
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            cursor.close();
            cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
            if (cursor.moveToNext()) {

                // The limit is tested only after the row was found, so at the end of the table the
                // no-more-questions toast appears instead of the dialog.
                if (row_id < 21) {
                    showRecords();
                    QuesProgress++;
                    ProgressQues.setProgress(QuesProgress + 1);
                } else {
                    DonationAlert();
                    donationMessage.setText(getString(R.string.donation_request));
                }
            } else {
                Toast.makeText(this, "No more Next Question", Toast.LENGTH_SHORT).show();
                decrement();
            }
        } else {
            // Offline, no step is taken and row_id is unchanged; the donation dialog opens
            // instead.
            DonationAlert();
            donationMessage.setText(getString(R.string.donation_request));
            Log.v("Home", "############################You are not online!!!!");
        }
        random();
    }

    /**
     * Guest version of registerUser with the limit at 11: _id 10 is the last row shown, and the
     * dialog text offers to unlock more questions.
     */
    public void guestUser() {
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            cursor.close();
            cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
            if (cursor.moveToNext()) {

                if (row_id < 11) {
                    showRecords();
                    QuesProgress++;
                    ProgressQues.setProgress(QuesProgress + 1);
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
     * Special-pass version of the forward step with no row limit. It still needs a connection and
     * still rolls for an interstitial.
     */
    public void specialPassUser() {
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            cursor.close();
            cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id =" + row_id + " ORDER BY _id ASC LIMIT 1", null);
            if (cursor.moveToNext()) {

                showRecords();
                QuesProgress++;
                ProgressQues.setProgress(QuesProgress + 1);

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
     * Copies the current cursor row into the views by column position, so the LongQ2 column order
     * is fixed. Column 0 is the _id shown as the number, 1 is plain question text, 2 to 9 are HTML
     * rendered with Html.fromHtml, 10 to 16 are drawable names and 18 is the chapter label. Column
     * 17 is not read.
     */
    protected void showRecords() {
        Question_no.setText("Q:- " + cursor.getString(0));
        txtQuestion1.setText(cursor.getString(1));
        txtQuestion2.setText(Html.fromHtml(cursor.getString(2)));
        Answer0.setText(Html.fromHtml(cursor.getString(3)));
        Answer1.setText(Html.fromHtml(cursor.getString(4)));
        Answer2.setText(Html.fromHtml(cursor.getString(5)));
        Answer3.setText(Html.fromHtml(cursor.getString(6)));
        Answer4.setText(Html.fromHtml(cursor.getString(7)));
        Answer5.setText(Html.fromHtml(cursor.getString(8)));
        Answer6.setText(Html.fromHtml(cursor.getString(9)));

        // Each image column holds a drawable resource name, and a name that matches no drawable
        // yields id 0.
        int diagram0_id = getResources().getIdentifier(cursor.getString(10), "drawable", getPackageName());
        Diagram0.setImageResource(diagram0_id);

        int diagram1_id = getResources().getIdentifier(cursor.getString(11), "drawable", getPackageName());
        Diagram1.setImageResource(diagram1_id);

        int diagram2_id = getResources().getIdentifier(cursor.getString(12), "drawable", getPackageName());
        Diagram2.setImageResource(diagram2_id);

        int diagram3_id = getResources().getIdentifier(cursor.getString(13), "drawable", getPackageName());
        Diagram3.setImageResource(diagram3_id);

        int diagram4_id = getResources().getIdentifier(cursor.getString(14), "drawable", getPackageName());
        Diagram4.setImageResource(diagram4_id);

        int diagram5_id = getResources().getIdentifier(cursor.getString(15), "drawable", getPackageName());
        Diagram5.setImageResource(diagram5_id);

        int diagram6_id = getResources().getIdentifier(cursor.getString(16), "drawable", getPackageName());
        Quesimage.setImageResource(diagram6_id);

        chapterName.setText("अध्याय- " + cursor.getString(18));
        // checkEmptyView reads from the same cursor, so it must run before the caller closes the
        // cursor.
        checkEmptyView();
    }

    /**
     * Opens the database once for the activity's lifetime and shows the starting row. The _id
     * passed in must exist in LongQ2, because showRecords reads the row straight after
     * moveToFirst.
     */
    public void getData() {

        Db = this.openOrCreateDatabase("LQ2", Context.MODE_PRIVATE, null);
        cursor = Db.rawQuery("SELECT * FROM LongQ2 where _id=" + row_id + " ", null);

        cursor.moveToFirst();
        showRecords();
        cursor.close();
    }

    public void increment() {
        row_id++;
    }

    public void decrement() {
        row_id--;
    }

    /**
     * Hides each view whose content is empty, so blank slots take no space. Images are judged by
     * the raw column value, which must be an empty string rather than NULL because equals is
     * called on it. Text views are judged by their rendered text, so HTML that renders to nothing
     * also hides its view.
     */
    public void checkEmptyView() {

        String Diagram00 = cursor.getString(10);
        String Diagram01 = cursor.getString(11);
        String Diagram02 = cursor.getString(12);
        String Diagram03 = cursor.getString(13);
        String Diagram04 = cursor.getString(14);
        String Diagram05 = cursor.getString(15);
        String QuestionImage = cursor.getString(16);

        if (Diagram00.equals("")) {
            Diagram0.setVisibility(View.GONE);
        } else {
            Diagram0.setVisibility(View.VISIBLE);
        }

        if (Diagram01.equals("")) {
            Diagram1.setVisibility(View.GONE);
        } else {
            Diagram1.setVisibility(View.VISIBLE);
        }
        if (Diagram02.equals("")) {
            Diagram2.setVisibility(View.GONE);
        } else {
            Diagram2.setVisibility(View.VISIBLE);
        }
        if (Diagram03.equals("")) {
            Diagram3.setVisibility(View.GONE);
        } else {
            Diagram3.setVisibility(View.VISIBLE);
        }
        if (Diagram04.equals("")) {
            Diagram4.setVisibility(View.GONE);
        } else {
            Diagram4.setVisibility(View.VISIBLE);
        }
        if (Diagram05.equals("")) {
            Diagram5.setVisibility(View.GONE);
        } else {
            Diagram5.setVisibility(View.VISIBLE);
        }
        if (QuestionImage.equals("")) {
            Quesimage.setVisibility(View.GONE);
        } else {
            Quesimage.setVisibility(View.VISIBLE);
        }

        ///----------TEXTVIEW ////--------------------------------
        String txtquestion2 = txtQuestion2.getText().toString();
        if (txtquestion2.equals("")) {
            txtQuestion2.setVisibility(View.GONE);
        } else {
            txtQuestion2.setVisibility(View.VISIBLE);
        }

        String Ans0 = Answer0.getText().toString();
        if (Ans0.equals("")) {
            Answer0.setVisibility(View.GONE);
        } else {
            Answer0.setVisibility(View.VISIBLE);
        }

        String Ans1 = Answer1.getText().toString();
        if (Ans1.equals("")) {
            Answer1.setVisibility(View.GONE);
        } else {
            Answer1.setVisibility(View.VISIBLE);
        }
        String Ans2 = Answer2.getText().toString();
        if (Ans2.equals("")) {
            Answer2.setVisibility(View.GONE);
        } else {
            Answer2.setVisibility(View.VISIBLE);
        }
        String Ans3 = Answer3.getText().toString();
        if (Ans3.equals("")) {
            Answer3.setVisibility(View.GONE);
        } else {
            Answer3.setVisibility(View.VISIBLE);
        }
        String Ans4 = Answer4.getText().toString();
        if (Ans4.equals("")) {
            Answer4.setVisibility(View.GONE);
        } else {
            Answer4.setVisibility(View.VISIBLE);
        }
        String Ans5 = Answer5.getText().toString();
        if (Ans5.equals("")) {

            Answer5.setVisibility(View.GONE);
        } else {
            Answer5.setVisibility(View.VISIBLE);
        }
        String Ans6 = Answer6.getText().toString();
        if (Ans6.equals("")) {
            Answer6.setVisibility(View.GONE);
        } else {
            Answer6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a fresh load for the shared interstitial; isLoaded becomes true once the load
     * completes.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        // Registered users get the exit dialog at once. Others see a loaded interstitial first,
        // and onAdClosed then opens the dialog through requestAlert.
        if (SharedImeiNo.GetRegister())
            showAlert();
        else if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestAlert = true;


        } else {
            // With no ad ready, a new load starts and the exit dialog opens at once, so leaving
            // never waits on the network.
            requestNewInterstitial();
            showAlert();
        }

    }

    /**
     * Exit confirmation that also reports progress as QuesProgress + 1 of the fixed 56. It cannot
     * be dismissed by tapping outside or pressing back; Yes finishes the activity and No only
     * closes the dialog.
     */
    public void showAlert() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                Chapter_7_question.this);

        LinearLayout layout = new LinearLayout(this);

        final TextView tvMessage = new TextView(this);
        TextView tvViewed = new TextView(this);

        // The horizontal style attribute makes this draw as a filled bar rather than a spinner.
        ProgressBar progressRate = new ProgressBar(getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);


        layout.setGravity(Gravity.CENTER);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setTextColor(Color.RED);
        tvMessage.setBackgroundColor(Color.LTGRAY);
        tvMessage.setText("Are you sure you want to exit?");
        tvMessage.setTextSize(22);
        tvMessage.setPadding(10, 20, 10, 20);


        int total = 56;
        progressRate.setMax(total);
        progressRate.setProgress(QuesProgress + 1);
        progressRate.setPadding(80, 20, 80, 10);
        progressRate.setSecondaryProgress(total);


        tvViewed.setPadding(10, 20, 10, 0);
        tvViewed.setTypeface(Typeface.SERIF);
        tvViewed.setGravity(Gravity.CENTER_HORIZONTAL);
        tvViewed.setTextColor(Color.BLACK);
        tvViewed.setTextSize(16);


        tvViewed.setText("Total Viewed - " + (QuesProgress + 1) + " / " + total);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(tvMessage);
        layout.addView(tvViewed);
        layout.addView(progressRate);


        alertDialog.setView(layout);

        alertDialog.setCancelable(false).setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(" No ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Builds a non-cancelable dialog whose new message view replaces donationMessage, then shows
     * it. Both buttons finish the activity. The positive button first opens UserLogin only when
     * the SPmobileNo check matches "0".
     */
    public void DonationAlert() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                Chapter_7_question.this);

        ScrollView sc = new ScrollView(this);
        LayoutParams lparams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sc.setLayoutParams(lparams1);

        LinearLayout layout = new LinearLayout(this);

        TextView note = new TextView(this);
        donationMessage = new TextView(this);

        layout.setGravity(Gravity.CENTER);
        note.setGravity(Gravity.CENTER_HORIZONTAL);
        note.setTypeface(Typeface.SERIF);
        note.setTextColor(Color.RED);
        note.setBackgroundColor(Color.LTGRAY);
        note.setText("Note");
        note.setTextSize(18);
        note.setPadding(10, 20, 10, 20);

        sc.setForegroundGravity(Gravity.CENTER_HORIZONTAL);

        donationMessage.setPadding(10, 20, 10, 0);
        donationMessage.setTypeface(Typeface.SERIF);
        donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        donationMessage.setTextColor(Color.BLACK);
        donationMessage.setTextSize(15);


        // Default text; each caller overwrites it right after the call with the message for its
        // case.
        donationMessage.setText("You are not a special users. Please support this App. Your Donation will help to make this app even better.\n");

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(note);
        layout.addView(donationMessage);
        sc.addView(layout);

        alertDialog.setView(sc);


        alertDialog.setCancelable(false).setPositiveButton(" Login ", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (SPmobileNo != "0") {
                            finish();
                        } else {
                            Intent loginIntent = new Intent(Chapter_7_question.this, UserLogin.class);

                            startActivity(loginIntent);
                            finish();
                        }
                    }
                })
                .setNegativeButton(" Not now ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();

                    }
                });

        final AlertDialog alert = alertDialog.create();
        // Button styling and the final label are applied in onShow because the dialog's buttons
        // exist only once it is shown. The positive label becomes Subscribe for a user with a
        // mobile number and Login otherwise.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD_ITALIC);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD_ITALIC);
                if (SPmobileNo != "0") {
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setText("Subscribe");
                } else {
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


        int id = item.getItemId();
        Intent feedbackIntent = new Intent(this, Feedback.class);
        // The home button follows the same path as onBackPressed: users who are not registered see
        // a loaded interstitial first, then the exit dialog.
        if (id == android.R.id.home) {

            if (!SharedImeiNo.GetRegister()) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestAlert = true;


                } else {
                    requestNewInterstitial();
                    showAlert();
                }
            } else {
                showAlert();
            }
        } else if (id == R.id.feedback_menu) {
            // Feedback replaces this screen, which is finished so going back does not return here;
            // true marks the item as handled.
            startActivity(feedbackIntent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the cursor and the database opened in getData when the activity is destroyed.
        cursor.close();
        Db.close();
        super.onDestroy();
    }
}

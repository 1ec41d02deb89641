/*
 * Shows one long-answer question at a time from a local SQLite table, starting at the id passed in
 * the launching intent, and steps forward or back by changing row_id and re-querying that single
 * id. Access is gated by the register and special-pass flags in SharedImeiNo and the mobile value
 * in the "myloginapp" preferences, which decide how far a user may move and whether a connection
 * is needed. When a user is blocked, DonationAlert shows a non-cancelable dialog whose buttons end
 * the activity. The cursor field c is shared by showRecords and checkEmptyView, so every query
 * must be positioned on a row before they run. A progress bar with a fixed scale of 14 counts
 * moves made since opening.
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

import java.util.Random;

public class QuestionSectionA extends AppCompatActivity {


     private SQLiteDatabase Db;
     private static final String SELECT_SQL = "SELECT * FROM GKQuestion";
     /**
      * Cursor over the current question row, read by showRecords and checkEmptyView; each
      * navigation method closes it and replaces it with a fresh single-id query before they read
      * it.
      */
     private Cursor c;
     /**
      * Id of the question on screen. The navigation methods change it before querying and undo the
      * change when no row has the new id, so in that case it stays on the shown row.
      */
     int row_id;
     TextView Question_no,txtQuestion1,txtQuestion2;
     private ImageView Diagram0,Diagram1,Diagram2,Diagram3,Diagram4,Diagram5,Quesimage;
     private RelativeLayout themes;
     private String SPmobileNo;
     private LinearLayout NextQuestion,LastQuestion;
     private ProgressBar ProgressQues;
     /**
      * Net count of forward minus backward moves since opening, starting at 0. The bar and the
      * exit dialog show it plus one, so the opening question counts as 1 of 14, and one step back
      * from the opening question makes it -1.
      */
     int QuesProgress = 0;

     String passedValue;

     private  String pro;




     TextView Answer0,Answer1,Answer2,Answer3,Answer4,
             Answer5,Answer6,chapterName,donationMessage;
     private DbHelperSectionA dbHelper;



     boolean  requestAlert = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, otherwise the
        // platform throws, so this runs first.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout extend under the status bar; changeStatusBarColor later makes that
            // bar transparent so the theme background shows through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.all_long_q);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences loginPrefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        pro = loginPrefs.getString("pro_version", "0");
        // Both values default to "0" when the "myloginapp" file has no entry; SPmobileNo is later
        // tested against "0" to choose between the logged-in and guest rules.
        SPmobileNo = loginPrefs.getString("mobile", "0");

        // row_id is the question id passed in from the previous screen
        Intent SIntent = getIntent();
        passedValue = SIntent.getStringExtra(QuestionListA.ID_EXTRA);

        // If the extra is missing or not a number, parseInt throws and the activity does not
        // start.
        row_id = Integer.parseInt(passedValue);

        // Opening check for unregistered users. Without a special pass, a logged-in user opening
        // an id above 20, or a guest opening an id above 10, gets the dialog; for example a guest
        // opening id 11. The offline check below applies to every unregistered user, special pass
        // or not, and can put a second dialog on top of the first.
        if(SharedImeiNo.GetRegister() == false){
            if(SharedImeiNo.GetSpecialPass() == false){
                if(SPmobileNo != "0" ){
                    if(row_id > 20 ){// for users who login only
                        // DonationAlert must run before donationMessage.setText, because it creates
                        // donationMessage. Before its first call the field is null. The text set here
                        // replaces the default message inside the dialog already shown.
                        DonationAlert();
                        donationMessage.setText(getString(R.string.unlock_all_question));
                    }
                }else {
                    if(row_id > 10){// for users with out login
                        DonationAlert();
                        donationMessage.setText(getString(R.string.unlock_10_more_question));
                    }
                }
            }
            if (!AppStatus.getInstance(this).isOnline()) {
                DonationAlert();
                donationMessage.setText(getString(R.string.donation_request));
            }
        }



        //InitialiseComponent
        chapterName = (TextView) findViewById(R.id.chapterName);
        txtQuestion1 = (TextView)findViewById(R.id.textView);
        txtQuestion2 = (TextView)findViewById(R.id.textViewq2);

        Answer0 = (TextView)findViewById(R.id.answer0);
        Answer1 = (TextView)findViewById(R.id.answer1);
        Answer2 = (TextView)findViewById(R.id.answer2);
        Answer3 = (TextView)findViewById(R.id.answer3);
        Answer4 = (TextView)findViewById(R.id.answer4);
        Answer5 = (TextView)findViewById(R.id.answer5);
        Answer6 = (TextView)findViewById(R.id.answer6);

        Question_no = (TextView)findViewById(R.id.question_no);
        NextQuestion = (LinearLayout)findViewById(R.id.next_question);
        LastQuestion = (LinearLayout)findViewById(R.id.last_question);

        Diagram0 = (ImageView)findViewById(R.id.diagram0);
        Diagram1 = (ImageView)findViewById(R.id.diagram1);
        Diagram2 = (ImageView)findViewById(R.id.diagram2);
        Diagram3 = (ImageView)findViewById(R.id.diagram3);
        Diagram4 = (ImageView)findViewById(R.id.diagram4);
        Diagram5 = (ImageView)findViewById(R.id.diagram5);
        Quesimage = (ImageView)findViewById(R.id.quesimage);


        ProgressQues = (ProgressBar)findViewById(R.id.progress_quesion);
        // The bar has a fixed scale of 14 with the secondary track filled, independent of how many
        // rows the table holds.
        ProgressQues.setMax(14);
        ProgressQues.setSecondaryProgress(14);
        ProgressQues.setProgress(QuesProgress+1);

        themes = (RelativeLayout) findViewById(R.id.themes);
        String myThemes = SharedImeiNo.GetThemes();
        // getIdentifier returns 0 when no drawable has that name, and a background resource of 0
        // leaves the layout with no background.
        int drawableResourceId = this.getResources().getIdentifier(myThemes, "drawable", this.getPackageName());
        themes.setBackgroundResource(drawableResourceId);


        // getData fills the views found above, so it has to run after them.
        getData();

        NextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward moves go through the access rules in nextClick.
                nextClick();
            }
        });


        LastQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backward moves go through previousClick, which checks only registration and
                // connectivity.
                previousClick();
            }
        });

        changeStatusBarColor();

    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = this.getWindow();
            // setStatusBarColor takes effect only with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Unrestricted forward step: it tries row_id + 1 and, if that row is missing, shows a toast
     * and returns row_id to its old value. Example: on id 30 with no id 31, the screen keeps
     * question 30 and row_id is 30 again.
     */
    private void next() {
        increment();
        c.close();
        // Matching on _id yields at most one row, so the ORDER BY and LIMIT do not change the
        // result.
        c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id +" ORDER BY _id ASC LIMIT 1", null);
        if(c.moveToNext()) {
            showRecords();
            QuesProgress++;
            ProgressQues.setProgress(QuesProgress+1);
        } else{
            Toast.makeText(QuestionSectionA.this , "No more Next Question" , Toast.LENGTH_SHORT).show();
            decrement();
            c.close();
        }
    }

    /**
     * Mirror of next: it tries row_id - 1 and, on a missing row, restores row_id with increment.
     * No lower bound is checked, so stepping back from id 1 queries id 0 and relies on that row
     * being absent.
     */
    private void previous(){
        decrement();
        c.close();
        c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id +" ORDER BY _id DESC LIMIT 1", null);
        if(c.moveToNext()) {
            showRecords();
            QuesProgress--;
            ProgressQues.setProgress(QuesProgress+1);
        } else{
            Toast.makeText(QuestionSectionA.this , "No more Next Question" , Toast.LENGTH_SHORT).show();
            increment();
            c.close();
        }
    }

    private void random() {
        Random r = new Random();
        int n = r.nextInt(50) + 1;
    }

    /**
     * Picks the forward path. Registered users use next, with no connection check or id cap.
     * Special-pass users need a connection but have no cap. Otherwise the SPmobileNo check selects
     * registerUser (cap 20) or guestUser (cap 10).
     */
    private void nextClick(){
        if(SharedImeiNo.GetRegister() == true){
            next();
        }else{
            if(SharedImeiNo.GetSpecialPass() == true){
                specialPassUser();
            }else {
                if(SPmobileNo != "0" ){
                    registerUser();
                }else {
                    guestUser();
                }
            }
        }
    }

    /**
     * Backward moves have no id cap for anyone. Unregistered users only need a connection; offline
     * they get a toast and row_id is left untouched.
     */
    private void previousClick(){
        if(SharedImeiNo.GetRegister() == true){
            previous();
        }else{
            if (AppStatus.getInstance(this).isOnline()) {
                previous();
                // OK, so we do have some kind of connection
            } else {
                Toast.makeText(QuestionSectionA.this, "Please on your Internet !", Toast.LENGTH_LONG).show();
                Log.v("Home", "############################You are not online!!!!");
                // Not online !!!
            }
            random();
        }

    }

    /**
     * Forward step for logged-in users without a special pass. Offline, row_id is not changed and
     * the dialog appears. Online, row_id is incremented first; if the row exists but the new id is
     * 21 or more, the dialog appears and row_id stays at the new id. Example: from id 20, next
     * moves to 21, the row exists, and 21 < 21 fails, so the dialog shows.
     */
    public void registerUser(){
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            c.close();
            c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id +" ORDER BY _id ASC LIMIT 1", null);
            if(c.moveToNext()) {
                // Ids 1 to 20 stay open to this group. The cap is tested after the row lookup, so
                // when the next row is missing the toast appears instead of the dialog.
                if(row_id < 21 ){
                    showRecords();
                    QuesProgress++;
                    ProgressQues.setProgress(QuesProgress+1);
                }else {
                    DonationAlert();
                    donationMessage.setText(getString(R.string.donation_request));
                }
            } else{
                Toast.makeText(QuestionSectionA.this , "No more Next Question" , Toast.LENGTH_SHORT).show();
                decrement();
            }

        } else {
            DonationAlert();
            donationMessage.setText(getString(R.string.donation_request));
            Log.v("Home", "############################You are not online!!!!");
            // Not online !!!
        }
        random();
    }
    /**
     * Same flow as registerUser with a cap of 10 and the unlock message; for example, from id 10,
     * next reaches 11 and shows the dialog.
     */
    public void guestUser(){
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            c.close();
            c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id +" ORDER BY _id ASC LIMIT 1", null);
            if(c.moveToNext()) {
                if(row_id < 11 ){
                    showRecords();
                    QuesProgress++;
                    ProgressQues.setProgress(QuesProgress+1);
                }else {
                    DonationAlert();
                    donationMessage.setText(getString(R.string.unlock_10_more_question));
                }
            } else{
                Toast.makeText(QuestionSectionA.this , "No more Next Question" , Toast.LENGTH_SHORT).show();
                decrement();
            }

        } else {
            DonationAlert();
            donationMessage.setText(getString(R.string.donation_request));
            Log.v("Home", "############################You are not online!!!!");
            // Not online !!!
        }
        random();
    }
    /**
     * Same flow with no id cap: a connection is the only requirement for special-pass users.
     */
    public void specialPassUser(){
        if (AppStatus.getInstance(this).isOnline()) {
            increment();
            c.close();
            c = Db.rawQuery("SELECT * FROM LongQ1 where _id =" + row_id +" ORDER BY _id ASC LIMIT 1", null);
            if(c.moveToNext()) {
                showRecords();
                QuesProgress++;
                ProgressQues.setProgress(QuesProgress+1);
            } else{
                Toast.makeText(QuestionSectionA.this , "No more Next Question" , Toast.LENGTH_SHORT).show();
                decrement();
            }

        } else {
            DonationAlert();
            donationMessage.setText(getString(R.string.donation_request));
            Log.v("Home", "############################You are not online!!!!");
            // Not online !!!
        }
        random();
    }

    /**
     * Copies the cursor's current row into the views by column position: 0 id, 1 question, 2
     * second question part as HTML, 3 to 9 answer parts as HTML, and 18 chapter; column 17 is not
     * read. The cursor must be on a row, and the table's column order must match these indexes.
     */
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

        // Columns 10-16 hold drawable names of the diagrams and the question image
        int diagram0 = getResources().getIdentifier(c.getString(10), "drawable", getPackageName());
        Diagram0.setImageResource(diagram0);
        int diagram1 = getResources().getIdentifier(c.getString(11), "drawable", getPackageName());
        Diagram1.setImageResource(diagram1);
        int diagram2 = getResources().getIdentifier(c.getString(12), "drawable", getPackageName());
        Diagram2.setImageResource(diagram2);
        int diagram3 = getResources().getIdentifier(c.getString(13), "drawable", getPackageName());
        Diagram3.setImageResource(diagram3);
        int diagram4 = getResources().getIdentifier(c.getString(14), "drawable", getPackageName());
        Diagram4.setImageResource(diagram4);
        int diagram5 = getResources().getIdentifier(c.getString(15), "drawable", getPackageName());
        Diagram5.setImageResource(diagram5);

        int qimage = getResources().getIdentifier(c.getString(16), "drawable", getPackageName());
        Quesimage.setImageResource(qimage);

        // this is to show the chapter name
        chapterName.setText("अध्याय- "+c.getString(18));

        // Runs last because it reads the texts set above to decide which text views to hide.
        checkEmptyView();



    }

    /**
     * Loads the question whose id came in the intent. The row must exist: if moveToFirst finds
     * none, the reads in showRecords throw.
     */
    public void getData(){
        //Here we open database by its name instead of dbHelper.getWritableDatabase();
        Db = openOrCreateDatabase("LQ1" , MODE_PRIVATE , null);

        c = Db.rawQuery("SELECT * FROM LongQ1 where _id="+row_id + "/*AND chapter = manaw */",null);
        c.moveToFirst();

        showRecords();

        // The views keep their copied text after the cursor closes.
        c.close();

    }

    /**
     * The navigation methods pair increment and decrement so that a failed lookup leaves row_id
     * where it started.
     */
    public void increment(){
        row_id++;
    }

    public void decrement(){
        row_id--;
    }


    /**
     * Hides each image whose drawable-name column is empty and each text view whose text is empty,
     * and shows the rest, so leftovers from the previous question never stay visible. The name
     * columns must hold empty strings rather than NULL, because getString returns null for NULL
     * and equals is then called on null.
     */
    public void checkEmptyView(){
        String dia0 = c.getString(10);
        String dia1 = c.getString(11);
        String dia2 = c.getString(12);
        String dia3 = c.getString(13);
        String dia4 = c.getString(14);
        String dia5 = c.getString(15);
        String dia6 = c.getString(16);


        if (dia0.equals("")) {//Empty
            Diagram0.setVisibility(View.GONE);
        } else {//has the data
            Diagram0.setVisibility(View.VISIBLE);
        }

        if (dia1.equals("")) {//Empty
            Diagram1.setVisibility(View.GONE);
        } else {//has the data
            Diagram1.setVisibility(View.VISIBLE);
        }

        if (dia2.equals("")) {//Empty
            Diagram2.setVisibility(View.GONE);
        } else {//has the data
            Diagram2.setVisibility(View.VISIBLE);
        }

        if (dia3.equals("")) {//Empty
            Diagram3.setVisibility(View.GONE);
        } else {//has the data
            Diagram3.setVisibility(View.VISIBLE);
        }

        if (dia4.equals("")) {//Empty
            Diagram4.setVisibility(View.GONE);
        } else {//has the data
            Diagram4.setVisibility(View.VISIBLE);
        }
        if (dia5.equals("")) {//Empty
            Diagram5.setVisibility(View.GONE);
        } else {//has the data
            Diagram5.setVisibility(View.VISIBLE);
        }

        if (dia6.equals("")) {//Empty
            Quesimage.setVisibility(View.GONE);
        } else {//has the data
            Quesimage.setVisibility(View.VISIBLE);
        }

        // These tests read the text after HTML rendering, not the raw column value.
        if (txtQuestion2.getText().toString().equals("")) {//Empty
            txtQuestion2.setVisibility(View.GONE);
        } else {//has the data
            txtQuestion2.setVisibility(View.VISIBLE);
        }

        if (Answer0.getText().toString().equals("")) {//Empty
            Answer0.setVisibility(View.GONE);
        } else {//has the data
            Answer0.setVisibility(View.VISIBLE);
        }
        if (Answer1.getText().toString().equals("")) {//Empty
            Answer1.setVisibility(View.GONE);
        } else {//has the data
            Answer1.setVisibility(View.VISIBLE);
        }
        if (Answer2.getText().toString().equals("")) {//Empty
            Answer2.setVisibility(View.GONE);
        } else {//has the data
            Answer2.setVisibility(View.VISIBLE);
        }
        if (Answer3.getText().toString().equals("")) {//Empty
            Answer3.setVisibility(View.GONE);
        } else {//has the data
            Answer3.setVisibility(View.VISIBLE);
        }
        if (Answer4.getText().toString().equals("")) {//Empty
            Answer4.setVisibility(View.GONE);
        } else {//has the data
            Answer4.setVisibility(View.VISIBLE);
        }
        if (Answer5.getText().toString().equals("")) {//Empty
            Answer5.setVisibility(View.GONE);
        } else {//has the data
            Answer5.setVisibility(View.VISIBLE);
        }
        if (Answer6.getText().toString().equals("")) {//Empty
            Answer6.setVisibility(View.GONE);
        } else {//has the data
            Answer6.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Back never closes the screen directly; it always opens the exit dialog, and only that
     * dialog's Yes button finishes.
     */
    @Override
    public void onBackPressed(){
        if(SharedImeiNo.GetRegister() == true){
            showAlert();
        }else {
            showAlert();
        }

    }

    /**
     * Builds the exit confirmation in code, with the same 14-step progress as the screen. It is
     * not cancelable, so only Yes (finish) or No (close the dialog) dismisses it.
     */
    public void showAlert()
    {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        final TextView tvMessage = new TextView(this);
        final TextView tvViewed = new TextView(this);
        final ProgressBar progressRate = new ProgressBar(getApplicationContext(),null,android.R.attr.progressBarStyleHorizontal);

        layout.setGravity(Gravity.CENTER);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setTextColor(Color.RED);
        tvMessage.setBackgroundColor(Color.LTGRAY);
        tvMessage.setText("Are you sure you want to exit?");
        tvMessage.setTextSize(22);
        tvMessage.setPadding(10,20,10,20);

        progressRate.setMax(14);
        progressRate.setProgress(QuesProgress+1);
        progressRate.setPadding(80,20,80,10);
        progressRate.setSecondaryProgress(14);



        tvViewed.setPadding(10,20,10,0);
        tvViewed.setTypeface(Typeface.SERIF);
        tvViewed.setGravity(Gravity.CENTER_HORIZONTAL);
        tvViewed.setTextColor(Color.BLACK);
        tvViewed.setTextSize(16);
        // Example: after three forward moves QuesProgress is 3 and the line reads Total Viewed - 4
        // / 14.
        tvViewed.setText("Total Viewed - " + (QuesProgress+1) +" / " + 14);


        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(tvMessage);
        layout.addView(tvViewed);
        layout.addView(progressRate);

        builder.setView(layout);

        builder.setCancelable(false).setPositiveButton(" Yes ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).setNegativeButton(" No ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Builds a new donationMessage on each call. Callers set their own message after this returns. Both
     * buttons end the activity.
     */
    public void DonationAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ScrollView scrollview = new ScrollView(this);
        scrollview.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        LinearLayout layout = new LinearLayout(this);
        final TextView tvMessage = new TextView(this);
        donationMessage = new TextView(this);

        layout.setGravity(Gravity.CENTER);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvMessage.setTypeface(Typeface.SERIF);
        tvMessage.setTextColor(Color.RED);
        tvMessage.setBackgroundColor(Color.LTGRAY);
        tvMessage.setText("Note");
        tvMessage.setTextSize(18);
        tvMessage.setPadding(10, 20, 10, 20);

        scrollview.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        donationMessage.setPadding(10,20,10,0);
        donationMessage.setTypeface(Typeface.SERIF);
        donationMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        donationMessage.setTextColor(Color.BLACK);
        donationMessage.setTextSize(15);
        donationMessage.setText("You are not a special users. Please support this App. Your Donation will help to make this app even better.\n");
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(tvMessage);
        layout.addView(donationMessage);
        scrollview.addView(layout);
        builder.setView(scrollview);

        // Not cancelable, so back or an outside tap cannot dismiss it and return the user to the
        // questions.
        builder.setCancelable(false).setPositiveButton(" Login ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(SPmobileNo != "0"){
                            finish();
                        }else {
                            // In this branch UserLogin is started before the screen finishes.
                            Intent loginIntent = new Intent(QuestionSectionA.this,UserLogin.class);
                            startActivity(loginIntent);
                            finish();
                        }
                    }
                }).setNegativeButton(" Not now ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        // AlertDialog creates its buttons only when shown, so getButton returns null before then;
        // this listener styles them at that point.
        alert.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);//setAllCaps is FALSE
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null,Typeface.BOLD_ITALIC);
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);//setAllCaps is FALSE
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(null,Typeface.BOLD_ITALIC);
                // Only the label changes: the click still runs the Login listener set on the
                // builder, whichever text it shows.
                if(SPmobileNo != "0" ) {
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
     * Home shows the exit dialog only for registered users; for others, and for any other item,
     * handling passes to the superclass. Feedback opens the feedback screen and closes this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent feedback = new Intent(QuestionSectionA.this, Feedback.class);

        if( id == android.R.id.home){// for users who login only
            if(SharedImeiNo.GetRegister() == true) {
                showAlert();
            }
        }else if(id == R.id.feedback_menu ){
            startActivity(feedback);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Closes the last cursor and the database opened in getData.
     */
    @Override
    protected void onDestroy() {
        c.close();
        Db.close();
        super.onDestroy();
    }
}

/*
 * Stores question rows in SQLite through a nested SQLiteOpenHelper. Each row holds question texts,
 * up to seven answer texts, six answer image fields, a question image field, a subject and a
 * chapter. open() must run before any insert, delete or fetch, since those use the mDb it sets,
 * and close() releases the helper. createLngQuestion packs one row into ContentValues and inserts
 * it, and insertSomeLngQuestion seeds fixed rows through it. Each fetch method either filters one
 * column with a substring LIKE or returns every row, then moves the cursor to its first row before
 * returning it.
 */
package com.up.sss.class12thbiologynoets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * Database access code for the section B question table: opening and closing the helper,
 * inserting and deleting rows, and querying rows by question text, subject or chapter.
 */
public class DbHelperSectionB {

	/**
	 * These column names are shared by DATABASE_CREATE, the ContentValues in createLngQuestion and
	 * every query projection. If one is renamed while DATABASE_VERSION stays 1, a table already on
	 * the device keeps the old name, and statements using the new name fail against it.
	 */
	public static final String KEY_LQUESTION = "question";
	public static final String KEY_LQUESTION2 = "question2";
	public static final String KEY_LANSWER0="answer0";
	public static final String KEY_LANSWER1="answer1";
	public static final String KEY_LANSWER2="answer2";
	public static final String KEY_LANSWER3="answer3";
	public static final String KEY_LANSWER4="answer4";
	public static final String KEY_LANSWER5="answer5";
	public static final String KEY_LANSWER6="answer6";
	
	public static final String KEY_ANSIMAGE0="ansimage0";
	public static final String KEY_ANSIMAGE1="ansimage1";
	public static final String KEY_ANSIMAGE2="ansimage2";
	public static final String KEY_ANSIMAGE3="ansimage3";
	public static final String KEY_ANSIMAGE4="ansimage4";
	public static final String KEY_ANSIMAGE5="ansimage5";
	public static final String KEY_QUESIMAGE="quesimage";
	public static final String KEY_SUBJECT="subject";
	public static final String KEY_CHAPTER="chapter";
	
	
	/**
	 * Android's CursorAdapter needs a column named _id, which is why every projection below lists
	 * this first.
	 */
	public static final String KEY_ROWID = "_id";



	private static final String TAG = "DbHelperLongQ2";

	private static final String DATABASE_NAME = "LQ2";
	private static final String SQLITE_TABLE = "LongQ2";
	/**
	 * SQLiteOpenHelper calls onCreate only when no database file exists yet. Raising this number
	 * makes it call onUpgrade instead, which leaves the table as it is.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_PATH = "/data/data/com.up.sss.class12thbiologynoets/database/";
	// Variable to hold the database instance
	private SQLiteDatabase mDb;
	// Database open/upgrade helper
	private DatabaseHelper mDbHelper;

	/**
	 * Database creation sql statement
	 */
	private static final String DATABASE_CREATE =
			"CREATE TABLE if not exists " +SQLITE_TABLE +
			" (_id integer PRIMARY KEY autoincrement," +
			KEY_LQUESTION + "," + KEY_LQUESTION2 + "," +KEY_LANSWER0 + "," + KEY_LANSWER1 + "," + KEY_LANSWER2 + "," +KEY_LANSWER3 + "," + KEY_LANSWER4 + "," + KEY_LANSWER5 + "," +KEY_LANSWER6 + "," +
			KEY_ANSIMAGE0 + "," + KEY_ANSIMAGE1 + "," + KEY_ANSIMAGE2 + "," + KEY_ANSIMAGE3 + "," + KEY_ANSIMAGE4 + "," + KEY_ANSIMAGE5 +"," + KEY_QUESIMAGE +"," +
			KEY_SUBJECT +"," + KEY_CHAPTER + ", " + "UNIQUE (" + KEY_LQUESTION 
			 + "));";

	/**
	 * Kept only so that open() can build the DatabaseHelper later.
	 */
	private final Context mCtx;

	

	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx the Context within which to work
	 */
	public DbHelperSectionB(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open the database. If it cannot be opened, try to create a
	 * new instance of the database. If it cannot be created, throw an exception to
	 * signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialization call)
	 * @throws SQLException if the database could be neither opened or created
	 */
	public DbHelperSectionB open() throws SQLException {
		// The first getWritableDatabase call creates the file and runs onCreate. If the database
		// cannot be opened, the call throws instead of returning.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// The null check lets close() be called before open() without a NullPointerException.
		if (mDbHelper != null) {
			mDbHelper.close();
		}
	}

	
	
	/**
	 * Returns the new row id, or -1 when the insert fails, for example when the question text
	 * already exists under the UNIQUE constraint. SQLiteDatabase.insert logs that error rather
	 * than throwing it, and a null argument is stored as SQL NULL.
	 */
	public long createLngQuestion(String question, String question2,String answer0, String answer1, String answer2, String answer3, String answer4, String answer5, String answer6,String ansimage0, String ansimage1, String ansimage2, String ansimage3, String ansimage4, String ansimage5, String quesimage, String subject, String Chapter) {    	
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_LQUESTION, question);
		initialValues.put(KEY_LQUESTION2, question2);
		initialValues.put(KEY_LANSWER0, answer0);
		initialValues.put(KEY_LANSWER1, answer1);
		initialValues.put(KEY_LANSWER2, answer2);
		initialValues.put(KEY_LANSWER3, answer3);
		initialValues.put(KEY_LANSWER4, answer4);
		initialValues.put(KEY_LANSWER5, answer5);
		initialValues.put(KEY_LANSWER6, answer6);

		initialValues.put(KEY_ANSIMAGE0, ansimage0);
		initialValues.put(KEY_ANSIMAGE1, ansimage1);
		initialValues.put(KEY_ANSIMAGE2, ansimage2);
		initialValues.put(KEY_ANSIMAGE3, ansimage3);
		initialValues.put(KEY_ANSIMAGE4, ansimage4);
		initialValues.put(KEY_ANSIMAGE5, ansimage5);
		initialValues.put(KEY_QUESIMAGE, quesimage);
		initialValues.put(KEY_SUBJECT, subject);
		initialValues.put(KEY_CHAPTER, Chapter);
		
		
		// The nullColumnHack is null here, which is fine because initialValues always has all
		// eighteen keys and so is never empty.
		return mDb.insert(SQLITE_TABLE, null, initialValues);

	}
	
	public boolean deleteAllLngQuestion(){
		int doneDelete = 0;
		// A null whereClause deletes every row, and the call returns the number of rows removed.
		doneDelete = mDb.delete(SQLITE_TABLE, null, null);
		Log.w(TAG, Integer.toString(doneDelete));
		// An empty table gives a count of 0, so this returns false even though the call succeeded.
		return doneDelete > 0;

	}


	
	/**
	 * A null or empty input returns all rows. Otherwise the input is wrapped in % signs, so "DNA"
	 * becomes "%DNA%" and matches any question containing DNA anywhere. The value is bound as an
	 * argument, but a % or _ inside the input still acts as a LIKE wildcard, and SQLite's LIKE
	 * ignores case only for ASCII letters.
	 */
	public Cursor fetchLngQuestionByName(String inputText) throws SQLException {
		Log.w(TAG, String.valueOf(inputText));
		Cursor mCursor = null;
		// The null test must come first, or length() would throw on a null input.
		if (inputText == null || inputText.length() == 0) {
			mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,KEY_LQUESTION, KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					null,  null, null,null, null);

		}
		else {
			// distinct is true, but since _id is in the projection, every row is already unique
			// and nothing is dropped.
			mCursor = mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
					KEY_LQUESTION,KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					KEY_LQUESTION + " like ?", new String[] {"%" + inputText + "%"},
					null, null, null, null);
		}
		if (mCursor != null) {
			// On an empty result, moveToFirst returns false and leaves the cursor after the last
			// row. Callers should check getCount before reading columns.
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	
	/**
	 * Works like fetchLngQuestionByName but matches against the subject column. Every seeded row
	 * has the same subject, so any substring of that subject returns all of them.
	 */
	public Cursor fetchLngQuestionBySubject(String inputText) throws SQLException {
		Log.w(TAG, String.valueOf(inputText));
		Cursor mCursor = null;
		if (inputText == null || inputText.length() == 0) {
			mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,KEY_LQUESTION, KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					null,  null, null,null, null);

		}
		else {
			mCursor = mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
					KEY_LQUESTION,KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					KEY_SUBJECT + " like ?", new String[] {"%" + inputText + "%"},
					null, null, null, null);
		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Works like fetchLngQuestionByName but matches against the chapter column. The seeded
	 * chapters start with a number and a newline, so the input "1" matches the rows whose chapter
	 * starts with "11" but none of those starting with "7".
	 */
	public Cursor fetchLngQuestionByChapter(String inputText) throws SQLException {
		Log.w(TAG, String.valueOf(inputText));
		Cursor mCursor = null;
		if (inputText == null || inputText.length() == 0) {
			mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,KEY_LQUESTION, KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					null,  null, null,null, null);

		}
		else {
			mCursor = mDb.query(true, SQLITE_TABLE, new String[] {KEY_ROWID,
					KEY_LQUESTION,KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
					,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
					KEY_CHAPTER + " like ?", new String[] {"%" + inputText + "%"},
					null, null, null, null);
		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	
	/**
	 * Returns the same projection as the unfiltered fetches, with no ORDER BY, so row order is
	 * whatever SQLite returns.
	 */
	public Cursor fetchAllLngQuestion() {
		Cursor mCursor = mDb.query(SQLITE_TABLE, new String[] {KEY_ROWID,
				KEY_LQUESTION,KEY_LQUESTION2,KEY_LANSWER0,KEY_LANSWER1,KEY_LANSWER2,KEY_LANSWER3,KEY_LANSWER4,KEY_LANSWER5,KEY_LANSWER6
				,KEY_ANSIMAGE0,KEY_ANSIMAGE1,KEY_ANSIMAGE2,KEY_ANSIMAGE3,KEY_ANSIMAGE4,KEY_ANSIMAGE5,KEY_SUBJECT,KEY_CHAPTER,KEY_QUESIMAGE}, 
				null,  null, null,null, null);
			
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * The app's own questions. UNIQUE(question) keeps repeats out, so later calls add nothing.
	 */
	public void insertSomeLngQuestion() {
		// Each row goes through createLngQuestion, so open() must have run first, and any -1
		// result is ignored. Answer texts keep tags such as <b> and <sup> as raw characters, so
		// whatever displays them has to interpret the markup.
		createLngQuestion("समजात अंग किसे कहते हैं?", "", "जिन अंगों की मूल संरचना समान हो पर कार्य भिन्न हों, जैसे व्हेल, चमगादड़ और मनुष्य के अग्रपाद।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "7\n विकास");
		createLngQuestion("प्राकृतिक वरण का सिद्धांत किसने दिया?", "", "<b>चार्ल्स डार्विन</b> ने।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "7\n विकास");
		createLngQuestion("हार्डी-वाइनबर्ग सिद्धांत क्या बताता है?", "", "बाहरी कारकों के बिना किसी समष्टि में विकल्पी आवृत्तियाँ पीढ़ी-दर-पीढ़ी स्थिर रहती हैं।", "p<sup>2</sup> + 2pq + q<sup>2</sup> = 1", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "7\n विकास");
		createLngQuestion("औद्योगिक मेलेनिकरण का उदाहरण दीजिए।", "", "इंग्लैंड में प्रदूषण बढ़ने के बाद काले शलभों की संख्या बढ़ गई।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "7\n विकास");
		createLngQuestion("प्रतिबंधन एंजाइम क्या हैं?", "", "वे एंजाइम जो DNA को विशिष्ट <b>पहचान अनुक्रम</b> पर काटते हैं, जैसे EcoRI।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम");
		createLngQuestion("प्लाज्मिड क्या है?", "", "जीवाणु में गुणसूत्र से अलग, स्वयं प्रतिकृति करने वाला वृत्ताकार DNA।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम");
		createLngQuestion("PCR का पूरा नाम लिखिए।", "", "पॉलीमरेज़ चेन रिएक्शन (Polymerase Chain Reaction)।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम");
		createLngQuestion("जेल वैद्युतकणसंचलन में DNA किस ओर चलता है?", "", "ऋणावेशित होने के कारण DNA <b>धनाग्र</b> की ओर चलता है।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम");
	}

	/**
	 * Being a static nested class, it holds no reference to the outer object and reads only the
	 * static name, version and create statement.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// A null CursorFactory uses the default cursor, and DATABASE_NAME is resolved inside
			// the app's own database directory.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The CREATE statement gives its columns no declared type, so SQLite stores each value
			// with its own type. The UNIQUE(question) clause is what makes duplicate inserts
			// return -1.
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Only version 1 exists.
		}
	}
}

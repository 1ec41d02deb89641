package com.up.sss.class12thbiologynoets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Data access for the LongQ1 table. Call open() before any other method, because every query and
 * insert goes through mDb, which only open() sets.
 */
@SuppressWarnings("CanBeFinal")
public class DbHelperSectionA {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_LQUESTION = "question";
    public static final String KEY_LQUESTION2 = "question2";
    public static final String KEY_LANSWER0 = "answer0";
    public static final String KEY_LANSWER1 = "answer1";
    public static final String KEY_LANSWER2 = "answer2";
    public static final String KEY_LANSWER3 = "answer3";
    public static final String KEY_LANSWER4 = "answer4";
    public static final String KEY_LANSWER5 = "answer5";
    public static final String KEY_LANSWER6 = "answer6";
    public static final String KEY_ANSIMAGE0 = "ansimage0";
    public static final String KEY_ANSIMAGE1 = "ansimage1";
    public static final String KEY_ANSIMAGE2 = "ansimage2";
    public static final String KEY_ANSIMAGE3 = "ansimage3";
    public static final String KEY_ANSIMAGE4 = "ansimage4";
    public static final String KEY_ANSIMAGE5 = "ansimage5";
    public static final String KEY_QUESIMAGE = "quesimage";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_CHAPTER = "chapter";

    private static final String TAG = "DbHelperLongQ1";

    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    /**
     * question is UNIQUE, so a second row with the same question text is rejected rather than
     * stored twice.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists LongQ1 (_id integer PRIMARY KEY autoincrement,question,question2,answer0,answer1,answer2" +
                    ",answer3,answer4,answer5,answer6,ansimage0,ansimage1,ansimage2,ansimage3,ansimage4,ansimage5,quesimage,subject,chapter, UNIQUE (question));";

    private static final String DATABASE_NAME = "LQ1";
    private static final String SQLITE_TABLE = "LongQ1";
    private static final String DATABASE_PATH = "/data/data/com.up.sss.class12thbiologynoets/database/";

    private static final int DATABASE_VERSION = 1;

    private final Context mCtx;

    public DbHelperSectionA(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Returns this so a caller can chain open() onto the constructor.
     */
    public DbHelperSectionA open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Safe to call before open(), since the helper is then still null. mDb keeps its reference
     * afterwards, so call open() again before reusing this object.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example when the
     * question text already exists.
     */
    public long createLngQuestion(String question, String question2, String answer0, String answer1, String answer2, String answer3, String answer4, String answer5, String answer6, String ansimage0, String ansimage1, String ansimage2, String ansimage3, String ansimage4, String ansimage5, String quesimage, String subject, String chapter) {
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
        initialValues.put(KEY_CHAPTER, chapter);
        return mDb.insert(SQLITE_TABLE, null, initialValues);
    }

    /**
     * A null where clause deletes every row. The result is false when the table was already empty,
     * not only on failure.
     */
    public boolean deleteAllLngQuestion() {

        int doneDelete;
        doneDelete = mDb.delete(SQLITE_TABLE, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        return doneDelete > 0;

    }

    /**
     * Empty input returns every row. Otherwise this is a substring match: "cell" becomes "%cell%".
     * Any % or _ in the input also acts as a LIKE wildcard. The input is bound as an argument, so
     * quotes in it need no escaping.
     */
    public Cursor fetchLngQuestionByName(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor;
        if (inputText == null || inputText.length() == 0) {
            // Every fetch uses the same column order, with quesimage last instead of in table
            // order. A caller reading by index sees _id at 0 and quesimage at 18.
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3, KEY_ANSIMAGE4,
                            KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE},
                    null, null, null, null, null);

        } else {
            // DISTINCT removes nothing here, because _id is selected and differs on every row.
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3,
                            KEY_ANSIMAGE4, KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE }, KEY_LQUESTION + " like ?",
                    new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        // The cursor is returned already on its first row. On an empty result moveToFirst fails
        // quietly, so callers must check getCount() before reading.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Same matching as fetchLngQuestionByName, applied to the subject column.
     */
    public Cursor fetchLngQuestionBySubject(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor;
        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3, KEY_ANSIMAGE4,
                            KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE},
                    null, null, null, null, null);

        } else {
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3,
                            KEY_ANSIMAGE4, KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE }, KEY_SUBJECT + " like ?",
                    new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

    /**
     * Same matching as fetchLngQuestionByName, applied to the chapter column.
     */
    public Cursor fetchLngQuestionByChapter(String inputText) throws SQLException {
        Log.w(TAG, inputText);
        Cursor mCursor;
        if (inputText == null || inputText.length() == 0) {
            mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3, KEY_ANSIMAGE4,
                            KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE},
                    null, null, null, null, null);

        } else {
            mCursor = mDb.query(true, SQLITE_TABLE, new String[]{KEY_ROWID,
                            KEY_LQUESTION, KEY_LQUESTION2,
                            KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                            KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3,
                            KEY_ANSIMAGE4, KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE }, KEY_CHAPTER + " like ?",
                    new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Rows come back in no specified order, since no ORDER BY is given.
     */
    public Cursor fetchAllLngQuestion() {

        Cursor mCursor = mDb.query(SQLITE_TABLE, new String[]{KEY_ROWID, KEY_LQUESTION, KEY_LQUESTION2,
                        KEY_LANSWER0, KEY_LANSWER1, KEY_LANSWER2, KEY_LANSWER3, KEY_LANSWER4, KEY_LANSWER5,
                        KEY_LANSWER6, KEY_ANSIMAGE0, KEY_ANSIMAGE1, KEY_ANSIMAGE2, KEY_ANSIMAGE3, KEY_ANSIMAGE4,
                        KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE},
                null, null, null, null, null);

        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;

    }

}

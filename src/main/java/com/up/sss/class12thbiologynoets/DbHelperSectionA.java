/*
 * Stores question-and-answer rows in one SQLite table through Android's SQLiteOpenHelper and reads
 * them back as cursors. open() must run first, because it builds the nested helper and keeps the
 * writable database in mDb, which every insert, delete and query uses; close() releases it.
 * createLngQuestion maps eighteen strings onto one row, and insertSomeLngQuestion seeds rows
 * through it. The fetch methods return cursors already moved to the first row, either unfiltered
 * or filtered by a substring match on the question, subject or chapter column.
 */
package com.up.sss.class12thbiologynoets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

@SuppressWarnings("CanBeFinal")
public class DbHelperSectionA {

    /**
     * Android cursor adapters expect a column named "_id", so every projection below includes it
     * first.
     */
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

    /**
     * Log tag for the Log.w calls in the delete and fetch methods.
     */
    private static final String TAG = "DbHelperLongQ1";

    /**
     * Null until open() runs, which is why close() checks it before closing.
     */
    private DatabaseHelper mDbHelper;
    /**
     * Null until open() runs; any insert, delete or query before that throws NullPointerException.
     */
    private SQLiteDatabase mDb;

    /**
     * Apart from _id, the columns have no declared type, so SQLite keeps each value as given,
     * strings here. UNIQUE (question) makes a second row with the same question text fail to
     * insert. "if not exists" lets the statement run against a file that already has the table
     * without raising an error.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE if not exists LongQ1 (_id integer PRIMARY KEY autoincrement,question,question2,answer0,answer1,answer2" +
                    ",answer3,answer4,answer5,answer6,ansimage0,ansimage1,ansimage2,ansimage3,ansimage4,ansimage5,quesimage,subject,chapter, UNIQUE (question));";

    /**
     * File name handed to SQLiteOpenHelper, which places it in the app's default database
     * directory.
     */
    private static final String DATABASE_NAME = "LQ1";
    private static final String SQLITE_TABLE = "LongQ1";
    private static final String DATABASE_PATH = "/data/data/com.up.sss.class12thbiologynoets/database/";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context mCtx;

    public DbHelperSectionA(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * getWritableDatabase creates the database file on first use and runs onCreate then. It
     * returns this, so calls can be chained, for example new DbHelperSectionA(ctx).open().
     */
    public DbHelperSectionA open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * After this, mDb still refers to a closed database, so call open() again before any further
     * use.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row, for example a question already in
     * the table. Any null argument is stored as SQL NULL.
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

    public boolean deleteAllLngQuestion() {

        int doneDelete;
        // A null where clause removes every row, and delete returns how many rows went.
        doneDelete = mDb.delete(SQLITE_TABLE, null , null);
        Log.w(TAG, Integer.toString(doneDelete));
        // False on an already empty table (0 rows deleted), true otherwise.
        return doneDelete > 0;

    }

    /**
     * Matches any row whose question contains inputText. For example, "जनन" matches both "जनन किसे
     * कहते हैं?" and "अलैंगिक जनन क्या है?". Null or empty input returns every row instead.
     */
    public Cursor fetchLngQuestionByName(String inputText) throws SQLException {
        Log.w(TAG, String.valueOf(inputText));
        Cursor mCursor;
        // The null test comes first so length() is never called on null.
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
                            KEY_ANSIMAGE4, KEY_ANSIMAGE5, KEY_SUBJECT, KEY_CHAPTER, KEY_QUESIMAGE }, KEY_LQUESTION + " like ?",
                    new String[]{"%" + inputText + "%"},
                    null, null, null, null);
        }
        // This leaves the cursor on the first row for the caller. On an empty result moveToFirst
        // returns false and there is no current row, so callers should check getCount() before
        // reading.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Works the same way as fetchLngQuestionByName but matches the subject column. For example,
     * "जीव" matches every seeded row, since all of them use the subject "जीव विज्ञान".
     */
    public Cursor fetchLngQuestionBySubject(String inputText) throws SQLException {
        Log.w(TAG, String.valueOf(inputText));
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
     * Chapter values hold a number, a newline and a title, for example "3\n मानव जनन". Searching
     * "मानव" matches only the chapter 3 seed rows, while a bare digit matches any chapter value
     * that contains it.
     */
    public Cursor fetchLngQuestionByChapter(String inputText) throws SQLException {
        Log.w(TAG, String.valueOf(inputText));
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
     * Gives the same result as the empty-input branch of the fetch methods. The projection puts
     * quesimage last, after subject and chapter, so read columns by name with getColumnIndex
     * rather than by table position.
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

    /**
     * The app's own questions. UNIQUE(question) keeps repeats out, so later calls add nothing.
     */
    public void insertSomeLngQuestion() {
        // The argument order is question, question2, answer0 to answer6, ansimage0 to ansimage5,
        // quesimage, subject, chapter. Empty strings are stored as "" rather than NULL, and the
        // HTML tags are saved as plain text. On a repeat run each insert returns -1 and logs the
        // constraint error instead of throwing.
        createLngQuestion("जनन किसे कहते हैं?", "", "<b>जनन</b> वह जैविक प्रक्रम है जिसमें कोई जीव अपने समान संतान उत्पन्न करता है।", "यह प्रक्रम जाति की निरंतरता बनाए रखता है।", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "1\n जीवों में जनन");
        createLngQuestion("अलैंगिक जनन क्या है?", "", "जिस जनन में केवल <b>एक जनक</b> भाग लेता है और युग्मक नहीं बनते, वह अलैंगिक जनन है।", "इससे बनी संतानें जनक के समान होती हैं, इन्हें <i>क्लोन</i> कहते हैं।", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "1\n जीवों में जनन");
        createLngQuestion("द्विविभाजन का एक उदाहरण दीजिए।", "", "अमीबा और पैरामीशियम में कोशिका दो बराबर भागों में बँट जाती है।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "1\n जीवों में जनन");
        createLngQuestion("कायिक प्रवर्धन की इकाइयाँ कौन-सी हैं?", "", "उपरिभूस्तारी, प्रकंद, भूस्तारी, कंद और पत्र-कलिका।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "1\n जीवों में जनन");
        createLngQuestion("शुक्रजनन कहाँ होता है?", "", "वृषण की <b>शुक्रजनक नलिकाओं</b> में।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "3\n मानव जनन");
        createLngQuestion("अंडोत्सर्ग क्या है?", "", "अंडाशय से द्वितीयक अंडक का मुक्त होना अंडोत्सर्ग कहलाता है।", "यह आर्तव चक्र के लगभग 14वें दिन होता है।", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "3\n मानव जनन");
        createLngQuestion("निषेचन कहाँ होता है?", "", "अंडवाहिनी के <b>तुंबिका-संकीर्ण पथ संधि</b> भाग में।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "3\n मानव जनन");
        createLngQuestion("अपरा के दो कार्य लिखिए।", "", "भ्रूण तक ऑक्सीजन और पोषण पहुँचाना।", "hCG और hPL जैसे हॉर्मोन बनाना।", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "3\n मानव जनन");
        // "diagram_flower" is the tenth argument, so it lands in the ansimage0 column.
        createLngQuestion("मेंडल ने किस पौधे पर प्रयोग किए?", "", "उद्यान मटर (<i>पाइसम सैटाइवम</i>) पर।", "", "", "", "", "", "", "diagram_flower", "", "", "", "", "", "", "जीव विज्ञान", "5\n वंशागति तथा विविधता के सिद्धांत");
        // This row is the only seed row with a non-empty question2.
        createLngQuestion("एकसंकर क्रॉस में F2 पीढ़ी का लक्षणप्ररूप अनुपात क्या है?", "<i>लंबे और बौने मटर के पौधों का क्रॉस</i>", "<b>3 : 1</b>", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "5\n वंशागति तथा विविधता के सिद्धांत");
        createLngQuestion("सहप्रभाविता का एक उदाहरण दीजिए।", "", "मनुष्य का AB रुधिर वर्ग, जिसमें I<sup>A</sup> और I<sup>B</sup> दोनों व्यक्त होते हैं।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "5\n वंशागति तथा विविधता के सिद्धांत");
        createLngQuestion("वर्णांधता किस प्रकार का रोग है?", "", "यह X-सहलग्न अप्रभावी रोग है।", "", "", "", "", "", "", "", "", "", "", "", "", "", "जीव विज्ञान", "5\n वंशागति तथा विविधता के सिद्धांत");
    }

    /**
     * Being static, the helper holds no reference to the outer instance, and only open() creates
     * one.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Passing null as the factory gives the default cursor implementation.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not exist yet, so changes to DATABASE_CREATE never
         * reach a database that was already created.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }

        /**
         * Its empty body means that raising DATABASE_VERSION would leave the existing table and
         * rows as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}

package com.up.sss.class12thbiologynoets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: reaches screens the way the app does and reads what they show. */
final class Screens {

    private Screens() {
    }

    /** The six question screens: QuestionSectionA, then chapters 1, 3, 5 (LQ1), 7 and 11 (LQ2). */
    static final int SCREENS = 6;
    static final int[] CHAPTER_BUTTON = {0, R.id.chapter_1, R.id.chapter_3, R.id.chapter_5, R.id.chapter_7, R.id.chapter_11};
    static final int[] FIRST_ROW = {1, 1, 5, 9, 1, 5};
    static final int[] LAST_ROW = {12, 12, 12, 12, 8, 8};
    static final int[] TOTAL = {14, 69, 69, 69, 56, 56};

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static Welcome welcome() {
        return Robolectric.buildActivity(Welcome.class).setup().get();
    }

    /** Clicks a view of {@code from} and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return follow(from);
    }

    /** Builds the screen that {@code from} started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a question screen as a user would: the list's first row, or a chapter button. */
    static Activity questionScreen(Welcome welcome, int screen) {
        return screen > 0 ? open(welcome, CHAPTER_BUTTON[screen]) : tapListRow(welcome, 0);
    }

    /** Opens the Section A list from Welcome and taps the row at {@code position}. */
    static QuestionSectionA tapListRow(Welcome welcome, int position) {
        QuestionListA list = open(welcome, R.id.section_a);
        ListView listView = list.findViewById(R.id.list_view);
        listView.performItemClick(null, position, listView.getItemIdAtPosition(position));
        return follow(list);
    }

    static void next(Activity screen) {
        screen.findViewById(R.id.next_question).performClick();
        idle();
    }

    static void previous(Activity screen) {
        screen.findViewById(R.id.last_question).performClick();
        idle();
    }

    /** Steps Next until the screen shows {@code row}. */
    static void stepTo(Activity screen, int row) {
        for (int i = 0; i < 50 && !shownRow(screen).equals("Q:- " + row); i++) {
            next(screen);
        }
    }

    static String shownRow(Activity screen) {
        return text(screen, R.id.question_no);
    }

    static void storeMobile(String mobile) {
        app().getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit().putString("mobile", mobile).commit();
    }

    static void goOffline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, for at most 15 s. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the dialog shown last, or null when none is showing. */
    static String dialogText() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : texts(dialog.getWindow().getDecorView());
    }

    static AlertDialog alertDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last. */
    static void press(int which) {
        alertDialog().getButton(which).performClick();
        idle();
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Every text shown inside {@code view}, one line each. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Adds rows through the app's own helper, so the shipped rows get the ids after them. */
    static void addRows(int count) {
        DbHelperSectionA sectionA = new DbHelperSectionA(app()).open();
        DbHelperSectionB sectionB = new DbHelperSectionB(app()).open();
        for (int i = 0; i < count; i++) {
            sectionA.createLngQuestion("Q A " + i, "", "answer " + i, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "extra");
            sectionB.createLngQuestion("Q B " + i, "", "answer " + i, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "extra");
        }
        sectionA.close();
        sectionB.close();
    }
}

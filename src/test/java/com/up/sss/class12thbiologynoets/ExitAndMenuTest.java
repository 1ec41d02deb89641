/*
 * Checks two things on every screen: back asks for confirmation with a count of viewed rows, and
 * the feedback item in the options menu opens Feedback. The exit test takes one step forward first
 * and compares the count with TOTAL[screen] for that screen's row count.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.SCREENS;
import static com.up.sss.class12thbiologynoets.Screens.TOTAL;
import static com.up.sss.class12thbiologynoets.Screens.dialogText;
import static com.up.sss.class12thbiologynoets.Screens.next;
import static com.up.sss.class12thbiologynoets.Screens.open;
import static com.up.sss.class12thbiologynoets.Screens.press;
import static com.up.sss.class12thbiologynoets.Screens.questionScreen;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndMenuTest {

    @Test
    public void backAsksBeforeLeavingAndChaptersShowTheAdFirst() {
        Welcome welcome = welcome();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            next(question);
            // Cleared so that getLatestDialog below sees only what the back press produced.
            ShadowDialog.reset();
            question.onBackPressed();
            // A chapter screen shows its loaded interstitial; the exit dialog waits for it to close.
            assertEquals(screen > 0, ShadowDialog.getLatestDialog() == null);
            // Two rows count as viewed: the one shown on opening plus the one reached by next().
            assertTrue(dialogText().contains("Total Viewed - 2 / " + TOTAL[screen]));
            press(DialogInterface.BUTTON_NEGATIVE);
            // Negative keeps the screen open; a second back followed by positive finishes it.
            assertFalse(question.isFinishing());

            question.onBackPressed();
            dialogText();
            press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(question.isFinishing());
        }
    }

    @Test
    public void feedbackMenuItemOpensFeedback() {
        Welcome welcome = welcome();
        RoboMenu menu = new RoboMenu(welcome);
        welcome.onCreateOptionsMenu(menu);
        // Inflating R.menu.main must yield the feedback item that onOptionsItemSelected handles.
        assertNotNull(menu.findItem(R.id.feedback_menu));
        assertOpensFeedback(welcome);
        // Welcome stays open after starting Feedback, while the list and question screens below
        // finish.
        assertFalse(welcome.isFinishing());

        QuestionListA list = open(welcome, R.id.section_a);
        Activity[] screens = {list, questionScreen(welcome, 0), questionScreen(welcome, 4)};
        for (Activity screen : screens) {
            assertOpensFeedback(screen);
            assertTrue(screen.isFinishing());
        }
    }

    private static void assertOpensFeedback(Activity screen) {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.feedback_menu));
        assertEquals(Feedback.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A second read that returns null proves that exactly one activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

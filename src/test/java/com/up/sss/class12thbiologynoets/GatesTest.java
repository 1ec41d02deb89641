/*
 * Checks how far a user can step through questions, repeated on every question screen. Screens
 * helpers add rows, step with next, previous or stepTo, read the shown "Q:- n" label and the
 * dialog text, and cut the network with goOffline. The stored state picks the gate. With no number
 * the user stops at row 10, and with a stored mobile at row 20. The special pass lets the user
 * through only while online, and the register flag always does. Screens opened past the cap show
 * their dialog on entry.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.SCREENS;
import static com.up.sss.class12thbiologynoets.Screens.addRows;
import static com.up.sss.class12thbiologynoets.Screens.dialogText;
import static com.up.sss.class12thbiologynoets.Screens.goOffline;
import static com.up.sss.class12thbiologynoets.Screens.next;
import static com.up.sss.class12thbiologynoets.Screens.previous;
import static com.up.sss.class12thbiologynoets.Screens.questionScreen;
import static com.up.sss.class12thbiologynoets.Screens.shownRow;
import static com.up.sss.class12thbiologynoets.Screens.stepTo;
import static com.up.sss.class12thbiologynoets.Screens.storeMobile;
import static com.up.sss.class12thbiologynoets.Screens.tapListRow;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gates for users who are not registered, on every question screen. */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    private static void assertGate(Activity question, int lastShown, int message) {
        // Stepping up to lastShown must raise no dialog; the next step shows the message and
        // leaves the label on lastShown, for example "Q:- 10" for a guest.
        stepTo(question, lastShown);
        assertNull(dialogText());
        next(question);
        assertTrue(dialogText().contains(question.getString(message)));
        assertEquals("Q:- " + lastShown, shownRow(question));
        // Reset so that the next screen's check starts with no dialog left over.
        ShadowDialog.reset();
    }

    @Test
    public void guestIsStoppedPastRow10() {
        Welcome welcome = welcome();
        addRows(10);
        for (int screen = 0; screen < SCREENS; screen++) {
            assertGate(questionScreen(welcome, screen), 10, R.string.unlock_10_more_question);
        }
    }

    @Test
    public void storedMobileIsStoppedPastRow20() {
        storeMobile("9876543210");
        Welcome welcome = welcome();
        addRows(15);
        for (int screen = 0; screen < SCREENS; screen++) {
            assertGate(questionScreen(welcome, screen), 20, R.string.donation_request);
        }
    }

    @Test
    public void specialPassStepsFreelyOnlineButNotOffline() {
        Welcome welcome = welcome();
        // Set after welcome() has loaded the stored flags, so the screens opened below see it in
        // memory.
        SharedImeiNo.SetSpecialPass(true);
        addRows(5);
        List<Activity> screens = new ArrayList<>();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            stepTo(question, 12);
            assertEquals("Q:- 12", shownRow(question));
            assertNull(dialogText());
            screens.add(question);
        }
        goOffline();
        for (Activity question : screens) {
            // Offline, stepping back is refused with a toast and the label stays at 12, while
            // stepping forward now shows the donation request.
            previous(question);
            assertEquals("Please on your Internet !", ShadowToast.getTextOfLatestToast());
            assertEquals("Q:- 12", shownRow(question));
            next(question);
            assertTrue(dialogText().contains(question.getString(R.string.donation_request)));
            ShadowDialog.reset();
        }
    }

    @Test
    public void registeredUserStepsFreelyOfflineWithNoAd() {
        Welcome welcome = welcome();
        SharedImeiNo.SetRegister(true);
        addRows(5);
        goOffline();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            // With the register flag no dialog appears on entry, even offline.
            assertNull(dialogText());
            stepTo(question, 12);
            assertEquals("Q:- 12", shownRow(question));
            previous(question);
            assertEquals("Q:- 11", shownRow(question));
            // No interstitial comes first: the exit dialog is up before the main thread runs.
            question.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.reset();
        }
    }

    @Test
    public void guestOpeningPastTheEntryCapGetsTheDialogAtOnce() {
        addRows(100);
        Welcome welcome = welcome();
        // Tapping row 10 of the Section A list covers screen 0, so the loop below starts at screen
        // 1.
        assertEntryDialog(tapListRow(welcome, 10), R.string.unlock_10_more_question);
        for (int screen = 1; screen < SCREENS; screen++) {
            assertEntryDialog(questionScreen(welcome, screen), R.string.unlock_10_more_question);
        }
    }

    @Test
    public void storedMobileEntryCapIs20OnTheFirstScreensAnd200OnTheLater() {
        storeMobile("9876543210");
        addRows(20);
        Welcome welcome = welcome();
        assertEntryDialog(tapListRow(welcome, 20), R.string.unlock_all_question);
        for (int screen = 1; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            // With a stored mobile, screens 1 and 2 cap entry at 20 and ask to unlock all; later
            // screens allow up to 200, so they open with no dialog.
            if (screen <= 2) {
                assertEntryDialog(question, R.string.unlock_all_question);
            } else {
                assertNull(dialogText());
            }
        }
    }

    /**
     * Only the message is checked here, not the shown row.
     */
    private static void assertEntryDialog(Activity question, int message) {
        assertTrue(dialogText().contains(question.getString(message)));
        ShadowDialog.reset();
    }
}

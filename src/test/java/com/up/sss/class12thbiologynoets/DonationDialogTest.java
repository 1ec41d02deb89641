/*
 * Drives each question screen into its donation dialog and checks where each button leads. The
 * Screens helpers do the setup: welcome() builds the home screen, goOffline() cuts the network,
 * and questionScreen opens screen 0 to SCREENS-1. The first three tests expect the dialog to be up
 * as soon as a screen opens offline. The last test instead reaches the dialog online by stepping
 * past row 10. It then logs in through UserLogin and finds that the next gate lies further on.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.SCREENS;
import static com.up.sss.class12thbiologynoets.Screens.alertDialog;
import static com.up.sss.class12thbiologynoets.Screens.app;
import static com.up.sss.class12thbiologynoets.Screens.dialogText;
import static com.up.sss.class12thbiologynoets.Screens.follow;
import static com.up.sss.class12thbiologynoets.Screens.goOffline;
import static com.up.sss.class12thbiologynoets.Screens.next;
import static com.up.sss.class12thbiologynoets.Screens.press;
import static com.up.sss.class12thbiologynoets.Screens.questionScreen;
import static com.up.sss.class12thbiologynoets.Screens.shownRow;
import static com.up.sss.class12thbiologynoets.Screens.stepTo;
import static com.up.sss.class12thbiologynoets.Screens.storeMobile;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The donation dialog of every question screen, and the login it leads to. */
@RunWith(RobolectricTestRunner.class)
public class DonationDialogTest {

    @Test
    public void withNoStoredMobileLoginOpensUserLogin() {
        Welcome welcome = welcome();
        goOffline();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            // With no "mobile" stored the positive button reads Login, and pressing it must start
            // UserLogin and finish the question screen.
            assertEquals("Login", alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(UserLogin.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
            assertTrue(question.isFinishing());
        }
    }

    @Test
    public void withAStoredMobileSubscribeFinishes() {
        // Stored before the screens open, so they find a number in the "myloginapp" preferences.
        storeMobile("9876543210");
        Welcome welcome = welcome();
        goOffline();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            assertEquals("Subscribe", alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            press(DialogInterface.BUTTON_POSITIVE);
            // Subscribe starts no activity here; it only finishes the screen.
            assertNull(shadowOf(question).getNextStartedActivity());
            assertTrue(question.isFinishing());
        }
    }

    @Test
    public void notNowFinishes() {
        Welcome welcome = welcome();
        goOffline();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            // The negative button starts nothing and finishes the screen.
            press(DialogInterface.BUTTON_NEGATIVE);
            assertNull(shadowOf(question).getNextStartedActivity());
            assertTrue(question.isFinishing());
        }
    }

    @Test
    public void loginStoresTheNumberAndTheScreensThenApplyThe20RowGate() {
        Welcome welcome = welcome();
        Activity question = questionScreen(welcome, 1);
        // Screen 1 is stepped to row 10 and one step further; with no number stored, that raises
        // the dialog whose positive button leads to login.
        stepTo(question, 10);
        next(question);
        press(DialogInterface.BUTTON_POSITIVE);
        UserLogin login = follow(question);

        // An empty field only shows a toast, and the login screen stays open.
        login.findViewById(R.id.login).performClick();
        assertEquals("Please enter your mobile number.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.mobile)).setText("9876543210");
        login.findViewById(R.id.login).performClick();
        assertTrue(login.isFinishing());
        // The default "0" would come back if nothing had been stored.
        assertEquals("9876543210", app().getSharedPreferences("myloginapp", Context.MODE_PRIVATE).getString("mobile", "0"));

        // A fresh screen 1 now reaches row 12 with no dialog, since a stored number moves the gate
        // to row 20.
        Activity again = questionScreen(welcome, 1);
        stepTo(again, 12);
        assertEquals("Q:- 12", shownRow(again));
        assertNull(dialogText());
    }
}

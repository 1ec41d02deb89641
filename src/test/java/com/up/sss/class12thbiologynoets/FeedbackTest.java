/*
 * Opens Feedback the way a user does, through Welcome's options menu, and follows the started
 * intent to the new screen. It checks the subject line built from the language flag, that Send
 * wraps an ACTION_SEND mail intent in a chooser, and that Up finishes the screen.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.follow;
import static com.up.sss.class12thbiologynoets.Screens.text;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static Feedback openFeedback() {
        Welcome welcome = welcome();
        welcome.onOptionsItemSelected(new RoboMenuItem(R.id.feedback_menu));
        return follow(welcome);
    }

    @Test
    public void sendHandsTheMailToAChooser() {
        Feedback feedback = openFeedback();
        assertEquals("Class 12 Biology Notes(1.0.1)(Hindi) Feedback", text(feedback, R.id.senderSubject));
        // The address view is on the layout but kept invisible; the address reaches the mail
        // intent only as EXTRA_EMAIL.
        assertEquals(View.INVISIBLE, feedback.findViewById(R.id.brikhuEmail).getVisibility());

        ((EditText) feedback.findViewById(R.id.senderMessage)).setText("More diagrams, please.");
        feedback.findViewById(R.id.mBtnFeedback).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // "message/rfc822" is the email MIME type.
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"feedback@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Class 12 Biology Notes(1.0.1)(Hindi) Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More diagrams, please.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void englishUsersSubjectAndUpGoesBack() {
        Welcome welcome = welcome();
        // Set after welcome() has loaded the flags, so Feedback reads the English flag when it
        // opens.
        SharedImeiNo.SetEnglish(true);
        welcome.onOptionsItemSelected(new RoboMenuItem(R.id.feedback_menu));
        Feedback feedback = follow(welcome);
        assertEquals("Class 12 Biology Notes(1.0.1)(English) Feedback", text(feedback, R.id.senderSubject));

        // android.R.id.home is the Up button in the action bar.
        feedback.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(feedback.isFinishing());
    }
}

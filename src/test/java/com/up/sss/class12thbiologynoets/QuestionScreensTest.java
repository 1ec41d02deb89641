package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.FIRST_ROW;
import static com.up.sss.class12thbiologynoets.Screens.LAST_ROW;
import static com.up.sss.class12thbiologynoets.Screens.SCREENS;
import static com.up.sss.class12thbiologynoets.Screens.next;
import static com.up.sss.class12thbiologynoets.Screens.previous;
import static com.up.sss.class12thbiologynoets.Screens.questionScreen;
import static com.up.sss.class12thbiologynoets.Screens.shownRow;
import static com.up.sss.class12thbiologynoets.Screens.stepTo;
import static com.up.sss.class12thbiologynoets.Screens.storeMobile;
import static com.up.sss.class12thbiologynoets.Screens.text;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {

    private static final String[] FIRST_QUESTION = {"जनन किसे कहते हैं?", "जनन किसे कहते हैं?",
            "शुक्रजनन कहाँ होता है?", "मेंडल ने किस पौधे पर प्रयोग किए?", "समजात अंग किसे कहते हैं?",
            "प्रतिबंधन एंजाइम क्या हैं?"};
    private static final String[] FIRST_CHAPTER = {"1\n जीवों में जनन", "1\n जीवों में जनन", "3\n मानव जनन",
            "5\n वंशागति तथा विविधता के सिद्धांत", "7\n विकास", "11\n जैव प्रौद्योगिकी : सिद्धांत व प्रक्रम"};

    @Test
    public void eachScreenShowsItsRow() {
        Welcome welcome = welcome();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            assertEquals("Q:- " + FIRST_ROW[screen], shownRow(question));
            assertEquals(FIRST_QUESTION[screen], text(question, R.id.textView));
            assertEquals("अध्याय- " + FIRST_CHAPTER[screen], text(question, R.id.chapterName));
            String answer = text(question, R.id.answer0);
            assertFalse(answer.isEmpty() || answer.contains("<"));
            assertEquals(View.VISIBLE, question.findViewById(R.id.answer0).getVisibility());
            assertEquals(View.GONE, question.findViewById(R.id.answer6).getVisibility());
            assertEquals(View.GONE, question.findViewById(R.id.diagram1).getVisibility());
            assertEquals(View.GONE, question.findViewById(R.id.quesimage).getVisibility());
            // Only the first row of chapter 5 names a diagram.
            ImageView diagram = question.findViewById(R.id.diagram0);
            assertEquals(screen == 3 ? View.VISIBLE : View.GONE, diagram.getVisibility());
        }
        Activity withDiagram = questionScreen(welcome, 3);
        assertNotNull(((ImageView) withDiagram.findViewById(R.id.diagram0)).getDrawable());
        next(withDiagram);
        assertEquals("लंबे और बौने मटर के पौधों का क्रॉस", text(withDiagram, R.id.textViewq2));
    }

    @Test
    public void nextAndPreviousStepOneRowAndStopAtEitherEnd() {
        storeMobile("9876543210");
        Welcome welcome = welcome();
        for (int screen = 0; screen < SCREENS; screen++) {
            Activity question = questionScreen(welcome, screen);
            ProgressBar progress = question.findViewById(R.id.progress_quesion);
            next(question);
            assertEquals("Q:- " + (FIRST_ROW[screen] + 1), shownRow(question));
            assertEquals(2, progress.getProgress());
            previous(question);
            assertEquals("Q:- " + FIRST_ROW[screen], shownRow(question));
            assertEquals(1, progress.getProgress());

            stepTo(question, LAST_ROW[screen]);
            assertStays(question, true, LAST_ROW[screen]);
            while (!shownRow(question).equals("Q:- 1")) {
                previous(question);
            }
            assertStays(question, false, 1);
        }
    }

    private static void assertStays(Activity question, boolean forward, int row) {
        ShadowToast.reset();
        if (forward) {
            next(question);
        } else {
            previous(question);
        }
        assertEquals("No more Next Question", ShadowToast.getTextOfLatestToast());
        assertEquals("Q:- " + row, shownRow(question));
    }
}

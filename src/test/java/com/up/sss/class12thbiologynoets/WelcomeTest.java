package com.up.sss.class12thbiologynoets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void splashOpensWelcomeAfterItsTimeAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Welcome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Welcome welcome = Robolectric.buildActivity(Welcome.class, next).setup().get();
        // The first run stores the theme that every screen looks up.
        assertEquals("layout_color", welcome.getSharedPreferences(SharedImeiNo.MY_EMP_PREFS, Context.MODE_PRIVATE)
                .getString("themes", null));
    }

    @Test
    public void welcomeOpensEachScreenWithTheFirstRowOfItsChapter() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertOpens(welcome, R.id.section_a, QuestionListA.class, null);
        assertOpens(welcome, R.id.chapter_1, Chapter_1_question.class, "1");
        assertOpens(welcome, R.id.chapter_3, Chapter_3_question.class, "5");
        assertOpens(welcome, R.id.chapter_5, Chapter_5_question.class, "9");
        assertOpens(welcome, R.id.chapter_7, Chapter_7_question.class, "1");
        assertOpens(welcome, R.id.chapter_11, Chapter_11_question.class, "5");
        assertOpens(welcome, R.id.pro_page, OfferOrProPage.class, null);
    }

    private static void assertOpens(Welcome welcome, int button, Class<?> screen, String rowId) {
        welcome.findViewById(button).performClick();
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(rowId, started.getStringExtra("com.up.sss.class12thbiologynoets._ID"));
    }

    @Test
    public void welcomeFillsBothDatabasesByChapterOnce() {
        Robolectric.buildActivity(Welcome.class).setup();
        Robolectric.buildActivity(Welcome.class).setup();

        DbHelperSectionA sectionA = new DbHelperSectionA(RuntimeEnvironment.getApplication()).open();
        assertEquals(12, sectionA.fetchAllLngQuestion().getCount());
        assertEquals(4, sectionA.fetchLngQuestionByChapter("1\n जीवों में जनन").getCount());
        assertEquals(4, sectionA.fetchLngQuestionByChapter("3\n मानव जनन").getCount());
        Cursor chapter5 = sectionA.fetchLngQuestionByChapter("5\n वंशागति");
        assertEquals(4, chapter5.getCount());
        assertEquals("9", chapter5.getString(0));

        DbHelperSectionB sectionB = new DbHelperSectionB(RuntimeEnvironment.getApplication()).open();
        assertEquals(8, sectionB.fetchAllLngQuestion().getCount());
        assertEquals(4, sectionB.fetchLngQuestionByChapter("7\n विकास").getCount());
        assertEquals(4, sectionB.fetchLngQuestionByChapter("11\n जैव प्रौद्योगिकी").getCount());
    }
}

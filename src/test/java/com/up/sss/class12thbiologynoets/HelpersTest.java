/*
 * Calls the helpers directly, without any screen flow. TTSManager is driven by firing the engine's
 * init listener by hand with SUCCESS or ERROR. PrefManager is read back through a second instance
 * to show that its values persist. Each database helper is filled with three rows and queried by
 * name, subject and chapter.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** TTSManager, PrefManager and the two database helpers' public calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void ttsSpeaksOnlyAfterASuccessfulInit() {
        TTSManager tts = new TTSManager(app());
        tts.initOrInstallTTS();
        // The engine exists once initOrInstallTTS has run, but speak is ignored until its init
        // listener reports success.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tts.speak("too early");
        assertNull(shadowOf(engine).getLastSpokenText());

        // The test fires the init listener itself to choose the outcome.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tts.speak("जनन");
        assertEquals("जनन", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void ttsFailedInitAsksToInstallVoiceData() {
        new TTSManager(app()).initOrInstallTTS();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        // A failed init starts the install-voice-data activity from the application context the
        // manager was given.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
    }

    @Test
    public void ttsShutsDownWhenItsScreenIsDestroyed() {
        ActivityController<Welcome> screen = Robolectric.buildActivity(Welcome.class).setup();
        TTSManager tts = new TTSManager(screen.get());
        // TTSManager is a view; adding it to Welcome's content ties it to that activity, so
        // destroying the activity reaches it.
        screen.get().addContentView(tts, new ViewGroup.LayoutParams(1, 1));
        tts.initOrInstallTTS();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        screen.pause().stop().destroy();
        assertTrue(shadowOf(engine).isShutdown());
        tts.speak("जनन");
        // After shutdown speak reaches no engine, so nothing is recorded.
        assertNull(shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void prefManagerKeepsWhatItIsGiven() {
        PrefManager first = new PrefManager(app());
        // A fresh install reports first launch for both flags and "1.2.2" as the stored version.
        assertTrue(first.isFirstTimeLaunch());
        assertTrue(first.isFirstTimeLaunchTheme());
        assertEquals("1.2.2", first.isPhyVersionGreater());

        // The three arguments set, in order, the first-launch flag, the theme flag and the version
        // string, as the reads through a new instance show.
        first.setFirstTimeLaunch(false, true, "2.0.0");
        PrefManager later = new PrefManager(app());
        assertFalse(later.isFirstTimeLaunch());
        assertTrue(later.isFirstTimeLaunchTheme());
        assertEquals("2.0.0", later.isPhyVersionGreater());
    }

    @Test
    public void sectionAHelperPublicCalls() {
        DbHelperSectionA helper = new DbHelperSectionA(app()).open();
        // Deleting from an empty table returns false, which also shows the table starts empty.
        assertFalse(helper.deleteAllLngQuestion());
        assertTrue(helper.createLngQuestion("Cell wall", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Botany", "1\n Cell") > 0);
        assertTrue(helper.createLngQuestion("Cell membrane", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Zoology", "2\n Membranes") > 0);
        assertTrue(helper.createLngQuestion("Enzyme", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Chemistry", "3\n Enzymes") > 0);
        // A repeated name is refused with -1 even when subject and chapter differ.
        assertEquals(-1, helper.createLngQuestion("Enzyme", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Biology", "4\n Other"));

        // Name, subject and chapter searches match substrings, so "Cell" matches two rows and an
        // empty search matches all three.
        assertEquals(2, helper.fetchLngQuestionByName("Cell").getCount());
        assertEquals(3, helper.fetchLngQuestionByName("").getCount());
        // The returned cursor is already on its first row; column 16 holds the subject and column
        // 1 the name.
        assertEquals("Zoology", helper.fetchLngQuestionBySubject("oolo").getString(16));
        assertEquals(3, helper.fetchLngQuestionBySubject("").getCount());
        assertEquals("Enzyme", helper.fetchLngQuestionByChapter("Enzy").getString(1));
        assertEquals(3, helper.fetchLngQuestionByChapter("").getCount());
        assertEquals(3, helper.fetchAllLngQuestion().getCount());

        // Delete reports true only when rows were removed: true once, then false on the emptied
        // table.
        assertTrue(helper.deleteAllLngQuestion());
        assertEquals(0, helper.fetchAllLngQuestion().getCount());
        assertFalse(helper.deleteAllLngQuestion());
        helper.close();
    }

    @Test
    public void sectionBHelperPublicCalls() {
        DbHelperSectionB helper = new DbHelperSectionB(app()).open();
        assertFalse(helper.deleteAllLngQuestion());
        assertTrue(helper.createLngQuestion("Natural selection", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Zoology", "7\n Evolution") > 0);
        assertTrue(helper.createLngQuestion("Selection pressure", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Ecology", "7\n Evolution") > 0);
        assertTrue(helper.createLngQuestion("Plasmid", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Biotechnology", "11\n Biotechnology") > 0);
        assertEquals(-1, helper.createLngQuestion("Plasmid", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "Biology", "12\n Other"));

        // "election" matches inside both "Natural selection" and "Selection pressure", so the
        // match is not limited to a prefix.
        assertEquals(2, helper.fetchLngQuestionByName("election").getCount());
        assertEquals(3, helper.fetchLngQuestionByName("").getCount());
        assertEquals("Ecology", helper.fetchLngQuestionBySubject("colo").getString(16));
        assertEquals(3, helper.fetchLngQuestionBySubject("").getCount());
        // Two rows share the "7\n Evolution" chapter, so the chapter search returns both.
        assertEquals(2, helper.fetchLngQuestionByChapter("Evolution").getCount());
        assertEquals(3, helper.fetchLngQuestionByChapter("").getCount());
        assertEquals(3, helper.fetchAllLngQuestion().getCount());

        assertTrue(helper.deleteAllLngQuestion());
        assertEquals(0, helper.fetchAllLngQuestion().getCount());
        assertFalse(helper.deleteAllLngQuestion());
        helper.close();
    }
}

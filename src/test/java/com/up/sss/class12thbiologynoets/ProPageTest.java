/*
 * Tests the pro page. Its two switches, unlock-all and special pass, turn on only when values in
 * the "myloginapp" preferences allow it. They write their state as flags to SharedImeiNo's
 * preference file, and the tests check that those flags come back through welcome() after memory
 * is reset. Opening the page with a stored mobile asks ProDataServer for the account and copies
 * its fields into "myloginapp". The last tests cover a number the server does not know and no
 * server at all.
 */
package com.up.sss.class12thbiologynoets;

import static com.up.sss.class12thbiologynoets.Screens.app;
import static com.up.sss.class12thbiologynoets.Screens.idleUntil;
import static com.up.sss.class12thbiologynoets.Screens.open;
import static com.up.sss.class12thbiologynoets.Screens.storeMobile;
import static com.up.sss.class12thbiologynoets.Screens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import example.api.ProDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pro / special-pass page and its pro-data sync through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProPageTest {

    /**
     * Account values written by UserLogin and by the server sync: mobile, pro_version, splPassQ,
     * username and emailpro.
     */
    private static SharedPreferences login() {
        return app().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
    }

    /**
     * The file where SharedImeiNo persists its flags, such as "locked" and "specialpass".
     */
    private static SharedPreferences flags() {
        return app().getSharedPreferences(SharedImeiNo.MY_EMP_PREFS, Context.MODE_PRIVATE);
    }

    private static Switch unlockAll(OfferOrProPage page) {
        return page.findViewById(R.id.simpleSwitch1);
    }

    private static Switch specialPass(OfferOrProPage page) {
        return page.findViewById(R.id.simpleSwitch2);
    }

    @Test
    public void unlockAllTurnsOnOnlyForAPaidUserAndOffAgain() {
        OfferOrProPage page = open(welcome(), R.id.pro_page);
        unlockAll(page).performClick();
        // With no "pro_version" stored the switch is refused with a toast and stays off, and
        // "locked" is not written.
        assertEquals("Please Subscribe the app.", ShadowToast.getTextOfLatestToast());
        assertFalse(unlockAll(page).isChecked());
        assertFalse(flags().getBoolean("locked", false));

        // A pro_version of "1" marks a paid user; the same open page now accepts the switch, so
        // the check is made at click time.
        login().edit().putString("pro_version", "1").commit();
        unlockAll(page).performClick();
        assertTrue(unlockAll(page).isChecked());
        assertTrue(flags().getBoolean("locked", false));

        // A reopened page starts checked from the stored flag, and switching it off stores
        // "locked" as false.
        OfferOrProPage reopened = open(welcome(), R.id.pro_page);
        assertTrue(unlockAll(reopened).isChecked());
        unlockAll(reopened).performClick();
        assertFalse(unlockAll(reopened).isChecked());
        assertFalse(flags().getBoolean("locked", true));
    }

    @Test
    public void specialPassNeedsTheTreeFlag() {
        // A splPassQ of "0" blocks the special pass, and only "1" lets it turn on.
        login().edit().putString("splPassQ", "0").commit();
        OfferOrProPage page = open(welcome(), R.id.pro_page);
        specialPass(page).performClick();
        assertEquals("Please plant a Tree and post your picture with that tree...", ShadowToast.getTextOfLatestToast());
        assertFalse(specialPass(page).isChecked());
        assertFalse(flags().getBoolean("specialpass", true));

        login().edit().putString("splPassQ", "1").commit();
        page = open(welcome(), R.id.pro_page);
        specialPass(page).performClick();
        assertEquals("Thank you for helping our Earth.", ShadowToast.getTextOfLatestToast());
        assertTrue(specialPass(page).isChecked());
        assertTrue(flags().getBoolean("specialpass", false));
    }

    @Test
    public void storedFlagsComeBackAfterARestartUntilDeleted() {
        login().edit().putString("pro_version", "1").commit();
        OfferOrProPage page = open(welcome(), R.id.pro_page);
        unlockAll(page).performClick();
        specialPass(page).performClick();
        // A new process starts with the flags' initial values in memory.
        SharedImeiNo.SetRegister(false);
        SharedImeiNo.SetSpecialPass(false);

        welcome();
        // welcome() loads the stored flags back: "locked" into Register and "specialpass" into
        // SpecialPass.
        assertTrue(SharedImeiNo.GetRegister());
        assertTrue(SharedImeiNo.GetSpecialPass());

        // Removing only "locked" resets Register but leaves SpecialPass as it was.
        SharedImeiNo.DeleteSingleEntryFromPref("locked");
        welcome();
        assertFalse(SharedImeiNo.GetRegister());
        assertTrue(SharedImeiNo.GetSpecialPass());

        SharedImeiNo.DeleteAllEntriesFromPref();
        welcome();
        assertFalse(SharedImeiNo.GetSpecialPass());
        // The deleted preferences make this a first run again, so Welcome's first-run branch
        // stores "layout_color".
        assertEquals("layout_color", SharedImeiNo.GetThemes());
    }

    @Test
    public void openingThePageSyncsTheAccountFromTheServer() throws Exception {
        ProDataServer server = ProDataServer.start();
        try {
            server.addAccount("9876543210", "Asha", "asha@example.org", "1");
            server.setPaid("9876543210");
            storeMobile("9876543210");
            OfferOrProPage page = open(welcome(), R.id.pro_page);
            // The sync does not finish within open(), so the test waits until pro_version becomes
            // "1".
            idleUntil(() -> login().getString("pro_version", "0").equals("1"));
            assertEquals("1", login().getString("pro_version", "0"));
            assertEquals("Asha", login().getString("username", ""));
            assertEquals("asha@example.org", login().getString("emailpro", ""));
            assertEquals("9876543210", login().getString("mobile", ""));
            assertEquals("1", login().getString("splPassQ", ""));
            // With the synced pro_version the unlock-all switch now turns on.
            unlockAll(page).performClick();
            assertTrue(unlockAll(page).isChecked());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnknownNumberKeepsTheStoredValues() throws Exception {
        ProDataServer server = ProDataServer.start();
        try {
            storeMobile("1111111111");
            login().edit().putString("splPassQ", "1").commit();
            OfferOrProPage page = open(welcome(), R.id.pro_page);
            // Waits for the one server answer and then a further second, so that any late write
            // would land before the checks.
            idleUntil(() -> server.answered() == 1);
            long end = System.currentTimeMillis() + 1000;
            idleUntil(() -> System.currentTimeMillis() > end);
            // An unknown number leaves mobile and splPassQ as they were.
            assertEquals("1111111111", login().getString("mobile", "0"));
            assertEquals("1", login().getString("splPassQ", "0"));
            specialPass(page).performClick();
            assertTrue(specialPass(page).isChecked());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServerTheErrorShows() {
        storeMobile("9876543210");
        open(welcome(), R.id.pro_page);
        // With no server to answer, the failed request shows a toast; only its presence is
        // checked, not its text.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", login().getString("mobile", "0"));
    }
}

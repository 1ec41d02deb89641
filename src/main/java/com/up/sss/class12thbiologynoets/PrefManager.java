/*
 * Keeps two first-launch flags and a version string in private preferences, written together by
 * setFirstTimeLaunch and read back by three getters that fall back to defaults when nothing is
 * stored.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "brikhu-welcome_screen";
    private static final String PREF_NAME_THEME = "brikhu-welcome_screen_theme";
    private static final String PREF_VERSION = "brikhu_phy_version";


    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_FIRST_TIME_LAUNCH_THEME = "IsFirstTimeLaunchTheme";
    private static final String IS_PHY_VERSION_GREATER = "IsPhyVersionGreater";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        pref = _context.getSharedPreferences(PREF_NAME_THEME, PRIVATE_MODE);
        pref = _context.getSharedPreferences(PREF_VERSION, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Writes all three values in one synchronous commit, so callers must pass current values for
     * any they do not mean to change.
     */
    public void setFirstTimeLaunch(boolean isFirstTime, boolean isFirstTimeTheme, String phyVersion) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.putBoolean(IS_FIRST_TIME_LAUNCH_THEME, isFirstTimeTheme);
        editor.putString(IS_PHY_VERSION_GREATER, phyVersion);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until false is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public boolean isFirstTimeLaunchTheme() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH_THEME, true);
    }

    public String isPhyVersionGreater() {
        // Returns "1.2.2" when no version has been stored.
        return pref.getString(IS_PHY_VERSION_GREATER, "1.2.2");
    }
}

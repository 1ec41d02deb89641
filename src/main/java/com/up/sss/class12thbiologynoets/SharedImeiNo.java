/*
 * Holds app-wide flags and a theme name in static fields shared by every screen, and copies them
 * to and from the "MySharedPref" preferences file. Init must be called first with a Context, since
 * LoadFromPref, StoreToPref and the delete methods use it. Setters change only the in-memory
 * values until StoreToPref commits them, and getters never read the file.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedImeiNo {

    public static final String MY_EMP_PREFS="MySharedPref";

    private static Context mContext;

    private static String mImei = null;
    private static boolean Locked;
    /**
     * These initial values last only until LoadFromPref runs, and its defaults differ: a missing
     * "specialpass" key gives false, not true, and a missing "themes" key gives null, not
     * "layout_color".
     */
    private static boolean SpecialPass = true;
    private static boolean Warning;
    private static boolean English;
    private static boolean firstTime = true;
    private static boolean Buy;
    private static String Themes = "layout_color";

    public static void Init(Context context)
    {
        mContext = context;
    }

    /**
     * Overwrites all eight fields from the file; on a fresh install SpecialPass becomes false,
     * firstTime true and Themes null.
     */
    public static void LoadFromPref()
    {
        SharedPreferences prefs = mContext.getSharedPreferences(MY_EMP_PREFS,
                Context.MODE_PRIVATE);
        mImei = prefs.getString("Coin", null);
        Locked = prefs.getBoolean("locked", false);
        SpecialPass = prefs.getBoolean("specialpass", false);
        Warning = prefs.getBoolean("warning", false);
        Buy = prefs.getBoolean("buy", false);
        English = prefs.getBoolean("english", false);
        firstTime = prefs.getBoolean("firsttime", true);
        Themes = prefs.getString("themes", null);
    }

    /**
     * Writes all eight fields at once; commit saves synchronously on the calling thread.
     */
    public static void StoreToPref()
    {
        SharedPreferences.Editor prefs = mContext.getSharedPreferences(MY_EMP_PREFS,
                Context.MODE_PRIVATE).edit();
        prefs.putString("Coin", mImei);
        prefs.putBoolean("locked", Locked);
        prefs.putBoolean("specialpass", SpecialPass);
        prefs.putBoolean("warning", Warning);
        prefs.putBoolean("buy", Buy);
        prefs.putBoolean("english", English);
        prefs.putBoolean("firsttime", firstTime);
        prefs.putString("themes", Themes);
        prefs.commit();
    }

    /**
     * Removes only the stored key; the matching static field keeps its value until the next
     * LoadFromPref.
     */
    public static void DeleteSingleEntryFromPref(String QingID)
    {
        SharedPreferences.Editor prefs = mContext.getSharedPreferences(MY_EMP_PREFS,
                Context.MODE_PRIVATE).edit();
        prefs.remove(QingID);
        prefs.commit();
    }

    /**
     * Clears the file but not the fields, so a later StoreToPref writes them all back.
     */
    public static void DeleteAllEntriesFromPref()
    {
        SharedPreferences.Editor prefs = mContext.getSharedPreferences(MY_EMP_PREFS,
                Context.MODE_PRIVATE).edit();
        prefs.clear();
        prefs.commit();
    }

    public static void SetImeiNo(String imei)
    {
        mImei = imei;
    }

    /**
     * Stores into Locked, which GetRegister returns and StoreToPref saves under "locked".
     */
    public static void SetRegister(Boolean Status)
    {
        Locked = Status ;
    }

    public static void SetSpecialPass(Boolean Status)
    {
        SpecialPass = Status ;
    }

    public static void SetWarning(Boolean Status)
    {
        Warning = Status ;
    }

    public static void SetEnglish(Boolean eng)
    {
        English = eng ;
    }

    public static void SetfirstTime(Boolean eng)
    {
        firstTime = eng ;
    }

    public static void SetBuy(Boolean buy)
    {
        Buy = buy ;
    }

    public static void SetThemes(String themes)
    {
        Themes = themes ;
    }

    public static String GetImeiNo()
    {
        return mImei;
    }

    public static boolean GetRegister()
    {
        return Locked;
    }

    public static boolean GetSpecialPass()
    {
        return SpecialPass;
    }

    public static boolean GetWarning()
    {
        return Warning;
    }

    public static boolean GetEnglish()
    {
        return English;
    }

    public static boolean GetfirstTime(){
        return firstTime;
    }

    public static boolean GetBuy()
    {
        return Buy;
    }

    public static String GetThemes()
    {
        return Themes;
    }

}

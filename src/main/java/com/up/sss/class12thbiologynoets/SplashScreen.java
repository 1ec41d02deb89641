/*
 * Shows the splash layout over the chosen theme background for SPLASH_TIME_OUT milliseconds, then
 * opens Welcome and finishes. It also hands SharedImeiNo its Context, which later preference calls
 * need.
 */
package com.up.sss.class12thbiologynoets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

public class SplashScreen extends Activity {
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 1500;

    private PrefManager prefManager;
    private RelativeLayout themes;
    private String versionName;
    /**
     * Created on the main thread, so the posted Runnable runs there; onDestroy clears it through
     * this same handler.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedImeiNo.Init(this);



        themes = (RelativeLayout) findViewById(R.id.themes);
        // Reads the in-memory theme; nothing here calls LoadFromPref, so it holds whatever
        // SharedImeiNo has at this point, such as its field default in a fresh process.
        String myThemes = SharedImeiNo.GetThemes();
        int drawableResourceId = this.getResources().getIdentifier(myThemes, "drawable", this.getPackageName());
        themes.setBackgroundResource(drawableResourceId);

        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer, then moving on to the welcome screen
             */

            @Override
            public void run() {
                    Intent i = new Intent(SplashScreen.this, Welcome.class);
                    startActivity(i);
                    // Finishing removes the splash from the back stack, so back from Welcome does
                    // not return here.
                    finish();

            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Leaving the splash before the delay ends cancels the move to Welcome.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}

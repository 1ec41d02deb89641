/*
 * Answers whether the device has a connected active network by asking the ConnectivityManager of
 * the wrapped context; getInstance builds a new object on each call, so nothing is cached between
 * checks.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the question screens whether the device has a connected network.
 */
public class AppStatus {

    private final Context context;

    private AppStatus(Context context) {
        this.context = context;
    }

    public static AppStatus getInstance(Context context) {
        return new AppStatus(context);
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at all (null) counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}

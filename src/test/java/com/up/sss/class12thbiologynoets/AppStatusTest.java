/*
 * Checks AppStatus.isOnline against three states that Robolectric's ConnectivityManager shadow can
 * be set to: its default active network, an active Wi-Fi network marked DISCONNECTED, and no
 * active network at all.
 */
package com.up.sss.class12thbiologynoets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppStatusTest {

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's default active network reports connected, so a fresh check is online.
        assertTrue(AppStatus.getInstance(context).isOnline());

        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        assertFalse(AppStatus.getInstance(context).isOnline());

        // A null active network exercises the null branch of isOnline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(AppStatus.getInstance(context).isOnline());
    }
}

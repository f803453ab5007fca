/*
 * Answers whether the device is online from the ConnectivityManager's active network; a missing
 * manager and no active network both count as offline, so callers need no null checks.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectionCheck {
    private ConnectionCheck() {
    }

    /**
     * True while the active network is connected.
     */
    static boolean isConnected(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}

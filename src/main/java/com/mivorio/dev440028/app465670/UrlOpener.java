/*
 * A static helper that launches whichever activity views the given address.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    /**
     * Private, so no instances exist.
     */
    private UrlOpener() {
    }

    /**
     * Opens the address with ACTION_VIEW; ActivityNotFoundException reaches the caller.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

/*
 * Reads the manifest's parentActivityName for the calling activity from PackageManager. A lookup
 * failure for the activity's own component becomes null, the same answer as no declared parent.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.content.pm.PackageManager;

final class ParentActivityLookup {
    private ParentActivityLookup() {
    }

    /**
     * The parent activity's class name as the manifest declares it, or null when it has none.
     */
    static String find(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * Wraps a startActivity call as a Runnable so the launch can be deferred; it holds the activity
 * and intent until whoever keeps the task runs it.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts its intent from its activity when run; ActivityLauncher hands it to AdController.
 */
final class LaunchTask implements Runnable {
    private final Activity activity;
    private final Intent intent;

    LaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void run() {
        this.activity.startActivity(this.intent);
    }
}

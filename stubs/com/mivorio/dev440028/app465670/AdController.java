package com.mivorio.dev440028.app465670;

import android.app.Activity;

/**
 * Stand-in for the ad service that the app shows before a launch: it shows no ad and runs the
 * task at once.
 */
final class AdController {
    private AdController() {
    }

    static void prepare() {
    }

    static void run(Activity activity, Runnable task) {
        task.run();
    }
}

/*
 * Keeps a process-wide map of named models; get creates one on first use and returns that same
 * instance afterward. setIntent stores the share intent and lists its handlers. intentFor maps an
 * index in that list back to a copy of the intent aimed at one handler.
 */
package com.mivorio.dev440028.app465670;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One model per name: a share intent and the activities that handle it.
 */
final class ShareTargetModel {
    /**
     * Static, so a model outlives any one screen; get guards it with the class lock.
     */
    private static final HashMap<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();

    private final Context context;
    private Intent intent;
    List<ResolveInfo> targets = new ArrayList<ResolveInfo>();

    private ShareTargetModel(Context context) {
        this.context = context;
    }

    static synchronized ShareTargetModel get(Context context, String name) {
        ShareTargetModel model = models.get(name);
        if (model == null) {
            // The application context is kept because the model lives in a static map for as long
            // as the process does.
            model = new ShareTargetModel(context.getApplicationContext());
            models.put(name, model);
        }
        return model;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        // Replaces the target list wholesale; before the first call the list is empty and
        // intentFor returns null.
        this.targets = this.context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /** The share intent aimed at target id, or null for an id that the model doesn't have. */
    Intent intentFor(int id) {
        if (this.intent == null || id < 0 || id >= this.targets.size()) {
            return null;
        }
        ActivityInfo target = this.targets.get(id).activityInfo;
        // Example: with three targets, id 2 yields a copy aimed at the third; id 3 yields null.
        return new Intent(this.intent).setComponent(new ComponentName(target.packageName, target.name));
    }
}

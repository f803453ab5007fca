/*
 * Finds the app's launcher activity from the manifest and boots it under Robolectric. It then lays
 * out the activity's list and prints the activity title and each visible row's title to standard
 * output.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: boots the manifest's launcher activity under Robolectric and prints the rows
 * that its screen shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching launcher activity and throws if the manifest declares
        // none.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().visible().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // A spec of 0 is MeasureSpec.UNSPECIFIED. Without this measure and the 480 by 800 layout
        // that follows, the ListView creates no child rows and the loop prints nothing.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        System.out.println(activity.getTitle());
        // Only the rows that fit within the 800 pixel height exist as children, so later rows are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row view has to contain a TextView with id row_title, or this throws.
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText());
        }
    }
}

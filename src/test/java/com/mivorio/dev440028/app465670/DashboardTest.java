/*
 * Robolectric checks on the dashboard, Activity000. They cover that it is the launcher entry, that
 * it lists four feeds with loaded icons, and that a tap starts the matching feed screen. They also
 * cover that ActivityLauncher ignores unknown names. start() is the shared setup and checks the
 * launcher activity before building it.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Activity000 start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.mivorio.dev440028.app465670");
        // The first activity answering MAIN/LAUNCHER in this package must be Activity000.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(Activity000.class.getName(), name);
        return Robolectric.buildActivity(Activity000.class).setup().visible().get();
    }

    @Test
    public void dashboardListsTheFourFeedsWithTheirIcons() throws Exception {
        Activity000 activity = start();
        ListView list = activity.getListView();
        // A ListView creates row views only during layout, so it is measured and laid out before
        // the rows are counted.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(4, list.getChildCount());
        ((BaseListAdapter) list.getAdapter()).imageLoader.workerThread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        String[] titles = {"RSS 68085", "RSS 68087", "RSS 68088", "RSS 68089"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
            ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.row_icon);
            assertNotNull(icon.getDrawable());
            assertNull(icon.getTag());
        }
    }

    @Test
    public void tappingARowStartsThatFeed() {
        Activity000 activity = start();
        ListView list = activity.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 2 is the third feed, RSS 68088.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Rss68088.class.getName(), started.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void anUnknownClassNameStartsNothing() {
        Activity000 activity = start();
        ActivityLauncher.launchActivity(activity, "NoSuchFeed", "none");
        // No exception and no started activity: the unknown name is ignored.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

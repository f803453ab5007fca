/*
 * Robolectric checks on the feed screens. Rows stored directly or fetched by RssService are shown
 * newest first, and an empty feed shows the empty view. A pull gesture starts RssService and ends
 * once the refresh notification arrives. Taps follow the LinkAction preference, and Up returns to
 * the dashboard. store writes rows through FeedProvider, list forces a layout so row views exist,
 * and touch sends synthetic gesture steps.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts one row with content derived from the title and an empty media_link, bypassing
     * RssService.
     */
    static void store(long feedId, String title, String summary, String link, String pubdate, String thumb) {
        ContentValues values = new ContentValues();
        values.put("feed_id", feedId);
        values.put("title", title);
        values.put("summary", summary);
        values.put("link", link);
        values.put("content", "<p>" + title + " content</p>");
        values.put("pubdate", pubdate);
        values.put("thumb", thumb);
        values.put("media_link", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(FeedProvider.CONTENT_URI, values);
    }

    private static ListView list(RssFeedActivity activity) {
        ListView list = activity.pullList.getRefreshableView();
        // Exact 480 by 800 specs and a layout make the ListView create child views for its visible
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsStoredEntriesNewestFirstWithThumbnails() throws Exception {
        // An old entry with no thumb, to check the default image and the date-only label.
        store(1, "Old", "Old summary", "http://e/old", "2001-02-03 04:05:06", "");
        try (FeedServer server = new FeedServer()) {
            // The served body must decode to an image 1 pixel wide, as the last assert checks.
            server.bodies.put("/t.png", android.util.Base64.decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
            // now is the current time in the stored format, so this entry dates from today.
            String now = FeedDates.now();
            store(1, "New", "New summary", "http://e/new", now, server.url("/t.png"));
            // A row of feed 2 shows that Rss68085, which lists feed 1, filters by feed id.
            store(2, "Other feed", "", "http://e/x", FeedDates.now(), "");
            Rss68085 activity = Robolectric.buildActivity(Rss68085.class).setup().visible().get();
            ListView list = list(activity);
            // Two children, New and Old; the feed 2 row is excluded.
            assertEquals(2, list.getChildCount());
            assertEquals("New", text(list.getChildAt(0), R.id.entry_title));
            assertEquals("New summary", text(list.getChildAt(0), R.id.entry_description));
            // Today's entry shows only a short time; the 2001 entry shows a medium date.
            assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(DateFormatUtil.parseDate(now)),
                    text(list.getChildAt(0), R.id.entry_date));
            assertEquals("Old", text(list.getChildAt(1), R.id.entry_title));
            assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(DateFormatUtil.parseDate("2001-02-03 04:05:06")),
                    text(list.getChildAt(1), R.id.entry_date));
            ImageView noThumb = (ImageView) list.getChildAt(1).findViewById(R.id.thumbnail);
            assertEquals(R.drawable.rss_feed_default, shadowOf(noThumb.getDrawable()).getCreatedFromResId());
            ImageView thumb = (ImageView) list.getChildAt(0).findViewById(R.id.thumbnail);
            // Waits while the tag is non-null, at most 500 rounds of 10 ms, idling the main looper
            // so the loader's posts run.
            for (int i = 0; i < 500 && thumb.getTag() != null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void emptyFeedShowsTheEmptyView() {
        // No rows are stored here, so the screen's feed query returns nothing.
        Rss68087 activity = Robolectric.buildActivity(Rss68087.class).setup().visible().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feed_empty).getVisibility());
        // With an empty adapter, the list itself is GONE and the empty view shows.
        assertEquals(View.GONE, activity.pullList.getRefreshableView().getVisibility());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 100; y carries the pull distance.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullRefreshesFromTheFeedAddressAndUpdatesTheList() throws Exception {
        try (FeedServer server = new FeedServer().serve("/feed", FeedRefreshTest.RSS)) {
            // The key is the entry name of R.string.feed_68088_url, so setting returns this
            // address instead of the resource's own.
            PreferenceManager.getDefaultSharedPreferences(this.app).edit().putString("feed_68088_url", server.url("/feed")).commit();
            Rss68088 activity = Robolectric.buildActivity(Rss68088.class).setup().visible().get();
            PullToRefreshListView pull = activity.pullList;
            int header = pull.header.getHeight();
            // A zero header height would make the pull distances below meaningless.
            assertTrue(header > 0);
            touch(pull, MotionEvent.ACTION_DOWN, 10);
            touch(pull, MotionEvent.ACTION_MOVE, 20);
            // Moves the finger 2 * header + 40 below the start; with a 60 px header, y goes from
            // 10 to 170.
            touch(pull, MotionEvent.ACTION_MOVE, 10 + 2 * header + 40);
            assertEquals(PullToRefreshBase.RELEASE_TO_REFRESH, pull.state);
            assertEquals(this.app.getString(R.string.pull_to_refresh_release_label), text(pull.header, R.id.pull_to_refresh_text));
            // Releasing in RELEASE_TO_REFRESH switches to REFRESHING and starts the refresh.
            touch(pull, MotionEvent.ACTION_UP, 10 + 2 * header + 40);
            assertEquals(PullToRefreshBase.REFRESHING, pull.state);
            assertEquals(View.VISIBLE, pull.header.findViewById(R.id.pull_to_refresh_progress).getVisibility());

            // Robolectric records a started service but doesn't run it, so the extras are checked
            // here and the fetch is run below by hand.
            Intent started = shadowOf(this.app).getNextStartedService();
            assertEquals(RssService.class.getName(), started.getComponent().getClassName());
            assertEquals(server.url("/feed"), started.getStringExtra(RssService.EXTRA_URL));
            // Rss68088 is feed id 3.
            assertEquals(3, started.getLongExtra(RssService.EXTRA_FEED_ID, 0));
            // This fetch notifies CONTENT_URI, which makes the screen's observer call
            // onRefreshComplete.
            FeedRefreshTest.refresh(3, server.url("/feed"));
            // SmoothScrollRunnable times its frames by the real clock.
            for (int i = 0; i < 100 && pull.getScrollY() != 0; i++) {
                // Each round sleeps in real time so the scroll advances, then runs 16 ms of looper
                // time; 100 rounds bound the wait.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
            assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
            assertEquals(0, pull.getScrollY());
            ListView list = list(activity);
            // The list now shows the two fetched items, Second first.
            assertEquals(2, list.getChildCount());
            assertEquals("Second", text(list.getChildAt(0), R.id.entry_title));
        }
    }

    @Test
    public void tapOpensTheReaderOrTheBrowserByLinkAction() {
        store(4, "One", "s", "http://e/1", "2001-01-01 00:00:00", "");
        store(4, "Two", "s", "http://e/2", "2001-01-02 00:00:00", "");
        Rss68089 activity = Robolectric.buildActivity(Rss68089.class).setup().visible().get();
        ListView list = list(activity);
        // Rows are Two then One by date, so position 1 is One.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
        assertEquals(4, reader.getLongExtra(RSSClassicContentActivity.EXTRA_FEED_ID, 0));

        // The setting is read on each tap, so the next tap follows the new action without
        // recreating the screen.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("feed_68089_link_action", "OPEN_LINK_IN_BROWSER").commit();
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // One's link, read from the adapter's cursor at position 1.
        assertEquals(Uri.parse("http://e/1"), browser.getData());
    }

    @Test
    public void upReturnsToTheDashboard() {
        Rss68085 activity = Robolectric.buildActivity(Rss68085.class).setup().get();
        // Masking isolates the home-as-up bit among the display options.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // The dashboard itself gets no Up.
        assertFalse(new HomeUpChecker().shouldUseHomeAsUp(Robolectric.buildActivity(Activity000.class).setup().get(), "none"));
        // A menu item with id android.R.id.home, built without inflating a menu.
        activity.onOptionsItemSelected(new MenuBuilder(activity).add(0, android.R.id.home, 0, "Up"));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity000.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Exactly one activity start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

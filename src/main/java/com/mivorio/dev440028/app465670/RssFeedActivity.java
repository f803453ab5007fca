/*
 * Builds the shared feed screen: onCreate queries this feed's rows from FeedProvider into an
 * adapter on the pull list, and registers an observer that ends the pull spinner when CONTENT_URI
 * changes. refresh starts RssService with the current address. When the service finishes, it
 * notifies CONTENT_URI, which brings control back to that observer. Taps and Up go through the
 * same preference lookup, setting, and through ActivityLauncher. onDestroy undoes onCreate's
 * observer registration and closes its cursor.
 */
package com.mivorio.dev440028.app465670;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * What the four feed screens share: the feed's entries, newest first, under pull to refresh; a tap
 * acts by the feed's LinkAction; Up returns to the dashboard. The feed's address and LinkAction
 * are string resources that a value under the same key in the default SharedPreferences replaces.
 */
abstract class RssFeedActivity extends SherlockActivity implements AdapterView.OnItemClickListener {
    private final long feedId;
    /**
     * urlKey and linkActionKey are string resource ids; setting uses their entry names as
     * preference keys and their values as defaults.
     */
    private final int urlKey;
    private final int linkActionKey;
    private final HomeUpChecker homeUpChecker = new HomeUpChecker();
    /**
     * Package-visible so subclasses can attach their refresh listener after onCreate, and so tests
     * can reach it.
     */
    PullToRefreshListView pullList;
    RssEntryAdapter adapter;
    private ContentObserver refreshObserver;

    RssFeedActivity(long feedId, int urlKey, int linkActionKey) {
        this.feedId = feedId;
        this.urlKey = urlKey;
        this.linkActionKey = linkActionKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed);
        this.pullList = (PullToRefreshListView) findViewById(R.id.feed_list);
        this.pullList.setEmptyView(findViewById(R.id.feed_empty));
        ListView list = this.pullList.getRefreshableView();
        // Sorting the pubdate text descending gives newest first because rows store it as
        // "yyyy-MM-dd HH:mm:ss", which sorts in time order.
        Cursor cursor = getContentResolver().query(FeedProvider.CONTENT_URI, null, "feed_id = ?",
                new String[] {Long.toString(this.feedId)}, "pubdate DESC");
        this.adapter = new RssEntryAdapter(this, cursor, list, R.layout.feed_entry_row, (byte) 0);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(this.homeUpChecker.shouldUseHomeAsUp(this, "none"));
        // RssService notifies CONTENT_URI when a refresh ends, whether it worked or not.
        this.refreshObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                pullList.onRefreshComplete();
            }
        };
        // With notifyForDescendants false, only notifications for CONTENT_URI itself reach the
        // observer.
        getContentResolver().registerContentObserver(FeedProvider.CONTENT_URI, false, this.refreshObserver);
    }

    @Override
    protected void onDestroy() {
        // Undoes both things onCreate set up: the observer registration and the cursor the adapter
        // holds.
        getContentResolver().unregisterContentObserver(this.refreshObserver);
        this.adapter.getCursor().close();
        super.onDestroy();
    }

    final String setting(int key) {
        // Example: R.string.feed_68088_url gives the preference key "feed_68088_url"; if that key
        // is unset, the resource's own string is returned.
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getResourceEntryName(key), getString(key));
    }

    /**
     * Starts RssService for this feed; every caller asks for a fresh fetch.
     */
    final void refresh(boolean force) {
        // The address is looked up on every call, so a changed preference takes effect at the next
        // refresh.
        startService(new Intent(this, RssService.class)
                .putExtra(RssService.EXTRA_FEED_ID, this.feedId)
                .putExtra(RssService.EXTRA_URL, setting(this.urlKey)));
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Enum.valueOf throws IllegalArgumentException for a stored name that isn't a LinkAction
        // constant.
        LinkAction action = LinkAction.valueOf(setting(this.linkActionKey));
        switch (LinkActionSwitchMap.CASE_BY_ORDINAL[action.ordinal()]) {
            case 1:
            case 2:
                // The reader gets the position and the action's name; cases 1 and 2 differ only in
                // the name passed on.
                startActivity(new Intent(this, RSSClassicContentActivity.class)
                        .putExtra(RSSClassicContentActivity.EXTRA_FEED_ID, this.feedId)
                        .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                        .putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, action.name()));
                break;
            case 3:
                // Position indexes the adapter's own cursor, so with rows Two then One, position 1
                // opens One's link.
                Cursor cursor = this.adapter.getCursor();
                cursor.moveToPosition(position);
                UrlOpener.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
                break;
            default:
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks Up as handled; any other item goes to the superclass.
            ActivityLauncher.launchActivity(this, "Activity000", getString(R.string.app_name));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

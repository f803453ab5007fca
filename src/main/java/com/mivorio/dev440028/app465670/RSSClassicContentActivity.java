/*
 * Loads all entries of the feed named by EXTRA_FEED_ID, newest first, into one cursor that both
 * the pager adapter and the share logic read; the cursor stays open until onDestroy. The link
 * action from the intent reaches every page through contentOptions. Each page change resets the
 * ShareTargetModel stored under SHARE_MODEL, and this activity is the ShareActionProvider's
 * ShareAvailabilityCheck.
 */
package com.mivorio.dev440028.app465670;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The reader: one page per entry of a feed, in the list's order, opened at the tapped entry. The
 * Share item offers the shown entry while it has a link.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity
        implements ShareAvailabilityCheck, ViewPager.OnPageChangeListener {
    static final String EXTRA_FEED_ID = "feed_id";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_LINK_ACTION = "link_action";
    static final String SHARE_MODEL = "entry_share";

    /** How each page shows its entry: the feed's LinkAction. */
    LinkAction contentOptions;
    private Cursor cursor;
    private String sharedLink;
    ViewPager pager;
    ShareActionProvider shareProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);
        Intent intent = getIntent();
        // valueOf throws if the extra is missing or is not a LinkAction name, so every launch must
        // set EXTRA_LINK_ACTION.
        this.contentOptions = LinkAction.valueOf(intent.getStringExtra(EXTRA_LINK_ACTION));
        // Sorting the pubdate text gives time order because FeedDates stores UTC in a sortable
        // form; EXTRA_POSITION is read as an index into this same order.
        this.cursor = getContentResolver().query(FeedProvider.CONTENT_URI, null, "feed_id = ?",
                new String[] {Long.toString(intent.getLongExtra(EXTRA_FEED_ID, 0))}, "pubdate DESC");
        this.shareProvider = new ShareActionProvider(this, SHARE_MODEL, this);
        this.pager = (ViewPager) findViewById(R.id.content_pager);
        this.pager.setAdapter(new RssFragmentPagerAdapter(this, this, getSupportFragmentManager(), this.cursor));
        this.pager.setOnPageChangeListener(this);
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        this.pager.setCurrentItem(position);
        // Called directly so the share intent is also set for the page the reader opens on.
        onPageSelected(position);
    }

    @Override
    protected void onDestroy() {
        this.cursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.share).setActionProvider(this.shareProvider).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /** The entry's content, or its summary where it has none. */
    static String getEntryContent(Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        return content == null || content.equals("") ? cursor.getString(cursor.getColumnIndexOrThrow("summary")) : content;
    }

    /** Keeps the share intent on the entry shown. */
    public void onPageSelected(int position) {
        // An out-of-range position leaves the previous link and share intent in place.
        if (this.cursor.moveToPosition(position)) {
            this.sharedLink = this.cursor.getString(this.cursor.getColumnIndexOrThrow("link"));
            ShareTargetModel.get(this, SHARE_MODEL).setIntent(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, this.cursor.getString(this.cursor.getColumnIndexOrThrow("title")))
                    .putExtra(Intent.EXTRA_TEXT, this.sharedLink));
        }
    }

    public boolean isAvailable() {
        // A null or empty link disables sharing, e.g. for an entry stored without a link.
        return this.sharedLink != null && !this.sharedLink.equals("");
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}

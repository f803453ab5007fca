/*
 * Feed screen for feed id 4, reading its address and tap action through the feed_68089 resource
 * keys.
 */
package com.mivorio.dev440028.app465670;

import android.os.Bundle;

public final class Rss68089 extends RssFeedActivity {
    public Rss68089() {
        super(4, R.string.feed_68089_url, R.string.feed_68089_link_action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed after super.onCreate, which is where pullList is assigned.
        this.pullList.setOnRefreshListener(new RefreshCallbackFour(this));
    }
}

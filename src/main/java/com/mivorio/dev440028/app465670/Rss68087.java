/*
 * Passes 2 with this feed's URL and link-action resources to RssFeedActivity, then sets
 * RefreshCallbackTwo on pullList, which super.onCreate must have set.
 */
package com.mivorio.dev440028.app465670;

import android.os.Bundle;

public final class Rss68087 extends RssFeedActivity {
    public Rss68087() {
        super(2, R.string.feed_68087_url, R.string.feed_68087_link_action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pullList.setOnRefreshListener(new RefreshCallbackTwo(this));
    }
}

/*
 * Passes 3 with this feed's URL and link-action resources to RssFeedActivity, then sets
 * RefreshCallbackThree on pullList, which super.onCreate must have set.
 */
package com.mivorio.dev440028.app465670;

import android.os.Bundle;

public final class Rss68088 extends RssFeedActivity {
    public Rss68088() {
        super(3, R.string.feed_68088_url, R.string.feed_68088_link_action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pullList.setOnRefreshListener(new RefreshCallbackThree(this));
    }
}

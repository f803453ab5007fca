/*
 * Passes 1 with this feed's URL and link-action resources to RssFeedActivity, then sets
 * RefreshCallbackOne on pullList, which super.onCreate must have set.
 */
package com.mivorio.dev440028.app465670;

import android.os.Bundle;

public final class Rss68085 extends RssFeedActivity {
    public Rss68085() {
        super(1, R.string.feed_68085_url, R.string.feed_68085_link_action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pullList.setOnRefreshListener(new RefreshCallbackOne(this));
    }
}

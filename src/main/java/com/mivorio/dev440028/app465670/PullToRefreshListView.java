/*
 * Builds the InternalListView in its constructor, gives it the platform id android.R.id.list and
 * places it below the header. getRefreshableView exposes it to callers.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull to refresh over an InternalListView; its empty view is set through EmptyViewSetter.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    private final InternalListView listView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.listView = new InternalListView(this, context, attrs);
        this.listView.setId(android.R.id.list);
        addRefreshableView(this.listView);
    }

    public final ListView getRefreshableView() {
        return this.listView;
    }

    public final void setEmptyView(View view) {
        this.listView.setEmptyViewInternal(view);
    }

    @Override
    protected boolean isReadyForPull() {
        View first = this.listView.getChildAt(0);
        // Ready only when the first row is at the top and not partly scrolled out; an empty list,
        // with no child, counts as ready.
        return this.listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }
}

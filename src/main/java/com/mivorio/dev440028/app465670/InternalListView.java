/*
 * A ListView owned by a PullToRefreshListView. Public setEmptyView calls go to the owner, while
 * setEmptyViewInternal reaches ListView's own handling, giving the owner a path that does not loop
 * back here.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements EmptyViewSetter {
    final PullToRefreshListView owner;

    public InternalListView(
            PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void setEmptyViewInternal(View view) {
        super.setEmptyView(view);
    }

    /**
     * Widens the inherited protected method to public so code outside the view can read the menu
     * info.
     */
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View view) {
        owner.setEmptyView(view);
    }
}

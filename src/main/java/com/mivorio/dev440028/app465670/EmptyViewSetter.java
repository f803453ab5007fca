/*
 * PullToRefreshListView.setEmptyView forwards here to reach the InternalListView it wraps.
 */
package com.mivorio.dev440028.app465670;

import android.view.View;

/**
 * Lets the pull-to-refresh wrapper set the empty view on the list it holds.
 */
public interface EmptyViewSetter {
    void setEmptyViewInternal(View view);
}

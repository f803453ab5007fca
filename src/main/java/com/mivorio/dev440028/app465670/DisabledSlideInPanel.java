/*
 * Panel variant that never appears: show returns false at once without inflating anything, canShow
 * and onViewInflated also report false, and the layout id is 0.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledSlideInPanel extends SlideInPanel {
    protected final boolean canShow() {
        return false;
    }

    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    protected final int getLayoutId() {
        return 0;
    }

    public final boolean show(Activity activity, ViewGroup view, PullEvent type) {
        return false;
    }
}

/*
 * hide marks the panel hidden and starts a 300 ms slide whose listener finishes the hide; show
 * cancels any slide and makes the panel visible. The hidden flag goes into SavedState on save.
 * When it is restored as true, the panel is set GONE at once, without animating.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that hides by sliding down out of view (then GONE, through PanelHideListener) and shows
 * again; whether it is hidden survives recreation.
 */
public final class SlidingPanel extends LinearLayout {
    /**
     * True from hide until show; this flag, not the current visibility, is what gets saved.
     */
    private boolean hidden;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void hide() {
        this.hidden = true;
        // RELATIVE_TO_SELF from 0 to 1: the panel slides down by its own height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new PanelHideListener(this));
        startAnimation(animation);
    }

    public final void show() {
        this.hidden = false;
        // Cancels a hide still in progress so the panel isn't left mid-slide.
        clearAnimation();
        setVisibility(View.VISIBLE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Android saves view state only for views with an id, so the flag survives only if the
        // panel has one.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.hidden = this.hidden;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        this.hidden = saved.hidden;
        // A panel restored as not hidden keeps its inflated visibility.
        if (this.hidden) {
            setVisibility(View.GONE);
        }
    }

    public static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();
        boolean hidden;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the order writeToParcel writes: the superclass's state, then the flag as an
         * int.
         */
        SavedState(Parcel in) {
            super(in);
            this.hidden = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // 1 for hidden, 0 otherwise; the Parcel constructor treats any nonzero value as true.
            out.writeInt(this.hidden ? 1 : 0);
        }
    }
}

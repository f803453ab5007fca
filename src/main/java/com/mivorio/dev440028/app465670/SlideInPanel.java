/*
 * Base for panels that are inflated from a subclass layout, added to a parent view and later slid
 * by their own height. show inflates the getLayoutId layout only when canShow is true, lets
 * onViewInflated configure the view and adds it to parent. For UP or DOWN with a connection, it
 * also schedules an AnimationStarter 20 seconds later, with a WeakVisibilityListener on the
 * animation. It returns true only when a view was added.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInPanel {
    private boolean isPending = false;
    PanelListener listener;
    boolean shown = false;

    protected abstract boolean canShow();

    protected abstract int getLayoutId();

    protected abstract boolean onViewInflated(Activity activity, View view);

    protected void onPrepare(Activity activity) {
    }

    public boolean show(Activity activity, ViewGroup parent, PullEvent type) {
        // Without an activity or a parent, nothing is inflated and false is returned.
        if (activity == null || parent == null) {
            return false;
        }
        boolean retval = false;
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutId();
        View view = null;
        if (canShow() && inflater != null) {
            // Inflated with a null root, so the layout's root layout_* attributes are not applied,
            // and addView gives the view default layout params.
            view = inflater.inflate(layoutId, null);
            if (view != null) {
                // The result of onViewInflated is ignored; the view is added either way.
                onViewInflated(activity, view);
            }
        }
        if (view != null) {
            parent.addView(view);
            Animation animation;
            Handler handler;
            switch (type) {
                case UP:
                    if (ConnectionCheck.isConnected(activity)) {
                        handler = new Handler();
                        // RELATIVE_TO_SELF from 0 to -1 moves the panel up by its own full
                        // height over 500 ms. Without a connection nothing is scheduled and the
                        // panel stays in place.
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1.0f));
                        animation.setAnimationListener(new WeakVisibilityListener(view));
                        // postDelayed takes milliseconds, so the slide starts 20 seconds after
                        // show; AnimationStarter skips it if the view is collected or GONE by
                        // then.
                        handler.postDelayed(new AnimationStarter(view, animation), 20000);
                        break;
                    }
                    break;
                case DOWN:
                    if (ConnectionCheck.isConnected(activity)) {
                        handler = new Handler();
                        // Same as UP except the Y end is +1, which moves the panel down by its own
                        // full height.
                        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        animation.setDuration(500);
                        animation.setInterpolator(new AccelerateInterpolator(1.0f));
                        animation.setAnimationListener(new WeakVisibilityListener(view));
                        handler.postDelayed(new AnimationStarter(view, animation), 20000);
                        break;
                    }
                    break;
            }
            // True once the view has been added, whether or not an animation was scheduled.
            retval = true;
        }
        return retval;
    }

    protected void onDismiss(Activity activity) {
    }

    protected void onHide(Activity activity) {
    }
}

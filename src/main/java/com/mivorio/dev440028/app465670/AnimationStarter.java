/*
 * Runnable, posted with a delay, that starts an animation on a view held only weakly, so the
 * pending post does not keep the view alive.
 */
package com.mivorio.dev440028.app465670;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    public AnimationStarter(View view, Animation animation) {
        // The weak reference lets the view be collected before run, which then does nothing.
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    public final void run() {
        View view = this.viewRef.get();
        // Nothing starts if the view has been collected or is GONE.
        if (view != null && this.animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(this.animation);
        }
    }
}

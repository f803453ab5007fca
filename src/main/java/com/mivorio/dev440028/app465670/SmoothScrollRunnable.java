/*
 * Animates the owner's header scroll from a start offset to an end offset over about 190 ms. It
 * reposts itself on its handler every 16 ms until it reaches the end offset or stop is called.
 * Progress follows an accelerate-decelerate curve, so motion is slowest at both ends.
 */
package com.mivorio.dev440028.app465670;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    private final Interpolator interpolator;
    private final int endOffset;
    private final int startOffset;
    private final Handler handler;

    private boolean running;
    private long startTime;
    private int currentScroll;
    final PullToRefreshBase owner;

    public SmoothScrollRunnable(
            PullToRefreshBase owner, Handler handler, int startScroll, int endScroll) {
        this.owner = owner;
        running = true;
        startTime = -1;
        currentScroll = -1;
        this.handler = handler;
        startOffset = startScroll;
        endOffset = endScroll;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public void stop() {
        running = false;
        // Removing the callback cancels the pending frame, and clearing the flag keeps a run
        // already in progress from posting again.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            // Progress in thousandths over a 190 ms scroll, clamped to 0..1000
            long normalizedTime =
                    (1000 * (System.currentTimeMillis() - startTime)) / 190;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // For example, start 0, end -100, 95 ms elapsed: normalized 500, interpolation 0.5,
            // deltaY 50, so the scroll is -50.
            final int deltaY =
                Math.round((startOffset - endOffset)
                        * interpolator
                            .getInterpolation(normalizedTime / 1000f));
            currentScroll = startOffset - deltaY;
            owner.setHeaderScroll(currentScroll);
        }

        // If we're not at the target Y, keep going...
        if (running && endOffset != currentScroll) {
             handler.postDelayed(this, 16);
        }
    }
}

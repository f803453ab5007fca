/*
 * Callback, posted by ImageLoaderWorker after a fresh load, that passes the loaded drawable to the
 * request's target; delivery is skipped when the target is null.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
    final Drawable drawable;
    final ImageRequest request;
    final ImageLoaderWorker worker;

    DrawableDelivery(ImageLoaderWorker worker, ImageRequest request, Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    public final void run() {
        if (this.request.target != null) {
            this.request.target.onDrawableLoaded(this.drawable);
        }
    }
}

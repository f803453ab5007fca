/*
 * Callback, posted by ImageLoaderWorker, that hands an already cached icon to the request's
 * target. The drawable is read from the cache only when this runs, so nothing is delivered if the
 * entry is gone by then or the target is null.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
    final ImageRequest request;
    final ImageLoaderWorker worker;

    CachedDrawableDelivery(ImageLoaderWorker worker, ImageRequest request) {
        this.worker = worker;
        this.request = request;
    }

    public final void run() {
        if (this.request.target != null) {
            Drawable d = this.worker.loader.imageCache.getDrawable(this.request.position);
            if (d != null) {
                this.request.target.onDrawableLoaded(d);
            }
        }
    }
}

/*
 * Background loop that drains ImageLoader's queue one request at a time while holding its own
 * monitor, which loadIcon also takes when adding a request. A request whose position is cached is
 * answered by posting CachedDrawableDelivery. Otherwise the icon is read from the typed array,
 * stored in the cache and posted through DrawableDelivery. A request that cannot be served gets no
 * callback.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ImageLoaderWorker implements Runnable {
    final ImageLoader loader;

    ImageLoaderWorker(ImageLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        synchronized (this) {
            while (this.loader.queue.size() > 0) {
                // Takes the oldest request first, so icons are delivered in the order they were
                // requested.
                ImageRequest imageRequest = this.loader.queue.remove(0);
                if (imageRequest != null) {
                    if (this.loader.imageCache.contains(imageRequest.position) && this.loader.imageCache.getDrawable(imageRequest.position) != null) {
                        this.loader.handler.post(new CachedDrawableDelivery(this, imageRequest));
                    } else {
                        Context context = this.loader.contextRef != null ? this.loader.contextRef.get() : null;
                        TypedArray typedArray = null;
                        if (this.loader.typedArrayRef != null) {
                            typedArray = this.loader.typedArrayRef.get();
                        }
                        // If the weakly held array was collected, it is obtained again from the
                        // context's resources before the request is given up.
                        if (typedArray == null && context != null) {
                            this.loader.reloadIcons(context.getResources());
                            if (this.loader.typedArrayRef != null) {
                                typedArray = this.loader.typedArrayRef.get();
                            }
                        }
                        // Positions below 0, at or above 16777215, or past the array's length are
                        // dropped; with 12 icons, for example, position 12 is skipped.
                        if (!(context == null || typedArray == null || imageRequest == null || imageRequest.position < 0 || imageRequest.position >= 16777215 || imageRequest.position >= typedArray.length())) {
                            try {
                                Drawable drawable = typedArray.getDrawable(imageRequest.position);
                                if (drawable != null) {
                                    // Cached before posting, so a later request for the same
                                    // position takes the cached path.
                                    this.loader.imageCache.putDrawable(imageRequest.position, drawable);
                                    this.loader.handler.post(new DrawableDelivery(this, imageRequest, drawable));
                                }
                            } catch (Resources.NotFoundException e) {
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Sets a loaded drawable on an ImageView only while the view still carries this request's id as
 * its tag, so a view reused for another request ignores stale results.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableTarget {
    private final int requestId;
    private final SoftReference<ImageView> viewRef;

    public ImageViewTarget(ImageView view, int id) {
        this.viewRef = new SoftReference<ImageView>(view);
        this.requestId = id;
    }

    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = this.viewRef.get();
        if (view != null) {
            Object obj = view.getTag();
            // Clearing the tag turns any later delivery carrying the same id into a no-op.
            if (obj != null && (obj instanceof Integer) && ((Integer) obj).intValue() == this.requestId) {
                view.setTag(null);
                view.setImageDrawable(drawable);
            }
        }
    }
}

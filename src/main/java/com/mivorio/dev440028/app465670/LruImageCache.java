/*
 * ImageCache backed by Picasso's LruCache and keyed by the position as a decimal string. Drawables
 * are stored as bitmaps and wrapped in new BitmapDrawables on each read, which needs the weakly
 * held context's resources. Once that context is gone, every read returns null.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {
    private final LruCache cache;
    private WeakReference<Context> contextRef = null;

    public LruImageCache(Context context) {
        this.cache = new LruCache(context);
        this.contextRef = new WeakReference<Context>(context);
    }

    public final Drawable getDrawable(int pos) {
        // Position 7, for example, is stored under the key "7".
        Bitmap bitmap = this.cache.get(Integer.toString(pos));
        Resources resources = null;
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }
        return (bitmap == null || resources == null) ? null : new BitmapDrawable(resources, bitmap);
    }

    public final void putDrawable(int pos, Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are drawn into an ARGB_8888 bitmap at their intrinsic size; a
            // size of 0 or -1 (no intrinsic size) becomes 1 pixel.
            int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            this.cache.set(Integer.toString(pos), bitmap);
        }
    }

    /**
     * Tests presence by fetching the entry, which in an LRU cache also marks it as recently used.
     */
    public final boolean contains(int pos) {
        return this.cache.get(Integer.toString(pos)) != null;
    }
}

/*
 * Drawable store keyed by position, checked by ImageLoaderWorker before it loads an icon and
 * filled after a load.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;

public interface ImageCache {
    boolean contains(int position);

    Drawable getDrawable(int position);

    void putDrawable(int position, Drawable drawable);
}

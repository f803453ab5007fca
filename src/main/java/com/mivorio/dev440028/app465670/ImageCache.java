package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;

/**
 * Drawable cache keyed by an icon's position in the icon array.
 */
public interface ImageCache {
    boolean contains(int i);

    Drawable getDrawable(int i);

    void putDrawable(int i, Drawable drawable);
}

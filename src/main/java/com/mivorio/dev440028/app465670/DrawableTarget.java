/*
 * Callback that receives an icon drawable, posted through ImageLoader's handler once the icon is
 * loaded.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onDrawableLoaded(Drawable drawable);
}

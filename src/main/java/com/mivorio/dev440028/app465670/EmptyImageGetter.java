/*
 * Returns the same shared transparent drawable for every image source, whatever string is passed.
 */
package com.mivorio.dev440028.app465670;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmptyImageGetter implements Html.ImageGetter
{
  public final Drawable getDrawable(String source)
  {
    return RssEntryAdapter.transparentDrawable;
  }
}

/*
 * Holds one row's text and image views plus the cursor _id bound to it.
 */
package com.mivorio.dev440028.app465670;

import android.widget.ImageView;
import android.widget.TextView;

public final class EntryViewHolder
{
  TextView titleView = null;
  TextView summaryView = null;
  TextView dateView = null;
  ImageView thumbView = null;
  int entryId = 0;
  
  protected EntryViewHolder() {}
}

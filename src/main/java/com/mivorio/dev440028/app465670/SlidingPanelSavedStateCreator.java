/*
 * Parcelable creator used to restore a sliding panel's saved state from a parcel.
 */
package com.mivorio.dev440028.app465670;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new SlidingPanel.SavedState(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      // Array slots start as null and are filled by the caller.
      return new SlidingPanel.SavedState[size];
   }
}

/*
 * Parcelable creator for AudioItem: createFromParcel returns a new AudioItem from its no-argument
 * constructor, and newArray sizes a typed AudioItem array.
 */
package com.mivorio.dev440028.app465670;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    AudioItemCreator() {
    }

    public final Object createFromParcel(Parcel in) {
        return new AudioItem();
    }

    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}

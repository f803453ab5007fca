/*
 * A stateless Parcelable: writeToParcel writes nothing and describeContents reports 0, so any
 * instance can be parceled and rebuilt through CREATOR.
 */
package com.mivorio.dev440028.app465670;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries nothing through a parcel, since AudioItemCreator reads nothing.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
    }
}

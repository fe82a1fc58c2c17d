/*
 * Rebuilds a RecognizedActivity from a parcel and supplies typed arrays for the Parcelable
 * machinery.
 */
package com.here.live.core.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

final class RecognizedActivityCreator implements Parcelable.Creator<RecognizedActivity> {

    @Override
    public final RecognizedActivity createFromParcel(final Parcel in) {
        // Reads in the order writeToParcel writes: confidence, then the activity type's code.
        final int confidence = in.readInt();
        // The int read here is mapped back to an enum value through ActivityType.fromCode.
        return new RecognizedActivity(confidence,
                RecognizedActivity.ActivityType.fromCode(in.readInt()));
    }

    @Override
    public final RecognizedActivity[] newArray(final int size) {
        return new RecognizedActivity[size];
    }
}

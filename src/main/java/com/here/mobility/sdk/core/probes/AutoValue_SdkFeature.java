/*
 * Parcelable form of an SDK feature: its name, its sensor and location probe requests, and the
 * recipient they serve, written and read back in that order.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.List;

public final class AutoValue_SdkFeature extends $AutoValue_SdkFeature {
    public static final Parcelable.Creator<AutoValue_SdkFeature> CREATOR = new Parcelable.Creator<AutoValue_SdkFeature>() {
        @Override
        public AutoValue_SdkFeature createFromParcel(Parcel in) {
            // The lists are read with this package's class loader so that their Parcelable
            // elements can be rebuilt, and the recipient is restored from its enum constant name.
            return new AutoValue_SdkFeature(
                in.readString(),
                in.readArrayList(SdkFeature.class.getClassLoader()),
                in.readArrayList(SdkFeature.class.getClassLoader()),
                Enum.valueOf(Recipient.class, in.readString())
            );
        }

        @Override
        public AutoValue_SdkFeature[] newArray(int size) {
            return new AutoValue_SdkFeature[size];
        }
    };

    public AutoValue_SdkFeature(
            String name,
            List<ProbeSensorRequest> sensorProbeRequests,
            List<ProbeLocationRequest> locationProbeRequests,
            Recipient recipient) {
        super(name, sensorProbeRequests, locationProbeRequests, recipient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        // Each list element is written along with its type, so readArrayList can recreate it on
        // the way back.
        dest.writeList(getSensorProbeRequests());
        dest.writeList(getLocationProbeRequests());
        // The recipient is sent as its constant name, so it must be non-null here; reading throws
        // IllegalArgumentException if the reading side has no constant with that name.
        dest.writeString(getRecipient().name());
    }
}

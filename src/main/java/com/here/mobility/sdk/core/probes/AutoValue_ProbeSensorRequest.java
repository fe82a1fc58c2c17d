/*
 * Parcelable form of a sensor probe request that writes sensor type, sampling period,
 * report-faster flag and max report latency as four ints.
 */
package com.here.mobility.sdk.core.probes;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ProbeSensorRequest extends $AutoValue_ProbeSensorRequest {
    public static final Parcelable.Creator<AutoValue_ProbeSensorRequest> CREATOR = new Parcelable.Creator<AutoValue_ProbeSensorRequest>() {
        @Override
        public AutoValue_ProbeSensorRequest createFromParcel(Parcel in) {
            // Reads in the written order, which matches this class's constructor with the flag
            // before the latency, not the order of the super constructor.
            return new AutoValue_ProbeSensorRequest(
                in.readInt(),
                in.readInt(),
                in.readInt() == 1,
                in.readInt()
            );
        }

        @Override
        public AutoValue_ProbeSensorRequest[] newArray(int size) {
            return new AutoValue_ProbeSensorRequest[size];
        }
    };

    public AutoValue_ProbeSensorRequest(
            int sensorType,
            int samplingPeriodMicros,
            boolean isOkayToReportFaster,
            int maxWaitTimeMicros) {
        // The super constructor takes the max wait time before the flag, so the last two arguments
        // swap places when passed up.
        super(sensorType, samplingPeriodMicros, maxWaitTimeMicros, isOkayToReportFaster);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getSensorType());
        dest.writeInt(getSamplingPeriodUs());
        // The boolean goes out as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(getIsOkayToReportFaster() ? 1 : 0);
        dest.writeInt(getMaxReportLatencyUs());
    }
}

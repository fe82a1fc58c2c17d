/*
 * Immutable value type for a received message, with equals, hashCode and builder generated by
 * AutoValue. The builder defaults cancelled to false, copies the location history into an
 * ImmutableList and checks the confidence level when build is called. Id is a Parcelable value
 * made from a sequence number and a station id, and it serves as the key for received messages.
 */
package com.here.iot.dtisdk2.internal;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.errorprone.annotations.Immutable;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.internal.util.ImmutableList;
import com.here.automotive.dtisdk.base.internal.Preconditions;

import java.util.List;

@Immutable
@AutoValue
public abstract class ReceivedMessageImpl implements ReceivedMessage {

    /**
     * Only cancelled gets a default. AutoValue's generated autoBuild rejects a build when any
     * other required property is left unset.
     */
    static public Builder builder() {
        return new $AutoValue_ReceivedMessageImpl.Builder()
            .setCancelled(false);     // DtiMessage is cancelled = false by default
    }

    /**
     * Exposes the stored ImmutableList through the List type of the interface, so callers cannot
     * alter a built message's history.
     */
    @Override
    public List<DtiLocation> locationHistory() {
        return immutableLocationHistory();
    }

    abstract ImmutableList<DtiLocation> immutableLocationHistory();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(ReceivedMessage.Id id);

        public abstract Builder setCause(DtiCause cause);

        public abstract Builder setCancelled(boolean cancelled);

        public abstract Builder setReferenceTimeMs(long referenceTimeMs);

        public abstract Builder setValidityDurationMs(long validityDurationMs);

        public abstract Builder setConfidenceLevel(int level);

        public abstract Builder setEventLocation(DtiLocation location);

        /**
         * Copies the caller's list at set time, so later changes to that list do not reach the
         * message.
         */
        public Builder setLocationHistory(List<DtiLocation> value) {
            return setImmutableLocationHistory(ImmutableList.copyOf(value));
        }

        public abstract Builder setImmutableLocationHistory(
                ImmutableList<DtiLocation> value);

        public abstract Builder setDetectionTimeMs(long detectionTimeMs);

        /**
         * Validates only after autoBuild, so the confidence check runs on a complete message. A
         * level below 0 or above MAX_CONFIDENCE_LEVEL fails checkState. For example, −1 is
         * rejected while 0 is accepted.
         */
        public ReceivedMessageImpl build() {
            ReceivedMessageImpl message = autoBuild();
            int cof = message.confidenceLevel();
            Preconditions.checkState(cof >= 0 && cof <= Constants.MAX_CONFIDENCE_LEVEL,
                "Invalid level of confidence " + cof + ". Values must be between [0, 7]");

            return message;
        }

        abstract ReceivedMessageImpl autoBuild();
    }

    @Immutable
    @AutoValue
    public static abstract class Id implements Parcelable, ReceivedMessage.Id {

        public static Id create(long sequenceNumber, long stationId) {
            return new AutoValue_ReceivedMessageImpl_Id(stationId, sequenceNumber);
        }

        @Override
        abstract public long sequenceNumber();

        @Override
        abstract public long stationId();
    }
}

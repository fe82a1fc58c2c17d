package com.here.iot.dtisdk2;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.here.iot.dtisdk2.internal.Constants;
import com.here.iot.dtisdk2.internal.util.ImmutableList;
import com.here.automotive.dtisdk.base.internal.Preconditions;

import java.util.List;

/**
 * Information on traffic events, such as traffic accidents, roadworks, or hazardous locations.
 * The traffic event is represented either in the location dimension by a "stationary" traffic
 * event or in time and location dimension by a "moving" traffic event. To support "moving"
 * traffic events a location history is optionally available to indicate the time-dependent
 * geographic position of the traffic event.
 */
@AutoValue
public abstract class DtiMessage implements Parcelable {
    /**
     * Creates a new builder to construct a {@link DtiMessage} object.
     *
     * @return A new {@link DtiMessage.Builder} instance.
     */
    public static Builder builder() {
        // cancelled defaults to false, so callers need not set it. The other properties must be
        // set before build, or the generated autoBuild throws IllegalStateException.
        return new $AutoValue_DtiMessage.Builder().setCancelled(false);
    }

       /**
         * Id of the traffic event.
         *
         * @return Traffic event id.
         */
    public abstract Id id();
        /**
         * Geographic position of the traffic event.
         *
         * @return Location of the traffic event.
         */
        public abstract DtiLocation eventLocation();

        /**
         * Casual information describing the factors that have caused the event.
         *
         * @return Cause of the traffic event.
         */
        public abstract DtiCause cause();

        /**
         * Time when the traffic event was detected.
         *
         * @return Time in milliseconds.
         */
        public abstract long detectionTimeMs();

        /**
         * Information about the validity duration of the event.
         *
         * @return Time duration of validity in milliseconds.
         */
        public abstract long validityDurationMs();

        /**
         * Reference time of the traffic event.
         *
         * @return Time in milliseconds
         */
        public abstract long referenceTimeMs();

        /**
         * Level of confidence ranging between 0 (lowest) and 7 (highest).
         *
         * @return Level of confidence ranging between 0 and 7.
         */
        public abstract int confidenceLevel();

        /**
         * Cancellation indicator defining whether the traffic event was cancelled.
         */
        public abstract boolean cancelled();

        /**
         * Time dependent geographic positions of the traffic event.
         *
         * @see #locationHistory()
         */
        abstract ImmutableList<DtiLocation> immutableLocationHistory();

        /**
         * Returns an unmodifiable list of locations with the time-dependent geographic positions
         * (historical event track) of the traffic event.
         *
         * @see #immutableLocationHistory()
         */
        public List<DtiLocation> locationHistory() {
            // Returns the stored list itself, typed as List, without copying it on each call.
            return immutableLocationHistory();
        }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(Id id);

        public abstract Builder setEventLocation(DtiLocation eventLocation);

        public abstract Builder setCause(DtiCause cause);

        public abstract Builder setDetectionTimeMs(long detectionTimeMs);

        public abstract Builder setValidityDurationMs(long validityDurationMs);

        public abstract Builder setReferenceTimeMs(long referenceTimeMs);

        public abstract Builder setConfidenceLevel(int confidenceLevel);

        public abstract Builder setCancelled(boolean cancelled);

        /**
         * Package-private, so code outside the package sets the history through
         * setLocationHistory.
         */
        abstract Builder setImmutableLocationHistory(ImmutableList<DtiLocation> locationHistory);

        /**
         * Builds a {@link DtiMessage} with preceding validations.
         *
         * @return {@link DtiMessage} instance.
         */
        public DtiMessage build() {
            // autoBuild runs first, so a missing property fails before the confidence check.
            final DtiMessage dtiMessage = autoBuild();

            final int confidenceLevel = dtiMessage.confidenceLevel();
            // The range is inclusive at both ends: 0 and 7 pass, while -1 or 8 throw.
            Preconditions.checkState(confidenceLevel >= 0 && confidenceLevel <= Constants.MAX_CONFIDENCE_LEVEL,
                    "Invalid level of confidence " + confidenceLevel + ". Values must be between [0, 7]");

            return dtiMessage;
        }

        abstract DtiMessage autoBuild();

        /**
         * Converts the plain list with ImmutableList.copyOf before storing it.
         */
        public Builder setLocationHistory(List<DtiLocation> locationHistory) {
            return setImmutableLocationHistory(ImmutableList.copyOf(locationHistory));
        }
    }

    @AutoValue
    public abstract static class Id implements Parcelable {
        /**
         * Parameters are ordered sequenceNumber then stationId, the reverse of the order the
         * accessors are declared in.
         */
        public static Id create(long sequenceNumber, long stationId) {
            return new AutoValue_DtiMessage_Id(sequenceNumber, stationId);
        }

        /**
         * Identifier of the originator station.
         */
        public abstract long stationId();

        /**
         * Sequence number of the message.
         *
         * @return Sequence number.
         */
        public abstract long sequenceNumber();
    }
}

/*
 * Immutable AutoValue record of one sensor reading, holding its values, sensor type, timestamp,
 * accuracy and recipient set. A versioned coder writes and reads those fields in a fixed order so
 * that events can be kept on disk.
 */
package com.here.mobility.sdk.core.probes;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.serialization.Input;
import com.here.mobility.sdk.common.serialization.ObjectCoder;
import com.here.mobility.sdk.common.serialization.Output;
import com.here.mobility.sdk.common.serialization.VersionedObjectCoder;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data structure to represent a single sensor's state in a point of time
 */
@AutoValue
public abstract class ProbeSensorEvent extends ProbeCollectionEvent {

    /**
     * This is format version 0. readObject must consume the fields in exactly the order
     * writeObject emits them (values, type, timestamp, accuracy, recipients), since the stream
     * carries no field names.
     */
    @NonNull
    public static final ObjectCoder<ProbeSensorEvent> CODER = new VersionedObjectCoder<ProbeSensorEvent>(0) {
        @Override
        @NonNull
        public ProbeSensorEvent readObject(@NonNull Input in, int version) throws IOException {
            return ProbeSensorEvent.create(
                    in.readCollectionOfNonNulls(FLOAT_CODER, ArrayList::new),
                    in.readInt(),
                    in.readLong(),
                    in.readInt(),
                    in.readCollectionOfNonNulls(RECIPIENT_CODER, HashSet::new));
        }

        @Override
        public void writeObject(@NonNull ProbeSensorEvent object, @NonNull Output out) throws IOException {
            out.writeCollectionOfNonNulls(object.getSensorValues(), FLOAT_CODER);
            out.writeInt(object.getSensorType());
            out.writeLong(object.getTimestamp());
            out.writeInt(object.getAccuracy());
            out.writeCollectionOfNonNulls(object.getRecipients(), RECIPIENT_CODER);
        }
    };

    @NonNull
    public static ProbeSensorEvent create(
            @NonNull List<Float> sensorValues,
            int sensorType,
            long timestamp,
            int accuracy,
            @NonNull Set<Recipient> recipients
    ) {
        // The generated constructor expects timestamp first, ahead of the fields declared in this
        // class, so the arguments are reordered from create's parameter order.
        return new AutoValue_ProbeSensorEvent(
                timestamp,
                sensorValues,
                sensorType,
                accuracy,
                recipients);
    }

    @NonNull
    public abstract List<Float> getSensorValues();

    public abstract int getSensorType();

    public abstract int getAccuracy();

    @NonNull
    public abstract Set<Recipient> getRecipients();

    @Override
    public <T> T accept(@NonNull Visitor<T> visitor) {
        // Double dispatch: this calls the visitor's overload for ProbeSensorEvent, which lets code
        // holding a ProbeCollectionEvent branch on its concrete type.
        return visitor.visit(this);
    }
}

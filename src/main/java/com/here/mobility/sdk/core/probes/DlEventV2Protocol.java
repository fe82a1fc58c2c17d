/*
 * Converts probe collection events and device metadata into the v2 server protobuf request. Both
 * batch encoders start from createReportProbeEventsRequestBuilder, which sets the device, SDK
 * version and OS. encodeProbeEvents encodes each event through encodeProbeEvent, while
 * encodeProbeEventsProtos adds events that are already encoded. encodeProbeEvent fills a location
 * payload for a LocationEvent, or for a ProbeSensorEvent picks a per-sensor encoder by Android
 * sensor type. Those encoders share encodeContext and encodeTimestamp for millisecond-precision
 * timestamps, and all of them except pressure use encodeCoordinates. Unrecognised event classes or
 * sensor types produce a ProbeEvent carrying only recipients.
 */
package com.here.mobility.sdk.core.probes;

import static android.os.Build.VERSION.SDK_INT;
import static com.here.mobility.sdk.common.util.CollectionUtils.mapToList;
import static com.here.mobility.sdk.core.utils.ProtoBuilder.protoBuilder;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.utils.ProtoBuilder;
import com.here.mobility.sdk.events.v2.ProbeMessages;
import com.here.mobility.sdk.probes.v2.Device;
import com.here.mobility.sdk.probes.v2.OS;
import com.here.mobility.sdk.probes.v2.Platform;
import com.here.mobility.sdk.probes.v2.ProbeEvent;
import com.here.mobility.sdk.probes.v2.ReportProbeEventsRequest;

import com.google.common.primitives.Floats;
import com.google.protobuf.Timestamp;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * For encoding to the server "v2" {@link ProbeEvent} model.
 */
public class DlEventV2Protocol {

    public static final Logs.TaggedAndScoped LOG =
            Logs.taggedAndScoped(DlEventV2Protocol.class, true);

    /**
     * Shared by both batch encoders so they send the same device, OS and SDK version header.
     */
    @NonNull
    public static ReportProbeEventsRequest.Builder createReportProbeEventsRequestBuilder(
            @NonNull ProbeEventsMetadata probeEventsMetadata) {

        ReportProbeEventsRequest.Builder encodedRecords = ReportProbeEventsRequest.newBuilder();
        encodedRecords.setDevice(encodeDevice(probeEventsMetadata));
        encodedRecords.setSdkVersion(probeEventsMetadata.getSdkVersion());
        encodedRecords.setOs(encodeOs(probeEventsMetadata));
        return encodedRecords;
    }

    @NonNull
    public static ProbeMessages.Context encodeContext(@NonNull Location location) {
        return ProbeMessages.Context.newBuilder().setTimestamp(encodeTimeStamp(location)).build();
    }

    @NonNull
    public static ProbeMessages.Context encodeContext(@NonNull ProbeSensorEvent event) {
        return ProbeMessages.Context.newBuilder().setTimestamp(encodeTimeStamp(event)).build();
    }

    @NonNull
    public static ProbeMessages.Coordinates encodeCoordinates(@NonNull ProbeSensorEvent event) {
        List<Float> values = event.getSensorValues();

        ProbeMessages.Coordinates.Builder coordinatesBuilder = ProbeMessages.Coordinates.newBuilder();
        // At least three values are needed. With fewer, an error is logged and a Coordinates with
        // no fields set is returned, so the event still encodes instead of throwing. Values beyond
        // the third are ignored.
        if (values.size() > 2) {
            coordinatesBuilder
                    .setX(values.get(0))
                    .setY(values.get(1))
                    .setZ(values.get(2));
        } else {
            LOG.e("Sending SensorEvent of type: "
                    + event.getSensorType()
                    + " with no coordinates.");
        }
        return coordinatesBuilder.build();
    }

    @NonNull
    public static Device encodeDevice(@NonNull ProbeEventsMetadata metadata) {
        return protoBuilder(Device.newBuilder())
                .set(Device.Builder::setId, metadata.getDeviceID())
                .set(Device.Builder::setManufacture, metadata.getDeviceManufacturer())
                .set(Device.Builder::setModel, metadata.getDeviceModel())
                .build();
    }

    @NonNull
    public static ProbeMessages.Gyroscope encodeGyroscope(@NonNull ProbeSensorEvent event) {
        return protoBuilder(ProbeMessages.Gyroscope.newBuilder())
                .set(ProbeMessages.Gyroscope.Builder::setContext, encodeContext(event))
                .set(ProbeMessages.Gyroscope.Builder::setCoordinates, encodeCoordinates(event))
                .build();
    }

    @NonNull
    public static ProbeMessages.LinearAcceleration encodeLinearAcceleration(@NonNull ProbeSensorEvent event) {
        return protoBuilder(ProbeMessages.LinearAcceleration.newBuilder())
                .set(ProbeMessages.LinearAcceleration.Builder::setContext, encodeContext(event))
                .set(ProbeMessages.LinearAcceleration.Builder::setCoordinates, encodeCoordinates(event))
                .build();
    }

    @NonNull
    public static ProbeMessages.Location encodeLocation(@NonNull Location location) {
        // Unlike v1, speed stays in metres per second, and the raw sensor timestamp is the fix's
        // age in milliseconds on the SDK clock. For example, SDK time 10500 and fix time 10000
        // give 500.
        return protoBuilder(ProbeMessages.Location.newBuilder())
                .set(ProbeMessages.Location.Builder::setPoint, encodePoint(location))
                .set(ProbeMessages.Location.Builder::setHorizontalAccuracy, location.getAccuracy())
                .set(ProbeMessages.Location.Builder::setAltitude, (float) location.getAltitude())
                .set(ProbeMessages.Location.Builder::setCourse, location.getBearing())
                .set(ProbeMessages.Location.Builder::setSpeed, location.getSpeed())
                .set(ProbeMessages.Location.Builder::setContext, encodeContext(location))
                .set(ProbeMessages.Location.Builder::setRawSensorTimestamp,
                        SdkInternal.getInstance().getSdkTime().currentTimeMillis()
                                - location.getTime())
                .setOpt(ProbeMessages.Location.Builder::setVerticalAccuracy,
                        encodeLocationVerticalAccuracy(location))
                .build();
    }

    @Nullable
    public static Float encodeLocationVerticalAccuracy(@NonNull Location location) {
        // Location.getVerticalAccuracyMeters exists only from API level 26 (Android O), so older
        // devices get null.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            return location.getVerticalAccuracyMeters();
        }
        return null;
    }

    @NonNull
    public static ProbeMessages.Magnetometer encodeMagnetometer(@NonNull ProbeSensorEvent event) {
        return protoBuilder(ProbeMessages.Magnetometer.newBuilder())
                .set(ProbeMessages.Magnetometer.Builder::setContext, encodeContext(event))
                .set(ProbeMessages.Magnetometer.Builder::setCoordinates, encodeCoordinates(event))
                .build();
    }

    @NonNull
    public static ProtoBuilder<ProbeMessages.RotationVector, ProbeMessages.RotationVector.Builder> encodeOrientation(
            @NonNull ProtoBuilder<ProbeMessages.RotationVector, ProbeMessages.RotationVector.Builder> builder,
            @NonNull ProbeSensorEvent event) {

        float I[] = new float[9];
        float[] orientation = new float[3];

        // FIXME: Not very robust way of ensuring enough sensor values, and using them.
        //  SensorManager.getRotationMatrixFromVector requires at least 3 elements
        //  SensorManager.getRotationMatrixFromVector uses indexes 0 through 3 inclusive
        Collection<Float> collection = event.getSensorValues();
        // Guava copies only the viewed range of a slice and rejects null elements.
        float[] coordinates = Floats.toArray(collection);
        // Passing a nine-element array asks getRotationMatrixFromVector for the 3x3 form that
        // getOrientation reads.
        SensorManager.getRotationMatrixFromVector(I, coordinates);
        SensorManager.getOrientation(I, orientation);

        // The azimuth in orientation[0] is stored as yaw. The caller's builder is returned with
        // these fields added, so quaternion fields set earlier are kept.
        return builder
                .set(ProbeMessages.RotationVector.Builder::setYaw, orientation[0])
                .set(ProbeMessages.RotationVector.Builder::setPitch, orientation[1])
                .set(ProbeMessages.RotationVector.Builder::setRoll, orientation[2]);
    }

    @NonNull
    public static OS encodeOs(@NonNull ProbeEventsMetadata metadata) {
        return protoBuilder(OS.newBuilder())
                .set(OS.Builder::setOsType, Platform.ANDROID)
                .set(OS.Builder::setOsVersion, metadata.getOsVersion())
                .build();
    }

    @NonNull
    public static ProbeMessages.Point encodePoint(@NonNull Location location) {
        return ProbeMessages.Point.newBuilder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .build();
    }

    @NonNull
    public static ProbeMessages.Pressure encodePressure(@NonNull ProbeSensorEvent event) {
        return protoBuilder(ProbeMessages.Pressure.newBuilder())
                .set(ProbeMessages.Pressure.Builder::setContext, encodeContext(event))
                .set(ProbeMessages.Pressure.Builder::setMillibar, event.getSensorValues().get(0))
                .build();
    }

    @NonNull
    public static ProbeEvent encodeProbeEvent(@NonNull ProbeCollectionEvent event) {

        ProbeEvent.Builder builder = ProbeEvent.newBuilder();

        // Events that are neither a LocationEvent nor a ProbeSensorEvent get no payload but still
        // carry recipients.
        if (event instanceof LocationEvent) {
            builder.setLocation(encodeLocation(((LocationEvent)event).getLocation()));
        } else if (event instanceof ProbeSensorEvent) {
            encodeProbeSensorEvent(builder, (ProbeSensorEvent) event);
        }

        // Recipients are already the v2 enum, so they are added directly without the mapping v1
        // needs.
        return builder.addAllRecipient(event.getRecipients()).build();
    }

    @NonNull
    public static ReportProbeEventsRequest encodeProbeEvents(
            @NonNull List<ProbeCollectionEvent> probeEvents,
            @NonNull ProbeEventsMetadata probeEventsMetadata) {

        ReportProbeEventsRequest.Builder encodedRecords = createReportProbeEventsRequestBuilder(
                probeEventsMetadata);
        // Each event is encoded by encodeProbeEvent. A sensor event of an unhandled type still
        // adds a ProbeEvent, holding only its recipients.
        encodedRecords.addAllProbeEvent(mapToList(
                probeEvents, DlEventV2Protocol::encodeProbeEvent));
        return encodedRecords.build();
    }

    @NonNull
    public static ReportProbeEventsRequest encodeProbeEventsProtos(
            @NonNull List<ProbeEvent> probeEvents,
            @NonNull ProbeEventsMetadata probeEventsMetadata) {

        ReportProbeEventsRequest.Builder encodedRecords = createReportProbeEventsRequestBuilder(
                probeEventsMetadata);
        // The events are added as they are, with no re-encoding, behind the same header as
        // encodeProbeEvents.
        encodedRecords.addAllProbeEvent(probeEvents);
        return encodedRecords.build();
    }

    public static void encodeProbeSensorEvent(@NonNull ProbeEvent.Builder builder,
                                              @NonNull ProbeSensorEvent event) {
        // Cases are Android Sensor type constants. Any other type leaves the builder untouched, so
        // the event carries recipients only.
        switch(event.getSensorType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                builder.setMagnetometer(encodeMagnetometer(event));
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                builder.setRotationVector(encodeRotationVector(event));
                break;
            case Sensor.TYPE_GYROSCOPE:
                builder.setGyroscope(encodeGyroscope(event));
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                builder.setLinearAcceleration(encodeLinearAcceleration(event));
                break;
            case Sensor.TYPE_PRESSURE:
                builder.setPressure(encodePressure(event));
                break;
            default:
                // Swallow this sensor event
        }
    }

    @NonNull
    public static ProbeMessages.RotationVector encodeRotationVector(@NonNull ProbeSensorEvent event) {
        // Reads the first three values unconditionally as quaternion x, y and z, so fewer than
        // three throws from List.get.
        List<Float> values = event.getSensorValues();

        ProtoBuilder<ProbeMessages.RotationVector, ProbeMessages.RotationVector.Builder> builder =
                protoBuilder(ProbeMessages.RotationVector.newBuilder())
                        .set(ProbeMessages.RotationVector.Builder::setContext, encodeContext(event))
                        .set(ProbeMessages.RotationVector.Builder::setQuaternionX, values.get(0))
                        .set(ProbeMessages.RotationVector.Builder::setQuaternionY, values.get(1))
                        .set(ProbeMessages.RotationVector.Builder::setQuaternionZ, values.get(2));

        // The fourth (w) component is optional because a rotation vector reading may hold only
        // three values. Without it, setQuaternionW is never called.
        if (values.size() > 3) {
            builder = builder.set(ProbeMessages.RotationVector.Builder::setQuaternionW,
                    values.get(3));
        }

        // Yaw, pitch and roll are computed from the same raw values and added to this builder
        // before it is built.
        return encodeOrientation(builder, event).build();
    }

    @NonNull
    public static Timestamp encodeTimeStamp(@NonNull Location location) {
        return encodeTimestamp(location.getTime());
    }

    /**
     * The sensor event's timestamp is treated as milliseconds by encodeTimestamp, the same as a
     * location's fix time.
     */
    @NonNull
    public static Timestamp encodeTimeStamp(@NonNull ProbeSensorEvent event) {
        return encodeTimestamp(event.getTimestamp());
    }

    @VisibleForTesting
    @NonNull
    public static Timestamp encodeTimestamp(long millis) {
        // Splits milliseconds into whole seconds plus the remainder as nanos, so 1500 ms gives
        // seconds 1 and nanos 500,000,000. The remainder is under 1000 ms, so its nanosecond value
        // always fits in an int. Negative input keeps the sign in both parts: -1500 gives -1 and
        // -500,000,000.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        int nanos = (int)TimeUnit.MILLISECONDS.toNanos(millis % 1000L);

        Timestamp.Builder builder = Timestamp.newBuilder();
        builder.setSeconds(seconds);
        builder.setNanos(nanos);

        return builder.build();
    }
}

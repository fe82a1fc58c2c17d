/*
 * Ready-made coders turn an Android Location or a BigDecimal into a stream of values, and toCoder
 * joins a separate reader and writer into one coder. The Location coder writes the provider,
 * coordinates and times in a fixed order, then a presence bitmask byte, then only the optional
 * values whose bits are set. Reading takes the values in that same order, so the two methods have
 * to change together. Decimals travel as their string form.
 */
package com.here.mobility.sdk.common.serialization;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;
import java.math.BigDecimal;

public class CommonCoders {

    /**
     * Encoder of common {@link Location} instances.
     */
    public static final ObjectCoder<Location> LOCATION_CODER = new VersionedObjectCoder<Location>(1) {

        @Override
        @NonNull
        @SuppressLint("NewApi")
        public Location readObject(
                @NonNull final Input input,
                int version
        ) throws IOException {
            // Reads in exactly the order writeObject writes: provider, latitude, longitude, time,
            // then elapsed realtime nanos.
            final Location result = new Location(input.readString());
            result.setLatitude(input.readDouble());
            result.setLongitude(input.readDouble());
            result.setTime(input.readLong());
            result.setElapsedRealtimeNanos(input.readLong());

            // Bits 0 to 6 flag accuracy, altitude, bearing, speed, vertical accuracy, bearing
            // accuracy and speed accuracy. For example, a mask of 9 (binary 1001) means an
            // accuracy float and then a speed float follow.
            final byte mask = input.readByte();
            final boolean hasAccuracy  = ((mask & (1 << 0)) != 0);
            final boolean hasAltitude  = ((mask & (1 << 1)) != 0);
            final boolean hasBearing   = ((mask & (1 << 2)) != 0);
            final boolean hasSpeed     = ((mask & (1 << 3)) != 0);
            final boolean hasVertAcc   = ((mask & (1 << 4)) != 0);
            final boolean hasBearAcc   = ((mask & (1 << 5)) != 0);
            final boolean hasSpeedAcc  = ((mask & (1 << 6)) != 0);

            // The optional values follow in bit order, each read only when its bit is set,
            // matching the writer.
            if (hasAccuracy) {
                result.setAccuracy(input.readFloat());
            }

            if (hasAltitude) {
                result.setAltitude(input.readDouble());
            }

            if (hasBearing) {
                result.setBearing(input.readFloat());
            }

            if (hasSpeed) {
                result.setSpeed(input.readFloat());
            }

            if (hasVertAcc && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result.setVerticalAccuracyMeters(input.readFloat());
            }

            if (hasBearAcc && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result.setBearingAccuracyDegrees(input.readFloat());
            }

            if (hasSpeedAcc && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result.setSpeedAccuracyMetersPerSecond(input.readFloat());
            }

            return result;
        }

        @Override
        @SuppressLint("NewApi")
        public void writeObject(
                @NonNull final Location input,
                @NonNull final Output output
        ) throws IOException {
            // Mandatory values come first and are always written, whatever the presence flags say.
            output.writeString(input.getProvider());
            output.writeDouble(input.getLatitude());
            output.writeDouble(input.getLongitude());
            output.writeLong(input.getTime());
            output.writeLong(input.getElapsedRealtimeNanos());

            final boolean hasAccuracy  = input.hasAccuracy();
            final boolean hasAltitude  = input.hasAltitude();
            final boolean hasBearing   = input.hasBearing();
            final boolean hasSpeed     = input.hasSpeed();
            // The three accuracy flags are set only on API level O and above, so on older devices
            // bits 4 to 6 stay clear and their floats are never written.
            final boolean hasVertAcc   = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O     && input.hasVerticalAccuracy();
            final boolean hasBearAcc   = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O     && input.hasBearingAccuracy();
            final boolean hasSpeedAcc  = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O     && input.hasSpeedAccuracy();

            // Bit 7 is never set, so the mask lies between 0 and 127 and is written as one byte.
            final byte mask =
                    (byte) (
                            (hasAccuracy    ?    (1 << 0) : 0)
                                    |   (hasAltitude    ?    (1 << 1) : 0)
                                    |   (hasBearing     ?    (1 << 2) : 0)
                                    |   (hasSpeed       ?    (1 << 3) : 0)
                                    |   (hasVertAcc     ?    (1 << 4) : 0)
                                    |   (hasBearAcc     ?    (1 << 5) : 0)
                                    |   (hasSpeedAcc    ?    (1 << 6) : 0)
                    );

            output.writeByte(
                    (int) mask
            );

            // Each present value is written in bit order, so the reader can pair each float or
            // double with its flag.
            if (hasAccuracy) {
                output.writeFloat(input.getAccuracy());
            }

            if (hasAltitude) {
                output.writeDouble(input.getAltitude());
            }

            if (hasBearing) {
                output.writeFloat(input.getBearing());
            }

            if (hasSpeed) {
                output.writeFloat(input.getSpeed());
            }

            if (hasVertAcc) {
                output.writeFloat(input.getVerticalAccuracyMeters());
            }

            if (hasBearAcc) {
                output.writeFloat(input.getBearingAccuracyDegrees());
            }

            if (hasSpeedAcc) {
                output.writeFloat(input.getSpeedAccuracyMetersPerSecond());
            }
        }
    };

    public static final ObjectCoder<BigDecimal> BIG_DECIMAL_CODER = new UnversionedObjectCoder<BigDecimal>() {

        @NonNull
        @Override
        public BigDecimal readObject(@NonNull final Input input) throws IOException {
            // A string that does not parse as a decimal fails here with NumberFormatException from
            // the BigDecimal constructor.
            return new BigDecimal(input.readNonNullString());
        }

        @Override
        public void writeObject(
                @NonNull final BigDecimal input,
                @NonNull final Output output
        ) throws IOException {
            // toString keeps the scale and may use an exponent: 1.50 is written as "1.50", and
            // 1E+3 is written as "1E+3", which the constructor parses back to the same value and
            // scale.
            output.writeNonNullString(input.toString());
        }
    };

    /**
     * Combine a pair of {@link ObjectReader} and {@link ObjectWriter}
     * into a single coder instance delegating to them.
     *
     * @param reader the read IO, non null.
     * @param writer the write IO, non null.
     * @return a coder instance.
     */
    public static <T> ObjectCoder<T> toCoder(
            @NonNull final ObjectReader<T> reader,
            @NonNull final ObjectWriter<T> writer
    ) {
        // Both arguments pass through CodeConditions.requireNonNull before the returned coder
        // captures them.
        CodeConditions.requireNonNull(reader, "reader");
        CodeConditions.requireNonNull(writer, "writer");

        // The returned coder holds no state of its own: reads and version checks go to reader, and
        // writes go to writer.
        return new ObjectCoder<T>() {

            @Override
            public boolean isVersionSupported(final int version) {
                // Whether a version is accepted is decided by the reader alone.
                return reader.isVersionSupported(version);
            }

            @NonNull
            @Override
            public T read(@NonNull final Input input) throws IOException {
                return reader.read(input);
            }

            @NonNull
            @Override
            public T read(
                    @NonNull final Input input,
                    final int version
            ) throws IOException {
                return reader.read(input, version);
            }

            @Override
            public int readVersion(@NonNull final Input input) throws IOException {
                return reader.readVersion(input);
            }

            @Override
            public void write(
                    @NonNull final T object,
                    @NonNull final Output output
            ) throws IOException {
                writer.write(object, output);
            }

            @Override
            public void writeUnversioned(
                    @NonNull final T object,
                    @NonNull final Output output
            ) throws IOException  {
                writer.writeUnversioned(object, output);
            }

            @Override
            public void writeVersion(@NonNull final Output output) throws IOException {
                writer.writeVersion(output);
            }
        };

    }

}

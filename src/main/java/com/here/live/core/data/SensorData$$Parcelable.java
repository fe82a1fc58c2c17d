/*
 * Moves a SensorData through an Android Parcel field by field. writesensorData writes a flat
 * sequence: each object reference is preceded by a marker, -1 for null or 1 for present, and
 * booleans become the ints 1 or 0. Nested Geolocation, BoundingBox and ServerContext values are
 * written by their own helpers. The read helpers consume the same sequence in the same order and
 * rebuild the object through its public constructor. Because a Parcel has no field names, any
 * change to one side must be mirrored exactly on the other, or every later field is misread.
 * CREATOR lets Android rebuild the wrapper.
 */
package com.here.live.core.data;

@SuppressWarnings( {"unchecked", "CloneDoesntCallSuperClone", "ReferenceEquality", "UnusedAssignment", "UnusedDeclaration", "SimplifiableIfStatement", "UnnecessaryLocalVariable", "UnusedParameters"})
public class SensorData$$Parcelable
implements android.os.Parcelable, org.parceler.ParcelWrapper<com.here.live.core.data.SensorData> {
    private com.here.live.core.data.SensorData sensorData;

    public SensorData$$Parcelable(android.os.Parcel parcel) {
        // Outer marker for the whole SensorData; only -1 means null.
        this.sensorData = parcel.readInt() == -1 ? null : readsensorData(parcel);
    }

    public SensorData$$Parcelable(com.here.live.core.data.SensorData sensorData) {
        this.sensorData = sensorData;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (sensorData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writesensorData(sensorData, parcel, flags);
        }
    }

    private com.here.live.core.data.SensorData readsensorData(android.os.Parcel parcel) {
        // These three reads mirror the position, userPosition and boundingBox blocks of the
        // writer, each marker read before its body.
        com.here.live.core.data.Geolocation position = parcel.readInt() == -1 ? null : readgeolocation(parcel);
        com.here.live.core.data.Geolocation userPosition = parcel.readInt() == -1 ? null : readgeolocation(parcel);
        com.here.live.core.data.BoundingBox boundingBox = parcel.readInt() == -1 ? null : readboundingBox(parcel);
        double speed = parcel.readDouble();
        double bearing = parcel.readDouble();
        double distance = parcel.readDouble();
        // driver may be null, since Parcel's string encoding carries null and readString returns
        // it.
        java.lang.String driver = parcel.readString();
        long timeSince = parcel.readLong();
        long time = parcel.readLong();
        // Only 1 reads as true; any other int gives false.
        boolean shareAction = parcel.readInt() == 1;
        boolean address = parcel.readInt() == 1;
        com.here.live.core.data.ServerContext server = parcel.readInt() == -1 ? null : readserverContext(parcel);
        com.here.live.core.data.SensorData sensorData = new com.here.live.core.data.SensorData(position, userPosition, boundingBox, speed, bearing, distance, driver, timeSince, time, shareAction, address, server);
        return sensorData;
    }

    // Reads three doubles in the order latitude, longitude, altitude, matching writegeolocation.
    private com.here.live.core.data.Geolocation readgeolocation(android.os.Parcel parcel) {
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        double altitude = parcel.readDouble();
        com.here.live.core.data.Geolocation geolocation = new com.here.live.core.data.Geolocation(latitude, longitude, altitude);
        return geolocation;
    }

    // Each corner has its own marker, so either corner, or both, may come back as null.
    private com.here.live.core.data.BoundingBox readboundingBox(android.os.Parcel parcel) {
        com.here.live.core.data.Geolocation northWest = parcel.readInt() == -1 ? null : readgeolocation(parcel);
        com.here.live.core.data.Geolocation southEast = parcel.readInt() == -1 ? null : readgeolocation(parcel);
        com.here.live.core.data.BoundingBox boundingBox = new com.here.live.core.data.BoundingBox(northWest, southEast);
        return boundingBox;
    }

    private com.here.live.core.data.ServerContext readserverContext(android.os.Parcel parcel) {
        // Reads the limit marker, then reads the value only when the marker is non-negative. For a
        // limit of 5 the parcel holds 1, 1, 5 (server marker, limit marker, value). A null limit
        // gives 1, -1, and a null server gives just -1.
        java.lang.Integer limit = parcel.readInt() < 0 ? null : java.lang.Integer.valueOf(parcel.readInt());
        com.here.live.core.data.ServerContext serverContext = new com.here.live.core.data.ServerContext(limit);
        return serverContext;
    }

    private void writesensorData(com.here.live.core.data.SensorData sensorData, android.os.Parcel parcel, int flags) {
        if (sensorData.position == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writegeolocation(sensorData.position, parcel, flags);
        }
        if (sensorData.userPosition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writegeolocation(sensorData.userPosition, parcel, flags);
        }
        if (sensorData.boundingBox == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeboundingBox(sensorData.boundingBox, parcel, flags);
        }
        // Primitives need no marker: speed, bearing and distance go as doubles, then driver, then
        // timeSince and time as longs.
        parcel.writeDouble(sensorData.speed);
        parcel.writeDouble(sensorData.bearing);
        parcel.writeDouble(sensorData.distance);
        parcel.writeString(sensorData.driver);
        parcel.writeLong(sensorData.timeSince);
        parcel.writeLong(sensorData.time);
        // Booleans are written as 1 or 0 and read back as true only for 1.
        parcel.writeInt(sensorData.shareAction ? 1 : 0);
        parcel.writeInt(sensorData.address ? 1 : 0);
        if (sensorData.server == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeserverContext(sensorData.server, parcel, flags);
        }
    }

    private void writegeolocation(com.here.live.core.data.Geolocation geolocation, android.os.Parcel parcel, int flags) {
        parcel.writeDouble(geolocation.latitude);
        parcel.writeDouble(geolocation.longitude);
        parcel.writeDouble(geolocation.altitude);
    }

    private void writeboundingBox(com.here.live.core.data.BoundingBox boundingBox, android.os.Parcel parcel, int flags) {
        if (boundingBox.northWest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writegeolocation(boundingBox.northWest, parcel, flags);
        }
        if (boundingBox.southEast == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writegeolocation(boundingBox.southEast, parcel, flags);
        }
    }

    private void writeserverContext(com.here.live.core.data.ServerContext serverContext, android.os.Parcel parcel, int flags) {
        if (serverContext.limit == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The Integer is unboxed here, which is reached only after the null check above.
            parcel.writeInt(serverContext.limit);
        }
    }

    @Override
    public com.here.live.core.data.SensorData getParcel() {
        return sensorData;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator implements android.os.Parcelable.Creator<com.here.live.core.data.SensorData$$Parcelable> {
        @Override
        public final com.here.live.core.data.SensorData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.here.live.core.data.SensorData$$Parcelable(parcel);
        }

        @Override
        public final com.here.live.core.data.SensorData$$Parcelable[] newArray(int size) {
            return new com.here.live.core.data.SensorData$$Parcelable[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
}

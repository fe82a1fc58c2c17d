/*
 * Carries a SensorData across an Android Parcel by writing its fields in a fixed order and reading
 * them back in the same order, then rebuilding the object through the full SensorData constructor.
 * Each nullable object is preceded by an int marker: 1 when present and -1 when null. That covers
 * the whole SensorData, both positions, the bounding box and its two corners, and the server
 * context. Readers treat any marker other than -1 as present. The write helpers and read helpers
 * mirror each other field for field, so a change to the order or the set of fields in one must be
 * matched in the other, or every later read is misaligned. Android finds the static CREATOR to
 * rebuild instances, and getParcel hands back the wrapped object for the ParcelWrapper interface.
 */
package com.here.live.core.data.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Geolocation;

import org.parceler.ParcelWrapper;

public class SensorData$$Parcelable implements Parcelable, ParcelWrapper<SensorData> {
  /**
   * The wrapped object may be null, which is encoded as a lone -1 marker with nothing after it.
   */
  private SensorData wrappedSensorData;

  /**
   * Android looks up this public static field by the name CREATOR when unmarshalling, so it must
   * keep that name and stay non-null.
   */
  public static final SensorData$$Parcelable.SensorDataParcelableCreator CREATOR = new SensorData$$Parcelable.SensorDataParcelableCreator();

  public SensorData$$Parcelable(Parcel parcel) {
    // Consumes the outer marker that writeToParcel writes before any field, so the body is read
    // only when something other than -1 was written.
    wrappedSensorData = parcel.readInt() == -1 ? null : readSensorData(parcel);
  }

  public SensorData$$Parcelable(SensorData sensorData) {
    wrappedSensorData = sensorData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (wrappedSensorData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSensorData(wrappedSensorData, parcel, flags);
    }
  }

  /**
   * Reads three doubles in latitude, longitude, altitude order, matching writeGeolocation; no
   * marker is read here because every caller has already handled nullness.
   */
  private Geolocation readGeolocation(Parcel parcel) {
    Geolocation geolocation;
    double latitude = parcel.readDouble();
    double longitude = parcel.readDouble();
    double altitude = parcel.readDouble();
    geolocation = new Geolocation(latitude, longitude, altitude);
    return geolocation;
  }

  /**
   * Worked layout for a SensorData with only position set: 1, lat, lon, alt, -1, -1, speed,
   * bearing, distance, driver, timeSince, time, -1. Each read below consumes exactly one of those
   * entries in turn.
   */
  private SensorData readSensorData(Parcel parcel) {
    int positionFlag = parcel.readInt();
    Geolocation position = positionFlag == -1 ? null : readGeolocation(parcel);
    int userPositionFlag = parcel.readInt();
    Geolocation userPosition = userPositionFlag == -1 ? null : readGeolocation(parcel);
    int boundingBoxFlag = parcel.readInt();
    SensorData.BoundingBox boundingBox = boundingBoxFlag == -1 ? null : readBoundingBox(parcel);
    double speed = parcel.readDouble();
    double bearing = parcel.readDouble();
    double distance = parcel.readDouble();
    String driver = parcel.readString();
    // timeSince is read before time, matching the write order; since both are longs, swapping the
    // two reads would silently exchange the values rather than fail.
    long timeSince = parcel.readLong();
    long time = parcel.readLong();
    int serverFlag = parcel.readInt();
    ServerContext server = serverFlag == -1 ? null : readServerContext(parcel);
    SensorData sensorData;
    sensorData = new SensorData(position, userPosition, boundingBox, speed, bearing, distance, driver, timeSince, time, server);
    return sensorData;
  }

  @Override
  public SensorData getParcel() {
    return wrappedSensorData;
  }

  private SensorData.BoundingBox readBoundingBox(Parcel parcel) {
    int northWestFlag = parcel.readInt();
    Geolocation northWest = northWestFlag == -1 ? null : readGeolocation(parcel);
    int southEastFlag = parcel.readInt();
    Geolocation southEast = southEastFlag == -1 ? null : readGeolocation(parcel);
    SensorData.BoundingBox boundingBox;
    boundingBox = new SensorData.BoundingBox(northWest, southEast);
    return boundingBox;
  }

  private ServerContext readServerContext(Parcel parcel) {
    String weather = parcel.readString();
    ServerContext serverContext;
    serverContext = new ServerContext(weather);
    return serverContext;
  }

  private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {
    parcel.writeDouble(geolocation.latitude);
    parcel.writeDouble(geolocation.longitude);
    parcel.writeDouble(geolocation.altitude);
  }

  /**
   * Writes in the exact order readSensorData reads: the three marked objects, the three doubles,
   * driver, the two longs, then the marked server context.
   */
  private void writeSensorData(SensorData sensorData, Parcel parcel, int flags) {
    Geolocation position;
    position = sensorData.position;
    if (position == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeGeolocation(sensorData.position, parcel, flags);
    }
    Geolocation userPosition;
    userPosition = sensorData.userPosition;
    if (userPosition == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeGeolocation(sensorData.userPosition, parcel, flags);
    }
    SensorData.BoundingBox boundingBox;
    boundingBox = sensorData.boundingBox;
    if (boundingBox == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeBoundingBox(sensorData.boundingBox, parcel, flags);
    }
    parcel.writeDouble(sensorData.speed);
    parcel.writeDouble(sensorData.bearing);
    parcel.writeDouble(sensorData.distance);
    parcel.writeString(sensorData.driver);
    parcel.writeLong(sensorData.timeSince);
    parcel.writeLong(sensorData.time);
    ServerContext server;
    server = sensorData.server;
    if (server == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeServerContext(sensorData.server, parcel, flags);
    }
  }

  private void writeBoundingBox(SensorData.BoundingBox boundingBox, Parcel parcel, int flags) {
    Geolocation northWest;
    northWest = boundingBox.northWest;
    if (northWest == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeGeolocation(boundingBox.northWest, parcel, flags);
    }
    Geolocation southEast;
    southEast = boundingBox.southEast;
    if (southEast == null) {
      parcel.writeInt(-1);
    }    else     {
      parcel.writeInt(1);
      writeGeolocation(boundingBox.southEast, parcel, flags);
    }
  }

  private void writeServerContext(ServerContext serverContext, Parcel parcel, int flags) {
    // Only weather is stored, so readServerContext rebuilds a ServerContext from that single
    // string.
    parcel.writeString(serverContext.weather);
  }

  /**
   * newArray lets Android allocate typed arrays when several wrappers are read together.
   */
  private static final class SensorDataParcelableCreator implements Parcelable.Creator<SensorData$$Parcelable> {
    @Override
    public SensorData$$Parcelable createFromParcel(Parcel parcel) {
      return new SensorData$$Parcelable(parcel);
    }

    @Override
    public SensorData$$Parcelable[] newArray(int size) {
      return new SensorData$$Parcelable[size];
    }
  }
}

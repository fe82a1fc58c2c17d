/*
 * Carries a SensorData.BoundingBox on its own across an Android Parcel, using the same encoding
 * the SensorData wrapper uses for its nested box. An outer int marker comes first, 1 for present
 * and -1 for null. Then each corner gets its own marker, followed, when present, by latitude,
 * longitude and altitude doubles. writeToParcel and the Parcel-taking constructor are the two ends
 * of that format, and Android reaches the constructor through CREATOR.
 */
package com.here.live.core.data.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Geolocation;

import org.parceler.ParcelWrapper;

public class SensorData$BoundingBox$$Parcelable implements Parcelable, ParcelWrapper<SensorData.BoundingBox> {
  /**
   * Null is allowed here and travels as a single -1 marker.
   */
  private SensorData.BoundingBox wrappedBoundingBox;

  /**
   * Must remain a public static field named CREATOR for Android to rebuild the wrapper.
   */
  public static final SensorData$BoundingBox$$Parcelable.BoundingBoxParcelableCreator CREATOR = new SensorData$BoundingBox$$Parcelable.BoundingBoxParcelableCreator();

  public SensorData$BoundingBox$$Parcelable(Parcel parcel) {
    wrappedBoundingBox = parcel.readInt() == -1 ? null : readBoundingBox(parcel);
  }

  public SensorData$BoundingBox$$Parcelable(SensorData.BoundingBox boundingBox) {
    wrappedBoundingBox = boundingBox;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (wrappedBoundingBox == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBoundingBox(wrappedBoundingBox, parcel, flags);
    }
  }

  private Geolocation readGeolocation(Parcel parcel) {
    Geolocation geolocation;
    double latitude = parcel.readDouble();
    double longitude = parcel.readDouble();
    double altitude = parcel.readDouble();
    geolocation = new Geolocation(latitude, longitude, altitude);
    return geolocation;
  }

  private SensorData.BoundingBox readBoundingBox(Parcel parcel) {
    // A box written with a null north-west corner yields -1, 1, lat, lon, alt; the -1 makes this
    // method skip straight to the south-east marker.
    int northWestFlag = parcel.readInt();
    Geolocation northWest = northWestFlag == -1 ? null : readGeolocation(parcel);
    int southEastFlag = parcel.readInt();
    Geolocation southEast = southEastFlag == -1 ? null : readGeolocation(parcel);
    SensorData.BoundingBox boundingBox;
    boundingBox = new SensorData.BoundingBox(northWest, southEast);
    return boundingBox;
  }

  @Override
  public SensorData.BoundingBox getParcel() {
    return wrappedBoundingBox;
  }

  private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {
    parcel.writeDouble(geolocation.latitude);
    parcel.writeDouble(geolocation.longitude);
    parcel.writeDouble(geolocation.altitude);
  }

  /**
   * The corner order, north-west before south-east, has to stay in step with readBoundingBox,
   * because both corners are encoded identically and a swap would go undetected.
   */
  private void writeBoundingBox(SensorData.BoundingBox boundingBox, Parcel parcel, int flags) {
    Geolocation northWest;
    northWest = boundingBox.northWest;
    if (northWest == null) {
      parcel.writeInt(-1);
    }    else {
      parcel.writeInt(1);
      writeGeolocation(boundingBox.northWest, parcel, flags);
    }
    Geolocation southEast;
    southEast = boundingBox.southEast;
    if (southEast == null) {
      parcel.writeInt(-1);
    }    else {
      parcel.writeInt(1);
      writeGeolocation(boundingBox.southEast, parcel, flags);
    }
  }

  private static final class BoundingBoxParcelableCreator implements Parcelable.Creator<SensorData$BoundingBox$$Parcelable> {
    @Override
    public SensorData$BoundingBox$$Parcelable createFromParcel(Parcel parcel) {
      return new SensorData$BoundingBox$$Parcelable(parcel);
    }

    @Override
    public SensorData$BoundingBox$$Parcelable[] newArray(int size) {
      return new SensorData$BoundingBox$$Parcelable[size];
    }
  }
}

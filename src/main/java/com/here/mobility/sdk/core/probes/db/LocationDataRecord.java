/*
 * Room entity for one stored location fix, together with the recipients it is meant for and the
 * extraId linking it to a batch of extra data. It can be built from a Location or from column
 * values, and turned back into a Location.
 */
package com.here.mobility.sdk.core.probes.db;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.Set;

/** location values for database. */
@Entity(tableName = "locations_data")
public class LocationDataRecord {

  /**
   * Starts at 0, which the insert maps to NULL so that SQLite assigns the key.
   */
  @PrimaryKey(autoGenerate = true)
  public long uid;

  public double longitude;
  public double latitude;
  public double altitude;
  public float accuracy;
  public float bearing;
  @NonNull public String provider;
  public float speed;
  public long time;
  @NonNull public Set<Recipient> recipients;
  /**
   * Used as the filter in getItemsForExtraId.
   */
  public long extraId;

  /**
   * Copies the coordinates, accuracy, bearing, provider, speed and time from the Location.
   */
  public LocationDataRecord(
      @NonNull Location location, @NonNull Set<Recipient> recipients, long extraId) {
    this(
        location.getLongitude(),
        location.getLatitude(),
        location.getAltitude(),
        location.getAccuracy(),
        location.getBearing(),
        location.getProvider(),
        location.getSpeed(),
        location.getTime(),
        recipients,
        extraId);
  }

  /**
   * Package-private constructor used when loading rows; the uid is set afterwards.
   */
  LocationDataRecord(
      double longitude,
      double latitude,
      double altitude,
      float accuracy,
      float bearing,
      @NonNull String provider,
      float speed,
      long time,
      @NonNull Set<Recipient> recipients,
      long extraId) {
    this.longitude = longitude;
    this.latitude = latitude;
    this.altitude = altitude;
    this.accuracy = accuracy;
    this.bearing = bearing;
    this.provider = provider;
    this.speed = speed;
    this.time = time;
    this.recipients = recipients;
    this.extraId = extraId;
  }

  /**
   * Only the location fields go into the new Location; uid, recipients and extraId are left out.
   */
  @NonNull
  Location createLocation() {
    Location location = new Location(provider);
    location.setAltitude(altitude);
    location.setAccuracy(accuracy);
    location.setTime(time);
    location.setSpeed(speed);
    location.setBearing(bearing);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setProvider(provider);
    return location;
  }
}

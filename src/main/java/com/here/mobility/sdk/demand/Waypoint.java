package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.geo.LatLng;

/** Waypoint of a {@link Ride}. Used for defining the destination and pickup point of a ride. */
@AutoValue
public abstract class Waypoint implements Parcelable {

  /** {@link LatLng} location of the waypoint. */
  @NonNull
  public abstract LatLng getLocation();

  /** Optional description of the waypoint. */
  @Nullable
  public abstract String getDescription();

  /** Optional address of the waypoint. */
  @Nullable
  public abstract Address getAddress();

  /** Creates a Builder associated with a given location of this waypoint. */
  @NonNull
  public static Builder builder(@NonNull LatLng location) {
    // Location is set here, so every builder obtained this way already has its one required
    // property. Description and address stay null unless set.
    return new $AutoValue_Waypoint.Builder().setLocation(location);
  }

  /**
   * Creates a waypoint with given arguments.
   *
   * @param location the location for this waypoint.
   */
  @NonNull
  public static Waypoint create(@NonNull LatLng location) {
    // The result has only a location; description and address are null.
    return builder(location).build();
  }

  /** Builder for {@link Waypoint}. */
  @AutoValue.Builder
  public abstract static class Builder {
    /** Sets the waypoint location. */
    @NonNull
    public abstract Builder setLocation(@NonNull LatLng location);

    /** Sets a waypoint description. */
    @NonNull
    public abstract Builder setDescription(@Nullable String description);

    /** Sets a waypoint address. */
    @NonNull
    public abstract Builder setAddress(@Nullable Address address);

    /** Builds the new waypoint object with given arguments. */
    @NonNull
    public abstract Waypoint build();
  }
}

package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.LatLng;

/** Parameters for getting coverage information. */
@AutoValue
public abstract class VerticalsCoverageRequest implements Parcelable {

  /** The pickup {@link LatLng} location to check coverage for. */
  @NonNull
  public abstract LatLng getCoverageLocation();

  /**
   * Creates a {@link VerticalsCoverageRequest} for the given {@link LatLng} location.
   *
   * @param coverageLocation the {@link LatLng} location to check coverage for.
   */
  @NonNull
  public static VerticalsCoverageRequest create(@NonNull LatLng coverageLocation) {
    // A null location is rejected by the generated constructor with a NullPointerException.
    return new AutoValue_VerticalsCoverageRequest(coverageLocation);
  }
}

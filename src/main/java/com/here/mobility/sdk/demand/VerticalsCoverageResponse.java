package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

/** Class that holds information about coverage response. */
@AutoValue
public abstract class VerticalsCoverageResponse implements Parcelable {

  /** The {@link RideOffer.TransitType} list available at the given location. */
  @NonNull
  public abstract List<RideOffer.TransitType> getTransitTypes();

  /**
   * Creates a {@link VerticalsCoverageResponse} for the given list of {@link RideOffer.TransitType
   * transit types}.
   *
   * @param transitTypes the list of {@link RideOffer.TransitType transit types} available at the
   *     location.
   */
  @NonNull
  public static VerticalsCoverageResponse create(
      @NonNull List<RideOffer.TransitType> transitTypes) {
    // A null list is rejected by the generated constructor. An empty list is accepted and means no
    // transit types were listed.
    return new AutoValue_VerticalsCoverageResponse(transitTypes);
  }
}

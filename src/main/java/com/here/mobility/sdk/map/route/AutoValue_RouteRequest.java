/*
 * Lets a route request cross process or component boundaries inside an Android Parcel.
 * writeToParcel writes five values in a fixed order: the profile name, the waypoint list, the
 * alternatives flag as 1 or 0, the measurement system name and the language code. CREATOR reads
 * the same five values back in that order and builds a new instance through the superclass
 * constructor.
 */
package com.here.mobility.sdk.map.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.core.geo.LatLng;

import java.util.List;

final class AutoValue_RouteRequest extends $AutoValue_RouteRequest {
  public static final Parcelable.Creator<AutoValue_RouteRequest> CREATOR =
      new Parcelable.Creator<AutoValue_RouteRequest>() {
        @Override
        public AutoValue_RouteRequest createFromParcel(Parcel in) {
          // The reads must stay in step with writeToParcel. Enums are rebuilt from their names
          // with Enum.valueOf, which throws if the stored string matches no constant of the
          // current enum, for example after a constant is renamed.
          return new AutoValue_RouteRequest(
              Enum.valueOf(RouteRequest.Profile.class, in.readString()),
              in.readArrayList(RouteRequest.class.getClassLoader()),
              in.readInt() == 1,
              Enum.valueOf(
                  RouteRequest.InstructionMeasurementSystem.class, in.readString()),
              in.readString());
        }

        @Override
        public AutoValue_RouteRequest[] newArray(int size) {
          return new AutoValue_RouteRequest[size];
        }
      };

  AutoValue_RouteRequest(
      RouteRequest.Profile profile,
      List<LatLng> waypoints,
      boolean queryAlternatives,
      RouteRequest.InstructionMeasurementSystem instructionMeasurementSystem,
      String instructionsLanguageCode) {
    super(profile, waypoints, queryAlternatives, instructionMeasurementSystem,
        instructionsLanguageCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Enums are stored by name, not by ordinal, so reordering constants does not change how a
    // parcel decodes.
    dest.writeString(getProfile().name());
    dest.writeList(getWaypoints());
    // The boolean travels as an int; the reader treats only 1 as true, so any other value reads
    // back as false.
    dest.writeInt(isQueryAlternatives() ? 1 : 0);
    dest.writeString(getInstructionMeasurementSystem().name());
    dest.writeString(getInstructionsLanguageCode());
  }
}

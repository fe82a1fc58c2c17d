/*
 * Lets a route travel inside an Android Parcel. writeToParcel writes distance and travel time as
 * floats, the geometry as a nested Parcelable and then the leg list. CREATOR reads the four values
 * back in that same order and passes them to the superclass constructor.
 */
package com.here.mobility.sdk.map.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.mobility.sdk.core.geo.GeoPolyline;

import java.util.List;

final class AutoValue_Route_RouteImpl extends $AutoValue_Route_RouteImpl {
  public static final Parcelable.Creator<AutoValue_Route_RouteImpl> CREATOR =
      new Parcelable.Creator<AutoValue_Route_RouteImpl>() {
        @Override
        public AutoValue_Route_RouteImpl createFromParcel(Parcel in) {
          // The reads must mirror writeToParcel's order exactly. The geometry and the list
          // elements are resolved with RouteImpl's class loader.
          return new AutoValue_Route_RouteImpl(
              in.readFloat(),
              in.readFloat(),
              in.readParcelable(
                  Route.RouteImpl.class.getClassLoader()),
              in.readArrayList(Route.RouteImpl.class.getClassLoader()));
        }

        @Override
        public AutoValue_Route_RouteImpl[] newArray(int size) {
          return new AutoValue_Route_RouteImpl[size];
        }
      };

  AutoValue_Route_RouteImpl(
      float distance,
      float travelTime,
      GeoPolyline geometry,
      List<Route.Leg> legs) {
    super(distance, travelTime, geometry, legs);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(getDistance());
    dest.writeFloat(getTravelTime());
    // writeParcelable records the geometry's class name with its data, which lets readParcelable
    // rebuild it. The caller's flags are passed through unchanged.
    dest.writeParcelable(getGeometry(), flags);
    dest.writeList(getLegs());
  }
}

/*
 * Lets a route response travel inside an Android Parcel. writeToParcel writes the route list and
 * then the language code, and CREATOR reads them back in that same order to build a new instance.
 */
package com.here.mobility.sdk.map.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RouteResponse extends $AutoValue_RouteResponse {
  public static final Parcelable.Creator<AutoValue_RouteResponse> CREATOR =
      new Parcelable.Creator<AutoValue_RouteResponse>() {
        @Override
        public AutoValue_RouteResponse createFromParcel(Parcel in) {
          // readArrayList uses RouteResponse's class loader to resolve the classes of the list
          // elements; the read order must match writeToParcel.
          return new AutoValue_RouteResponse(
              in.readArrayList(RouteResponse.class.getClassLoader()),
              in.readString());
        }

        @Override
        public AutoValue_RouteResponse[] newArray(int size) {
          return new AutoValue_RouteResponse[size];
        }
      };

  AutoValue_RouteResponse(List<Route> routes, String instructionsLanguageCode) {
    super(routes, instructionsLanguageCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getRoutes());
    dest.writeString(getInstructionsLanguageCode());
  }
}

package com.here.mobility.sdk.core.geo;

import androidx.annotation.NonNull;

/** Something that stands at a geographic position. */
public interface HasLatLng {

  @NonNull
  LatLng getLatLng();
}

package com.here.mobility.sdk.map.geocoding;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * The geocoding service response. Contains a list of {@link
 * GeocodingResult geocoding results}.
 */
@AutoValue
public abstract class GeocodingResponse implements Parcelable {
  public abstract List<GeocodingResult> getResults();

  public static GeocodingResponse create(List<GeocodingResult> results) {
    return new AutoValue_GeocodingResponse(results);
  }

  /** @return True if the result contains at least one geocoding result item. */
  public boolean hasResults() {
    // An empty results list gives false; the list itself is expected to be non-null.
    return !getResults().isEmpty();
  }

  /**
   * Returns first item of the geocoding list or null if the response is empty.
   *
   * @return The first item of the geocoding list or null.
   */
  @Nullable
  public GeocodingResult getResult() {
    // Only the first result is exposed here; callers needing the rest use getResults.
    List<GeocodingResult> results = getResults();
    return results.isEmpty() ? null : results.get(0);
  }
}

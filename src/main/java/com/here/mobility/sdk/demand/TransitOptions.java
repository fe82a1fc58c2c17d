package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Transit options for a route search. */
@AutoValue
public abstract class TransitOptions implements Parcelable {
  /** A locale for a response, such as 'en_US' for US English localization. */
  @Nullable
  public abstract String getLocale();

  /** An optional maximum number of transfers between transit lines for a response route. */
  @Nullable
  public abstract Integer getMaxAllowedTransfers();

  /** An optional maximum walking distance allowed between transit lines, in meters. */
  @Nullable
  public abstract Integer getMaxWalkingDistance();

  /** Creates an instance of {@link Builder}. */
  @NonNull
  public static Builder builder() {
    // All three properties are nullable, so a builder with nothing set still builds, and unset
    // values read as null.
    return new $AutoValue_TransitOptions.Builder();
  }

  /** Set your desired values for each property in builder. */
  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * Sets a locale for a response, such as 'en_US' for US English localization.
     *
     * @param locale a locale.
     */
    @NonNull
    public abstract Builder setLocale(@Nullable String locale);

    /**
     * Sets an optional maximum number of transfers between transit lines for a response route.
     *
     * @param maxAllowedTransfers the maximum transfers allowed.
     */
    @NonNull
    public abstract Builder setMaxAllowedTransfers(@Nullable Integer maxAllowedTransfers);

    /**
     * Sets an optional maximum walking distance allowed between transit lines, in meters.
     *
     * @param maxWalkingDistance the walking distance.
     */
    @NonNull
    public abstract Builder setMaxWalkingDistance(@Nullable Integer maxWalkingDistance);

    /** Builds a new {@link TransitOptions}. */
    @NonNull
    public abstract TransitOptions build();
  }
}

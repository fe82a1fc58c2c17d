package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Vehicle information returned in a {@link TaxiRide}. */
@AutoValue
public abstract class Vehicle implements Parcelable {

  /** Creates an instance of {@link Vehicle}. */
  public static Vehicle create(
      @NonNull String color,
      @NonNull Vehicle.Type vehicleType,
      @NonNull String licensePlateNumber,
      @NonNull String manufacturer,
      @NonNull String model,
      @Nullable String identifier) {
    // Only identifier may be null; a null in any
    // other argument is rejected by the generated constructor.
    return new AutoValue_Vehicle(
        licensePlateNumber, vehicleType, manufacturer, model, color, identifier);
  }

  /** Vehicle color. */
  @NonNull
  public abstract String getColor();

  /** Vehicle type. */
  @NonNull
  public abstract Vehicle.Type getVehicleType();

  /** Vehicle license plate number. */
  @NonNull
  public abstract String getLicensePlateNumber();

  /** Vehicle manufacturer. */
  @NonNull
  public abstract String getManufacturer();

  /** Vehicle model. */
  @NonNull
  public abstract String getModel();

  /** Supplier specific internal vehicle identifier. */
  @Nullable
  public abstract String getIdentifier();

  /** Type of the vehicle. */
  public enum Type {
    NOT_SUPPLIED,
    STANDARD,
    LIMO,
    VAN,
    OTHER
  }
}

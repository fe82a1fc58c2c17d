package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** A request to cancel a ride */
@AutoValue
public abstract class CancelRideRequest implements Parcelable {

  /**
   * Possible passenger cancellation reasons
   */
  public enum PassengerCancelReason {
    /**
     * Every constant needs a matching case in C2SDemandProtocol.encodePassengerCancellationReason.
     * An unmatched one is sent as the generic category with an error log.
     */
    DRIVER_NO_SHOW,
    PRICE_CHANGED,
    ETA_CHANGED,
    UNSUITABLE_VEHICLE,
    DRIVER_BEHAVED_INAPPROPRIATELY,
    CHANGED_MY_PLANS,
    OTHER_PASSENGER_CANCEL_REASON;
  }

  /** Get the ride id. */
  @NonNull
  public abstract String getRideId();
  /** The reason for canceling the ride. */
  @Nullable
  public abstract String getReason();
  /**
   * A more specific cancellation reason.
   * @value the cancellation reason
   */
  @NonNull
  public abstract PassengerCancelReason getPassengerCancelReason();

  /**
   * Get new instance of builder.
   * @param rideId the ride id
   * @param passengerCancellationReason passenger cancellation reason
   * @return the builder
   */
  @NonNull
  public static Builder builder(@NonNull String rideId, @NonNull PassengerCancelReason passengerCancellationReason) {
    // Both required properties are set here, so build() only needs the optional free-text reason.
    // If that reason is never set, getReason() returns null.
    return new AutoValue_CancelRideRequest.Builder()
        .setRideId(rideId).setPassengerCancelReason(passengerCancellationReason);
  }
  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * Set the ride id.
     * @param rideId the ride id
     * @return the builder
     */
    @NonNull
    public abstract Builder setRideId(@NonNull String rideId);
    /**
     * Set the reason the passenger gives for canceling the ride.
     * @param reason the passenger cancellation reason
     * @return the builder
     */
    @NonNull
    public abstract Builder setReason(@Nullable String reason);
    /**
     * It's a more specific cancellation reason, which is being sent to HERE
     * @param passengerCancelReason the passenger cancellation reason
     * @return the builder
     */
    @NonNull
    public abstract Builder setPassengerCancelReason(@NonNull PassengerCancelReason passengerCancelReason);

    /**
     * Builds the request.
     * @return the built request
     */
    @NonNull
    public abstract CancelRideRequest build();
  }
}

package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.common.util.CodeConditions;

/** A request to order a ride. */
@AutoValue
public abstract class CreateRideRequest implements Parcelable {
  /** Returns the unique id of a ride offer returned from #getRideOffers */
  @NonNull
  public abstract String getOfferId();

  /** Returns the passenger ordering this ride. */
  @NonNull
  public abstract PassengerDetails getPassenger();

  /** Returns the passenger preferred ride preferences for this ride. */
  @Nullable
  public abstract RidePreferences getRidePreferences();

  /**
   * Returns the method of payment to associate with this ride.
   *
   * <p>Note, this parameter is only required when the offer payment type is ONLINE.
   */
  @Nullable
  public abstract String getMethodOfPaymentId();

  /** Returns the offer object */
  @Nullable
  public abstract TaxiRideOffer getOffer();

  /**
   * Creates a new CreateRideRequest builder.
   *
   * @param offerId the id of the ride offer to order.
   * @param passenger the passenger ordering this ride.
   * @return the builder.
   */
  @Deprecated
  @NonNull
  public static Builder builder(@NonNull String offerId, @NonNull PassengerDetails passenger) {
    // This leaves the offer null, and validateRequest then skips the online/offline payment
    // checks.
    return new $AutoValue_CreateRideRequest.Builder()
            .setOfferId(offerId)
            .setPassenger(passenger);
  }

  /**
   * Creates a new CreateRideRequest builder.
   *
   * @param offer the ride offer to order.
   * @param passenger the passenger ordering this ride.
   * @return the builder.
   */

  @NonNull
  public static Builder builder(@NonNull TaxiRideOffer offer, @NonNull PassengerDetails passenger) {
    // The check runs before offer.getOfferId(), which would otherwise dereference a null offer.
    CodeConditions.requireNonNull(offer, "offer");
    // The offer id is taken from the offer itself so the two agree. Calling setOfferId afterwards
    // can make them disagree, and only the id is encoded.
    return new $AutoValue_CreateRideRequest.Builder()
            .setOfferId(offer.getOfferId())
            .setOffer(offer)
            .setPassenger(passenger);
  }
  /** Builder for CreateRideRequest. */
  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * Sets the unique id of a ride offer returned from #getRideOffers
     *
     * @param offerId the offer id
     * @return the builder for chaining calls.
     */
    @NonNull
    public abstract CreateRideRequest.Builder setOfferId(@NonNull String offerId);

    /**
     * Optional. When present, it is encoded together with the caller's user preferences.
     */
    @NonNull
    public abstract Builder setRidePreferences(@Nullable RidePreferences ridePreferences);

    /**
     * Sets the passenger ordering this ride.
     *
     * @param passenger the passenger
     * @return the builder for chaining calls.
     */
    @NonNull
    public abstract CreateRideRequest.Builder setPassenger(@NonNull PassengerDetails passenger);

    /**
     * Sets the method of payment to associate with this ride.
     *
     * @param methodOfPaymentId the method of payment id
     * @return the builder for chaining calls.
     */
    @NonNull
    public abstract CreateRideRequest.Builder setMethodOfPaymentId(@Nullable String methodOfPaymentId);

    /**
     * Set the ride offer to order.
     * @param offer the offer.
     * @return the builder for chaining calls.
     */
    @NonNull
    public abstract CreateRideRequest.Builder setOffer(@NonNull TaxiRideOffer offer);

    /**
     * Builds the CreateRideRequest.
     *
     * @return the created CreateRideRequest
     */
    @NonNull
    public abstract CreateRideRequest build();

  }
}

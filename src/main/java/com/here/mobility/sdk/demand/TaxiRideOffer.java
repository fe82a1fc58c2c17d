package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** An offer to a {@link TaxiRide} with origin and destination locations, and an expiration time. */
@AutoValue
public abstract class TaxiRideOffer extends RideOfferBase implements Parcelable {
  /** The requested route for the offer. */
  @NonNull
  public abstract String getOfferId();

  public abstract RideWaypoints getRequestedRoute();

  /** The offer's supplier. */
  @NonNull
  public abstract Supplier getSupplier();

  /** The time when this offer expires, in milliseconds since UNIX epoch. */
  public abstract long getExpirationTime();

  /** The {@link CancellationPolicy} of this Offer. */
  @NonNull
  public abstract CancellationPolicy getCancellationPolicy();

  /**
   * Creates a {@link TaxiRideOffer} with the given values.
   *
   * @param pickupRoute The route of the offer.
   * @param requestedRoute The requested route for the offer.
   * @param pickupTime Expected time of the passenger to be picked up at the pick up location (in
   *     ms from UNIX epoch).
   * @param arrivalTime The arrival time at a destination (in ms from UNIX epoch).
   * @param updateTime The time when offer was last updated (in ms from UNIX epoch).
   * @param maxPassengers The maximum number of passengers in a ride.
   * @param maxLuggage The maximum number of luggage items or straps.
   * @param priceEstimate The price estimate range for the offer.
   * @param paymentTypeFilter Filter to control displaying of payment methods while ordering offer.
   * @param offerId The offer id.
   * @param supplier The offer's supplier.
   * @param expirationTime The time when the offer expires (in ms from UNIX epoch).
   * @param cancellationPolicy The cancellation policy of this offer.
   */
  @NonNull
  public static TaxiRideOffer create(
          @NonNull RideWaypoints pickupRoute,
          @NonNull RideWaypoints requestedRoute,
          @Nullable Long pickupTime,
          @Nullable Long arrivalTime,
          @Nullable Long updateTime,
          @Nullable Integer maxPassengers,
          @Nullable Integer maxLuggage,
          @Nullable PriceEstimate priceEstimate,
          @Nullable PaymentTypeFilter paymentTypeFilter,
          @NonNull String offerId,
          @NonNull Supplier supplier,
          long expirationTime,
          @NonNull CancellationPolicy cancellationPolicy) {
    // The generated constructor takes properties in declaration order across RideOfferBase and
    // this class, not in create's parameter order. That is why priceEstimate comes before
    // maxPassengers and requestedRoute follows offerId here. The transit type is always TAXI.
    // Reordering a getter in either class means reordering these arguments.
    return new AutoValue_TaxiRideOffer(
            RideOffer.TransitType.TAXI,
            pickupRoute,
            pickupTime,
            arrivalTime,
            updateTime,
            priceEstimate,
            maxPassengers,
            maxLuggage,
            paymentTypeFilter,
            offerId,
            requestedRoute,
            supplier,
            expirationTime,
            cancellationPolicy
    );
  }

  @Override
  public <T> T accept(RideOffer.Visitor<T> visitor) {
    // Double dispatch: the visitor's TaxiRideOffer overload of visit is selected.
    return visitor.visit(this);
  }
}

package com.here.mobility.sdk.demand;

/** The cancellation policy for a {@linkplain TaxiRideOffer ride option} . */
public enum CancellationPolicy {
  /** Cancellations are allowed. */
  ALLOWED,
  /** Cancellations are not allowed. */
  NOT_ALLOWED
}

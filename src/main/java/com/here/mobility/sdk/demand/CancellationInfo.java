package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Information about ride cancellation.
 */
@AutoValue
public abstract class CancellationInfo implements Parcelable {
  /**
   * Possible cancellation status
   */
  public enum Status {
    /** Cancellation has not yet been confirmed by the supplier. */
    PROCESSING,
    /** Cancellation has been accepted. */
    ACCEPTED,
    /** Cancellation has been rejected. */
    REJECTED,
    /** Cancellation has an unknown status. */
    UNKNOWN
  }
  /**
   * Possible cancel reason category
   */
  public enum CancelReasonCategory {
    /**
     * This is a wider set than PassengerCancelReason. It also covers reasons raised on the
     * supplier side, for example PASSENGER_NO_SHOW or VEHICLE_MALFUNCTION.
     */
    DRIVER_NO_SHOW,
    PRICE_CHANGED,
    ETA_CHANGED,
    UNSUITABLE_VEHICLE,
    DRIVER_BEHAVED_INAPPROPRIATELY,
    CHANGED_MY_PLANS,
    DRIVERS_UNAVAILABLE,
    PASSENGER_NO_SHOW,
    PASSENGER_REQUESTED_TO_CANCEL,
    VEHICLE_MALFUNCTION,
    HEAVY_TRAFFIC,
    /**
     * This is the generic category for a cancellation that fits none of the specific ones above.
     */
    OTHER_CANCEL_REASON_CATEGORY;
  }
  /**
   * The party requesting cancellation.
   **/
  public enum Party {
    /** The cancelling party wasn't communicated. */
    UNKNOWN,
    /** The demander of the ride. */
    DEMANDER,
    /** The supplier of the ride. */
    SUPPLIER
  }
  /** The party initiating the cancellation. */
  @NonNull
  public abstract Party getCancellingParty();
  /** The time at which the cancellation was requested. */
  public abstract long getRequestTime();

  /**
   * A reason provided by a cancelling party explaining why the cancellation was initiated.
   * @value the cancellation reason
   */
  @Nullable
  public abstract String getCancelReason();

  /** The status of the cancellation. */
  @NonNull
  public abstract Status getStatus();

  /** The reason category for canceling ride.
   * @value cancellation reason class
   * */
  @NonNull
  public abstract CancelReasonCategory getCancelReasonCategory();

  /**
   * Create a new CancellationInfo
   * @param cancellingParty the party initiating the cancellation
   * @param reason a reason provided by the cancelling party
   * @param requestTime the time at which the cancellation was requested
   * @param status the status of the cancellation request
   * @param reasonCategory cancellation reason class
   * @return the cancellation info
   */
  public static @NonNull CancellationInfo create(@NonNull Party cancellingParty, @NonNull String reason, long requestTime, @NonNull Status status, @NonNull CancelReasonCategory reasonCategory) {
    return new AutoValue_CancellationInfo(cancellingParty, reason, requestTime, status, reasonCategory);
  }
}

/*
 * Runs ride booking and ride cancellation requests off the UI thread and reports each outcome as a
 * local broadcast. Callers build a start intent with createRideIntent or createCancelRideIntent;
 * onHandleIntent reads the request type and extras back, calls the SDK store, and subscribes
 * success and error callbacks. Every callback ends in notifyWithIntent, which broadcasts an action
 * intent keyed by the offer id. A successful booking also starts a scheduled job through
 * MobilityJobDispatcher, and a successful cancellation cancels the job tagged with the offer id.
 * Receivers read results with parseOfferId and parseRideDetailsIntent.
 */
package com.here.components.mobility.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.MobilityFailedBookingException;
import com.here.components.mobility.MobilityFailedCancellingException;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.job.MobilityJobDispatcher;
import com.here.components.mobility.model.FailureReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.UserCancellationReason;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityNotificationManager;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.mobility.sdk.demand.CancelRideRequest;
import com.here.mobility.sdk.demand.HMDemandOfferExpiredException;


import java.util.Date;
import java.util.concurrent.ExecutionException;

/**
 * As an IntentService, intents are handled one at a time on a single worker thread, so requests
 * queued together are processed in arrival order.
 */
public class MobilityRequestIntentService extends IntentService {
    public static final String TAG = "MobilityRequestIntentSe";

    /**
     * Extra keys shared by the start intents built below and the handler that reads them; the
     * offer id and exception reason keys are also used on outgoing broadcasts.
     */
    public static final String MOBILITY_REQUEST_TYPE_KEY =
           "MOBILITY_REQUEST_TYPE_KEY";
    public static final String MOBILITY_PHONE_KEY =
           "MOBILITY_PHONE_KEY";
    public static final String MOBILITY_NAME_KEY =
           "MOBILITY_NAME_KEY";
    public static final String MOBILITY_OFFER_ID_KEY =
           "MOBILITY_OFFER_ID_KEY";
    public static final String MOBILITY_CANCELLATION_REASON =
           "MOBILITY_CANCELLATION_REASON";
    public static final String MOBILITY_CANCELLATION_CUSTOM_REASON =
           "MOBILITY_CANCELLATION_CUSTOM_REASON";
    public static final String MOBILITY_IS_PRE_BOOK =
           "MOBILITY_IS_PRE_BOOK";
    public static final String MOBILITY_PICKUP_TIME =
           "MOBILITY_PICKUP_TIME";
    public static final String MOBILITY_EXCEPTION_REASON_KEY =
           "MOBILITY_EXCEPTION_REASON_KEY";
    public static final String MOBILITY_RIDE_DETAILS_EXTRA =
           "MOBILITY_RIDE_DETAILS_EXTRA";

    /**
     * Broadcast actions sent to local receivers; only the two failure actions also fall back to a
     * system notification when no receiver is registered.
     */
    public static final String MOBILITY_RIDE_CANCELLED_ACTION =
           "MOBILITY_RIDE_CANCELLED_ACTION";
    public static final String MOBILITY_RIDE_CANCELLED_FAILED_ACTION =
           "MOBILITY_RIDE_CANCELLED_FAILED_ACTION";
    public static final String MOBILITY_RIDE_CANCELLING_ACTION =
           "MOBILITY_RIDE_CANCELLING_ACTION";
    public static final String MOBILITY_RIDE_CREATED_ACTION =
           "MOBILITY_RIDE_CREATED_ACTION";
    public static final String MOBILITY_RIDE_CREATION_FAILED_ACTION =
           "MOBILITY_RIDE_CREATION_FAILED_ACTION";

    /**
     * Set in onCreate, which the framework calls before any onHandleIntent, so the handler can use
     * it without a null check.
     */
    public MobilitySdkStore m_mobilitySdkStore;

    public MobilityRequestIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(getApplicationContext());
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // The type and offer id are read before the switch because both branches need the offer
        // id.
        MobilityRequestTypes requestType =
                (MobilityRequestTypes) intent.getSerializableExtra(MOBILITY_REQUEST_TYPE_KEY);
        String offerId = intent.getStringExtra(MOBILITY_OFFER_ID_KEY);
        switch (requestType) {
            case CREATE_RIDE:
                String name = intent.getStringExtra(MOBILITY_NAME_KEY);
                String phone = intent.getStringExtra(MOBILITY_PHONE_KEY);
                Date pickupTime = (Date) intent.getSerializableExtra(MOBILITY_PICKUP_TIME);
                m_mobilitySdkStore
                        .createRide(offerId, name, phone, pickupTime)
                        .subscribe(this::rideCreated, e -> rideCreateFailed(e, offerId));
                break;
            case CANCEL_RIDE:
                CancelRideRequest.PassengerCancelReason cancelReason =
                        (CancelRideRequest.PassengerCancelReason)
                                intent.getSerializableExtra(MOBILITY_CANCELLATION_REASON);
                String customReason = intent.getStringExtra(MOBILITY_CANCELLATION_CUSTOM_REASON);
                // Defaults to false when the extra is absent; it is used only for analytics
                // events.
                boolean isPreBook = intent.getBooleanExtra(MOBILITY_IS_PRE_BOOK, false);
                // The cancelling broadcast goes out before the store call, so listeners learn a
                // cancel is in progress before its success or failure broadcast arrives.
                rideIsBeingCancelled(offerId);
                m_mobilitySdkStore
                        .cancelRide(offerId, cancelReason, customReason)
                        .subscribe(() -> rideCancelled(offerId, isPreBook),
                            e -> rideCancelFailed(e, isPreBook, offerId));
                break;
            default:
                break;
        }
    }

    private void rideIsBeingCancelled(String offerId) {
        notifyWithIntent(createNotifyIntent(MOBILITY_RIDE_CANCELLING_ACTION, offerId));
    }

    /**
     * On success the broadcast's offer id extra carries the ride id from the returned details, not
     * the offer id sent in the request.
     */
    private void rideCreated(RideDetails rideDetails) {
        Intent intent = createNotifyIntent(MOBILITY_RIDE_CREATED_ACTION, rideDetails.getRideId());
        intent.putExtra(MOBILITY_RIDE_DETAILS_EXTRA, rideDetails);
        notifyWithIntent(intent);
        // Scheduled after the broadcast; the job receives the full ride details.
        MobilityJobDispatcher.start(getApplicationContext(), rideDetails);
    }

    /**
     * Maps any booking error to a MobilityFailedBookingException so receivers always get a
     * FailureReason.Booking: one already of that type is passed through, an ExecutionException
     * caused by HMDemandOfferExpiredException becomes EXPIRED, and anything else (for example a
     * plain IOException) becomes UNKNOWN.
     */
    private void rideCreateFailed(Throwable error, String offerId) {
        Log.e(TAG, "rideCreateFailed: ", error);
        if (error instanceof MobilityFailedBookingException) {
            onCreateRideError((MobilityFailedBookingException)error, offerId);
        } else if (error instanceof ExecutionException
                && error.getCause() instanceof HMDemandOfferExpiredException) {
            onCreateRideError(
                    new MobilityFailedBookingException(FailureReason.Booking.EXPIRED),
                    offerId);
        } else {
            onCreateRideError(
                    new MobilityFailedBookingException(FailureReason.Booking.UNKNOWN),
                    offerId);
        }
    }

    /**
     * The analytics event is logged with the raw error message before the error is mapped, so it
     * records the original failure text.
     */
    private void rideCancelFailed(Throwable error, boolean isPreBook, String offerId) {
        Analytics.log(
                MobilityAnalyticsEvent.eventCancelRideFail(
                        offerId,
                        isPreBook,
                        error.getMessage()));
        // Errors that are not already cancelling exceptions are wrapped as UNKNOWN, so the
        // broadcast reason is never missing.
        MobilityFailedCancellingException exception =
                (error instanceof MobilityFailedCancellingException)
                        ? (MobilityFailedCancellingException) error
                        : new MobilityFailedCancellingException(FailureReason.Canceling.UNKNOWN);
        onCancelRideError(exception, offerId);
    }

    /**
     * Logs success, cancels the scheduled job for this offer, then broadcasts the cancelled
     * action.
     */
    private void rideCancelled(String offerId, boolean isPreBook) {
        Analytics.log(MobilityAnalyticsEvent.eventCancelRideSuccess(offerId, isPreBook));
        deleteScheduledJob(offerId);
        notifyWithIntent(createNotifyIntent(MOBILITY_RIDE_CANCELLED_ACTION, offerId));
    }

    private void onCreateRideError(MobilityFailedBookingException ex, String offerId) {
        Log.e(TAG, "Ride cannot be created: ", ex);
        notifyWithIntent(createNotifyBookingExceptionIntent(offerId, ex.getReason()));
    }

    private void onCancelRideError(MobilityFailedCancellingException ex, String offerId) {
        Log.e(TAG, "Ride cannot be canceled: ", ex);
        notifyWithIntent(createNotifyCancellingExceptionIntent(offerId, ex.getReason()));
    }

    /**
     * sendBroadcast returns false when no registered receiver matched the intent, for example when
     * no screen is listening.
     */
    private void notifyWithIntent(Intent intent) {
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent)) {
            MobilityNotificationManager notificationManager =
                    new MobilityNotificationManager(getApplicationContext());
            String action = intent.getAction();
            String offerId = parseOfferId(intent);
            // In that case only the two failure actions become user-visible notifications;
            // created, cancelling and cancelled results are dropped.
            if (MOBILITY_RIDE_CREATION_FAILED_ACTION.equals(action)) {
                notificationManager.showNonStatusNotification(offerId,
                        MobilityStatus.FAILED_BOOK);
            } else if (MOBILITY_RIDE_CANCELLED_FAILED_ACTION.equals(action)) {
                notificationManager.showNonStatusNotification(offerId,
                        MobilityStatus.FAILED_CANCEL);
            }
        }
    }

    private void deleteScheduledJob(@NonNull String offerId) {
        // Asks the Google Play job driver to cancel the job tagged with the offer id
        new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext())).cancel(offerId);
    }

    @NonNull
    private Intent createNotifyCancellingExceptionIntent(
            @NonNull String offerId,
            @Nullable FailureReason.Canceling exception) {
        Intent intent = createNotifyIntent(MOBILITY_RIDE_CANCELLED_FAILED_ACTION, offerId);
        intent.putExtra(MOBILITY_EXCEPTION_REASON_KEY, exception);
        return intent;
    }

    @NonNull
    private Intent createNotifyBookingExceptionIntent(
            @NonNull String offerId,
            @Nullable FailureReason.Booking exception) {
        Intent intent = createNotifyIntent(MOBILITY_RIDE_CREATION_FAILED_ACTION, offerId);
        intent.putExtra(MOBILITY_EXCEPTION_REASON_KEY, exception);
        return intent;
    }

    /**
     * Every outgoing broadcast carries the offer id under the same key used for requests, so
     * parseOfferId works on both kinds of intent.
     */
    @NonNull
    private Intent createNotifyIntent(@NonNull String action, @NonNull String offerId) {
        Intent intent = new Intent(action);
        intent.putExtra(MOBILITY_OFFER_ID_KEY, offerId);
        return intent;
    }

    /**
     * Returns null when the intent has no offer id extra.
     */
    public static String parseOfferId(Intent intent) {
        return intent.getStringExtra(MOBILITY_OFFER_ID_KEY);
    }

    /**
     * Only created-ride broadcasts carry this extra; for other actions the result is null.
     */
    public static RideDetails parseRideDetailsIntent(Intent intent) {
        return (RideDetails) intent.getParcelableExtra(MOBILITY_RIDE_DETAILS_EXTRA);
    }

    /**
     * Builds the explicit start intent for a booking; starting it queues a CREATE_RIDE request.
     */
    public static Intent createRideIntent(Activity activity,
                                          String offerId,
                                          String phone,
                                          String name,
                                          @Nullable Date pickupTime) {
        Intent intent = new Intent(activity, MobilityRequestIntentService.class);
        intent.putExtra(MOBILITY_REQUEST_TYPE_KEY, MobilityRequestTypes.CREATE_RIDE);
        intent.putExtra(MOBILITY_PHONE_KEY, phone);
        intent.putExtra(MOBILITY_NAME_KEY, name);
        intent.putExtra(MOBILITY_OFFER_ID_KEY, offerId);
        // A null pickup time is stored as a null extra and read back as null by the handler.
        intent.putExtra(MOBILITY_PICKUP_TIME, pickupTime);
        return intent;
    }

    /**
     * Builds the explicit start intent for a cancellation; isPreBook is carried only so both
     * analytics outcomes can report it.
     */
    public static Intent createCancelRideIntent(Context context,
                                                String offerId,
                                                UserCancellationReason cancellationReason,
                                                @Nullable String cancellationCustomReason,
                                                boolean isPreBook) {
        Intent intent = new Intent(context, MobilityRequestIntentService.class);
        intent.putExtra(MOBILITY_REQUEST_TYPE_KEY, MobilityRequestTypes.CANCEL_RIDE);
        intent.putExtra(MOBILITY_OFFER_ID_KEY, offerId);
        // Stores the SDK cancel reason rather than the UserCancellationReason itself, matching the
        // PassengerCancelReason cast in onHandleIntent.
        intent.putExtra(MOBILITY_CANCELLATION_REASON, cancellationReason.getCancelReason());
        intent.putExtra(MOBILITY_CANCELLATION_CUSTOM_REASON, cancellationCustomReason);
        intent.putExtra(MOBILITY_IS_PRE_BOOK, isPreBook);
        return intent;
    }
}

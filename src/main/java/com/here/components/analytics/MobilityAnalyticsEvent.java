/*
 * Builds mobility analytics events aimed at Amplitude alone. Each public factory starts from
 * create, which fixes the target set and the hereKind property. It then chains put calls for its
 * arguments, relying on put returning a BaseAnalyticsEvent that can take further properties. The
 * factories cover offer conflicts, booking, cancellation steps, phone verification, the ride
 * tracker's driver progress and passenger editing. An event here is only built, not sent; the
 * caller decides where it goes.
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;

import com.here.components.mobility.model.UserCancellationReason;

import java.util.EnumSet;

/**
 * The taxi booking, cancellation, phone verification and ride tracker events. Each event is of
 * hereKind AppUsage, as AnalyticsEvent's events are; each factory names it and puts its arguments
 * under their names.
 */
public final class MobilityAnalyticsEvent {

    /**
     * Only static factories are used, so there are no instances.
     */
    private MobilityAnalyticsEvent() {
    }

    @NonNull
    private static BaseAnalyticsEvent create(@NonNull String id) {
        // The target set holds Amplitude as its only element, and every factory below adds its
        // properties on top of hereKind.
        return new BaseAnalyticsEvent(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), id)
                .put("hereKind", "AppUsage");
    }

    @NonNull
    public static BaseAnalyticsEvent eventTaxiBookingOverlap(String offerId) {
        // The offer id is put as given; a null offerId reaches put unchanged.
        return create("TaxiBookingOverlap")
                .put("offerId", offerId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTaxiPrebookingOverlap(String offerId) {
        return create("TaxiPrebookingOverlap")
                .put("offerId", offerId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTaxiOfferNotAvailable(String offerId) {
        return create("TaxiOfferNotAvailable")
                .put("offerId", offerId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTaxiOffersRefreshClick() {
        // Refresh and more-offers clicks carry no properties beyond hereKind.
        return create("TaxiOffersRefreshClick");
    }

    @NonNull
    public static BaseAnalyticsEvent eventMoreOffersClick() {
        return create("MoreOffersClick");
    }

    @NonNull
    public static BaseAnalyticsEvent eventBookRideSuccess(String rideId, boolean isPreBook) {
        // isPreBook is passed as a boolean, so it takes put's boolean form rather than a string.
        return create("BookRideSuccess")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook);
    }

    @NonNull
    public static BaseAnalyticsEvent eventBookedRidesCancelClick(String rideId) {
        return create("BookedRidesCancelClick")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTrackerCancelRideClick(String rideId) {
        return create("TrackerCancelRideClick")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideAbort(String rideId, boolean isPreBook) {
        // Abort, confirm and success share the rideId and isPreBook pair, so one ride's
        // cancellation steps can be matched by rideId.
        return create("CancelRideAbort")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook);
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideConfirm(String rideId, boolean isPreBook) {
        return create("CancelRideConfirm")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook);
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideSelectReason(String rideId, boolean isPreBook, UserCancellationReason reason) {
        // Only the enum constant's name is recorded, so renaming a UserCancellationReason constant
        // changes the logged value, and a null reason throws NullPointerException here.
        return create("CancelRideSelectReason")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook)
                .put("reason", reason.name());
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideOtherReason(String rideId, boolean isPreBook, String reasonText) {
        // The user's free text goes in unchanged as reasonText.
        return create("CancelRideOtherReason")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook)
                .put("reasonText", reasonText);
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideSuccess(String rideId, boolean isPreBook) {
        return create("CancelRideSuccess")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook);
    }

    @NonNull
    public static BaseAnalyticsEvent eventCancelRideFail(String rideId, boolean isPreBook, String errorMessage) {
        // The failure text is recorded as given under errorMessage.
        return create("CancelRideFail")
                .put("rideId", rideId)
                .put("isPreBook", isPreBook)
                .put("errorMessage", errorMessage);
    }

    @NonNull
    public static BaseAnalyticsEvent eventPhoneVerifyCodeRequest() {
        // Phone verification events carry no ride or offer id, only hereKind.
        return create("PhoneVerifyCodeRequest");
    }

    @NonNull
    public static BaseAnalyticsEvent eventPhoneVerifyCodeResend() {
        return create("PhoneVerifyCodeResend");
    }

    @NonNull
    public static BaseAnalyticsEvent eventPhoneVerifySuccess() {
        return create("PhoneVerifySuccess");
    }

    @NonNull
    public static BaseAnalyticsEvent eventPhoneVerifyError() {
        return create("PhoneVerifyError");
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerVisible() {
        // Visible and hidden come as a pair with no properties, marking when the tracker shows and
        // goes away.
        return create("RideTrackerVisible");
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerHidden() {
        return create("RideTrackerHidden");
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerCallDriverClick(String rideId) {
        // Tracker events that carry a ride put its id as rideId, the same key that the booking and
        // cancellation events use.
        return create("RideTrackerCallDriverClick")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerDriverAssigned(String rideId) {
        return create("RideTrackerDriverAssigned")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerDriverEnRoute(String rideId) {
        return create("RideTrackerDriverEnRoute")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerDriverAtPickUp(String rideId) {
        return create("RideTrackerDriverAtPickUp")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventRideTrackerPassengerInCar(String rideId) {
        return create("RideTrackerPassengerInCar")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTaxiRideComplete(String rideId) {
        // Completion carries only the ride id, without isPreBook.
        return create("TaxiRideComplete")
                .put("rideId", rideId);
    }

    @NonNull
    public static BaseAnalyticsEvent eventTrackerPlanNextClick() {
        return create("TrackerPlanNextClick");
    }

    @NonNull
    public static BaseAnalyticsEvent eventPassengerEditView(int nameLength, int phoneLength) {
        // Only the lengths of the passenger's name and phone number are recorded, never their
        // text.
        return create("PassengerEditView")
                .put("nameLength", nameLength)
                .put("phoneLength", phoneLength);
    }

    @NonNull
    public static BaseAnalyticsEvent eventPassengerEditDone(int nameLength, int phoneLength) {
        // It takes the same two lengths as the view event, so the values before and after editing
        // can be compared.
        return create("PassengerEditDone")
                .put("nameLength", nameLength)
                .put("phoneLength", phoneLength);
    }
}

package com.here.mobility.sdk.demand;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Public transport ride offer
 */
@AutoValue
public abstract class PublicTransportRideOffer extends RideOfferBase implements Parcelable {
    /**
     * Number of transfers on the route.
     */
    public abstract int getTransfers();

    /**
     * Legs comprising public transport route.
     */
    @NonNull
    public abstract List<PublicTransportRouteLeg> getLegs();

    /**
     * @param requestWaypoints RideWaypoints of source request
     * @param estimatedDropOffTime expected drop off time
     * @param estimatedDurationMs estimated ride duration, in ms
     * @param estimatedPickupTime expected pickup time
     * @param estimatedPickupTimeSeconds expected pickup time, in seconds
     * @param estimatedRideDurationSeconds estimated ride duration, in seconds
     * @param estimatedPrice offer estimated price
     * @param paymentTypes payment methods
     * @param transfers number of transfers
     * @param legs legs comprising public transport route
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static PublicTransportRideOffer create(
            @NonNull RideWaypoints requestWaypoints,
            @Nullable Long estimatedDropOffTime,
            @Nullable Long estimatedDurationMs,
            @Nullable Long estimatedPickupTime,
            @Nullable Integer estimatedPickupTimeSeconds,
            @Nullable Integer estimatedRideDurationSeconds,
            @Nullable PriceEstimate estimatedPrice,
            @Nullable PaymentTypeFilter paymentTypes,
            int transfers,
            @NonNull List<PublicTransportRouteLeg> legs
    ) {
        // The generated constructor takes values by position, so this order must follow its
        // property order, not the parameter list above. The type is always PUBLIC_TRANSPORT here.
        // Transfers is stored as given and is not counted from legs.
        return new AutoValue_PublicTransportRideOffer(
                RideOffer.TransitType.PUBLIC_TRANSPORT,
                requestWaypoints,
                estimatedDropOffTime,
                estimatedDurationMs,
                estimatedPickupTime,
                estimatedPrice,
                estimatedPickupTimeSeconds,
                estimatedRideDurationSeconds,
                paymentTypes,
                transfers,
                legs
        );
    }

    /**
     * Passing this with its static type selects visit(PublicTransportRideOffer), which dispatches
     * on the concrete type without instanceof checks.
     */
    @Override
    public <T> T accept(@NonNull Visitor<T> visitor) {
        return visitor.visit(this);
    }
}

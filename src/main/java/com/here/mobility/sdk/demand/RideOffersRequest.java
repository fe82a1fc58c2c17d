package com.here.mobility.sdk.demand;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import com.ryanharter.auto.value.parcel.ParcelAdapter;
import com.ryanharter.auto.value.parcel.TypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Request for getting or streaming ride offers.
 */
@AutoValue
public abstract class RideOffersRequest implements Parcelable {
    /**
     * @return The description of the ride request to fetch offers for.
     */
    @NonNull
    public abstract RideWaypoints getRideWaypoints();

    /**
     * The user's intended time for pick-up, in UNIX epoch seconds.
     *
     * @see BookingConstraints
     */
    @Nullable
    public abstract Long getPrebookPickupTime();

    /**
     * A free text note provided by the user.
     */
    @Nullable
    public abstract String getPassengerNote();

    /**
     * The locale to use when generating message in the current session.
     *
     * Note: Only currency symbols and trailing fraction digits from ICU database are returned. In certain cases, value returned may not match with what end user sees.
     */
    @Nullable
    public abstract String getLocale();

    /**
     * Constraints to apply to the request, see {@link BookingConstraints}
     */
    @Nullable
    public abstract BookingConstraints getConstraints();

    /**
     * Applicable price range for requested Ride offers, see {@link PriceRange}
     */
    @Nullable
    public abstract PriceRange getPriceRange();

    /**
     * Sort type applied to all ride offers in the response
     */
    @Nullable
    public abstract SortType getSortType();

    /**
     * Preferences to apply to public transport ride offers, see {@link TransitOptions}
     */
    @Nullable
    public abstract TransitOptions getTransitOptions();

    /**
     * Defines which transport types to filter in streaming/to return in a single call to getRideOffers
     * Streaming only:
     * null is interpreted as "do not filter", return all
     * Empty collection is interpreted as "block all"
     * Non-Streaming usage:
     * Currently null and empty collection are considered equivalent and interpreted as do not filter
     * Suggested usage: explicitly provide non-empty collection
     *
     * @see RideOffersRequest.Builder
     * @see RideOffer.TransitType
     */
    @Nullable
    @ParcelAdapter(TransportTypeFilterCollectionAdapter.class)
    public abstract Collection<RideOffer.TransitType> getTransportTypeFilter();

    /**
     * Defines how many ride offers streaming will keep track of at any point in time
     * null is interpreted as "until backend planned limit is reached".
     */
    @Nullable
    public abstract Integer getMaxNumberOfOffers();

    /**
     * Defines which payment types to filter in streaming/to return in a single call to getRideOffers
     */
    @Nullable
    public abstract PaymentTypeFilter getPaymentTypeFilter();

    /**
     * Creates a new builder for creating a Ride Offers Request.
     */
    @NonNull
    public static Builder builder() {
        // Only ride waypoints are required, and build() throws IllegalStateException if they were
        // never set. Every other property is nullable and stays null when unset. For the transport
        // type filter, null and an empty collection differ in streaming: null passes every type,
        // while an empty collection blocks all of them.
        return new $AutoValue_RideOffersRequest.Builder();
    }

    /**
     * Builder for RideOffersRequest.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * The description of the ride request to fetch offers for.
         */
        @NonNull
        public abstract Builder setRideWaypoints(@NonNull RideWaypoints request);
        /**
         * The time at which the user would like to be picked up, in UNIX epoch seconds.
         * Only used for prebooked rides.
         */
        @NonNull
        public abstract Builder setPrebookPickupTime(@Nullable Long prebookPickupTime);
        /**
         * A free text note provided by the user.
         */
        @NonNull
        public abstract Builder setPassengerNote(@Nullable String passengerNote);

        /**
         * The locale to use when generating message in the current session.
         *
         * Note: Only currency symbols and trailing fraction digits from ICU database are returned. In certain cases, value returned may not match with what end user sees.
         *
         * @example If the user is located in the United States the example below is expected to be "US"
         *
         *<pre>
         * Locale.US.getCountry()
         *</pre>
         */
        @NonNull
        public abstract Builder setLocale(@Nullable String locale);

        /**
         * Constraints to apply to the request, see {@link BookingConstraints}
         */
        @NonNull
        public abstract Builder setConstraints(@NonNull BookingConstraints constraints);
        /**
         * Applicable price range for requested Ride offers, see {@link PriceRange}
         */
        @NonNull
        public abstract Builder setPriceRange(@Nullable PriceRange priceRange);
        /**
         * Sort type applied to all ride offers in the response
         */
        @NonNull
        public abstract Builder setSortType(@Nullable SortType sortType);
        /**
         * Preferences to apply to public transport ride offers, see {@link TransitOptions}
         */
        @NonNull
        public abstract Builder setTransitOptions(@Nullable TransitOptions transitOptions);
        /**
         * Defines which transport types to filter in streaming/to return in a single call to getRideOffers
         *
         * @see RideOffersRequest
         * @see RideOffer.TransitType
         */
        @NonNull
        public abstract Builder setTransportTypeFilter(@Nullable Collection<RideOffer.TransitType> transportTypeFilter);
        /**
         * Defines how many ride offers streaming will keep track of at any point in time
         */
        @NonNull
        public abstract Builder setMaxNumberOfOffers(@Nullable Integer maxNumberOfOffers);
        /**
         * Defines which payment types to filter in streaming/to return in a single call to getRideOffers
         */
        @NonNull
        public abstract Builder setPaymentTypeFilter(@Nullable PaymentTypeFilter paymentTypeFilter);
        /**
         * Build a Ride Offer Request object.
         */
        @NonNull
        public abstract RideOffersRequest build();
    }

    /**
     * Sort type for ride offers
     */
    public enum SortType {
        /**
         * Chosen through setSortType and applied to all offers in the response.
         */
        BY_PRICE,
        /**
         * The trailing comma after this constant is legal Java and adds no value.
         */
        BY_ETA,
    }

    /**
     * Collection adapter for Transport types
     */
    public static class TransportTypeFilterCollectionAdapter implements TypeAdapter<Collection<RideOffer.TransitType>> {
        /**
         * Always returns an ArrayList, whatever collection was written, so a Set comes back as a
         * List and equals() against the original Set fails. This class's loader is used so the
         * enum values can be resolved while reading. An empty list comes back empty, which keeps
         * its block-all meaning distinct from null.
         */
        @Override
        public Collection<RideOffer.TransitType> fromParcel(@NonNull Parcel in) {
            return in.readArrayList(TransportTypeFilterCollectionAdapter.class.getClassLoader());
        }

        @Override
        public void toParcel(@NonNull Collection<RideOffer.TransitType> value, @NonNull Parcel dest) {
            // Parcel.writeList needs a List, so other collections are copied into an ArrayList
            // first. The written order then follows the source's iteration order: an EnumSet
            // writes TAXI before PUBLIC_TRANSPORT, while a HashSet has no fixed order.
            dest.writeList(value instanceof List ? (List<RideOffer.TransitType>) value : new ArrayList<>(value));
        }
    }
}

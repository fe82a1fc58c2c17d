/*
 * Shows a taxi ride's summary: pickup and destination addresses, time, price, ETA, duration,
 * passenger and suitcase counts, contact info and a cancellation reason. init inflates the layout
 * and caches the child views. setDetails then reads a RideDetails, shows or hides containers by
 * pre-booking and ride status, and fills each field. Addresses are used as given when the ride has
 * them; otherwise fetchAddress resolves them online from coordinates, and its callback writes the
 * text later. setBookedRideDetails adds the counts on top of setDetails, and contact data is
 * passed on to the nested contact section view.
 */
package com.here.experience.mobility_taxi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.AddressFormatter;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.mobility.model.CancellationCategory;
import com.here.components.mobility.model.CancellationReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.HereLog;
import com.here.components.utils.ViewUtils;
import com.here.experience.R;

import java.util.Locale;

public class MobilityBookingDetailsSection extends LinearLayout {

    public static final String TAG = "Mobility:details";
    public TextView m_pickup;
    public TextView m_destination;
    public TextView m_price;
    public TextView m_duration;
    public TextView m_eta;
    public TaxiCompanyContactSectionView m_contactSection;
    public TextView m_time;
    public TextView m_suitcases;
    public TextView m_passengers;
    public View m_arrivalDetailsContainer;
    public View m_cancellationReasonContainer;
    public TextView m_textCancelledRideReason;
    public View m_durationContainer;

    public MobilityBookingDetailsSection(final Context context) {
        super(context);
        init(context);
    }

    public MobilityBookingDetailsSection(final Context context,
                                         @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MobilityBookingDetailsSection(final Context context,
                                         @Nullable final AttributeSet attrs,
                                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Resolves a coordinate online and gives the listener the resolved address, or an empty
     * Address when the lookup reports an error.
     */
    private void fetchAddress(@NonNull final GeoCoordinate coordinate,
                              @NonNull final OnAddressFetchedListener onAddressFetchedListener) {
        LocationPlaceLinkResolver resolver = new LocationPlaceLinkResolver(getContext(),
                Extras.RequestCreator.ConnectivityMode.ONLINE);
        ErrorCode result = resolver.execute(coordinate,
                (final LocationPlaceLink locationPlaceLink, final ErrorCode errorCode) -> {
            if (errorCode != ErrorCode.NONE) {
                onAddressFetchedListener.onAddress(new Address());
            } else {
                onAddressFetchedListener.onAddress(locationPlaceLink.address);
            }
        });
        // A failure reported when the request starts also yields an empty Address, so the field
        // still goes through the formatter.
        if (result != ErrorCode.NONE) {
            onAddressFetchedListener.onAddress(new Address());
        }
    }

    private void init(final Context context) {
        // With this view given as parent, the inflated views become children of this section.
        LayoutInflater.from(context)
                .inflate(R.layout.mobility_booking_summary_details_section, this);
        m_time = findViewById(R.id.time);
        m_pickup = findViewById(R.id.pickup);
        m_contactSection = findViewById(R.id.contact_section);
        m_destination = findViewById(R.id.destination);
        m_price = findViewById(R.id.price);
        m_duration = findViewById(R.id.duration);
        m_eta = findViewById(R.id.eta);
        m_suitcases = findViewById(R.id.txtvSuitcases);
        m_passengers = findViewById(R.id.txtvPassengers);
        m_arrivalDetailsContainer = findViewById(R.id.arrivalDetailsContainer);
        m_cancellationReasonContainer = findViewById(R.id.cancellationReasonContainer);
        m_textCancelledRideReason = findViewById(R.id.textCancelledRideReason);
        m_durationContainer = findViewById(R.id.durationContainer);
    }

    private void setAddress(@NonNull final TextView textView,
                            @NonNull final Address address) {
        textView.setText(AddressFormatter.createAddressString(getContext(), address));
    }

    private void setInactiveTextIfEmpty(@NonNull final TextView textView,
                                        @Nullable final String text) {
        // Null and "" both count as empty. An empty value shows the "not available" string in the
        // inactive colour; any other text shows in the bold colour.
        boolean isEmpty = TextUtils.isEmpty(text);
        // set 'not available' text if value is empty
        textView.setText(isEmpty ? getResources()
                .getString(R.string.experience_mobility_not_available) : text);
        // set color based on emptiness of the value
        textView.setTextColor(ResourcesCompat.getColor(getResources(), isEmpty ?
                R.color.booking_summary_inactive : R.color.booking_summary_text_bold,null));
    }

    public void setBookedRideDetails(@NonNull final RideDetails rideDetails) {
        // setDetails shows the passenger and suitcase container only for pre-booked rides, but the
        // counts are written in every case.
        setDetails(rideDetails);
        m_suitcases.setText(String.valueOf(rideDetails.getSuitcasesCount()));
        m_passengers.setText(String.valueOf(rideDetails.getPassengersCount()));
    }

    public void setContactSectionEnabled(final boolean enabled) {
        ViewUtils.updateViewVisibility(m_contactSection, enabled);
    }

    public void setDetails(@NonNull final RideDetails rideDetails) {
        // The pickup time row, the passenger and suitcase details and their divider appear only
        // for pre-booked rides.
        ViewUtils.updateViewVisibility(findViewById(R.id.time_container),
                                       rideDetails.isPreBooked());
        // The cancellation reason and the arrival details are shown alternately, depending on
        // whether the status is CANCELLED.
        ViewUtils.updateViewVisibility(m_cancellationReasonContainer,
                rideDetails.getRideStatus() == MobilityStatus.CANCELLED);
        ViewUtils.updateViewVisibility(m_arrivalDetailsContainer,
                rideDetails.getRideStatus() != MobilityStatus.CANCELLED);
        ViewUtils.updateViewVisibility(findViewById(R.id.containerPassengerSuitcasesDetails), rideDetails.isPreBooked());
        ViewUtils.updateViewVisibility(findViewById(R.id.suitcasesDivider), rideDetails.isPreBooked());
        // The duration is hidden while the passenger is on board.
        ViewUtils.updateViewVisibility(m_durationContainer,
                rideDetails.getRideStatus() != MobilityStatus.PASSENGER_ON_BOARD);
        // Without a pickup time, the time text keeps whatever it held before.
        if (rideDetails.getPickupTime() != null) {
            m_time.setText(RouteTimeFormatters.getSimpleDepartureAsString(rideDetails.getPickupTime(), getContext()));
        }
        // The driver's phone, when known, is passed so the contact section can prefer it over the
        // supplier's.
        m_contactSection.setDetails(rideDetails.getSupplierDetails(),
                rideDetails.getDriverDetails() != null ? rideDetails.getDriverDetails().getDriverPhone() : null);
        // Logs only whether each of the three pickup sources is present, not their values.
        HereLog.wtf(TAG, "Confirmed pickup coords: " + (rideDetails.getConfirmedPickupGeoCoordinate() != null)
                + " Pickup coords: " + (rideDetails.getPickupGeoCoordinate() != null) + " Pickup address: " + (rideDetails.getPickup() != null));
        // Pickup precedence is the confirmed coordinate (resolved online), then a ready pickup
        // address, then the plain pickup coordinate. A ride with both a confirmed coordinate and a
        // pickup address shows the address resolved from the coordinate. If none is set, m_pickup
        // is left unchanged.
        if (rideDetails.getConfirmedPickupGeoCoordinate() != null) {
            fetchAddress(rideDetails.getConfirmedPickupGeoCoordinate(), address -> setAddress(m_pickup, address));
        } else if (rideDetails.getPickup() != null) {
            setAddress(m_pickup, rideDetails.getPickup());
        } else if (rideDetails.getPickupGeoCoordinate() != null) {
            fetchAddress(rideDetails.getPickupGeoCoordinate(), address -> setAddress(m_pickup, address));
        }
        // The destination prefers a ready address over resolving its coordinate. With neither, its
        // text is left unchanged.
        if (rideDetails.getDestination() != null) {
            setAddress(m_destination, rideDetails.getDestination());
        } else if (rideDetails.getDestinationGeoCoordinate() != null) {
            fetchAddress(rideDetails.getDestinationGeoCoordinate(), address -> setAddress(m_destination, address));
        }
        // The price is formatted with the US locale. A missing price, ETA or duration shows "not
        // available" in the inactive colour.
        setInactiveTextIfEmpty(m_price,
                rideDetails.getPrice() != null ? rideDetails.getPrice().getFormattedText(getContext(),
                        Locale.US) : null);
        setInactiveTextIfEmpty(m_eta,
                rideDetails.getEta() != null ? RouteTimeFormatters.getShortTimeString(rideDetails.getEta(),
                        getContext()) : null);
        setInactiveTextIfEmpty(m_duration,
                rideDetails.getDuration() != null ? RouteTimeFormatters.getShortDurationString(getContext(),
                        rideDetails.getDuration().longValue()) : null);
        // A user cancellation shows the passenger-requested description. Any other reason uses the
        // ride's own cancellation category.
        if (rideDetails.getRideStatus() == MobilityStatus.CANCELLED) {
            boolean isUserReason =
                    rideDetails.getCancellationReason() == CancellationReason.USER;
            m_textCancelledRideReason.setText(isUserReason
                    ? CancellationCategory.PASSENGER_REQUESTED_TO_CANCEL.getDescriptionStringRes()
                    : rideDetails.getCancellationCategory().getDescriptionStringRes());
        }
    }

    public interface OnAddressFetchedListener {
        void onAddress(@NonNull Address address);
    }
}

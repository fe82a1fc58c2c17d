/*
 * Renders one ride notification into a drawer header: after inflation it binds its child views,
 * and each setupRide call stores the notification and redraws. populateDetails first fills the
 * title, subtitle and logo from the driver, or from the supplier if there is no driver. It then
 * switches on the ride status to set the status label and icon, the time fields and, for an
 * on-board ride, the call button. bindViews must run before any populate step, because the show
 * methods use the view fields directly. callDriverEnabled and setEnabled together decide whether
 * the call button can be pressed.
 */
package com.here.experience.ride_tracker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.res.ResourcesCompat;

import com.here.components.mobility.model.DriverDetails;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.model.SupplierDetails;
import com.here.components.units.SupportedLocale;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.experience.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Override of HereDrawerHeaderView that will be used as a header drawer
 * for the HereDrawerLayout to show the driver or supplier logo, the ride status, the time
 * of pickup or car details, when tracking an in-progress ride.
 */
public class RideTrackerHeader extends HereDrawerHeaderView {
    /**
     * Appended after every non-empty car detail by getCarDetails, which then trims the final one
     * off the end.
     */
    public static final String CAR_DETAILS_DIVIDER = " | ";

    /**
     * Latest notification passed to setupRide; while it is null, populateDetails leaves every view
     * untouched.
     */
    public RideNotification m_rideNotification;
    public TextView m_textSubtitle;
    public TextView m_textTitle;
    public ImageView m_imageLogo;
    public TextView m_textStatusDescription;
    public TextView m_textStatusTime;
    public ImageView m_imageStatusUpdate;
    public TextView m_textStatusUpdate;
    public Button m_buttonCallNumber;

    public RideTrackerHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setDrawHandle(true);
    }

    public RideTrackerHeader(
            final Context context,
            final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        setDrawHandle(true);
    }

    /**
     * Must run before populateDetails, because the show methods use these fields without null
     * checks.
     */
    private void bindViews() {
        m_textSubtitle = findViewById(R.id.textSubtitle);
        m_textTitle = findViewById(R.id.textTitle);
        m_imageLogo = findViewById(R.id.imageLogo);
        m_textStatusDescription = findViewById(R.id.textTimeDescription);
        m_textStatusTime = findViewById(R.id.textTime);
        m_textStatusUpdate = findViewById(R.id.textStatusUpdate);
        m_imageStatusUpdate = findViewById(R.id.imageStatusUpdate);
        m_buttonCallNumber = findViewById(R.id.buttonCallNumber);
    }

    private void populateDetails() {
        if (m_rideNotification != null) {
            final RideDetails rideDetails = m_rideNotification.getRideDetails();
            populateDriverOrSupplier(rideDetails);

            // Any status without a case here leaves the status label, icon and time views as an
            // earlier call left them.
            switch (rideDetails.getRideStatus()) {
                case ACCEPTED:
                    showStatusUpdate(
                            R.string.experience_mobility_taxi_ride_tracker_booked_notification,
                            R.drawable.check_orange);
                    break;
                case DRIVER_ASSIGNED:
                    showDriverAssigned(m_rideNotification);
                    break;
                case DRIVER_EN_ROUTE:
                    showDriverEnrouted(m_rideNotification);
                    break;
                case AT_PICKUP:
                    showAtPickup(m_rideNotification);
                    break;
                case PASSENGER_ON_BOARD:
                    showPassengerOnBoard(m_rideNotification);
                    break;
                case CANCELLED:
                    showRideCancelled(m_rideNotification);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The m_textSubtitle check skips the whole driver block, including the title and picture, if
     * the views are not bound yet.
     */
    private void populateDriverDetails(final DriverDetails driverDetails) {
        if (m_textSubtitle != null) {
            m_textSubtitle.setVisibility(View.VISIBLE);

            // Parts go in the order licence id, car model, car colour; getCarDetails drops empty
            // or null parts.
            final String carDetails = getCarDetails(
                    driverDetails.getDriversLicenseId(),
                    driverDetails.getCarModel(),
                    driverDetails.getCarColor());
            // The string is empty only when all three parts are empty, so the placeholder text and
            // the inactive colour are used together.
            final boolean isValidCarDetails = !TextUtils.isEmpty(carDetails);

            m_textSubtitle.setText(
                    isValidCarDetails ? carDetails
                            : getResources().getString(
                            R.string.experience_mobility_empty_car_details));
            m_textSubtitle.setTextColor(ResourcesCompat.getColor(getResources(), isValidCarDetails
                            ? R.color.booking_summary_text_normal
                            : R.color.booking_summary_inactive,
                    null));

            final boolean isValidDriverName = !TextUtils.isEmpty(driverDetails.getDriverName());

            m_textTitle.setText(
                    isValidDriverName ? driverDetails.getDriverName()
                            : getResources().getString(
                            R.string.experience_mobility_empty_driver_name));
            m_textTitle.setTextColor(ResourcesCompat.getColor(getResources(), isValidDriverName
                            ? R.color.booking_summary_text_bold
                            : R.color.booking_summary_inactive,
                    null));

            // Picasso loads the picture asynchronously into m_imageLogo and shows the driver
            // avatar while loading and if the load fails.
            final RequestCreator requestCreator =
                    Picasso.get().load(driverDetails.getDriverPictureUrl());
            requestCreator.placeholder(R.drawable.ic_driver_avatar);
            requestCreator.error(R.drawable.ic_driver_avatar);
            requestCreator.into(m_imageLogo, null);
        }
    }

    /**
     * Driver details take precedence; the supplier is used only when the ride has no driver
     * details.
     */
    private void populateDriverOrSupplier(@NonNull final RideDetails rideDetails) {
        final DriverDetails driverDetails = rideDetails.getDriverDetails();

        if (driverDetails != null) {
            populateDriverDetails(driverDetails);
        } else {
            populateSupplierDetails(rideDetails.getSupplierDetails());
        }
    }

    private void populateSupplierDetails(@Nullable final SupplierDetails supplierDetails) {
        // With neither a driver nor a supplier, the title, subtitle and logo keep whatever they
        // showed before.
        if (supplierDetails == null) {
            return;
        }

        // A supplier has no car details, so the subtitle line is hidden rather than left with a
        // driver's old text.
        m_textSubtitle.setVisibility(View.GONE);
        m_textTitle.setText(supplierDetails.getSupplierName());

        final RequestCreator requestCreator =
                Picasso.get().load(supplierDetails.getSupplierLogoUri());
        requestCreator.placeholder(R.drawable.ic_driver_avatar);
        requestCreator.error(R.drawable.ic_driver_avatar);
        requestCreator.into(m_imageLogo, null);
    }

    /**
     * Unlike the en-route states, no countdown is computed here; the time view shows a fixed "now"
     * string.
     */
    private void showAtPickup(final RideNotification rideNotification) {
        showStatusUpdate(R.string.experience_mobility_taxi_ride_tracker_driver_here_notification,
                R.drawable.speaker);

        m_textStatusTime.setVisibility(View.VISIBLE);
        m_textStatusDescription.setVisibility(View.VISIBLE);
        m_textStatusTime.setText(R.string.experience_mobility_taxi_ride_tracker_time_now);
    }

    private void showDriverAssigned(final RideNotification rideNotification) {
        showStatusUpdate(R.string.experience_mobility_taxi_ride_tracker_driver_assigned_notification,
                R.drawable.check_orange);
        showPickupTime(rideNotification);
    }

    private void showDriverEnrouted(final RideNotification rideNotification) {
        showStatusUpdate(
                R.string.experience_mobility_taxi_ride_tracker_driver_enrouted_notification,
                R.drawable.check_orange);
        showPickupTime(rideNotification);
    }

    /**
     * The call button is hidden once the passenger is on board, and the time row shows the trip
     * duration instead of a pickup countdown.
     */
    private void showPassengerOnBoard(final RideNotification rideNotification) {
        showStatusUpdate(R.string.experience_mobility_taxi_ride_tracker_picked_up_notification,
                R.drawable.enjoy_ride_orange);
        m_buttonCallNumber.setVisibility(View.GONE);
        final Long durationMs = rideNotification.getRideDetails().getDuration();

        if (durationMs != null) {
            // toMinutes truncates: a duration of 750000 ms is 12.5 minutes and is shown as 12.
            m_textStatusTime.setText(
                    String.format(SupportedLocale.getSupportedLocale(getContext()),
                            getContext()
                                    .getString(R.string.experience_mobility_status_driver_en_route_time),
                            TimeUnit.MILLISECONDS.toMinutes(durationMs)));
            m_textStatusDescription.setText(R.string.experience_mobility_taxi_ride_tracker_travel_time);
        }

        // Both time views are given the same flag, so they show or hide together depending on
        // whether a duration exists.
        ViewUtils.updateViewVisibility(m_textStatusDescription, durationMs != null);
        ViewUtils.updateViewVisibility(m_textStatusTime, durationMs != null);
    }

    /**
     * Shows the whole minutes left until pickup. For example, a pickup 340000 ms from now gives 5;
     * with no pickup time, both time views are hidden.
     */
    private void showPickupTime(final RideNotification rideNotification) {
        final Date pickupTime = rideNotification.getRideDetails().getPickupTime();

        if (pickupTime != null) {
            m_textStatusTime.setVisibility(View.VISIBLE);
            m_textStatusDescription.setVisibility(View.VISIBLE);
            m_textStatusTime.setText(
                    String.format(SupportedLocale.getSupportedLocale(getContext()),
                            getContext()
                                    .getString(R.string.experience_mobility_status_driver_en_route_time),
                            TimeUnit.MILLISECONDS.toMinutes(
                                    pickupTime.getTime() - new Date().getTime())));
        } else {
            m_textStatusTime.setVisibility(View.GONE);
            m_textStatusDescription.setVisibility(View.GONE);
        }
    }

    private void showRideCancelled(final RideNotification rideNotification) {
        showStatusUpdate(R.string.experience_mobility_taxi_ride_tracker_ride_cancelled_notification,
                R.drawable.ic_warning_orange);
        m_textStatusTime.setVisibility(View.GONE);
        m_textStatusDescription.setVisibility(View.GONE);
    }

    /**
     * Shared by every status branch in populateDetails to set the status line's text and icon
     * together.
     */
    private void showStatusUpdate(
            @StringRes final int label,
            @DrawableRes final int icon) {
        m_textStatusUpdate.setText(label);
        m_imageStatusUpdate.setImageResource(icon);
    }

    /**
     * The button is enabled only if the caller asks for it and the header itself is enabled. The
     * colour depends only on the enabled argument, so a disabled header still shows the active
     * colour when enabled is true. A null phone shows the generic call label instead of the
     * number.
     */
    public void callDriverEnabled(final boolean enabled, @Nullable final String phone) {
        m_buttonCallNumber.setEnabled(enabled && isEnabled());

        if (phone == null) {
            m_buttonCallNumber.setText(
                    getContext().getString(R.string.experience_mobility_taxi_ride_tracker_call_driver_button));
        } else {
            m_buttonCallNumber.setText(phone);
        }

        final int color = ResourcesCompat.getColor(getResources(),
                enabled ? R.color.call_driver_button_text_color
                        : R.color.booking_summary_inactive,
                null);
        m_buttonCallNumber.setTextColor(color);
        // Android returns four slots (left, top, right, bottom). Empty slots are skipped, and
        // SRC_IN tints each icon to the same colour as the text.
        final Drawable[] drawables = m_buttonCallNumber.getCompoundDrawables();

        for (final Drawable drawable : drawables) {
            if (drawable != null) {
                final PorterDuffColorFilter colorFilter =
                        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                drawable.setColorFilter(colorFilter);
            }
        }
    }

    /**
     * Joins the non-empty parts with the divider. For example, ("AB123", "", "Blue") builds "AB123
     * | Blue | ", which is 15 characters; cutting the last 3 leaves "AB123 | Blue". If every part
     * is empty, the result is "".
     */
    @VisibleForTesting
    @NonNull
    public String getCarDetails(@NonNull final String... carDetailsToConcatenate) {
        final StringBuilder stringBuilder = new StringBuilder();

        for (String detail : carDetailsToConcatenate) {
            if (!TextUtils.isEmpty(detail)) {
                stringBuilder.append(detail);
                stringBuilder.append(CAR_DETAILS_DIVIDER);
            }
        }

        // The builder is either empty or at least 4 characters long (one character plus the
        // divider), so the strict check only separates the empty case from the rest.
        return stringBuilder.substring(0, stringBuilder.length() > CAR_DETAILS_DIVIDER.length()
                ? stringBuilder.length() - CAR_DETAILS_DIVIDER.length() : 0);
    }

    /**
     * Binding comes before populating, so a notification set through setupRide before inflation is
     * drawn as soon as the views exist.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        populateDetails();
    }

    /**
     * Only disabling is passed on to the button; enabling the header again leaves the button as it
     * is until the next callDriverEnabled call.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        if (!isEnabled()) {
            m_buttonCallNumber.setEnabled(isEnabled());
        }
    }

    public void setOnCallDriverClickListener(@Nullable final OnClickListener listener) {
        m_buttonCallNumber.setOnClickListener(listener);
    }

    /**
     * Replaces the stored notification and redraws every section at once from it.
     */
    public void setupRide(final RideNotification rideNotification) {
        m_rideNotification = rideNotification;
        populateDetails();
    }
}

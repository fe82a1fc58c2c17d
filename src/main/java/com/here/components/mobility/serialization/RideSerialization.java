/*
 * Converts a mobility SDK Ride, optionally with a live RideLocation, into the app's RideDetails
 * model, and converts a RideLocation into a DriverPosition. The one-argument mapToOfferDetails
 * fills every field from the ride itself, leaving driver, supplier and price to the private
 * helpers and status to MobilityStatusUtil. The two-argument overload runs that first, then adds
 * an ETA and duration and replaces the pickup time using the live estimates. The class keeps no
 * fields, so its calls don't affect one another.
 */
package com.here.components.mobility.serialization;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.model.CancellationCategory;
import com.here.components.mobility.model.CancellationReason;
import com.here.components.mobility.model.DriverDetails;
import com.here.components.mobility.model.DriverPosition;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.SupplierDetails;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.mobility.notification.MobilityStatusUtil;
import com.here.components.mobility.util.MobilityToMpaUtil;
import com.here.components.routing.Tariff;
import com.here.components.units.Money;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.demand.CancellationInfo;
import com.here.mobility.sdk.demand.CancellationPolicy;
import com.here.mobility.sdk.demand.Ride;
import com.here.mobility.sdk.demand.RideLocation;
import com.here.mobility.sdk.demand.Supplier;
import com.here.mobility.sdk.demand.Vehicle;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RideSerialization {

    /**
     * Returns null only when the ride has neither a driver nor a vehicle; if just one is present,
     * the fields of the other are null in the result.
     */
    @Nullable
    private DriverDetails getDriverDetails(Ride ride) {
        com.here.mobility.sdk.demand.DriverDetails driver = ride.getDriver();
        Vehicle vehicle = ride.getVehicle();

        boolean hasDriver = driver != null;
        boolean hasVehicle = vehicle != null;

        if (!hasDriver && !hasVehicle) {
            return null;
        }

        String driverName = hasDriver ? driver.getName() : null;
        String driverPhotoUrl = hasDriver ? driver.getPhotoUrl() : null;
        // An empty phone number becomes null, while the name, photo URL and licence id are passed
        // on as given.
        String driverPhoneNumber = hasDriver && !TextUtils.isEmpty(driver.getPhoneNumber())
                ? driver.getPhoneNumber()
                : null;
        String vehicleColor = hasVehicle ? vehicle.getColor() : null;
        // Joins manufacturer and model with a space, e.g. "Acme" and "Z1" give "Acme Z1".
        String vehicleMakeModel = hasVehicle
                ? String.format("%s %s", vehicle.getManufacturer(), vehicle.getModel())
                : null;
        String drivingLicenceId = hasDriver ? driver.getDrivingLicenseId() : null;

        return new DriverDetails(
                driverName,
                driverPhotoUrl,
                driverPhoneNumber,
                vehicleColor,
                vehicleMakeModel,
                drivingLicenceId);
    }

    @Nullable
    private Money getPrice(Ride ride) {
        // The price comes from the booking estimate and is null when Tariff.fromPriceEstimate
        // yields no tariff.
        Tariff tariff = Tariff.fromPriceEstimate(ride.getBookingEstimatedPrice());
        return tariff != null ? tariff.getFareMoney() : null;
    }

    @Nullable
    private SupplierDetails getSupplierDetails(Ride ride) {
        if (ride.getSupplier() == null) {
            return null;
        }

        final Supplier supplier = ride.getSupplier();

        // Prefers the local name and falls back to the English name when the local one is null or
        // empty; the phone number and logo URL likewise turn from empty into null.
        String supplierName = !TextUtils.isEmpty(supplier.getLocalName())
                ? supplier.getLocalName()
                : supplier.getEnglishName();
        String supplierPhoneNumber = !TextUtils.isEmpty(supplier.getPhoneNumber())
                ? supplier.getPhoneNumber()
                : null;
        String supplierLogoUrl = !TextUtils.isEmpty(supplier.getLogoUrl())
                ? supplier.getLogoUrl()
                : null;

        return new SupplierDetails(supplierName, supplierPhoneNumber, supplierLogoUrl);
    }

    /**
     * Builds a fresh RideDetails from the ride alone; constraints, route, pickup and destination
     * are dereferenced without checks, so the ride must carry them.
     */
    public RideDetails mapToOfferDetails(@NonNull Ride ride) {
        RideDetails offerDetails = new RideDetails();

        offerDetails.setRideId(ride.getRideId());
        offerDetails.setPrice(getPrice(ride));
        // A prebooked ride keeps its scheduled pickup time, and any other ride is stamped with the
        // current time; the same null check sets the prebooked flag below.
        offerDetails.setPickupTime(
                new Date(ride.getPrebookPickupTime() != null
                        ? ride.getPrebookPickupTime()
                        : System.currentTimeMillis()));
        offerDetails.setPassengersCount(ride.getConstraints().getPassengerCount());
        offerDetails.setSuitcasesCount(ride.getConstraints().getSuitcaseCount());
        offerDetails.setPreBooked(ride.getPrebookPickupTime() != null);
        offerDetails.setDriverDetails(getDriverDetails(ride));
        offerDetails.setSupplierDetails(getSupplierDetails(ride));
        offerDetails.setRideStatus(MobilityStatusUtil.translate(ride.getStatusLog()));

        offerDetails.setPickup(
                MobilityToMpaUtil.from(ride.getRoute().getPickup().getAddress()));
        offerDetails.setPickupGeoCoordinate(
                MobilityToMpaUtil.from(ride.getRoute().getPickup().getLocation()));
        offerDetails.setConfirmedPickupGeoCoordinate(
                MobilityToMpaUtil.from(ride.getConfirmedPickupPoint()));

        offerDetails.setDestination(
                MobilityToMpaUtil.from(ride.getRoute().getDestination().getAddress()));
        offerDetails.setDestinationGeoCoordinate(
                MobilityToMpaUtil.from(ride.getRoute().getDestination().getLocation()));

        // Only a cancellation whose status is ACCEPTED sets a category and a reason: SUPPLIER when
        // the supplier cancelled, USER for any other party. With no cancellation info, or with any
        // other status, the reason is NONE and the category is left unset.
        offerDetails.setCancellationAllowed(
                ride.getCancellationPolicy() == CancellationPolicy.ALLOWED);
        final CancellationInfo cancellationInfo = ride.getCancellationInfo();
        if (cancellationInfo != null
                && cancellationInfo.getStatus() == CancellationInfo.Status.ACCEPTED) {
            offerDetails.setCancellationCategory(CancellationCategory.fromSdkInfo(cancellationInfo));
            offerDetails.setCancellationReason(
                    cancellationInfo.getCancellingParty() == CancellationInfo.Party.SUPPLIER
                            ? CancellationReason.SUPPLIER
                            : CancellationReason.USER);
        } else {
            offerDetails.setCancellationReason(CancellationReason.NONE);
        }

        return offerDetails;
    }

    /**
     * Starts from the ride-only mapping and then refines it with the live estimates, which are
     * treated as offsets in seconds from now.
     */
    public RideDetails mapToOfferDetails(@NonNull Ride ride, @NonNull RideLocation rideLocation) {
        RideDetails offerDetails = mapToOfferDetails(ride);

        if (rideLocation.getEstimatedDropOffTimeSeconds() != null) {
            long estimatedDropOffTimeMillis = TimeUnit.SECONDS.toMillis(
                    rideLocation.getEstimatedDropOffTimeSeconds());
            // The ETA is now plus the drop-off estimate, e.g. 600 s gives now + 600000 ms.
            offerDetails.setEta(new Date(System.currentTimeMillis() + estimatedDropOffTimeMillis));

            // With both estimates, the duration is their difference, e.g. drop-off 900 s and
            // pickup 300 s give 600000 ms. Without a pickup estimate, the duration is set only
            // while the passenger is on board, when the whole drop-off estimate is travel time;
            // otherwise it stays unset.
            if (rideLocation.getEstimatedPickupTimeSeconds() != null) {
                long estimatedPickupTimeMillis =
                        TimeUnit.SECONDS.toMillis(rideLocation.getEstimatedPickupTimeSeconds());
                offerDetails.setDuration(estimatedDropOffTimeMillis - estimatedPickupTimeMillis);
            } else if (offerDetails.getRideStatus() == MobilityStatus.PASSENGER_ON_BOARD) {
                offerDetails.setDuration(estimatedDropOffTimeMillis);
            }
        }

        // A pickup estimate replaces the pickup time set by the base mapping, including a
        // prebooked one, with now plus the estimate.
        if (rideLocation.getEstimatedPickupTimeSeconds() != null) {
            long estimatedPickupTimeMillis = TimeUnit.SECONDS.toMillis(
                    rideLocation.getEstimatedPickupTimeSeconds());
            offerDetails.setPickupTime(new Date(System.currentTimeMillis() + estimatedPickupTimeMillis));
        }

        return offerDetails;
    }

    @NonNull
    public DriverPosition parseDriverPosition(@NonNull final RideLocation rideLocation) {
        LatLng vehicleLocation = rideLocation.getVehicleLocation();
        GeoCoordinate geoCoordinate = vehicleLocation != null
                ? new GeoCoordinate(vehicleLocation.getLatDeg(), vehicleLocation.getLngDeg())
                : null;
        return new DriverPosition(rideLocation.getRideId(), geoCoordinate);
    }
}

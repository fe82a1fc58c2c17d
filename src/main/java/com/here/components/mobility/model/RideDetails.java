/*
 * Mutable model of a single mobility ride that holds both booking data (pickup, destination,
 * price, ETA, counts) and live data (ride id, driver, supplier, status, cancellation). The
 * pre-booking setters return this so they can be chained, and the rest return void. Equality and
 * hashing depend only on m_rideId, so two snapshots of the same ride at different statuses compare
 * equal. Parceling mixes several encodings: Gson JSON strings for the map types, nested
 * Parcelables, epoch milliseconds for dates, and enum ordinals. CREATOR reads them back in exactly
 * the order they were written.
 */
package com.here.components.mobility.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.units.Money;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

/**
 * Contains details about a ride that is orchestrated by a supplier
 *
 * It can be prebooked or it may be in progress
 */
public class RideDetails implements Parcelable {
    // prebooking fields
    public boolean m_isPreBooked;
    /**
     * The Address and GeoCoordinate fields are parceled as Gson JSON text, not through Parcelable.
     */
    public Address m_pickup;
    public GeoCoordinate m_pickupGeoCoordinate;
    /**
     * Kept separate from m_pickupGeoCoordinate. Both are stored and parceled independently, so
     * updating one does not change the other.
     */
    public GeoCoordinate m_confirmedPickupGeoCoordinate;
    public Address m_destination;
    public GeoCoordinate m_destinationGeoCoordinate;
    /**
     * Must be set before writeToParcel, which calls m_price.writeToParcel directly.
     */
    public Money m_price;
    /**
     * A null duration is written to the parcel as 0.
     */
    @Nullable
    public Long m_duration;
    /**
     * Parceled as epoch milliseconds through getTime, so it must be non-null when the object is
     * written.
     */
    public Date m_eta;
    public int m_suitcasesCount;
    public int m_passengersCount;
    /**
     * Null when unset. It is parceled as 0 and restored as null, so a value of exactly epoch zero
     * also comes back as null.
     */
    @Nullable
    public Date m_pickupTime;

    // current ride fields
    @Nullable
    public DriverDetails m_driverDetails;

    /**
     * The ride's identity: equals and hashCode use only this field.
     */
    public String m_rideId;

    @Nullable
    public SupplierDetails m_supplierDetails;

    // common fields
    @NonNull
    public MobilityStatus m_rideStatus = MobilityStatus.UNRECOGNIZED;

    public boolean m_isCancellationAllowed;

    /**
     * Has no default value. writeToParcel writes its ordinal, so it needs to be set before
     * parceling.
     */
    public CancellationReason m_cancellationReason;

    /**
     * Null means there is no category. It is parceled as -1 and restored as null.
     */
    @Nullable
    public CancellationCategory m_cancellationCategory;

    public boolean isPreBooked() {
        return m_isPreBooked;
    }

    @NonNull
    public String getRideId() {
        return m_rideId;
    }

    @Nullable
    @SuppressFBWarnings("EI_EXPOSE_REP")
    public Date getPickupTime() {
        return m_pickupTime;
    }

    public Address getPickup() {
        return m_pickup;
    }

    public GeoCoordinate getPickupGeoCoordinate() {
        return m_pickupGeoCoordinate;
    }

    public GeoCoordinate getConfirmedPickupGeoCoordinate() {
        return m_confirmedPickupGeoCoordinate;
    }

    public Address getDestination() {
        return m_destination;
    }

    public GeoCoordinate getDestinationGeoCoordinate() {
        return m_destinationGeoCoordinate;
    }

    public Money getPrice() {
        return m_price;
    }

    @Nullable
    public Long getDuration() {
        return m_duration;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP")
    public Date getEta() {
        return m_eta;
    }

    public int getSuitcasesCount() {
        return m_suitcasesCount;
    }

    public int getPassengersCount() {
        return m_passengersCount;
    }

    @Nullable
    public DriverDetails getDriverDetails() {
        return m_driverDetails;
    }

    public void setCancellationCategory(
            final CancellationCategory cancellationCategory) {
        m_cancellationCategory = cancellationCategory;
    }

    @Nullable
    public SupplierDetails getSupplierDetails() {
        return m_supplierDetails;
    }

    @NonNull
    public MobilityStatus getRideStatus() {
        return m_rideStatus;
    }

    public boolean isCancellationAllowed() {
        return m_isCancellationAllowed;
    }

    public void setRideId(final String rideId) {
        m_rideId = rideId;
    }

    /**
     * Returns this so pre-booking values can be chained, as createFromParcel does.
     */
    public RideDetails setPreBooked(final boolean isPrebooked) {
        m_isPreBooked = isPrebooked;
        return this;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public RideDetails setPickupTime(@Nullable final Date pickupTime) {
        m_pickupTime = pickupTime;
        return this;
    }

    public RideDetails setPickup(final Address pickup) {
        m_pickup = pickup;
        return this;
    }

    public RideDetails setPickupGeoCoordinate(final GeoCoordinate pickupGeoCoordinate) {
        m_pickupGeoCoordinate = pickupGeoCoordinate;
        return this;
    }

    public RideDetails setConfirmedPickupGeoCoordinate(
            final GeoCoordinate confirmedPickupGeoCoordinate) {
        m_confirmedPickupGeoCoordinate = confirmedPickupGeoCoordinate;
        return this;
    }

    public RideDetails setDestination(final Address destination) {
        m_destination = destination;
        return this;
    }

    public RideDetails setDestinationGeoCoordinate(final GeoCoordinate destinationGeoCoordinate) {
        m_destinationGeoCoordinate = destinationGeoCoordinate;
        return this;
    }

    public RideDetails setPrice(final Money price) {
        m_price = price;
        return this;
    }

    public RideDetails setDuration(final Long duration) {
        m_duration = duration;
        return this;
    }

    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public RideDetails setEta(final Date eta) {
        m_eta = eta;
        return this;
    }

    /**
     * Returns void, which is why createFromParcel ends its chain at setEta and calls the remaining
     * setters one by one.
     */
    public void setSuitcasesCount(final int suitcasesCount) {
        m_suitcasesCount = suitcasesCount;
    }

    public void setPassengersCount(final int passengersCount) {
        m_passengersCount = passengersCount;
    }

    public void setDriverDetails(@Nullable final DriverDetails driverDetails) {
        m_driverDetails = driverDetails;
    }

    public void setSupplierDetails(@Nullable final SupplierDetails supplierDetails) {
        m_supplierDetails = supplierDetails;
    }

    public void setRideStatus(@NonNull final MobilityStatus rideStatus) {
        m_rideStatus = rideStatus;
    }

    public void setCancellationAllowed(final boolean cancellable) {
        m_isCancellationAllowed = cancellable;
    }

    public void setCancellationReason(@NonNull final CancellationReason cancellationReason) {
        m_cancellationReason = cancellationReason;
    }

    @NonNull
    public CancellationReason getCancellationReason() {
        return m_cancellationReason;
    }

    public CancellationCategory getCancellationCategory() {
        return m_cancellationCategory;
    }

    @Override
    @SuppressFBWarnings(value = "HE_EQUALS_USE_HASHCODE", justification = "False positive")
    public boolean equals(Object o) {
        // Matches any RideDetails, including subclasses, by ride id alone; other fields such as
        // status are ignored.
        if (o == null || !(o instanceof RideDetails)) {
            return false;
        }

        RideDetails other = (RideDetails) o;
        return this.m_rideId.equals(other.m_rideId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and equal ids give equal hashes, matching equals.
        return m_rideId == null ? 0 : m_rideId.hashCode();
    }

    @Override
    public String toString() {
        return "RideDetails{"
                + "m_isPreBooked=" + m_isPreBooked
                + ", m_rideId=\'" + m_rideId + '\''
                + ", m_pickupTime=" + m_pickupTime
                + ", m_pickup=" + m_pickup
                + ", m_pickupGeoCoordinate=" + m_pickupGeoCoordinate
                + ", m_destination=" + m_destination
                + ", m_destinationGeoCoordinate=" + m_destinationGeoCoordinate
                + ", m_price=" + m_price
                + ", m_duration=" + m_duration
                + ", m_eta=" + m_eta
                + ", m_suitcasesCount=" + m_suitcasesCount
                + ", m_passengersCount=" + m_passengersCount
                + ", m_driverDetails=" + m_driverDetails
                + ", m_supplierDetails=" + m_supplierDetails
                + ", m_rideStatus=" + m_rideStatus
                + ", m_isCancellationAllowed=" + m_isCancellationAllowed
                + ", m_cancellationReason=" + m_cancellationReason
                + ", m_cancellation=" + m_cancellationCategory
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Creates a new Gson instance per call. Gson serializes the Address and GeoCoordinate
        // fields by reflection, and a null field becomes the JSON text null, which fromJson turns
        // back into null.
        Gson gson = new Gson();
        // The field order below is the parcel format and must match the reads in CREATOR one for
        // one. Any insertion or reordering has to be made on both sides.
        dest.writeByte((byte) (m_isPreBooked ? 1 : 0));
        dest.writeString(m_rideId);
        dest.writeLong(m_pickupTime == null ? 0 : m_pickupTime.getTime());
        dest.writeString(gson.toJson(m_pickup));
        dest.writeString(gson.toJson(m_pickupGeoCoordinate));
        dest.writeString(gson.toJson(m_confirmedPickupGeoCoordinate));
        dest.writeString(gson.toJson(m_destination));
        dest.writeString(gson.toJson(m_destinationGeoCoordinate));
        // Written without a type header, so the reader calls Money.CREATOR directly instead of
        // readParcelable.
        m_price.writeToParcel(dest, flags);
        dest.writeLong(m_duration == null ? 0 : m_duration);
        dest.writeLong(m_eta.getTime());
        dest.writeInt(m_suitcasesCount);
        dest.writeInt(m_passengersCount);
        // writeParcelable stores the class name before the data and writes a null value as a null
        // marker, which lets the reader restore null.
        dest.writeParcelable(m_driverDetails, flags);
        dest.writeParcelable(m_supplierDetails, flags);
        // Enum values are written by ordinal, so reordering or inserting constants in
        // MobilityStatus, CancellationReason or CancellationCategory changes how previously
        // written parcels decode.
        dest.writeInt(m_rideStatus.ordinal());
        dest.writeByte((byte) (m_isCancellationAllowed ? 1 : 0));
        dest.writeInt(m_cancellationReason.ordinal());
        // -1 stands for a null category, since ordinals start at 0.
        dest.writeInt(m_cancellationCategory == null ? -1 : m_cancellationCategory.ordinal());
    }

    public static final Creator<RideDetails> CREATOR = new Creator<RideDetails>() {
        @Override
        public RideDetails createFromParcel(final Parcel in) {
            Gson gson = new Gson();
            // The first byte is the pre-booked flag: 1 means true, and any other value means
            // false.
            RideDetails rideDetails = new RideDetails()
                    .setPreBooked(in.readByte() == 1);
            rideDetails.setRideId(in.readString());
            // 0 is the marker written for a missing pickup time.
            long pickupTime = in.readLong();
            rideDetails.setPickupTime(pickupTime == 0 ? null : new Date(pickupTime))
                    .setPickup(gson.fromJson(in.readString(), Address.class))
                    .setPickupGeoCoordinate(gson.fromJson(in.readString(), GeoCoordinate.class))
                    .setConfirmedPickupGeoCoordinate(gson.fromJson(in.readString(),
                            GeoCoordinate.class))
                    .setDestination(gson.fromJson(in.readString(), Address.class))
                    .setDestinationGeoCoordinate(gson.fromJson(in.readString(),
                            GeoCoordinate.class))
                    .setPrice((Money) Money.CREATOR.createFromParcel(in))
                    .setDuration(in.readLong())
                    .setEta(new Date(in.readLong()));
            rideDetails.setSuitcasesCount(in.readInt());
            rideDetails.setPassengersCount(in.readInt());
            // The class loader is needed to resolve DriverDetails and SupplierDetails from their
            // stored class names.
            rideDetails.setDriverDetails(in.readParcelable(RideDetails.class.getClassLoader()));
            rideDetails.setSupplierDetails(in.readParcelable(RideDetails.class.getClassLoader()));
            // Indexes values() by the stored ordinal, so a value outside the range throws
            // ArrayIndexOutOfBoundsException.
            rideDetails.setRideStatus(MobilityStatus.values()[in.readInt()]);
            rideDetails.setCancellationAllowed(in.readByte() == 1);
            rideDetails.setCancellationReason(CancellationReason.values()[in.readInt()]);
            // Reads the category last, matching its position at the end of writeToParcel.
            int ordinal = in.readInt();
            rideDetails.setCancellationCategory(
                    ordinal == -1 ? null : CancellationCategory.values()[ordinal]);

            return rideDetails;
        }

        @Override
        public RideDetails[] newArray(final int size) {
            return new RideDetails[size];
        }
    };
}

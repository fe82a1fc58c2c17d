/*
 * Holds the optional driver and vehicle details that a supplier reports for a ride, and carries
 * them between Android components as a Parcelable. Every field may be null. writeToParcel and the
 * private Parcel constructor move the six strings in one fixed order, so the two must be edited
 * together.
 */
package com.here.components.mobility.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Contains details about a driver provided by a supplier
 */
public class DriverDetails implements Parcelable {

    @Nullable
    public String m_driverName;

    @Nullable
    public String m_driverPhone;

    @Nullable
    public String m_driverPictureUrl;

    @Nullable
    public String m_carColor;

    @Nullable
    public String m_carModel;

    @Nullable
    public String m_driversLicenseId;

    /**
     * The arguments put the picture URL before the phone, unlike the field declarations, and the
     * parcel order follows the arguments.
     */
    public DriverDetails(@Nullable final String driverName,
                         @Nullable final String driverPictureUrl,
                         @Nullable final String driverPhone,
                         @Nullable final String carColor,
                         @Nullable final String carModel,
                         @Nullable final String driversLicenseId) {

        m_driverName = driverName;
        m_driverPictureUrl = driverPictureUrl;
        m_driverPhone = driverPhone;
        m_carColor = carColor;
        m_carModel = carModel;
        m_driversLicenseId = driversLicenseId;
    }

    @Nullable
    public String getCarColor() {
        return m_carColor;
    }

    @Nullable
    public String getCarModel() {
        return m_carModel;
    }

    @Nullable
    public String getDriverName() {
        return m_driverName;
    }

    @Nullable
    public String getDriverPhone() {
        return m_driverPhone;
    }

    @Nullable
    public String getDriverPictureUrl() {
        return m_driverPictureUrl;
    }

    @Nullable
    public String getDriversLicenseId() {
        return m_driversLicenseId;
    }

    @Override
    public String toString() {
        return "DriverDetails{"
                + "m_driverName='" + m_driverName + '\''
                + ", m_driverPictureUrl='" + m_driverPictureUrl + '\''
                + ", m_carColor='" + m_carColor + '\''
                + ", m_driverPhone='" + m_driverPhone + '\''
                + ", m_carModel='" + m_carModel + '\''
                + ", m_driversLicenseId='" + m_driversLicenseId + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order is the parcel format: name, picture URL, phone, car color, car model, license
        // id. writeString accepts null, so absent values come back as null.
        dest.writeString(m_driverName);
        dest.writeString(m_driverPictureUrl);
        dest.writeString(m_driverPhone);
        dest.writeString(m_carColor);
        dest.writeString(m_carModel);
        dest.writeString(m_driversLicenseId);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Swapping two reads
     * would silently put, for example, the phone number into the picture URL field.
     */
    private DriverDetails(final Parcel in) {
        m_driverName = in.readString();
        m_driverPictureUrl = in.readString();
        m_driverPhone = in.readString();
        m_carColor = in.readString();
        m_carModel = in.readString();
        m_driversLicenseId = in.readString();
    }

    /**
     * Required by the Parcelable contract. Android looks up this static field by name to rebuild
     * instances, including when RideDetails calls readParcelable.
     */
    public static final Creator<DriverDetails> CREATOR = new Creator<DriverDetails>() {
        @Override
        public DriverDetails createFromParcel(final Parcel in) {
            return new DriverDetails(in);
        }

        @Override
        public DriverDetails[] newArray(final int size) {
            return new DriverDetails[size];
        }
    };
}

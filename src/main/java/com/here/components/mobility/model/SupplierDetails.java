/*
 * Holds a supplier's name, phone and logo reference and passes them between Android components as
 * a Parcelable. The logo arrives as a string and is stored as a parsed Uri. The three values are
 * parceled as two strings and a nested Uri Parcelable, which the private constructor reads back in
 * the same order.
 */
package com.here.components.mobility.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Contains details about a mobility supplier provided by a supplier
 */
public class SupplierDetails implements Parcelable {

    @Nullable
    public String m_supplierName;

    @Nullable
    public String m_supplierPhone;

    @Nullable
    public Uri m_supplierLogoUri;

    public SupplierDetails(@Nullable final String supplierName,
                           @Nullable final String supplierPhone,
                           @Nullable final String supplierLogoUri) {
        m_supplierName = supplierName;
        m_supplierPhone = supplierPhone;
        // A null or empty string leaves the Uri null instead of parsing an empty Uri.
        m_supplierLogoUri = !TextUtils.isEmpty(supplierLogoUri) ? Uri.parse(supplierLogoUri) : null;
    }

    @Nullable
    public Uri getSupplierLogoUri() {
        return m_supplierLogoUri;
    }

    @Nullable
    public String getSupplierName() {
        return m_supplierName;
    }

    @Nullable
    public String getSupplierPhone() {
        return m_supplierPhone;
    }

    @Override
    public String toString() {
        return "SupplierDetails{"
                + "m_supplierName='" + m_supplierName + '\''
                + ", m_supplierPhone='" + m_supplierPhone + '\''
                + ", m_supplierLogoUri=" + m_supplierLogoUri
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(m_supplierName);
        dest.writeString(m_supplierPhone);
        // The Uri is written with its class name, which readParcelable needs. A null Uri is
        // written as a null marker and read back as null.
        dest.writeParcelable(m_supplierLogoUri, 0);
    }

    private SupplierDetails(final Parcel in) {
        m_supplierName = in.readString();
        m_supplierPhone = in.readString();
        // Uri's class loader resolves the stored class name, and the order of the three reads
        // matches writeToParcel.
        m_supplierLogoUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<SupplierDetails> CREATOR = new Creator<SupplierDetails>() {
        @Override
        public SupplierDetails createFromParcel(final Parcel in) {
            return new SupplierDetails(in);
        }

        @Override
        public SupplierDetails[] newArray(final int size) {
            return new SupplierDetails[size];
        }
    };
}

/*
 * Carries the extra booking details for a taxi route offer and passes them between Android
 * components as a Parcelable. One shared instance is created lazily by getInstance and seeded from
 * persisted taxi parameters through resetOptions. Calling reset discards it, so the next
 * getInstance seeds a fresh one. Copies come from the copy constructor or from CREATOR, which must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.here.components.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

/**
 * Holds additional params which will be send for taxi route offer.
 */
public class TaxiRouteOptions implements Parcelable {

    /**
     * Defaults that resetOptions applies to the counts and notes.
     */
    public static final int DEFAULT_PASSENGERS_COUNT = 1;
    public static final int DEFAULT_SUITCASES_COUNT = 0;
    public static final String DEFAULT_EMPTY_STRING = "";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object; being public, it can also be assigned directly as well as cleared through reset.
     */
    public static volatile TaxiRouteOptions s_instance = null;

    @NonNull
    public String m_name;

    @NonNull
    public String m_phone;

    @NonNull
    public String m_phonePrefixCountryCode;

    @NonNull
    public String m_notes;

    public int m_passengersCount;

    public int m_suitcasesCount;

    public boolean m_isTimeSetToNow;

    @NonNull
    public Date m_departureDate;

    /**
     * The first null check skips the lock once an instance exists; the second, under the class
     * lock, makes two racing first callers build only one instance.
     */
    public static TaxiRouteOptions getInstance() {
        if (s_instance == null) {
            synchronized (TaxiRouteOptions.class) {
                if (s_instance == null) {
                    s_instance = new TaxiRouteOptions();
                }
            }
        }
        return s_instance;
    }

    /**
     * Existing references keep working; only the next getInstance builds a new object, which
     * rereads the persisted name, phone and prefix.
     */
    public static void reset() {
        s_instance = null;
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    private TaxiRouteOptions() {
        resetOptions();
    }

    /**
     * Field-by-field copy: strings are immutable, but the Date is shared by reference, so mutating
     * it through either object's getDepartureDate shows in both.
     */
    public TaxiRouteOptions(TaxiRouteOptions options) {
        m_name = options.m_name;
        m_phone = options.m_phone;
        m_phonePrefixCountryCode = options.m_phonePrefixCountryCode;
        m_notes = options.m_notes;
        m_passengersCount = options.m_passengersCount;
        m_suitcasesCount = options.m_suitcasesCount;
        m_isTimeSetToNow = options.m_isTimeSetToNow;
        m_departureDate = options.m_departureDate;
    }

    @SuppressFBWarnings(justification = "False positive", value = "HE_EQUALS_USE_HASHCODE")
    @Override
    public boolean equals(final Object obj) {
        if (obj == null || !(obj instanceof TaxiRouteOptions)) {
            return false;
        }
        TaxiRouteOptions other = (TaxiRouteOptions) obj;
        // Compares the fields that toString prints; the phone prefix takes no part, so two options
        // differing only in prefix count as equal.
        return
            m_name.equals(other.m_name) &&
            m_phone.equals(other.m_phone) &&
            m_notes.equals(other.m_notes) &&
            m_passengersCount == other.m_passengersCount &&
            m_isTimeSetToNow == other.m_isTimeSetToNow &&
            m_departureDate.equals(other.m_departureDate) &&
            m_suitcasesCount == other.m_suitcasesCount;
    }


    /**
     * Returns the stored Date itself, so a caller that mutates it changes this object's departure
     * time.
     */
    @SuppressFBWarnings("EI_EXPOSE_REP")
    @NonNull
    public Date getDepartureDate() {
        return m_departureDate;
    }

    @NonNull
    public String getName() {
        return m_name;
    }

    @NonNull
    public String getNotes() {
        return m_notes;
    }

    public int getPassengersCount() {
        return m_passengersCount;
    }

    @NonNull
    public String getPhone() {
        return m_phone;
    }

    /**
     * @return phone prefix from country code.
     */
    @NonNull
    public String getPhonePrefixCountryCode() {
        return m_phonePrefixCountryCode;
    }

    public int getSuitcasesCount() {
        return m_suitcasesCount;
    }

    public boolean isTimeSetToNow() {
        return m_isTimeSetToNow;
    }

    /**
     * Name, phone and prefix come from the persisted taxi parameters, while notes, counts and time
     * return to defaults; the departure date becomes the moment of this call, flagged as now.
     */
    public void resetOptions() {
        TaxiParamsPersistentValueGroup taxiParams = TaxiParamsPersistentValueGroup.getInstance();
        m_name = taxiParams.Name.get();
        m_notes = DEFAULT_EMPTY_STRING;
        m_phone = taxiParams.Phone.get();
        m_phonePrefixCountryCode = taxiParams.PhonePrefixCountryCode.get();
        m_passengersCount = DEFAULT_PASSENGERS_COUNT;
        m_suitcasesCount = DEFAULT_SUITCASES_COUNT;
        m_isTimeSetToNow = true;
        m_departureDate = new Date();
    }

    /**
     * Stores the caller's Date instance as is, without copying it.
     */
    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public void setDepartureDate(final Date departureDate) {
        this.m_departureDate = departureDate;
    }

    public TaxiRouteOptions setName(@Nullable final String name) {
        m_name = Strings.nullToEmpty(name);
        return this;
    }

    public TaxiRouteOptions setNotes(@Nullable final String notes) {
        this.m_notes = Strings.nullToEmpty(notes);
        return this;
    }

    /**
     * No range check is made; any int is stored as given.
     */
    public TaxiRouteOptions setPassengersCount(final int passengersCount) {
        m_passengersCount = passengersCount;
        return this;
    }

    public TaxiRouteOptions setPhone(@Nullable final String phone) {
        m_phone = Strings.nullToEmpty(phone);
        return this;
    }

    public TaxiRouteOptions setPhonePrefixCountryCode(@Nullable String phonePrefixCountryCode) {
        m_phonePrefixCountryCode = Strings.nullToEmpty(phonePrefixCountryCode);
        return this;
    }

    public TaxiRouteOptions setSuitcasesCount(final int suitcasesCount) {
        m_suitcasesCount = suitcasesCount;
        return this;
    }

    /**
     * Unlike most setters this returns void, so it can only end a chain.
     */
    public void setTimeSetToNow(final boolean timeSetToNow) {
        this.m_isTimeSetToNow = timeSetToNow;
    }

    @Override
    public String toString() {
        return "TaxiRouteOptions{" +
                "m_name='" + m_name + '\'' +
                ", m_phone='" + m_phone + '\'' +
                ", m_notes='" + m_notes + '\'' +
                ", m_passengersCount=" + m_passengersCount +
                ", m_suitcasesCount=" + m_suitcasesCount +
                ", m_isTimeSetToNow=" + m_isTimeSetToNow +
                ", m_departureDate=" + m_departureDate +
                '}';
    }

    /**
     * Nothing written holds file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: four strings, two ints, the date as epoch milliseconds,
     * then the now flag as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(m_name);
        dest.writeString(m_phone);
        dest.writeString(m_phonePrefixCountryCode);
        dest.writeString(m_notes);
        dest.writeInt(m_passengersCount);
        dest.writeInt(m_suitcasesCount);
        dest.writeLong(m_departureDate.getTime());
        dest.writeByte((byte) (m_isTimeSetToNow ? 1 : 0));
    }

    public static final Parcelable.Creator<TaxiRouteOptions> CREATOR
            = new Parcelable.Creator<TaxiRouteOptions>() {
        public TaxiRouteOptions createFromParcel(Parcel in) {
            // Starts from a reset instance, which reads the persisted taxi parameters, then
            // overwrites every field from the parcel in the order they were written.
            TaxiRouteOptions taxiRouteOptions = new TaxiRouteOptions();
            taxiRouteOptions.setName(in.readString());
            taxiRouteOptions.setPhone(in.readString());
            taxiRouteOptions.setPhonePrefixCountryCode(in.readString());
            taxiRouteOptions.setNotes(in.readString());
            taxiRouteOptions.setPassengersCount(in.readInt());
            taxiRouteOptions.setSuitcasesCount(in.readInt());
            taxiRouteOptions.setDepartureDate(new Date(in.readLong()));
            // Only a byte of 1 restores true; any other value reads as false.
            taxiRouteOptions.setTimeSetToNow(in.readByte() == 1);
            return taxiRouteOptions;
        }

        public TaxiRouteOptions[] newArray(int size) {
            return new TaxiRouteOptions[size];
        }
    };

}

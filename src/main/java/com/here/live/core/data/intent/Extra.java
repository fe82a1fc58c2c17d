/*
 * Name/value string pair that can travel either as an Android parcel or as a Pack keyed by "NAME"
 * and "VALUE". Payload holds these in its extras array, and ExtraCreator rebuilds them from
 * parcels through the package-private Parcel constructor.
 */
package com.here.live.core.data.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Extra implements Parcelable, Packable {
    /**
     * Pack Keys
     */

    private static final class PACKED_KEYS {
        public static final String NAME = "NAME";
        public static final String VALUE = "VALUE";
    }

    public static Parcelable.Creator<Extra> CREATOR = new ExtraCreator();

    public static final Extra NULL = new Extra();

    /**
     * Members
     */

    private String name = "";
    private String value = "";

    /**
     * Constructor Details
     */

    public Extra() {
        super();
    }

    /**
     * Reads name and then value, the same order writeToParcel uses; swapping the order on either
     * side swaps the two strings.
     */
    Extra(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * The arguments come value first, then name, which is the reverse of the field order.
     */
    public Extra(String value, String name) {
        super();

        this.value = value;
        this.name = name;
    }

    
    /**
     * Parcelable Implementation
     */

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors or other special objects, so the content flags
        // are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.value);
    }


    /**
     * Packable Implementation
     */

    @Override
    public Pack pack() {
        Pack pack = new Pack();

        pack.put(PACKED_KEYS.NAME, this.name);
        pack.put(PACKED_KEYS.VALUE, this.value);

        return pack;
    }

    @Override
    public void unpack(Pack pack) {
        this.name = (String) pack.get(PACKED_KEYS.NAME);
        this.value = (String) pack.get(PACKED_KEYS.VALUE);
    }


    /**
     * Getters and Setters
     */

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.here.live.core.data.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Packable;

/**
 * Wraps one Geolocation so a favourite's position can travel as a Parcel or a Pack.
 */
public class LocationObject implements Parcelable, Packable {
    /**
     * Shared placeholder holding Geolocation.NULL; setPosition would change it for every holder.
     */
    public static final LocationObject NULL = new LocationObject();

    /**
     * A parcel creator that unparcels an LocationObject from a Parcel.
     */
    public static final Parcelable.Creator<LocationObject> CREATOR =
            new Parcelable.Creator<LocationObject>() {
                /**
                 * Retrieves an LocationObject object from a Parcel.
                 * @param parcel parcel to read the information from
                 * @return unparceled information
                 */
                public LocationObject createFromParcel(final Parcel parcel) {
                    return new LocationObject(parcel);
                }

                /**
                 * Create an array of LocationObject instances.
                 * @param size size of the array to create
                 * @return array representation of the metadata
                 */
                @Override
                public LocationObject[] newArray(final int size) {
                    return new LocationObject[size];
                }
            };
    /**
     * Key under which the position's own Pack is nested.
     */
    private static final String PACKED_POSITION_KEY = "PACKED_POSITION_KEY";

    private Geolocation position = Geolocation.NULL;

    public LocationObject() {
    }

    public LocationObject(final Parcel parcel) {
        // Reads the single Parcelable that writeToParcel writes; Geolocation's loader lets the
        // Parcel find its CREATOR.
        position = parcel.readParcelable(Geolocation.class.getClassLoader());
    }

    public LocationObject(final Geolocation position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Geolocation getPosition() {
        return position;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_POSITION_KEY, position.pack());
        return pack;
    }

    public void setPosition(final Geolocation position) {
        this.position = position;
    }

    @Override
    public void unpack(final Pack pack) {
        // A fresh Geolocation is filled so Geolocation.NULL, the default, is never the unpack
        // target.
        position = new Geolocation();
        pack.getAndUnpackPackage(PACKED_POSITION_KEY, position);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(position, flags);
    }

}

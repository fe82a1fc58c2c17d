/*
 * Moves a Waypoint across an Android Parcel by wrapping it. writeToParcel puts a presence marker
 * and then latitude and longitude as doubles, and the Parcel constructor reads them back in that
 * order. CREATOR lets Android rebuild the wrapper, and getParcel returns the wrapped Waypoint or
 * null.
 */
package com.here.live.core.data.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Waypoint$$Parcelable
        implements Parcelable, ParcelWrapper<Waypoint>
{

    public static final Waypoint$$Parcelable.WaypointParcelableCreator CREATOR = new Waypoint$$Parcelable.WaypointParcelableCreator();
    private Waypoint waypoint$$0;

    public Waypoint$$Parcelable(Parcel parcel$$0)
    {
        Waypoint waypoint$$1;
        // -1 means a null waypoint was written; otherwise two doubles follow.
        if (parcel$$0 .readInt() == -1) {
            waypoint$$1 = null;
        } else {
            waypoint$$1 = readWaypoint(parcel$$0);
        }
        waypoint$$0 = waypoint$$1;
    }

    public Waypoint$$Parcelable(Waypoint waypoint$$2) {
        waypoint$$0 = waypoint$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (waypoint$$0 == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeWaypoint(waypoint$$0, parcel$$0, flags);
        }
    }

    private Waypoint readWaypoint(Parcel parcel$$0) {
        Waypoint waypoint$$6;
        double java_lang_double$$2;
        // Latitude is read first because writeWaypoint writes it first; swapping the order on
        // either side would transpose the coordinates.
        java_lang_double$$2 = parcel$$0 .readDouble();
        double java_lang_double$$3;
        java_lang_double$$3 = parcel$$0 .readDouble();
        waypoint$$6 = new Waypoint(java_lang_double$$2, java_lang_double$$3);
        return waypoint$$6;
    }

    private void writeWaypoint(Waypoint waypoint$$3, Parcel parcel$$1, int i) {
        parcel$$1 .writeDouble(waypoint$$3 .latitude);
        parcel$$1 .writeDouble(waypoint$$3 .longitude);
    }

    @Override
    public Waypoint getParcel() {
        return waypoint$$0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    private final static class WaypointParcelableCreator
            implements Creator<Waypoint$$Parcelable>
    {


        @Override
        public Waypoint$$Parcelable createFromParcel(Parcel parcel) {
            return new Waypoint$$Parcelable(parcel);
        }

        @Override
        public Waypoint$$Parcelable[] newArray(int length) {
            // Allocates the array Android fills when it reads Parcelable arrays; every slot starts
            // as null.
            return new Waypoint$$Parcelable[length] ;
        }

    }

}

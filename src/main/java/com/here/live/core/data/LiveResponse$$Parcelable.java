/*
 * Wraps a LiveResponse as an Android Parcelable, and getParcel returns the wrapped object. Writing
 * walks the LiveResponse, then its Response and Meta, then the Meta's Geolocation. Reading
 * rebuilds them in exactly the same order, because a Parcel is a flat stream with no field names.
 * Each nullable object is preceded by an int marker, -1 for null and 1 for present, which the
 * matching read method checks before descending. The response items travel as one Java-serialized
 * object, not field by field.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import org.parceler.ParcelWrapper;

public class LiveResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.here.live.core.data.LiveResponse>
{

    private com.here.live.core.data.LiveResponse liveResponse;

    public LiveResponse$$Parcelable(Parcel parcel) {
            // Reads the outer marker written by writeToParcel. Only -1 means null, so any other
            // value is treated as present.
            liveResponse = parcel.readInt() == -1 ? null : readLiveResponse(parcel);
    }

    public LiveResponse$$Parcelable(com.here.live.core.data.LiveResponse liveResponse) {
            this.liveResponse = liveResponse;
    }

    @Override()
    public void writeToParcel(Parcel parcel, int flags) {
        if (liveResponse == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeLiveResponse(liveResponse, parcel, flags);
        }
    }

    private com.here.live.core.data.LiveResponse readLiveResponse(Parcel parcel) {
        // These two reads must stay in the same order as the two blocks in writeLiveResponse:
        // response first, then meta.
        Response response = parcel .readInt() == -1 ? null : readResponse(parcel);
        Meta meta = parcel .readInt() == -1 ? null : readMeta(parcel);
        LiveResponse result = new LiveResponse(response, meta);
        return result;
    }

    private Response readResponse(Parcel parcel) {
        // The item list is restored through Java serialization, so the items must be Serializable
        // when written. The restored object must be an ImmutableList, or the cast throws
        // ClassCastException.
        ImmutableList items = ((ImmutableList) parcel .readSerializable());
        return new Response(items);
    }

    private Meta readMeta(Parcel parcel) {
        // The order code, notify, driver, then the position marker mirrors writeMeta. Swapping two
        // reads here or there would quietly feed one field's bytes into another.
        int code = parcel .readInt();
        int notify = parcel .readInt();
        String driver = parcel .readString();
        Geolocation position = parcel .readInt() == -1 ? null : readGeolocation(parcel);
        return new Meta(code, notify, driver, position);
    }

    private Geolocation readGeolocation(Parcel parcel) {
        // Three doubles, in the same order writeGeolocation emits them.
        double latitude = parcel .readDouble();
        double longitude = parcel .readDouble();
        double altitude = parcel .readDouble();
        return new Geolocation(latitude, longitude, altitude);
    }

    private void writeLiveResponse(com.here.live.core.data.LiveResponse liveResponse, Parcel parcel, int flags) {
        if (liveResponse .response == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeResponse(liveResponse .response, parcel, flags);
        }
        if (liveResponse .meta == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMeta(liveResponse .meta, parcel, flags);
        }
    }

    private void writeResponse(Response response, Parcel parcel, int flags) {
        parcel .writeSerializable(response .items);
    }

    private void writeMeta(Meta meta, Parcel parcel, int flags) {
        parcel .writeInt(meta .code);
        parcel .writeInt(meta .notify);
        // writeString accepts null and readString hands it back as null, so driver needs no
        // separate presence marker.
        parcel .writeString(meta .driver);
        if (meta .position == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeGeolocation(meta .position, parcel, flags);
        }
    }

    private void writeGeolocation(Geolocation geolocation, Parcel parcel, int flags) {
        parcel .writeDouble(geolocation .latitude);
        parcel .writeDouble(geolocation .longitude);
        parcel .writeDouble(geolocation .altitude);
    }

    @Override()
    public com.here.live.core.data.LiveResponse getParcel() {
        return liveResponse;
    }

    @Override()
    public int describeContents() {
        return  0;
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal the wrapper. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls.
     */
    public final static Creator<com.here.live.core.data.LiveResponse$$Parcelable> CREATOR = new Creator<com.here.live.core.data.LiveResponse$$Parcelable>(){
        @Override()
        public com.here.live.core.data.LiveResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new LiveResponse$$Parcelable(parcel);
        }

        @Override()
        public com.here.live.core.data.LiveResponse$$Parcelable[] newArray(int size) {
            return new com.here.live.core.data.LiveResponse$$Parcelable[size] ;
        }

    }
    ;
}

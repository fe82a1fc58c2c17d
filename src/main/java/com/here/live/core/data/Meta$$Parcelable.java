/*
 * Wraps a Meta so it can cross an Android Parcel, writing its fields in a fixed order and reading
 * them back in the same order. The Parcel constructor and writeToParcel mirror each other. Each
 * nullable object is preceded by an int marker: -1 for null, 1 for present, followed by its
 * fields. CREATOR is the object Android looks up to rebuild the wrapper from a parcel, and
 * getParcel hands back the wrapped Meta.
 */
package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Meta$$Parcelable implements Parcelable, ParcelWrapper<Meta> {
    private Meta meta$$0;
    public static final com.here.live.core.data.Meta$$Parcelable.MetaParcelableCreator CREATOR = new com.here.live.core.data.Meta$$Parcelable.MetaParcelableCreator();

    public Meta$$Parcelable(Parcel parcel$$2) {
        // The leading marker decides whether anything more is read; -1 gives a null Meta and
        // consumes only that one int.
        meta$$0 = (parcel$$2.readInt() == -1) ? null : readcom_here_live_core_data_Meta(parcel$$2);
    }

    public Meta$$Parcelable(Meta meta$$2) {
        meta$$0 = meta$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (meta$$0 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writecom_here_live_core_data_Meta(meta$$0, parcel$$3, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Meta getParcel() {
        return meta$$0;
    }

    /**
     * Reads code, notify, driver, then a marker and the Geolocation, matching
     * writecom_here_live_core_data_Meta step for step. Code and notify are both ints, so swapping
     * those two reads would silently swap the values instead of failing.
     */
    private Meta readcom_here_live_core_data_Meta(Parcel parcel$$4) {
        Geolocation position$$0 = null;
        int code$$0 = parcel$$4.readInt();
        int notify$$0 = parcel$$4.readInt();
        String driver$$0 = parcel$$4.readString();
        // Any marker other than -1 counts as present, so the reader does not check for the
        // writer's exact 1.
        if (parcel$$4.readInt() != -1) {
            position$$0 = readcom_here_live_core_data_Geolocation(parcel$$4);
        }
        Meta meta$$1 = new Meta(code$$0, notify$$0, driver$$0, position$$0);
        return meta$$1;
    }

    /**
     * Latitude, longitude, altitude must stay in the writer's order, because all three are doubles
     * and a mismatch would go unnoticed.
     */
    private Geolocation readcom_here_live_core_data_Geolocation(Parcel parcel$$5) {
        double latitude$$0 = parcel$$5.readDouble();
        double longitude$$0 = parcel$$5.readDouble();
        double altitude$$0 = parcel$$5.readDouble();
        Geolocation geolocation$$0 = new Geolocation(latitude$$0, longitude$$0, altitude$$0);
        return geolocation$$0;
    }

    /**
     * A Meta with code 0, notify 2, driver null and no position writes the ints 0 and 2, a null
     * string and the marker -1, and nothing else.
     */
    private void writecom_here_live_core_data_Meta(Meta meta$$1, Parcel parcel$$6, int flags$$0) {
        parcel$$6.writeInt(meta$$1.code);
        parcel$$6.writeInt(meta$$1.notify);
        parcel$$6.writeString(meta$$1.driver);
        if (meta$$1.position == null) {
            parcel$$6.writeInt(-1);
        } else {
            parcel$$6.writeInt(1);
            writecom_here_live_core_data_Geolocation(meta$$1.position, parcel$$6, flags$$0);
        }
    }

    private void writecom_here_live_core_data_Geolocation(Geolocation geolocation$$1, Parcel parcel$$7, int i) {
        parcel$$7.writeDouble(geolocation$$1.latitude);
        parcel$$7.writeDouble(geolocation$$1.longitude);
        parcel$$7.writeDouble(geolocation$$1.altitude);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so all decoding lives in the wrapper
     * itself.
     */
    private static final class MetaParcelableCreator
        implements Parcelable.Creator<com.here.live.core.data.Meta$$Parcelable>
    {
        @Override
        public final com.here.live.core.data.Meta$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.here.live.core.data.Meta$$Parcelable(parcel$$1);
        }

        @Override
        public final com.here.live.core.data.Meta$$Parcelable[] newArray(int size$$0) {
            return new com.here.live.core.data.Meta$$Parcelable[size$$0];
        }
    }
}

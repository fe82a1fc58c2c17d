/*
 * Carries the station-specific details of an Extended item tagged "station": an id, a Nifty, a
 * distance and an array of Timetable entries. It converts them to and from an Android Parcel
 * through writeToParcel and CREATOR, which must handle fields in matching order. It also converts
 * them to and from a Packable.Pack, where the timetable array is flattened into a count plus one
 * numbered nested pack per entry.
 */
package com.here.live.core.data.pt;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;
import com.here.live.core.data.category.Nifty;

public class StationExtended extends Extended {
    public static final StationExtended NULL = new StationExtended();
    /** @see Parcelable */
    public static final Parcelable.Creator<StationExtended> CREATOR =
            new Creator<StationExtended>() {
                @Override
                public StationExtended createFromParcel(Parcel p) {
                    StationExtended v = new StationExtended();
                    // Base fields are read first to mirror writeToParcel. Then id, nifty and
                    // distance are read in the order they were written, before the typed timetable
                    // array.
                    addCommonFields(p, v);
                    final String id = p.readString();
                    final Nifty nifty = p.readParcelable(Nifty.class.getClassLoader());
                    final int distance = p.readInt();

                    v.timetable = p.createTypedArray(Timetable.CREATOR);
                    v.id = id;
                    v.nifty = nifty;
                    v.distance = distance;

                    return v;
                }

                @Override
                public StationExtended[] newArray(int size) {
                    return new StationExtended[size];
                }
            };
    String id = "";
    Nifty nifty = Nifty.NULL;
    /**
     * Defaults to Integer.MAX_VALUE when no distance is given; the timetable defaults to an empty
     * array so pack and writeToParcel can iterate it.
     */
    int distance = Integer.MAX_VALUE;
    Timetable[] timetable = new Timetable[0];

    public StationExtended() {
        super("station");
    }

    public StationExtended(Timetable[] timetable, String id, Nifty nifty, int distance) {
        super("station");

        this.timetable = timetable;
        this.id = id;
        this.nifty = nifty;
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public Nifty getNifty() {
        return nifty;
    }

    public Timetable[] getTimetable() {
        return timetable;
    }

    @Override
    public Packable.Pack pack() {
        final Packable.Pack pack = super.pack();

        pack.put(PACKED_KEYS.ID, id);
        pack.put(PACKED_KEYS.DISTANCE, distance);
        pack.put(PACKED_KEYS.NIFTY, nifty.pack());

        // The count is stored under the key string "TIMETABLE_COUNT", then each entry under
        // TIMETABLE_ITEM plus its index; for two entries the keys are "TIMETABLE_ITEM0" and
        // "TIMETABLE_ITEM1".
        pack.put(PACKED_KEYS.TIMETABLE_LENGTH, timetable.length);
        for (int i = 0; i < timetable.length; i++) {
            pack.put(PACKED_KEYS.TIMETABLE_ITEM + i, timetable[i].pack());
        }

        return pack;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNifty(Nifty nifty) {
        this.nifty = nifty;
    }

    public void setTimetable(Timetable[] timetable) {
        this.timetable = timetable;
    }

    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);

        this.id = (String) pack.get(PACKED_KEYS.ID);
        this.distance = (int) pack.get(PACKED_KEYS.DISTANCE);
        // A new Nifty is filled instead of the current one, which may be the shared Nifty.NULL.
        nifty = new Nifty();
        pack.getAndUnpackPackage(PACKED_KEYS.NIFTY, nifty);

        // The array is sized from the stored count, so the count and the numbered item keys must
        // agree; a count of 0 leaves an empty array and no items are read.
        timetable = new Timetable[(int) pack.get(PACKED_KEYS.TIMETABLE_LENGTH)];
        for (int i = 0; i < timetable.length; i++) {
            timetable[i] = new Timetable();
            pack.getAndUnpackPackage(PACKED_KEYS.TIMETABLE_ITEM + i, timetable[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int arg1) {
        super.writeToParcel(p, arg1);

        p.writeString(id);
        p.writeParcelable(nifty, arg1);
        p.writeInt(distance);
        p.writeTypedArray(timetable, arg1);
    }

    private static final class PACKED_KEYS {
        public static final String ID = "ID";
        public static final String DISTANCE = "DISTANCE";
        public static final String TIMETABLE_LENGTH = "TIMETABLE_COUNT";
        public static final String NIFTY = "NIFTY";
        public static final String TIMETABLE_ITEM = "TIMETABLE_ITEM";
    }
}

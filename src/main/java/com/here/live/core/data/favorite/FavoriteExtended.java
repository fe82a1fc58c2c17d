/*
 * Extended data for items of type "favourite", wrapping an ScbeFavoriteObject together with a
 * score, a distance and an id. GsonExtendedDeserializer picks this class for that type, and the
 * same string is passed to the super constructor here. Instances can be flattened two ways, into
 * an Android Parcel and into a keyed Pack. Each pair of write and read methods must cover the same
 * fields.
 */
package com.here.live.core.data.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class FavoriteExtended extends Extended {
    public static final FavoriteExtended NULL = new FavoriteExtended();

    /**
     * A parcel creator that unparcels a FavoriteExtended from a Parcel.
     */
    public static final Parcelable.Creator<FavoriteExtended> CREATOR =
            new Parcelable.Creator<FavoriteExtended>() {
                /**
                 * Retrieves a FavoriteExtended object from a Parcel.
                 * @param parcel parcel to read the information from
                 * @return unparceled information
                 */
                public FavoriteExtended createFromParcel(final Parcel parcel) {
                    // Reads in exactly the order writeToParcel writes: common fields via
                    // addCommonFields, then object, score, distance and id. Reordering either side
                    // would misread every later value.
                    final FavoriteExtended extended = new FavoriteExtended();
                    Extended.addCommonFields(parcel, extended);
                    // The class loader is passed so the Parcel can find ScbeFavoriteObject's
                    // CREATOR by the class name that writeParcelable stored.
                    extended.object = parcel.readParcelable(ScbeFavoriteObject.class
                            .getClassLoader());
                    extended.score = parcel.readDouble();
                    extended.distance = parcel.readDouble();
                    extended.id = parcel.readString();

                    return extended;
                }

                /**
                 * Create an array of FavoriteExtended instances.
                 * @param size size of the array to create
                 * @return array representation of the metadata
                 */
                @Override
                public FavoriteExtended[] newArray(final int size) {
                    return new FavoriteExtended[size];
                }
            };

    /**
     * Until set, object is the shared ScbeFavoriteObject.NULL instance, and score and distance are
     * NaN.
     */
    ScbeFavoriteObject object = ScbeFavoriteObject.NULL;
    double score = Double.NaN;
    double distance = Double.NaN;
    String id = "";

    public FavoriteExtended() {
        super("favourite");
    }

    public FavoriteExtended(final ScbeFavoriteObject object, final double score,
            final double distance, final String id) {
        this();
        this.object = object;
        this.score = score;
        this.distance = distance;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public ScbeFavoriteObject getObject() {
        return object;
    }

    public double getScore() {
        return score;
    }

    @Override
    public Pack pack() {
        final Pack pack = super.pack();
        pack.put(PACKED_KEYS.SCORE, score);
        pack.put(PACKED_KEYS.DISTANCE, distance);
        pack.put(PACKED_KEYS.ID, id);
        // The favorite object is stored as a nested Pack under its own key and is rebuilt by
        // unpack below.
        pack.put(PACKED_KEYS.SCBE_FAVORITE, object.pack());
        return pack;
    }

    public void setDistance(final double distance) {
        this.distance = distance;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setObject(final ScbeFavoriteObject object) {
        this.object = object;
    }

    public void setScore(final double score) {
        this.score = score;
    }

    @Override
    public void unpack(final Pack pack) {
        super.unpack(pack);
        // The casts rely on pack storing score and distance as boxed Double values, as pack above
        // puts them.
        score = (Double) pack.get(PACKED_KEYS.SCORE);
        distance = (Double) pack.get(PACKED_KEYS.DISTANCE);
        id = (String) pack.get(PACKED_KEYS.ID);
        // A fresh ScbeFavoriteObject is filled in place rather than writing into the shared NULL
        // default.
        object = new ScbeFavoriteObject();
        pack.getAndUnpackPackage(PACKED_KEYS.SCBE_FAVORITE, object);
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(object, flags);
        parcel.writeDouble(score);
        parcel.writeDouble(distance);
        parcel.writeString(id);
    }

    /**
     * Internal class holding the pack keys.
     */
    private static final class PACKED_KEYS {
        public static final String SCORE = "SCORE";
        public static final String DISTANCE = "DISTANCE";
        public static final String ID = "ID";
        public static final String SCBE_FAVORITE = "SCBE_FAVORITE";
    }
}

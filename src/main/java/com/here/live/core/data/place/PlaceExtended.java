/*
 * Carries the place-specific details of an Extended item tagged "place", and converts them to and
 * from an Android Parcel and a Packable.Pack keyed by PACKED_KEYS. Parcel writing and the CREATOR
 * reading must walk the fields in the same order, with the base class fields first. Pack and
 * unpack must use the same keys and value types. The category is nested, so it is packed and
 * parceled as its own object rather than flattened into these fields.
 */
package com.here.live.core.data.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Item;
import com.here.live.core.data.Packable;

public class PlaceExtended extends Extended {
    public static final PlaceExtended NULL = new PlaceExtended();
    /** @see Parcelable */
    public static final Parcelable.Creator<PlaceExtended> CREATOR =
            new Creator<PlaceExtended>() {
                @Override
                public PlaceExtended createFromParcel(Parcel p) {
                    PlaceExtended v = new PlaceExtended();
                    // Base fields come first here because writeToParcel calls super.writeToParcel
                    // before writing the place fields; reading in any other order would assign
                    // values to the wrong fields.
                    addCommonFields(p, v);
                    v.vicinity = p.readString();
                    v.icon = p.readString();
                    v.id = p.readString();
                    v.averageRating = p.readFloat();
                    v.url = p.readString();
                    // Uses the class loader of Item to resolve the parceled category, which must
                    // be read last to match writeToParcel.
                    v.category = p.readParcelable(Item.class.getClassLoader());

                    return v;
                }

                @Override
                public PlaceExtended[] newArray(int size) {
                    return new PlaceExtended[size];
                }
            };
    String vicinity = "";
    String icon = "";
    String id = "";
    float averageRating = 0.0f;
    String url = "";
    PlaceCategory category = PlaceCategory.NULL;

    public PlaceExtended() {
        // The "place" tag is passed to Extended for every instance, including NULL.
        super("place");
    }

    public PlaceExtended(String vicinity,
                         String icon,
                         String id,
                         float averageRating,
                         String url,
                         PlaceCategory category) {
        super("place");
        this.vicinity = vicinity;
        this.icon = icon;
        this.id = id;
        this.averageRating = averageRating;
        this.url = url;
        this.category = category;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public PlaceCategory getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVicinity() {
        return vicinity;
    }

    @Override
    public Packable.Pack pack() {
        final Packable.Pack pack = super.pack();
        pack.put(PACKED_KEYS.VICINITY, vicinity);
        pack.put(PACKED_KEYS.ICON, icon);
        pack.put(PACKED_KEYS.ID, id);
        pack.put(PACKED_KEYS.AVERAGERATING, averageRating);
        pack.put(PACKED_KEYS.URL, url);
        // The category is stored as its own nested pack, which unpack reads back with
        // getAndUnpackPackage.
        pack.put(PACKED_KEYS.CATEGORY, category.pack());

        return pack;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setCategory(PlaceCategory category) {
        this.category = category;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    @Override
    public void unpack(Packable.Pack pack) {
        super.unpack(pack);

        this.vicinity = (String) pack.get(PACKED_KEYS.VICINITY);
        this.icon = (String) pack.get(PACKED_KEYS.ICON);
        this.id = (String) pack.get(PACKED_KEYS.ID);
        this.url =(String) pack.get(PACKED_KEYS.URL);
        // The cast unboxes, so the value under AVERAGERATING must be a Float, as pack stores it
        // from a float field; the string casts above likewise expect String values.
        this.averageRating = (float) pack.get(PACKED_KEYS.AVERAGERATING);
        // A fresh PlaceCategory is filled from the nested pack instead of mutating the current
        // one, which may be the shared PlaceCategory.NULL.
        category = new PlaceCategory();
        pack.getAndUnpackPackage(PACKED_KEYS.CATEGORY,category);

    }

    @Override
    public void writeToParcel(Parcel p, int arg1) {
        super.writeToParcel(p, arg1);

        p.writeString(this.vicinity);
        p.writeString(this.icon);
        p.writeString(this.id);
        p.writeFloat(this.averageRating);
        p.writeString(this.url);
        p.writeParcelable(this.category, arg1);
    }

    private static final class PACKED_KEYS {
        public static final String VICINITY = "VICINITY";
        public static final String ICON = "ICON";
        public static final String ID = "ID";
        public static final String AVERAGERATING = "AVERAGERATING";
        public static final String URL = "URL";
        public static final String CATEGORY = "CATEGORY";
    }
}

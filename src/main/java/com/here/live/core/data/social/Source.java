/*
 * Holds four strings, id, title, type and objectId, and encodes them to a Parcel through
 * writeToParcel and the Parcel constructor used by SourceCreator, or to a keyed Pack through pack
 * and unpack. Unlike User, the fields have no initializers, so NULL and a no-arg Source hold null
 * in every field.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Source implements Parcelable, Packable {

    /**
     * Shared default referenced by SocialExtended; setters called on it change it for every
     * holder.
     */
    public final static Source NULL = new Source();

    public static final Creator<Source> CREATOR = new SourceCreator();
    private String id;
    private String title;
    private String type;
    private String objectId;

    public Source() {
    }

    /**
     * Reads in writeToParcel's order id, title, type, objectId, which differs from the Pack order;
     * only the Parcel order has to match.
     */
    public Source(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        type = parcel.readString();
        objectId = parcel.readString();
    }


    public Source(String id, String title, String type, String objectId) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.objectId = objectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.ID, id);
        pack.put(PACKED_KEYS.OBJECT_ID, objectId);
        pack.put(PACKED_KEYS.TITLE, title);
        pack.put(PACKED_KEYS.TYPE, type);
        return pack;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTye(String type) {
        this.type = type;
    }

    @Override
    public void unpack(Pack pack) {
        // Entries are read by key, so the order of these lines need not match pack.
        this.id = pack.get(PACKED_KEYS.ID);
        this.objectId = pack.get(PACKED_KEYS.OBJECT_ID);
        this.title = pack.get(PACKED_KEYS.TITLE);
        this.type = pack.get(PACKED_KEYS.TYPE);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.objectId);
    }

    /**
     * Keys shared by pack and unpack; each string must stay the same on both sides.
     */
    private static final class PACKED_KEYS {

        public static final String ID = "ID";
        public static final String OBJECT_ID = "OBJECT_ID";
        public static final String TITLE = "TITLE";
        public static final String TYPE = "TYPE";

    }
}

/*
 * Value object for a favorite record with twelve fields: eight strings, created and updated times
 * as longs, a deleted flag and a nested LocationObject. It is carried inside FavoriteExtended and
 * can be written to an Android Parcel or to a keyed Pack, and read back from either. The Parcel
 * path depends on field order, so the Parcel constructor and writeToParcel must list the fields in
 * the same sequence. The Pack path is keyed, so order there does not matter, but each key must
 * match between pack and unpack.
 */
package com.here.live.core.data.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class ScbeFavoriteObject implements Parcelable, Packable {

    /**
     * Shared default instance used by FavoriteExtended before an object is set. Because this class
     * has setters, changing it through any reference changes the default for every holder.
     */
    public static final ScbeFavoriteObject NULL = new ScbeFavoriteObject();

    /**
     * A parcel creator that unparcels an ScbeFavoriteObject from a Parcel.
     */
    public static final Parcelable.Creator<ScbeFavoriteObject> CREATOR =
            new Parcelable.Creator<ScbeFavoriteObject>() {
                /**
                 * Retrieves an ScbeFavoriteObject object from a Parcel.
                 * @param parcel parcel to read the information from
                 * @return unparceled information
                 */
                public ScbeFavoriteObject createFromParcel(final Parcel parcel) {
                    // Delegates to the Parcel constructor, which holds the read order.
                    return new ScbeFavoriteObject(parcel);
                }

                /**
                 * Create an array of ScbeFavoriteObject instances.
                 * @param size size of the array to create
                 * @return array representation of the metadata
                 */
                @Override
                public ScbeFavoriteObject[] newArray(final int size) {
                    return new ScbeFavoriteObject[size];
                }
            };

    private String application = "";
    /**
     * Times default to -1 until set and strings default to empty, so a fresh object carries no
     * nulls; location starts as the shared LocationObject.NULL.
     */
    private long createdTime = -1;
    private String creatorId = "";
    private boolean deleted = false;
    private String id = "";
    private String instanceVersion = "";
    private LocationObject location = LocationObject.NULL;
    private String name = "";
    private String sor = "";
    private String type = "";
    private long updatedTime = -1;
    private String placesId = "";

    public ScbeFavoriteObject() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. For example, adding a field in the
     * middle of writeToParcel without adding it here at the same place would shift every later
     * read.
     */
    public ScbeFavoriteObject(final Parcel parcel) {
        application = parcel.readString();
        createdTime = parcel.readLong();
        creatorId = parcel.readString();
        // Only byte 1 reads as deleted; writeToParcel writes 1 or 0.
        deleted = parcel.readByte() == 1;
        id = parcel.readString();
        instanceVersion = parcel.readString();
        // The LocationObject class loader lets the Parcel resolve the class name stored by
        // writeParcelable.
        location = parcel.readParcelable(LocationObject.class.getClassLoader());
        name = parcel.readString();
        sor = parcel.readString();
        type = parcel.readString();
        updatedTime = parcel.readLong();
        placesId = parcel.readString();
    }

    public ScbeFavoriteObject(final String application, final long createdTime,
                              final String creatorId, final boolean deleted, final String id,
                              final String instanceVersion, final LocationObject location,
                              final String name, final String sor, final String type,
                              final long updatedTime, final String placesId) {
        this.application = application;
        this.createdTime = createdTime;
        this.creatorId = creatorId;
        this.deleted = deleted;
        this.id = id;
        this.instanceVersion = instanceVersion;
        this.location = location;
        this.name = name;
        this.sor = sor;
        this.type = type;
        this.updatedTime = updatedTime;
        this.placesId = placesId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApplication() {
        return application;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getId() {
        return id;
    }

    public String getInstanceVersion() {
        return instanceVersion;
    }

    public LocationObject getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPlacesId() {
        return placesId;
    }

    public String getSor() {
        return sor;
    }

    public String getType() {
        return type;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.APPLICATION, application);
        // The long times are autoboxed to Long, which the casts in unpack expect.
        pack.put(PACKED_KEYS.CREATED_TIME, createdTime);
        pack.put(PACKED_KEYS.CREATOR_ID, creatorId);
        // The flag is stored as a Byte, 1 for deleted and 0 otherwise, which unpack compares
        // against (byte) 1.
        pack.put(PACKED_KEYS.DELETED, (byte) (deleted ? 1 : 0));
        pack.put(PACKED_KEYS.ID, id);
        pack.put(PACKED_KEYS.INSTANCE_VERSION, instanceVersion);
        pack.put(PACKED_KEYS.NAME, name);
        pack.put(PACKED_KEYS.SOR, sor);
        pack.put(PACKED_KEYS.TYPE, type);
        pack.put(PACKED_KEYS.UPDATE_TIME, updatedTime);
        pack.put(PACKED_KEYS.PLACES_ID, placesId);
        // The location is packed as a nested Pack under its own key instead of as separate fields.
        pack.put(PACKED_KEYS.LOCATION, location.pack());
        return pack;
    }

    public void setApplication(final String application) {
        this.application = application;
    }

    public void setCreatedTime(final long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatorId(final String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDeleted(final boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setInstanceVersion(final String instanceVersion) {
        this.instanceVersion = instanceVersion;
    }

    public void setLocation(final LocationObject location) {
        this.location = location;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPlacesId(final String placesId) {
        this.placesId = placesId;
    }

    public void setSor(final String sor) {
        this.sor = sor;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUpdatedTime(final long updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public void unpack(final Pack pack) {
        application = (String) pack.get(PACKED_KEYS.APPLICATION);
        // The casts assume the pack came from pack() above; a Pack holding, for example, an
        // Integer under CREATED_TIME would throw ClassCastException.
        createdTime = (Long) pack.get(PACKED_KEYS.CREATED_TIME);
        creatorId = (String) pack.get(PACKED_KEYS.CREATOR_ID);
        // Unboxes the stored Byte and compares it to 1, so a stored 0 or any other byte value
        // reads as not deleted.
        deleted = (Byte) pack.get(PACKED_KEYS.DELETED) == (byte) 1;
        id = (String) pack.get(PACKED_KEYS.ID);
        instanceVersion = (String) pack.get(PACKED_KEYS.INSTANCE_VERSION);
        name = (String) pack.get(PACKED_KEYS.NAME);
        sor = (String) pack.get(PACKED_KEYS.SOR);
        type = (String) pack.get(PACKED_KEYS.TYPE);
        updatedTime = (Long) pack.get(PACKED_KEYS.UPDATE_TIME);
        placesId = (String) pack.get(PACKED_KEYS.PLACES_ID);

        // A new LocationObject is filled in place, so unpack never writes to the shared
        // LocationObject.NULL default.
        location = new LocationObject();
        pack.getAndUnpackPackage(PACKED_KEYS.LOCATION, location);
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(application);
        parcel.writeLong(createdTime);
        parcel.writeString(creatorId);
        // Mirrors the read in the Parcel constructor: true goes out as 1, false as 0.
        parcel.writeByte((byte) (deleted ? 1 : 0));
        parcel.writeString(id);
        parcel.writeString(instanceVersion);
        // Location sits between instanceVersion and name in the parcel, and the Parcel constructor
        // reads it at the same point.
        parcel.writeParcelable(location, flags);
        parcel.writeString(name);
        parcel.writeString(sor);
        parcel.writeString(type);
        parcel.writeLong(updatedTime);
        parcel.writeString(placesId);
    }

    /**
     * Internal class to handle pack keys.
     */
    private static final class PACKED_KEYS {
        public static final String APPLICATION = "APPLICATION";
        public static final String CREATOR_ID = "CREATOR_ID";
        public static final String CREATED_TIME = "CREATED_TIME";
        public static final String DELETED = "DELETED";
        public static final String ID = "ID";
        public static final String INSTANCE_VERSION = "INSTANCE_VERSION";
        public static final String LOCATION = "LOCATION";
        public static final String NAME = "NAME ";
        /**
         * Key constant for updatedTime. Its name differs from the field, but pack and unpack both
         * use it, so they agree.
         */
        public static final String UPDATE_TIME = "UPDATE_TIME";
        public static final String SOR = "SOR";
        public static final String TYPE = "TYPE";
        public static final String PLACES_ID = "PLACES_ID";
    }

}

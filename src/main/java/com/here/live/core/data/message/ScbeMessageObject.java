/*
 * Message record of sixteen fields: mostly strings, plus four long timestamps, two ints, a deleted
 * flag and a nested Geolocation. It converts to and from both an Android parcel and a Pack. The
 * parcel layout is positional, so writeToParcel and the Parcel constructor list the fields in one
 * shared order, with the location read through Geolocation's class loader. The Pack layout is
 * keyed, with one key per field, the flag stored as a byte and the location as a nested Pack.
 * ScbeMessageObjectCreator and MessageExtended both build on these two paths.
 */
package com.here.live.core.data.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Packable;
import com.here.live.core.data.message.content.MessageContent;

public class ScbeMessageObject implements Parcelable, Packable {
    /**
     * Pack Keys
     */

    private static final class PACKED_KEYS {
        /**
         * Each value is the map key for one field; changing a value changes which key pack writes
         * and unpack reads.
         */
        public static final String APPLICATION = "APPLICATION";
        public static final String CONTENT = "CONTENT";
        public static final String CREATED_TIME = "CREATED_TIME";
        public static final String CREATOR_ID = "CREATOR_ID";
        public static final String DELETED = "DELETED";
        public static final String ID = "ID";
        public static final String INSTANCE_VERSION = "INSTANCE_VERSION";
        public static final String LOCATION = "LOCATION";
        public static final String MINIMUM_VIEW_COUNT = "MINIMUM_VIEW_COUNT";
        public static final String RADIUS = "RADIUS";
        public static final String READ_ACCESS = "READ_ACCESS";
        public static final String SOR = "SOR";
        public static final String TYPE = "TYPE";
        /**
         * UPDATE_TIME is the key for the updatedTime field.
         */
        public static final String UPDATE_TIME = "UPDATE_TIME";
        public static final String VALID_UNTIL = "VALID_UNTIL";
        public static final String VALID_FROM = "VALID_FROM";
    }

    public static final Parcelable.Creator<ScbeMessageObject> CREATOR
            = new ScbeMessageObjectCreator();

    /**
     * Shared default instance, which MessageExtended uses as its initial object.
     */
    public static final ScbeMessageObject NULL = new ScbeMessageObject();

    /**
     * Members
     */

    private String application = "";
    private String content = "";
    /**
     * Timestamps, counts and the radius default to -1 and strings default to empty, so a fresh
     * instance packs and parcels with no null strings.
     */
    private long createdTime = -1L;
    private String creatorId = "";
    private boolean deleted = false;
    private String id = "";
    private String instanceVersion = "";
    /**
     * The location defaults to the shared Geolocation.NULL; pack calls location.pack(), so it must
     * not be null there.
     */
    private Geolocation location = Geolocation.NULL;
    private int minimumViewCount = -1;
    private int radius = -1;
    private String readAccess = "";
    private String sor = "";
    private String type = "";
    private long updatedTime = -1L;
    private long validUntil = -1L;
    private long validFrom = -1L;


    /**
     * Constructor Details
     */

    public ScbeMessageObject() {

    }

    /**
     * The arguments follow the field declaration order, which is also the parcel order.
     */
    public ScbeMessageObject(String application, String content, long createdTime,
                             String creatorId, boolean deleted, String id, String instanceVersion,
                             Geolocation location, int minimumViewCount, int radius,
                             String readAccess, String sor, String type, long updatedTime,
                             long validUntil, long validFrom) {
        this.application = application;
        this.content = content;
        this.createdTime = createdTime;
        this.creatorId = creatorId;
        this.deleted = deleted;
        this.id = id;
        this.instanceVersion = instanceVersion;
        this.location = location;
        this.minimumViewCount = minimumViewCount;
        this.radius = radius;
        this.readAccess = readAccess;
        this.sor = sor;
        this.type = type;
        this.updatedTime = updatedTime;
        this.validUntil = validUntil;
        this.validFrom = validFrom;
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same sequence; adding a field on one
     * side only shifts every later read onto the wrong bytes.
     */
    public ScbeMessageObject(Parcel in) {
        this.application = in.readString();
        this.content = in.readString();
        this.createdTime = in.readLong();
        this.creatorId = in.readString();
        // The flag travels as one byte, 1 for true; any other byte value reads back as false.
        this.deleted = in.readByte() == 1;
        this.id = in.readString();
        this.instanceVersion = in.readString();
        // Geolocation's class loader lets readParcelable locate Geolocation's CREATOR.
        this.location = in.readParcelable(Geolocation.class.getClassLoader());
        this.minimumViewCount = in.readInt();
        this.radius = in.readInt();
        this.readAccess = in.readString();
        this.sor = in.readString();
        this.type = in.readString();
        this.updatedTime = in.readLong();
        this.validUntil = in.readLong();
        this.validFrom = in.readLong();
    }


    /**
     * Parcelable Implementation
     */

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.application);
        out.writeString(this.content);
        out.writeLong(this.createdTime);
        out.writeString(this.creatorId);
        out.writeByte((byte) (this.deleted ? 1 : 0));
        out.writeString(this.id);
        out.writeString(this.instanceVersion);
        // The location is written as a nested parcelable with the same flags, between
        // instanceVersion and minimumViewCount.
        out.writeParcelable(this.location, flags);
        out.writeInt(this.minimumViewCount);
        out.writeInt(this.radius);
        out.writeString(this.readAccess);
        out.writeString(this.sor);
        out.writeString(this.type);
        out.writeLong(this.updatedTime);
        out.writeLong(this.validUntil);
        out.writeLong(this.validFrom);
    }


    /**
     * Packable Implementation
     */

    @Override
    public Pack pack() {
        Pack pack = new Pack();

        pack.put(PACKED_KEYS.APPLICATION, this.application);
        pack.put(PACKED_KEYS.CONTENT, this.content);
        pack.put(PACKED_KEYS.CREATED_TIME, this.createdTime);
        pack.put(PACKED_KEYS.CREATOR_ID, this.creatorId);
        // The flag is stored as a byte, 1 or 0, matching the parcel encoding; unpack casts it back
        // to byte, so the stored value must stay a Byte.
        pack.put(PACKED_KEYS.DELETED, (byte) (this.deleted ? 1 : 0));
        pack.put(PACKED_KEYS.ID, this.id);
        pack.put(PACKED_KEYS.INSTANCE_VERSION, this.instanceVersion);
        pack.put(PACKED_KEYS.MINIMUM_VIEW_COUNT, this.minimumViewCount);
        pack.put(PACKED_KEYS.RADIUS, this.radius);
        pack.put(PACKED_KEYS.READ_ACCESS, this.readAccess);
        pack.put(PACKED_KEYS.SOR, this.sor);
        pack.put(PACKED_KEYS.TYPE, this.type);
        pack.put(PACKED_KEYS.UPDATE_TIME, this.updatedTime);
        pack.put(PACKED_KEYS.VALID_UNTIL, this.validUntil);
        pack.put(PACKED_KEYS.VALID_FROM, this.validFrom);

        // The location goes in as its own nested Pack, built by Geolocation.pack(), rather than as
        // flattened fields.
        pack.put(PACKED_KEYS.LOCATION, this.location.pack());

        return pack;
    }

    @Override
    public void unpack(Pack pack) {
        this.application = (String) pack.get(PACKED_KEYS.APPLICATION);
        this.content = (String) pack.get(PACKED_KEYS.CONTENT);
        // Casting an Object to long, int or byte unboxes it, so these keys must hold Long, Integer
        // and Byte values; any other boxed type throws ClassCastException.
        this.createdTime = (long) pack.get(PACKED_KEYS.CREATED_TIME);
        this.creatorId = (String) pack.get(PACKED_KEYS.CREATOR_ID);
        // For example, a stored byte 1 gives true and a stored 0 gives false.
        this.deleted = (byte) pack.get(PACKED_KEYS.DELETED) == 1;
        this.id = (String) pack.get(PACKED_KEYS.ID);
        this.instanceVersion = (String) pack.get(PACKED_KEYS.INSTANCE_VERSION);
        this.minimumViewCount = (int) pack.get(PACKED_KEYS.MINIMUM_VIEW_COUNT);
        this.radius = (int) pack.get(PACKED_KEYS.RADIUS);
        this.readAccess = (String) pack.get(PACKED_KEYS.READ_ACCESS);
        this.sor = (String) pack.get(PACKED_KEYS.SOR);
        this.type = (String) pack.get(PACKED_KEYS.TYPE);
        this.updatedTime = (long) pack.get(PACKED_KEYS.UPDATE_TIME);
        this.validUntil = (long) pack.get(PACKED_KEYS.VALID_UNTIL);
        this.validFrom = (long) pack.get(PACKED_KEYS.VALID_FROM);

        // A fresh Geolocation is the target, so the shared Geolocation.NULL default is never the
        // object being filled.
        this.location = new Geolocation();
        pack.getAndUnpackPackage(PACKED_KEYS.LOCATION, this.location);
    }


    /**
     * Getters and Setters
     */

    public MessageContent getAdvancedContent() {
        // Parses content on every call; this class keeps no parsed copy, so a change made through
        // setContent shows on the next call.
        return MessageContent.parse(content);
    }

    public String getApplication() {
        return application;
    }

    public String getContent() {
        // The raw content string, which getAdvancedContent parses.
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getInstanceVersion() {
        return instanceVersion;
    }

    /**
     * Returns the held instance itself, so changes made to it also change this object's packed and
     * parcelled location.
     */
    public Geolocation getLocation() {
        return location;
    }

    public int getMinimumViewCount() {
        return minimumViewCount;
    }

    public int getRadius() {
        return radius;
    }

    public String getReadAccess() {
        return readAccess;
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

    public long getValidUntil() {
        return validUntil;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * Stored as a byte, 1 or 0, when the object is parcelled or packed.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstanceVersion(String instanceVersion) {
        this.instanceVersion = instanceVersion;
    }

    /**
     * A null location makes pack throw NullPointerException, since pack calls location.pack().
     */
    public void setLocation(Geolocation location) {
        this.location = location;
    }

    public void setMinimumViewCount(int minimumViewCount) {
        this.minimumViewCount = minimumViewCount;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setReadAccess(String readAccess) {
        this.readAccess = readAccess;
    }

    public void setSor(String sor) {
        this.sor = sor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

    /**
     * validFrom is the last field both in the constructor arguments and in the parcel.
     */
    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }
}

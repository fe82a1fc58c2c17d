/*
 * Holds a numeric uid and three strings, name, profile_image and profile_url, encoded to a Parcel
 * through writeToParcel and the Parcel constructor used by UserCreator, or to a keyed Pack through
 * pack and unpack. Defaults are -1 for uid and empty strings for the rest, which is what NULL and
 * a no-arg User hold. Social nests a User inside both of its encodings.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class User implements Parcelable, Packable {

    /**
     * Shared default that Social points at; setters called on it change it for every holder.
     */
    public final static User NULL = new User();

    public static final Creator<User> CREATOR = new UserCreator();
    private int uid = -1;
    private String name = "";
    private String profile_image = "";
    private String profile_url = "";

    public User() {
    }


    public User(int uid, String name, String profile_image, String profile_url) {
        this.uid = uid;
        this.name = name;
        this.profile_image = profile_image;
        this.profile_url = profile_url;
    }

    /**
     * Reads uid first, then the three strings, mirroring writeToParcel; the Pack order differs and
     * does not matter since it is keyed.
     */
    public User(Parcel parcel) {
        this.uid = parcel.readInt();
        this.name = parcel.readString();
        this.profile_image = parcel.readString();
        this.profile_url = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profile_image;
    }

    public String getProfileUrl() {
        return profile_url;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.NAME, name);
        pack.put(PACKED_KEYS.PROFILE_IMAGE, profile_image);
        // The profile URL is stored under PRFILE_URL, and unpack reads the same key, so the two
        // stay in step.
        pack.put(PACKED_KEYS.PRFILE_URL, profile_url);
        pack.put(PACKED_KEYS.UID, uid);
        return pack;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImage(String pic) {
        this.profile_image = pic;
    }

    public void setProfileUrl(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public void unpack(Pack pack) {
        this.name = pack.get(PACKED_KEYS.NAME);
        this.profile_image = pack.get(PACKED_KEYS.PROFILE_IMAGE);
        this.profile_url = pack.get(PACKED_KEYS.PRFILE_URL);
        this.uid = pack.get(PACKED_KEYS.UID);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.profile_image);
        dest.writeString(this.profile_url);
    }

    /**
     * Key strings shared by pack and unpack; changing one means Packs made with the old string no
     * longer read back into that field.
     */
    private static final class PACKED_KEYS {
        public static final String UID = "UID";
        public static final String NAME = "NAME";
        public static final String PIC = "PIC";
        public static final String PRFILE_URL = "PRFILE_URL";
        public static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    }
}

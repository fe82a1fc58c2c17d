/*
 * Holds social counters and a distance together with a User, and moves them across two encodings:
 * an Android Parcel through writeToParcel and the Parcel constructor used by SocialCreator, and a
 * keyed Pack through pack and unpack. Parcel reads must follow the exact write order, whereas Pack
 * entries are matched by key. The nested User encodes itself through its own pack or
 * writeToParcel. Unset values are NaN for distance and -1 for each count.
 */
package com.here.live.core.data.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Social implements Parcelable, Packable {

    /**
     * Shared default instance that other classes point their fields at; it stays mutable through
     * the setters, so calling them on NULL changes it for every holder.
     */
    public final static Social NULL = new Social();

    public static final Creator<Social> CREATOR = new SocialCreator();

    /**
     * NaN and -1 are the values left when no data was supplied, as with the no-arg constructor or
     * NULL.
     */
    private double distance = Double.NaN;
    private int checkin_count = -1;
    private int fan_count = -1;
    private int talking_about_count = -1;
    private int were_here_count = -1;
    /**
     * Starts at the shared User.NULL rather than null.
     */
    private User user = User.NULL;

    public Social() {
    }

    public Social(double distance, int checkin_count, int fan_count, int talking_about_count, int were_here_count, User user) {
        this.distance = distance;
        this.checkin_count = checkin_count;
        this.fan_count = fan_count;
        this.talking_about_count = talking_about_count;
        this.were_here_count = were_here_count;
        this.user = user;
    }

    /**
     * Reads fields in the order writeToParcel writes them: distance, the four counts, then the
     * User; reordering either side shifts every later value.
     */
    public Social(Parcel parcel) {
        this.distance = parcel.readDouble();
        this.checkin_count = parcel.readInt();
        this.fan_count = parcel.readInt();
        this.talking_about_count = parcel.readInt();
        this.were_here_count = parcel.readInt();
        this.user = parcel.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCheckinCount() {
        return checkin_count;
    }

    public double getDistance() {
        return distance;
    }

    public int getFanCount() {
        return fan_count;
    }

    public int getTalkingAboutCount() {
        return talking_about_count;
    }

    public User getUser() {
        return user;
    }

    public int getWereHereCount() {
        return were_here_count;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.DISTANCE, distance);
        pack.put(PACKED_KEYS.CHECK_IN_COUNT, checkin_count);
        pack.put(PACKED_KEYS.FAN_COUNT, fan_count);
        pack.put(PACKED_KEYS.TALKING_ABOUT_COUNT, talking_about_count);
        pack.put(PACKED_KEYS.WERE_HERE_COUNT, were_here_count);
        // user must be non-null here, since its own pack result is nested under the USER key.
        pack.put(PACKED_KEYS.USER, user.pack());
        return pack;
    }

    public void setCheckinCount(int checkin_count) {
        this.checkin_count = checkin_count;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFanCount(int fan_count) {
        this.fan_count = fan_count;
    }

    public void setTalkingAboutCount(int talking_about_count) {
        this.talking_about_count = talking_about_count;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWereHereCount(int were_here_count) {
        this.were_here_count = were_here_count;
    }

    @Override
    public void unpack(Pack pack) {
        this.distance = pack.get(PACKED_KEYS.DISTANCE);
        this.checkin_count = pack.get(PACKED_KEYS.CHECK_IN_COUNT);
        this.fan_count = pack.get(PACKED_KEYS.FAN_COUNT);
        this.talking_about_count = pack.get(PACKED_KEYS.TALKING_ABOUT_COUNT);
        this.were_here_count = pack.get(PACKED_KEYS.WERE_HERE_COUNT);
        // A fresh User receives the nested data, so the shared User.NULL default is never written
        // into.
        this.user = new User();
        pack.getAndUnpackPackage(PACKED_KEYS.USER, this.user);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.distance);
        dest.writeInt(this.checkin_count);
        dest.writeInt(this.fan_count);
        dest.writeInt(this.talking_about_count);
        dest.writeInt(this.were_here_count);
        // Delegates to User.writeToParcel, and writeParcelable records the class name so
        // readParcelable can find its CREATOR.
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Key names shared by pack and unpack; changing one string means Packs made with the old name
     * no longer read back into that field.
     */
    private static final class PACKED_KEYS {

        public static final String DISTANCE = "DISTANCE";
        public static final String CHECK_IN_COUNT = "CHECK_IN_COUNT";
        public static final String FAN_COUNT = "FAN_COUNT";
        public static final String TALKING_ABOUT_COUNT = "TALKING_ABOUT_COUNT";
        public static final String WERE_HERE_COUNT = "WERE_HERE_COUNT";
        public static final String USER = "USER";

    }
}

/*
 * Holds one channel's name, url, description, icon and internal flag, and moves it three ways:
 * built from a database cursor row, packed into and unpacked from a Pack by string keys, and
 * written to a Parcel. Subscribed, active, row id and channel id are filled only by the cursor
 * constructor. Pack and parcel both leave those four out, so they are lost after either round
 * trip.
 */
package com.here.live.core.channels.data;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Packable;

public class Channel implements Parcelable, Packable{

    /**
     * Name of the channel
     */
    String name;

    /**
     * Url of the channel
     */
    String url;

    /**
     * Description of the channel
     */
    String description;

    /**
     * Icon associated with the channel
     */
    String icon;

    /**
     * Whether the channel is internal
     */
    boolean internal;

    private transient boolean subscribed;

    private transient boolean active;

    private transient long rowId;

    private transient String channelId;

    /**
     * Shared instance built by the no-argument constructor: empty strings, false flags and row id
     * -1.
     */
    public static final Channel EMPTY = new Channel();

    public Channel() {
        this.name = "";
        this.url = "";
        this.description = "";
        this.icon = "";
        this.internal = false;
        this.subscribed = false;
        this.active = false;
        // -1 marks a channel that was not read from the database; cursor rows put their _id here
        // instead.
        this.rowId = -1;
        this.channelId = "";
    }

    /**
     * Reads the cursor's current row, so the cursor must already be positioned on a row. Each
     * column lookup throws IllegalArgumentException if that column is missing from the projection.
     */
    public Channel(Cursor cursor) {
        this.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        this.channelId = cursor.getString(cursor.getColumnIndexOrThrow("channel_id"));
        this.name = cursor.getString(cursor.getColumnIndexOrThrow("channel_name"));
        this.url = cursor.getString(cursor.getColumnIndexOrThrow("channel_url"));
        this.description = cursor.getString(cursor.getColumnIndexOrThrow("channel_description"));
        this.icon = cursor.getString(cursor.getColumnIndexOrThrow("channel_icon"));
        // Only a stored 1 reads as true; 0, 2 or any other integer reads as false, and the same
        // holds for the two flags below.
        this.internal = cursor.getInt(cursor.getColumnIndexOrThrow("channel_internal")) == 1;
        this.subscribed = cursor.getInt(cursor.getColumnIndexOrThrow("channel_subscribed")) == 1;
        this.active = cursor.getInt(cursor.getColumnIndexOrThrow("channel_active")) == 1;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isInternal() {
        return internal;
    }

    public final String getChannelId() {
        return channelId;
    }

    @Override
    public Pack pack() {
        Pack pack = new Pack();
        pack.put("NAME", name);
        pack.put("URL", url);
        pack.put("DESCRIPTION", description);
        pack.put("ICON", icon);
        pack.put("INTERNAL", internal);
        return pack;
    }

    @Override
    public void unpack(Pack pack) {
        // Reads back exactly the five keys that pack writes, so pack followed by unpack restores
        // only those fields.
        name = pack.getAsString("NAME");
        url = pack.getAsString("URL");
        description = pack.getAsString("DESCRIPTION");
        icon = pack.getAsString("ICON");
        internal = pack.getAsBoolean("INTERNAL");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: name, url, description, icon, then internal as 1 or
        // 0. Whatever reads the parcel must take the values back in this order.
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeInt(internal ? 1 : 0);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new ChannelCreator();
}

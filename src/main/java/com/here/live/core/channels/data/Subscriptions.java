/*
 * Keeps the channel urls a user subscribes to, a developers list and a last-modified time. It
 * moves them between JSON request bodies, a Pack and a Parcel. The user list is edited by copying
 * it into a resizable list and writing a new array back, so the field always holds a fresh array
 * after a change.
 */
package com.here.live.core.channels.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.util.json.JsonHelper;
import com.here.live.core.data.Packable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subscriptions implements Parcelable, Packable {

    /**
     * Channel urls searched by containsChannel and edited by addChannel and removeChannel; they
     * start as an empty array, not null.
     */
    String[] users = new String[] {};

    String[] developers = new String[] {};

    long lastModified = -1;
    

    public static final Subscriptions EMPTY = new Subscriptions();

    /**
     * Builds a JSON object with the token and the user channel array under "channels"; developers
     * and lastModified are not sent.
     */
    public static String serialize(String token, Subscriptions subscriptions) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("token", token);
        data.put("channels", subscriptions.users);
        return JsonHelper.toJson(data);
    }

    public static String serializeToken(String token) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("token", token);
        return JsonHelper.toJson(data);
    }

    public final long getLastModified() {
        return lastModified;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final boolean containsChannel(String url) {
        return Arrays.asList(users).contains(url);
    }

    public final void removeChannel(String channelUrl) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before removing.
        // List.remove drops only the first matching url, and a url that is not present leaves the
        // array unchanged.
        List<String> tmp = new ArrayList<String>(Arrays.asList(users));
        tmp.remove(channelUrl);
        users = tmp.toArray(new String[tmp.size()]);
    }

    public final void addChannel(String channelUrl) {
        List<String> tmp = new ArrayList<String>(Arrays.asList(users));
        // There is no duplicate check: adding a url that is already present leaves it listed
        // twice.
        tmp.add(channelUrl);
        users = tmp.toArray(new String[tmp.size()]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Pack pack() {
        Pack pack = new Pack();
        pack.put("USER", users);
        pack.put("DEVELOPER", developers);
        pack.put("LAST_MODIFIED", lastModified);
        return pack;
    }

    @Override
    public void unpack(Pack pack) {
        users = (String[]) pack.get("USER");
        developers = (String[]) pack.get("DEVELOPER");
        lastModified = pack.getAsLong("LAST_MODIFIED");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order users, developers, lastModified; a reader must take them back in
        // the same order.
        dest.writeStringArray(users);
        dest.writeStringArray(developers);
        dest.writeLong(lastModified);
    }
    
    
    public static final Parcelable.Creator<Subscriptions> CREATOR = new SubscriptionsCreator();
}

/*
 * Describes one departure of a line from a station: planned and actual time, line name, direction,
 * platform, transit mode, colours, icon and delay. readFromJson fills it from a station-board
 * timetable entry including its real-time part; updateFromJson fills only the line identity and
 * style from a line object and clears the planned time. Both use readStyleFromJson, which
 * overrides style fields only for keys present. writeToParcel and the private Parcel constructor
 * must keep the same field order.
 */
package com.here.components.transit;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.R;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A departure from a transit station
 */
public class TransitStationDeparture implements Parcelable {

    @Nullable
    public Date plannedTime;
    @Nullable
    public Date actualTime;
    public String lineName;
    public String direction;

    /**
     * The defaults give white text on dark grey with the default transit icon until a style or
     * mode overrides them.
     */
    public int textColor = Color.WHITE;
    public int color = 0xff202020;
    public String iconShape = null;
    public String iconId = null;
    public int iconResId = R.drawable.maneuver_pt_default;

    public TransitType mode = TransitType.UNKNOWN;
    public String platform = null;
    public long delayMillis = 0; // 0 == on time
    public boolean realTime = false;

    @NonNull
    public TransitStationDeparture readFromJson(JSONObject timetable) throws JSONException {
        // getString and getJSONObject throw JSONException when "time", "Transport", "name", "dir"
        // or "mode" is missing, so such an entry is rejected as a whole.
        plannedTime = OnlineTransitUtils.parseTime(timetable.getString("time"));
        JSONObject transport = timetable.getJSONObject("Transport");
        lineName = transport.getString("name");
        direction = transport.getString("dir");
        platform = timetable.optString("platform", null);
        mode = TransitType.valueOf(transport.getInt("mode"));
        // The icon always follows the mode, replacing any previous icon.
        iconResId = mode.getDrawableResourceId();
        readStyleFromJson(transport);

        // Real-time counts only when "RT" has a non-empty "dep". Example: planned 10:00 and RT dep
        // 10:03 give realTime true and delayMillis 180000. A non-empty RT platform replaces the
        // timetable platform. If either time fails to parse to a Date, the method falls through to
        // the reset below.
        JSONObject rt = timetable.optJSONObject("RT");
        if (rt!=null && !TextUtils.isEmpty(rt.optString("dep"))) {
            realTime = true;
            actualTime = OnlineTransitUtils.parseTime(rt.getString("dep"));
            if (!TextUtils.isEmpty(rt.optString("platform"))) {
                platform = rt.optString("platform");
            }
            if (actualTime != null && plannedTime != null) {
                delayMillis = actualTime.getTime() - plannedTime.getTime();
                return this;
            }
        }
        // no usable real-time data
        realTime = false;
        delayMillis = 0;
        actualTime = null;
        return this;
    }

    /**
     * Only keys present under "At" override; the others keep their current values, so defaults or
     * an earlier style survive.
     */
    public final void readStyleFromJson(JSONObject transport) throws JSONException {
        if (transport.has("At")) {
            JSONObject at = transport.getJSONObject("At");
            if (at.has("textColor"))
                textColor = OnlineTransitUtils.parseColor(at.getString("textColor"));
            if (at.has("color"))
                color = OnlineTransitUtils.parseColor(at.getString("color"));
            if (at.has("iconShape"))
                iconShape = at.getString("iconShape");
            if (at.has("iconId"))
                iconId = at.getString("iconId");
        }
    }

    @NonNull
    public TransitStationDeparture updateFromJson(@NonNull JSONObject line) throws JSONException {
        // Only the planned time is cleared; actual time, delay, platform and real-time flag keep
        // their previous values.
        plannedTime = null;
        lineName = line.getString("name");
        direction = line.getString("dir");
        mode = TransitType.valueOf(line.getInt("mode"));
        iconResId = mode.getDrawableResourceId();
        readStyleFromJson(line);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format(
                "Departure [time=%s, line=%s, direction=%s, type=%s]",
                plannedTime, lineName, direction, mode.name());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Dates go through writeSerializable so a null time survives the round trip.
        dest.writeSerializable(plannedTime);
        dest.writeSerializable(actualTime);
        dest.writeString(lineName);
        dest.writeString(direction);
        dest.writeInt(textColor);
        dest.writeInt(color);
        dest.writeString(iconShape);
        dest.writeString(iconId);
        dest.writeInt(iconResId);
        // The mode travels as its ordinal and is read back with values()[ordinal], so both sides
        // rely on the same TransitType constant order.
        dest.writeInt(mode.ordinal());
        dest.writeString(platform);
        dest.writeLong(delayMillis);
        dest.writeByte(realTime ? (byte)1 : (byte) 0);
    }

    public TransitStationDeparture() {
    }

    private TransitStationDeparture(Parcel in) {
        plannedTime = (Date)in.readSerializable();
        actualTime = (Date)in.readSerializable();
        lineName = in.readString();
        direction = in.readString();
        textColor = in.readInt();
        color = in.readInt();
        iconShape = in.readString();
        iconId = in.readString();
        iconResId = in.readInt();
        mode = TransitType.values()[in.readInt()];
        platform = in.readString();
        delayMillis = in.readLong();
        realTime = in.readByte()==1;
    }

    public static final Parcelable.Creator<TransitStationDeparture> CREATOR = new Parcelable.Creator<TransitStationDeparture>() {
        public TransitStationDeparture createFromParcel(Parcel in) {
            return new TransitStationDeparture(in);
        }

        public TransitStationDeparture[] newArray(int size) {
            return new TransitStationDeparture[size];
        }
    };
}

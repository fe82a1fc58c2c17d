/*
 * Payload for "weather" items that carries temperature, humidity and an icon name as strings on
 * top of the common Extended fields. The three values travel two ways: as keyed entries in a Pack
 * through pack and unpack, and positionally in a Parcel through writeToParcel and CREATOR. For the
 * parcel path, the write order and the read order must stay identical.
 */
package com.here.live.core.data.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class WeatherExtended extends Extended {
    public static final WeatherExtended NULL = new WeatherExtended();
    public static final Parcelable.Creator<WeatherExtended> CREATOR = new Parcelable.Creator<WeatherExtended>() {
        public final WeatherExtended createFromParcel(Parcel parcel) {
            WeatherExtended weatherExtended = new WeatherExtended();
            Extended.addCommonFields(parcel, weatherExtended);
            // Reads must follow the write order in writeToParcel (temperature, humidity, icon
            // name), even though the fields are declared in a different order; swapping two reads
            // would silently put humidity into temperature.
            String temperature = parcel.readString();
            String humidity = parcel.readString();
            String iconName = parcel.readString();
            weatherExtended.temperature = temperature;
            weatherExtended.humidity = humidity;
            weatherExtended.icon_name = iconName;
            return weatherExtended;
        }

        public final WeatherExtended[] newArray(int i) {
            return new WeatherExtended[i];
        }
    };
    /**
     * Defaults of "" mean a payload built with the no-argument constructor packs and parcels empty
     * strings rather than nulls.
     */
    String humidity = "";
    String icon_name = "";
    String temperature = "";

    /**
     * These keys repeat the literals used in pack and unpack; renaming one here without changing
     * the literal there would break the round trip.
     */
    private static final class PACKED_KEYS {
        public static final String HUMIDITY = "HUMIDITY";
        public static final String ICON_NAME = "ICON_NAME";
        public static final String TEMPERATURE = "TEMPERATURE";

        private PACKED_KEYS() {
        }
    }

    public int describeContents() {
        return 0;
    }

    public WeatherExtended() {
        super("weather");
    }

    /**
     * Arguments arrive as temperature, humidity, icon_name, which is not the order in which the
     * fields are assigned below.
     */
    public WeatherExtended(String temperature, String humidity, String icon_name) {
        super("weather");
        this.humidity = humidity;
        this.icon_name = icon_name;
        this.temperature = temperature;
    }

    public String getHumidity() {
        return this.humidity;
    }

    public String getIcon_name() {
        return this.icon_name;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public Packable.Pack pack() {
        // Base fields are packed first, then the three weather keys are added to the same Pack, so
        // unpack can read both from one map.
        Packable.Pack pack = super.pack();
        pack.put("HUMIDITY", this.humidity);
        pack.put("ICON_NAME", this.icon_name);
        pack.put("TEMPERATURE", this.temperature);
        return pack;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
        this.humidity = (String) pack.get("HUMIDITY");
        this.icon_name = (String) pack.get("ICON_NAME");
        this.temperature = (String) pack.get("TEMPERATURE");
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // This write order is the contract for CREATOR.createFromParcel, which reads the same
        // three strings back in this sequence.
        parcel.writeString(this.temperature);
        parcel.writeString(this.humidity);
        parcel.writeString(this.icon_name);
    }
}

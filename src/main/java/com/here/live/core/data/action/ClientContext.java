package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The context of the event.
 *
 */
public class ClientContext implements Parcelable, Serializable {

    private static final long serialVersionUID = -4987639613277819235L;

    /**
     * A shared instance that TrackableAction.fill detects by identity. Setting fields on it
     * changes every action that still holds it.
     */
    public static final ClientContext NULL = new ClientContext();

    public static final Creator<ClientContext> CREATOR = new ClientContextCreator();

    /**
     * -1 stands for a bearing that has not been set.
     */
    float bearing = -1;
    String motion;
    String temperature;
    String weather;

    /**
     * Constructor.
     */
    public ClientContext() {
        // Nothing to do.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Bearing getter.
     *
     * @return The bearing.
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * Motion state getter.
     *
     * @return The motion state.
     */
    public String getMotion() {
        return motion;
    }

    /**
     * Temperature getter.
     *
     * @return The temperature.
     */
    public String getTemperature() {
        return temperature;
    }

    /**
     * Weather condition getter.
     *
     * @return The weather condition.
     */
    public String getWeather() {
        return weather;
    }

    /**
     * Bearing setter.
     *
     * @param bearing The bearing.
     */
    public void setBearing(final float bearing) {
        this.bearing = bearing;
    }

    /**
     * Motion state setter.
     *
     * @param motion The motion state.
     */
    public void setMotion(final String motion) {
        this.motion = motion;
    }

    /**
     * Temperature setter.
     *
     * @param temperature The temperature.
     */
    public void setTemperature(final String temperature) {
        this.temperature = temperature;
    }

    /**
     * Weather condition setter.
     *
     * @param weather The weather condition.
     */
    public void setWeather(final String weather) {
        this.weather = weather;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The order motion, weather, bearing, temperature must match
        // ClientContextCreator.createFromParcel. The string fields may still be null when written.
        parcel.writeString(motion);
        parcel.writeString(weather);
        parcel.writeFloat(bearing);
        parcel.writeString(temperature);
    }
}

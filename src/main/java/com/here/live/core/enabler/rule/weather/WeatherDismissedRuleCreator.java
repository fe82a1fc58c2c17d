/*
 * Rebuilds a WeatherDismissedRule from a parcel out of its one long value, and makes arrays of it
 * for Android's parcel framework.
 */
package com.here.live.core.enabler.rule.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class WeatherDismissedRuleCreator implements Parcelable.Creator<WeatherDismissedRule> {

    @Override
    public final WeatherDismissedRule createFromParcel(final Parcel in) {
        // Reads in the order writeToParcel writes.
        return new WeatherDismissedRule(in.readLong());
    }

    @Override
    public final WeatherDismissedRule[] newArray(final int size) {
        // Every slot starts out null until the caller fills it.
        return new WeatherDismissedRule[size];
    }
}

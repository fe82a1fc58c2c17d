/*
 * Rebuilds a StationDismissedRule from a parcel and supplies typed arrays for the Parcelable
 * machinery.
 */
package com.here.live.core.enabler.rule.station;

import android.os.Parcel;
import android.os.Parcelable;

final class StationDismissedRuleCreator implements Parcelable.Creator<StationDismissedRule> {

    @Override
    public final StationDismissedRule createFromParcel(final Parcel in) {
        // Reads in the order writeToParcel writes.
        return new StationDismissedRule(in.readLong(), in.readString());
    }

    @Override
    public final StationDismissedRule[] newArray(final int size) {
        return new StationDismissedRule[size];
    }
}

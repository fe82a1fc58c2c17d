package com.here.live.core.enabler.rule.base;

import android.os.Parcel;
import android.os.Parcelable;

final class NoDuplicatesRuleCreator implements Parcelable.Creator<NoDuplicatesRule> {

    @Override
    public final NoDuplicatesRule createFromParcel(final Parcel in) {
        // The rule writes no state, so a fresh rule is all there is to read.
        return new NoDuplicatesRule();
    }

    @Override
    public final NoDuplicatesRule[] newArray(final int size) {
        return new NoDuplicatesRule[size];
    }
}

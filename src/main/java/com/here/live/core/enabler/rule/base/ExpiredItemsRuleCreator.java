package com.here.live.core.enabler.rule.base;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpiredItemsRuleCreator implements Parcelable.Creator<ExpiredItemsRule> {

    @Override
    public final ExpiredItemsRule createFromParcel(final Parcel in) {
        // The rule writes no state, so a fresh rule is all there is to read.
        return new ExpiredItemsRule();
    }

    @Override
    public final ExpiredItemsRule[] newArray(final int size) {
        return new ExpiredItemsRule[size];
    }
}

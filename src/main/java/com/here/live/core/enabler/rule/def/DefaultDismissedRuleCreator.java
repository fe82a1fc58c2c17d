/*
 * Rebuilds a DefaultDismissedRule by handing the whole parcel to its constructor, which reads its
 * own fields.
 */
package com.here.live.core.enabler.rule.def;

import android.os.Parcel;
import android.os.Parcelable;

final class DefaultDismissedRuleCreator implements Parcelable.Creator<DefaultDismissedRule> {

    @Override
    public final DefaultDismissedRule createFromParcel(final Parcel in) {
        return new DefaultDismissedRule(in);
    }

    @Override
    public final DefaultDismissedRule[] newArray(final int size) {
        return new DefaultDismissedRule[size];
    }
}

/*
 * Rebuilds a SocialItemDismissedRule by handing the whole parcel to its constructor, which reads
 * its own fields.
 */
package com.here.live.core.enabler.rule.social;

import android.os.Parcel;
import android.os.Parcelable;

final class SocialItemDismissedRuleCreator implements Parcelable.Creator<SocialItemDismissedRule> {

    @Override
    public final SocialItemDismissedRule createFromParcel(final Parcel in) {
        return new SocialItemDismissedRule(in);
    }

    @Override
    public final SocialItemDismissedRule[] newArray(final int size) {
        return new SocialItemDismissedRule[size];
    }
}

/*
 * Rebuilds a FavoriteDismissedRule by handing the whole parcel to its constructor, which reads its
 * own fields.
 */
package com.here.live.core.enabler.rule.favorite;

import android.os.Parcel;
import android.os.Parcelable;

final class FavoriteDismissedRuleCreator implements Parcelable.Creator<FavoriteDismissedRule> {

    @Override
    public final FavoriteDismissedRule createFromParcel(final Parcel in) {
        return new FavoriteDismissedRule(in);
    }

    @Override
    public final FavoriteDismissedRule[] newArray(final int size) {
        return new FavoriteDismissedRule[size];
    }
}

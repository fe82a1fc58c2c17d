/*
 * Hides items whose relevance expiry time is already in the past and keeps all others. It has no
 * per-instance state, so nothing is parcelled.
 */
package com.here.live.core.enabler.rule.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

public class ExpiredItemsRule extends Rule {
    public static final String CLASS_NAME = ExpiredItemsRule.class.getCanonicalName();
    public static final Parcelable.Creator<ExpiredItemsRule> CREATOR = new ExpiredItemsRuleCreator();

    public ExpiredItemsRule() {
        this.name = CLASS_NAME;
        this.expires = -1;
    }

    @Override
    public final boolean matches(Item item) {
        long expires = item.relevance.expires;
        // A value of zero or less means no expiry, so the item is kept; for example, expires = now
        // - 1000 yields false and the item is hidden.
        return expires <= 0 || expires >= System.currentTimeMillis();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}

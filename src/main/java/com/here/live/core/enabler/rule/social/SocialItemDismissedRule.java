/*
 * Blocks the single "friendPlace" item whose hash equals itemHash, reading the type and hash
 * fields directly from Item. Other items pass, and all items pass once isDismissed() is true. For
 * the matching item, -1 blocks it with no time check, and a positive expiry that has passed calls
 * dismiss() and lets it through. A value of -2 calls dismiss() and blocks, and any other value
 * blocks. writeToParcel writes expires then itemHash, the order the Parcel constructor reads them.
 */
package com.here.live.core.enabler.rule.social;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

/**
 * This rule disables a friend place item if it has been dismissed.
 * This applies to only individual friend place with it's own time stamp.
 */
public class SocialItemDismissedRule extends Rule {

    public static final String RULE_ID = SocialItemDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<SocialItemDismissedRule> CREATOR = new SocialItemDismissedRuleCreator();

    private String itemHash = "";

    public SocialItemDismissedRule() {
        this(-3L);
    }

    private SocialItemDismissedRule(long expires) {
        name = RULE_ID;
        this.expires = expires;
    }

    public SocialItemDismissedRule(long expires, String item) {
        this(expires);
        this.itemHash = item;
    }

    public SocialItemDismissedRule(Parcel parcel) {
        // Java evaluates arguments left to right, so readLong runs before readString, matching the
        // write order.
        this(parcel.readLong(), parcel.readString());
    }

    @Override
    public final boolean matches(Item item) {
        if (isDismissed()) {
            return true;
        }

        //Invalid type is ignored
        if (!"friendPlace".equals(item.type)) {
            return true;
        }

        // TextUtils.equals treats two nulls as equal, so a null item hash matches a null itemHash.
        if (TextUtils.equals(item.hash, itemHash)) {
            if (expires == -1L) {
                return false;
            }

            long now = System.currentTimeMillis();

            if ((expires > 0L && now > expires)) {
                dismiss();
                return true;
            } else if (expires == -2L) {
                dismiss();
            }

            return false;
        }

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expires);
        dest.writeString(itemHash);
    }
}

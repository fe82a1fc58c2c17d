/*
 * Hides the "favourite" item whose hash matches the stored one, using the same expiry codes as the
 * default dismissed rule. Items of other types, or with other hashes, always pass. Once dismissed,
 * the rule passes every item. Expiry and hash are parcelled, in that order.
 */
package com.here.live.core.enabler.rule.favorite;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

public class FavoriteDismissedRule extends Rule {
    public static final String CLASS_NAME = FavoriteDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<FavoriteDismissedRule> CREATOR = new FavoriteDismissedRuleCreator();
    private String hash;

    public FavoriteDismissedRule() {
        // Defaults to an expiry of -3, which hides the matching favourite without ever dismissing
        // the rule.
        this(-3);
    }

    private FavoriteDismissedRule(long expires) {
        this.hash = "";
        this.name = CLASS_NAME;
        this.expires = expires;
    }

    public FavoriteDismissedRule(long expires, String hash) {
        this(expires);
        this.hash = hash;
    }

    public FavoriteDismissedRule(Parcel parcel) {
        // Reads the long and then the string, matching the write order in writeToParcel.
        this(parcel.readLong(), parcel.readString());
    }

    @Override
    public final boolean matches(Item item) {
        if (!isDismissed()) {
            // Both checks must hold, so a non-favourite item that happens to share the hash is not
            // affected.
            if ("favourite".equals(item.type) && TextUtils.equals(item.hash, this.hash)) {
                if (this.expires == -1) {
                    return false;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Example: with expires = now + 60000, each call in the next minute returns false;
                // the first call after that falls to the else branch, dismisses the rule and shows
                // the item.
                if (this.expires <= 0 || currentTimeMillis <= this.expires) {
                    // An expiry of -2 means hide once: this call hides the item and dismissing the
                    // rule lets later calls show it.
                    if (this.expires == -2) {
                        dismiss();
                    }
                    return false;
                } else {
                    dismiss();
                    return true;
                }
            }
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.expires);
        parcel.writeString(this.hash);
    }
}

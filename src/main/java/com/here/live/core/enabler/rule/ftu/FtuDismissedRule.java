/*
 * Hides the first-time-use app card, which is an "app" item whose BasicAppExtended payload has
 * client item id "FIRST_TIME_USE". The expires value is read with the same codes as the other
 * dismissed rules: -1 hides forever, -2 hides once, and a positive time hides until it passes.
 * Values of zero or other negatives hide without ending the rule. Once dismissed, the rule lets
 * everything through. Only the expiry is parcelled, because there is no hash to match.
 */
package com.here.live.core.enabler.rule.ftu;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Item;
import com.here.live.core.data.app.BasicAppExtended;
import com.here.live.core.enabler.rule.Rule;

public class FtuDismissedRule extends Rule {
    public static final String CLASS_NAME = FtuDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<FtuDismissedRule> CREATOR = new FtuDismissedRuleCreator();

    public FtuDismissedRule() {
        // An expiry of -3 hides the card indefinitely while leaving the rule active.
        this(-3);
    }

    public FtuDismissedRule(long expires) {
        this.expires = expires;
        this.name = CLASS_NAME;
    }

    @Override
    public final synchronized boolean matches(Item item) {
        boolean returnValue = true;
        if (!isDismissed()) {
            if (item.ofType("app")) {
                Extended extended = item.getExtended();
                // A missing payload, a payload of another class, or a different client item id
                // leaves the item visible.
                if (extended == null || !(extended instanceof BasicAppExtended) || !"FIRST_TIME_USE".equals(((BasicAppExtended) extended).getClientItemId())) {
                    returnValue = true;
                } else if (this.expires == -1) {
                    returnValue = false;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: with expires = now + 5000, the card stays hidden for five seconds
                    // and the rule stays live.
                    if (this.expires <= 0 || currentTimeMillis <= this.expires) {
                        // With -2, this call hides the card and also dismisses the rule, so the
                        // card shows from the next call on.
                        if (this.expires == -2) {
                            dismiss();
                        }
                        returnValue = false;
                    } else {
                        // returnValue stays true, so the item shows on the same call that dismisses the rule
                        // once the deadline has passed.
                        dismiss();
                    }
                }
            }
        }
        return returnValue;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Only the expiry is written.
        parcel.writeLong(this.expires);
    }
}

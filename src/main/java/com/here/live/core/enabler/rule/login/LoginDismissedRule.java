/*
 * Decides whether the "SUGGEST_FB_LOGIN" app item may pass, based on the inherited expires stamp.
 * Items of other types or client ids pass, and so does every item once isDismissed() is true. For
 * the target item, -1 blocks it with no time check. A positive expiry that is already past calls
 * dismiss() and lets the item through, while -2 calls dismiss() but still blocks this call.
 * writeToParcel stores only expires.
 */
package com.here.live.core.enabler.rule.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Item;
import com.here.live.core.data.app.BasicAppExtended;
import com.here.live.core.enabler.rule.Rule;

/**
 * Hides the Facebook login suggestion item once it has been dismissed.
 */
public class LoginDismissedRule extends Rule {

    public static final String RULE_ID = LoginDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<LoginDismissedRule> CREATOR = new LoginDismissedRuleCreator();

    public LoginDismissedRule() {
        // A default of -3 matches none of the special branches, so the target item is simply
        // blocked.
        this(-3L);
    }

    public LoginDismissedRule(long expireDate) {
        expires = expireDate;
        name = RULE_ID;
    }


    /**
     * The method is synchronized on the rule, so two threads cannot run the expiry check and
     * dismiss() for the same instance at once.
     */
    @Override
    public final synchronized boolean matches(Item item) {
        if (isDismissed()) {
            return true;
        }

        if (!"app".equals(item.getType())) {
            return true;
        }

        Extended extended = item.getExtended();
        if (extended == null || !(extended instanceof BasicAppExtended)) {
            return true;
        }

        String clientItemId = ((BasicAppExtended) extended).getClientItemId();

        if (!"SUGGEST_FB_LOGIN".equals(clientItemId)) {
            return true;
        }

        if (expires == -1L) {
            return false;
        }

        long now = System.currentTimeMillis();

        // For example, expires 1000 and now 2000 dismisses and returns true. A positive expiry
        // still in the future falls through to false.
        if (expires > 0L && now > expires) {
            dismiss();
            return true;
        } else if (expires == -2L) {
            dismiss();
            return false;
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expires);
    }
}

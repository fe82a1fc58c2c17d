/*
 * Hides every weather item until the rule expires or is dismissed. matches returns false for
 * weather items while the rule is active, and true for any other item or once the rule is
 * dismissed. Only the expiry is written to a parcel.
 */
package com.here.live.core.enabler.rule.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

/**
 * Rule for all of the weather items, and the rule itself is dismissed by a given time
 */
public class WeatherDismissedRule extends Rule {
    public static final String TAG = WeatherDismissedRule.class.getCanonicalName();

    public WeatherDismissedRule() {
        this(-3L);
    }

    public WeatherDismissedRule(long expires) {
        this.expires = expires;
        name = TAG;
    }

    @Override
    public final synchronized boolean matches(Item item) {
        boolean returnValue = false;
        if (!isDismissed() && "weather".equals(item.type)) {
            // -1 keeps the rule active forever without dismissing it. -2 dismisses the rule on the
            // first weather item but still returns false for that item. -3 (the default) and any
            // other non-positive value keep returning false.
            if (expires != -1L) {
                long now = System.currentTimeMillis();
                if (item.type.equals("weather")) {
                    // Example: with expires = 1000 and now = 1500 the rule is dismissed and
                    // returns true; with now = 900 the item still gets false.
                    if ((expires > 0) && (now > expires)) {
                        dismiss();
                        returnValue = true;
                    } else if (expires == -2L) {
                        dismiss();
                    }
                } else {
                    returnValue = true;
                }
            }
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, final int flags) {
        out.writeLong(expires);
    }

    public static final Parcelable.Creator<WeatherDismissedRule> CREATOR = new WeatherDismissedRuleCreator();
}

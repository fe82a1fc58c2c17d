package com.here.live.core.enabler.rule.station;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;

/**
 * Rule for the station item with a given hash; the rule itself is dismissed by a given time.
 */
public class StationDismissedRule extends Rule {
    public static final String TAG = StationDismissedRule.class.getCanonicalName();
    private String stationHash = "";

    /** Creates station rule with an empty station hash and the default expiration (-3). */
    public StationDismissedRule() {
        this(-3L, "");
    }

    /**
     * Sets rule expiration to the given time.
     * 
     * @param expires
     *            The time when this station rule expires.
     *            -3 = default (when extra parameter is not given), -1 = continuous, -2 = dismissed on first match
     * @param stationHash
     *            The hash of the station item this rule applies to.
     */
    public StationDismissedRule(long expires, String stationHash) {
        this.expires = expires;
        name = TAG;
        this.stationHash = stationHash;
    }

    /**
     * Returns false for the matching station item while the rule is active.
     * Returns true for any other item, or when the rule has expired (the rule is then dismissed).
     */
    @Override
    public final synchronized boolean matches(Item item) {
        boolean returnValue = false;
        // Only the station item whose hash equals stationHash is held back. Once the rule is
        // dismissed, every item passes. TextUtils.equals treats two null hashes as equal.
        if (!isDismissed() && "station".equals(item.type)
                && TextUtils.equals(stationHash, item.hash)) {
            // -1 (continuous) never dismisses the rule, so the matching item stays blocked.
            if (expires != -1L) {
                long now = System.currentTimeMillis();
                // A positive expiry in the past dismisses the rule and lets this item pass. For
                // example, with expires=1000 and now=1500 the call returns true, and so does every
                // later call.
                if ((expires > 0) && (now > expires)) {
                    dismiss();
                    returnValue = true;
                } else if (expires == -2L) {
                    dismiss();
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
        // The fields are written as expires, then stationHash. The creator must read them in the
        // same order.
        out.writeLong(expires);
        out.writeString(stationHash);
    }

    public static final Parcelable.Creator<StationDismissedRule> CREATOR = new StationDismissedRuleCreator();
}

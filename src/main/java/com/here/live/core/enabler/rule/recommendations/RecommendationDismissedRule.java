/*
 * Filters "recommendation" items against one dismissed item, matched by itemHash, using a stored
 * Geolocation and the inherited expires stamp. A matching hash blocks the item unless the rule has
 * expired. It is also let through when a context with a current location is given and that
 * location is at least 3000 metres from the stored one. With expiry -1 both the time and distance
 * checks are skipped. A positive past expiry calls dismiss() and lets the item through. The Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.here.live.core.enabler.rule.recommendations;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.context.RuleContext;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;
import com.here.live.core.enabler.rule.RuleArgument;

/**
 * This rule disables a recommendation item if it has been dismissed.
 * This applies to only individual recommendation with it's own time stamp.
 */
public class RecommendationDismissedRule extends Rule {

    public static final String RULE_ID = RecommendationDismissedRule.class.getCanonicalName();
    public static final Parcelable.Creator<RecommendationDismissedRule> CREATOR = new RecommendationDismissedRuleCreator();

    private Geolocation location = Geolocation.NULL;
    private String itemHash = "";

    public RecommendationDismissedRule() {
        this(-3L);
    }

    /**
     * Sets only the expiry and name, so location and itemHash keep their field defaults until the
     * public constructors overwrite them.
     */
    private RecommendationDismissedRule(long expires) {
        this.expires = expires;
        name = RULE_ID;
    }

    public RecommendationDismissedRule(long expires, Geolocation location, String itemHash) {
        this(expires);

        this.location = location;
        this.itemHash = itemHash;
    }


    /**
     * The read order (expires, location, itemHash) must stay in step with writeToParcel, because a
     * Parcel is read sequentially.
     */
    public RecommendationDismissedRule(Parcel parcel) {
        this(parcel.readLong());

        location = parcel.readParcelable(Geolocation.class.getClassLoader());
        itemHash = parcel.readString();
    }


    @Override
    public final boolean matches(Item item) {
        // With no context the distance test is skipped, so only the expiry and the hash decide.
        return matches(item, (RuleContext) null);
    }

    @Override
    public final boolean matches(Item item, RuleContext ruleContext) {
        if (isDismissed()) {
            return true;
        }

        //Invalid type is ignored
        if (!item.ofType("recommendation")) {
            return true;
        }

        // With -1 the rule never expires, so only the hash check applies.
        if (expires == -1L) {
            return !TextUtils.equals(itemHash, item.getHash());
        }

        long now = System.currentTimeMillis();

        // For example, expires 5000 and now 6000 calls dismiss() and returns true. Unlike the
        // other dismissal rules, -2 gets no special branch here and falls through to the location
        // and hash checks.
        if (expires > 0L && now > expires) {
            dismiss();
            return true;
        }

        //If the location of this rule is outside the threshold the distance of recommendation
        // will be allowed.
        if (ruleContext != null) {
            Location ruleLocation = location.toLocation();
            Location currentLocation = ruleContext.getLocation();

            // Location.distanceTo gives metres. At 3500 m the item passes whatever its hash, while
            // at 2999 m the hash comparison decides. A null current location skips this test.
            if (currentLocation != null && ruleLocation.distanceTo(currentLocation) >= 3000.0F) {
                return true;
            }
        }

        return !TextUtils.equals(itemHash, item.getHash());
    }


    @Override
    public final boolean matches(Item item, RuleContext ruleContext, RuleArgument<?>... followingTwitterUserArgument) {
        // The extra rule arguments are ignored.
        return matches(item, ruleContext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expires);
        dest.writeParcelable(location, flags);
        dest.writeString(itemHash);
    }
}

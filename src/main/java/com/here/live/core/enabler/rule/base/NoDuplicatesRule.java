/*
 * Hides an item when the list passed as the first rule argument already holds an item of the same
 * type and hash. This applies only to five item types; everything else, including calls without
 * arguments, passes.
 */
package com.here.live.core.enabler.rule.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Item;
import com.here.live.core.enabler.rule.Rule;
import com.here.live.core.enabler.rule.RuleArgument;

public class NoDuplicatesRule extends Rule {
    public static final String CLASS_NAME = NoDuplicatesRule.class.getCanonicalName();
    public static final Parcelable.Creator<NoDuplicatesRule> CREATOR = new NoDuplicatesRuleCreator();

    public NoDuplicatesRule() {
        this.name = CLASS_NAME;
        this.expires = -1;
    }

    @Override
    public final boolean matches(Item item) {
        // Without a comparison list there is nothing to be a duplicate of, so every item passes.
        return true;
    }

    @Override
    public final boolean matches(Item item, RuleArgument<?>... ruleArguments) {
        if (ruleArguments.length != 0) {
            // Only the first argument is used, and its value must be an Item array or Class.cast
            // throws ClassCastException.
            for (Item item2 : Item[].class.cast(ruleArguments[0].value)) {
                // Example: two "weather" items with equal hashes make this return false, while two
                // "station" items with equal hashes still pass because station is not among the
                // listed types.
                if (TextUtils.equals(item.type, item2.type) && TextUtils.equals(item.hash, item2.hash) && ("liveMessage".equals(item.type) || "favourite".equals(item.type) || "weather".equals(item.type) || "friendPlace".equals(item.type) || "app".equals(item.type))) {
                    return false;
                }
            }
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}

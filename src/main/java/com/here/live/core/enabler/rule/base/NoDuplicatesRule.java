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
        // With no list to compare against, every item passes.
        return true;
    }

    @Override
    public final boolean matches(Item item, RuleArgument<?>... ruleArguments) {
        if (ruleArguments.length != 0) {
            // Only the first argument is used. Its value must be an Item[], otherwise the cast
            // throws ClassCastException.
            for (Item item2 : (Item[]) Item[].class.cast(ruleArguments[0].value)) {
                // Rejects only when both type and hash equal those of a listed item, and only for
                // these five types. Items of other types may repeat.
                if (TextUtils.equals(item.getType(), item2.getType()) && TextUtils.equals(item.getHash(), item2.getHash()) && (item.ofType("liveMessage") || item.ofType("favourite") || item.ofType("weather") || item.ofType("friendPlace") || item.ofType("app"))) {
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

/*
 * Hides station items that are out of range or unusable, and lets every other item type through.
 * It holds no state to parcel.
 */
package com.here.live.core.enabler.rule.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Item;
import com.here.live.core.data.pt.StationExtended;
import com.here.live.core.enabler.rule.Rule;
import com.here.live.core.enabler.rule.RuleArgument;

public class InvalidStationsRule extends Rule {
    public static final String CLASS_NAME = InvalidStationsRule.class.getCanonicalName();
    public static final Parcelable.Creator<InvalidStationsRule> CREATOR = new InvalidStationsRuleCreator();

    public InvalidStationsRule() {
        this.name = CLASS_NAME;
        this.expires = -1;
    }

    @Override
    public final boolean matches(Item item) {
        boolean returnValue = true;
        // Items of any other type skip the checks and stay true.
        if (item.ofType("station")) {
            StationExtended stationExtended = item.getExtended(StationExtended.class);
            // Example: a station 1200 away with a relevance radius of 1000 fails here, before its
            // id or timetable is even looked at.
            if (stationExtended.getDistance() > item.getRelevance().getRadius()) {
                returnValue = false;
            } else if (stationExtended.getId() == null || stationExtended.getId().isEmpty() || stationExtended.getTimetable().length == 0) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Any arguments are ignored, so callers get the same answer with or without them.
     */
    @Override
    public final boolean matches(Item item, RuleArgument<?>... ruleArguments) {
        return matches(item);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}

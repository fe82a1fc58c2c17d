/*
 * Copies an internal activity record into a type and a duration, translating the WAIT, SETUP and
 * PARKING values into Activity.Type, and compares instances by both fields. fromImpl wraps an
 * instance through the creator stored by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.b_2;
import com.here.android.mpa.urbanmobility.Activity;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public final class ActivityImpl {

    private Activity.Type type;
    private long duration;

    private static Creator<Activity, ActivityImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Activity.class);
    }

    public ActivityImpl(b_2 activity) {
        // Only these three values are mapped; any other value leaves type null.
        switch (activity.a) {
            case WAIT:
                type = Activity.Type.WAIT;
                break;
            case SETUP:
                type = Activity.Type.SETUP;
                break;
            case PARKING:
                type = Activity.Type.PARKING;
                break;
        }
        duration = activity.b;
    }

    public final Activity.Type getType() {
        return type;
    }

    public final long getDuration() {
        return duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityImpl that = (ActivityImpl) o;

        return type.equals(that.type) && duration == that.duration;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // The long duration is folded to an int by xoring its high and low halves; for example,
        // 4294967301 (2^32+5) gives (2^32+5)^1 = 2^32+4, which casts to 4.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }

    public static void setCreator(Creator<Activity, ActivityImpl> creator) {
        ActivityImpl.creator = creator;
    }

    static Activity fromImpl(ActivityImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}

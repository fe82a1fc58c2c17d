/*
 * Carries a DtiLink as a parcelable state intent whose action says where the event details are
 * shown: the route planner, guidance or the map. writeToParcel writes the link after the base
 * intent data, and the Parcel constructor, reached through CREATOR, reads both back in that same
 * order.
 */
package com.here.automotive.dticlient;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.data.DtiLink;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.ContextStateIntent;

public class DtiEventDetailStateIntent extends ContextStateIntent {

    private final DtiLink m_dtiLink;

    /**
     * Route-planner variant. Waypoint data is attached only when it is given, so a null leaves the
     * base intent's waypoint data unset.
     */
    public DtiEventDetailStateIntent(final DtiLink dtiLink, final RouteWaypointData routeWaypointData) {
        super("com.here.intent.action.DISPLAY_DTI_EVENT_IN_ROUTE_PLANNER");
        m_dtiLink = dtiLink;
        addFlags(512);
        if (routeWaypointData != null) {
            setWaypointData(routeWaypointData);
        }
    }

    /**
     * Chooses the guidance or map action from inGuidance. This constructor adds no flags and no
     * waypoint data.
     */
    public DtiEventDetailStateIntent(final DtiLink dtiLink, final boolean inGuidance) {
        super(inGuidance ? "com.here.intent.action.DISPLAY_DTI_EVENT_IN_GUIDANCE" : "com.here.intent.action.DISPLAY_DTI_EVENT_IN_MAP");
        m_dtiLink = dtiLink;
    }

    /**
     * The base state must be read before the link, mirroring writeToParcel, or the parcel fields
     * would be misaligned.
     */
    private DtiEventDetailStateIntent(final Parcel source) {
        super.readFromParcel(source);
        m_dtiLink = source.readParcelable(DtiLink.class.getClassLoader());
    }

    public DtiLink getDtiLink() {
        return m_dtiLink;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(m_dtiLink, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DtiEventDetailStateIntent> CREATOR = new Parcelable.Creator<DtiEventDetailStateIntent>() {

        @Override
        public final DtiEventDetailStateIntent createFromParcel(Parcel source) {
            return new DtiEventDetailStateIntent(source);
        }

        @Override
        public final DtiEventDetailStateIntent[] newArray(int size) {
            return new DtiEventDetailStateIntent[size];
        }
    };
}

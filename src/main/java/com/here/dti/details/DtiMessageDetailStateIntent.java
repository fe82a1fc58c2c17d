package com.here.dti.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.data.DtiMapLink;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.ContextStateIntent;
import com.here.utils.Preconditions;
import com.here.iot.dtisdk2.ReceivedMessage;

/**
 * This intent is used in order to launch the Details page for a DTI message.
 */
public class DtiMessageDetailStateIntent extends ContextStateIntent {

    /**
     * Null until set by a public constructor or readFromParcel; getDtiMapLink throws while it is
     * null.
     */
    private DtiMapLink<ReceivedMessage.Id> m_dtiLink;

    /**
     * Intent creator from Parcelable input object
     */
    public static final Parcelable.Creator<DtiMessageDetailStateIntent> CREATOR =
            new Parcelable.Creator<DtiMessageDetailStateIntent>() {
                @Override
                public DtiMessageDetailStateIntent createFromParcel(Parcel source) {
                    final DtiMessageDetailStateIntent result =
                            new DtiMessageDetailStateIntent();
                    // Parcel creation goes through the protected empty constructor, so all state
                    // must come from readFromParcel.
                    result.readFromParcel(source);
                    return result;
                }

                @Override
                public DtiMessageDetailStateIntent[] newArray(int size) {
                    return new DtiMessageDetailStateIntent[size];
                }
            };

    protected DtiMessageDetailStateIntent() {}

    /**
     * Constructor
     * @param dtiLink Object that links to the {@link ReceivedMessage} being displayed.
     * @param routeWaypointData Route being displayed in the Planner screen that will be re-instated
     *                          when the Details page is dismissed.
     */
    public DtiMessageDetailStateIntent(DtiMapLink<ReceivedMessage.Id> dtiLink,
            RouteWaypointData routeWaypointData) {
        super("com.here.intent.action.DISPLAY_DTI_DETAILS_IN_ROUTE_PLANNER");
        m_dtiLink = dtiLink;
        // Both public constructors add this same state flag.
        addStateFlags(512);
        // Null waypoint data leaves the intent's route waypoint data unset.
        if (routeWaypointData != null) {
            setWaypointData(routeWaypointData);
        }
    }

    /**
     * Constructor
     * @param dtiLink Object that links to the {@link ReceivedMessage} being displayed.
     * @param inGuidance True if the DTI details will be visualized in guidance mode, false to be
     *                   visualized in map mode.
     */
    public DtiMessageDetailStateIntent(DtiMapLink<ReceivedMessage.Id> dtiLink, boolean inGuidance) {
        super(inGuidance ? "com.here.intent.action.DISPLAY_DTI_DETAILS_IN_GUIDANCE"
                : "com.here.intent.action.DISPLAY_DTI_DETAILS_IN_MAP");
        addStateFlags(512);
        m_dtiLink = dtiLink;
    }

    /**
     * Returns the link object used to reference the DTI message being displayed.
     * @return The DTI map link
     */
    public DtiMapLink<ReceivedMessage.Id> getDtiMapLink() {
        return Preconditions.checkNotNull(m_dtiLink);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // Read after the superclass fields, the same order writeToParcel uses; a new field must be
        // added at the same position in both.
        m_dtiLink = source.readParcelable(DtiMapLink.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(m_dtiLink, flags);
    }
}

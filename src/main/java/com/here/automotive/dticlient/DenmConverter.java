/*
 * Converts between DENM messages and DtiLink items. toDtiLink builds a display link from a valid
 * DENM whose cause and sub-cause map to a known event. getConfidenceLevel buckets the message's
 * information quality. toActionId rebuilds the origin-station and sequence pair that identifies a
 * link.
 */
package com.here.automotive.dticlient;

import android.content.res.Resources;

import com.here.automotive.dticlient.model.DtiEvent;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.InformationQuality;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.SituationContainer;
import com.here.components.data.DtiLink;
import com.here.utils.Preconditions;

@SuppressWarnings("ConstantConditions")
public class DenmConverter {

    /**
     * Returns null when the DENM fails DtiUtils.isValid or when its cause codes map to no event.
     * Resources must be non-null even in those cases, because the check runs first.
     */
    public static DtiLink toDtiLink(Resources resources, DENM denm) {
        Preconditions.checkNotNull(resources, "Resources can not be null");
        DtiLink dtiLink = null;
        // Once isValid passes, the container and event-type getters below are called without null
        // checks.
        if (DtiUtils.isValid(denm)) {
            ManagementContainer managementContainer = denm.getDecentralizedEnvironmentalNotificationMessage().getManagementContainer();
            SituationContainer situationContainer = denm.getDecentralizedEnvironmentalNotificationMessage().getSituationContainer();
            InformationQuality infoQuality = situationContainer.getInformationQuality();
            ActionId actionId = managementContainer.getActionID();
            DtiEvent dtievent = DtiUtils.getDtiEventFromCause(situationContainer.getEventType().getCauseCode(),
                    situationContainer.getEventType().getSubCauseCode());
            if (dtievent != null) {
                // The originating station ID and sequence number become the link's identity.
                // toActionId and DtiAlertsCoordinator later compare links by these two values.
                dtiLink = DtiLink.newBuilder()
                        .withOriginId(actionId.getOriginatingStationID())
                        .withSequenceId(actionId.getSequenceNumber())
                        .withPosition(DtiUtils.getPosition(denm))
                        .withTitle(DtiUtils.getMessageTitle(denm))
                        .withConfidenceLevel(getConfidenceLevel(infoQuality))
                        .withIconId(dtievent.getIconId())
                        .withColorId(dtievent.getColor())
                        .withTitle(resources.getString(dtievent.getTitleId()))
                        .withDtiObject(dtievent)
                        .build();
            }
        }
        return dtiLink;
    }

    /**
     * Both thresholds are inclusive. A quality of 7 or more is HIGH, 1 to 6 is MODERATE, and
     * anything below 1, such as 0, is LOW.
     */
    public static DtiLink.ConfidenceLevel getConfidenceLevel(InformationQuality infoQuality) {
        return infoQuality.value() >= DtiConstants.MINIMUM_HIGH_CONFIDENCE_INFO_QUALITY ? DtiLink.ConfidenceLevel.HIGH :
                infoQuality.value() >= DtiConstants.MINIMUM_MODERATE_CONFIDENCE_INFO_QUALITY ? DtiLink.ConfidenceLevel.MODERATE :
                        DtiLink.ConfidenceLevel.LOW;
    }

    /**
     * Only the origin station and sequence number are copied from the link. All other ActionId
     * fields keep what ActionId.create() gives them.
     */
    public static ActionId toActionId(DtiLink dtiLink) {
        ActionId actionId = ActionId.create();
        actionId.setOriginatingStationID(dtiLink.getOriginId());
        actionId.setSequenceNumber(dtiLink.getSequenceId());
        return actionId;
    }
}

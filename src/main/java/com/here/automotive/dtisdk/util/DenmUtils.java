/*
 * Static null-safe accessors that pull fields out of a DENM wrapper. The private getDENM unwraps
 * the inner message, and each public accessor starts from it, walks down the management or
 * situation container and returns null as soon as any link is missing. getCauseType and
 * getSubCauseType both go through getCause, so they share its null handling. The position is the
 * only value converted rather than returned as stored.
 */
package com.here.automotive.dtisdk.util;

import com.here.automotive.dtisdk.model.Coordinate;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.CauseCode;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.automotive.dtisdk.model.its.DecentralizedEnvironmentalNotificationMessage;
import com.here.automotive.dtisdk.model.its.ManagementContainer;
import com.here.automotive.dtisdk.model.its.ReferencePosition;
import com.here.automotive.dtisdk.model.its.SituationContainer;
import com.here.automotive.dtisdk.model.its.SubCauseCodeType;

public class DenmUtils {

    /**
     * Returns null if the DENM, its inner message or its management container is null.
     */
    public static ActionId getActionId(DENM denm) {
        ActionId actionId = null;

        DecentralizedEnvironmentalNotificationMessage denmMessage = getDENM(denm);
        if (denmMessage != null) {
            ManagementContainer managementContainer = denmMessage.getManagementContainer();
            if (managementContainer != null) {
                actionId = managementContainer.getActionID();
            }
        }

        return actionId;
    }

    public static ManagementContainer getManagementContainer(DENM denm) {
        DecentralizedEnvironmentalNotificationMessage denmMessage = getDENM(denm);
        return denmMessage == null? null : denmMessage.getManagementContainer();
    }

    public static Coordinate getPosition(DENM denm) {
        Coordinate position = null;

        DecentralizedEnvironmentalNotificationMessage denmMessage = getDENM(denm);
        if (denmMessage != null) {
            ManagementContainer managementContainer = denmMessage.getManagementContainer();
            if (managementContainer != null) {
                ReferencePosition referencePosition = managementContainer.getEventPosition();
                if (referencePosition != null) {
                    // Latitude and longitude are stored as integers in tenths of a microdegree, so
                    // dividing by 1e7 gives degrees: 523456789 becomes 52.3456789. Casting to
                    // double before dividing keeps the fraction.
                    position = new Coordinate((double) referencePosition.getLatitude() / GeoCalc.DEGREE_TO_TENTH_OF_MICRODEGREE, (double) referencePosition.getLongitude() / GeoCalc.DEGREE_TO_TENTH_OF_MICRODEGREE);
                }
            }
        }

        return position;
    }

    /**
     * A null result means either that no cause was found or that the cause has no cause code.
     */
    public static CauseCodeType getCauseType(DENM denm) {
        CauseCode cause = getCause(denm);
        if (cause != null) {
            return cause.getCauseCode();
        }
        return null;
    }

    public static CauseCode getCause(DENM denm) {
        CauseCode code = null;

        DecentralizedEnvironmentalNotificationMessage denmMessage = getDENM(denm);
        if (denmMessage != null) {
            SituationContainer situationContainer = denmMessage.getSituationContainer();
            if (situationContainer != null) {
                 code = situationContainer.getEventType();
            }
        }

        return code;
    }

    public static SubCauseCodeType getSubCauseType(DENM denm) {
        CauseCode cause = getCause(denm);
        if (cause != null) {
            return cause.getSubCauseCode();
        }
        return null;
    }

    /**
     * Unlike the other accessors this is an instance method, so it needs a DenmUtils object. It is
     * true only when both the wrapper and its inner message are present.
     */
    public boolean isValid(DENM denm) {
        return getDENM(denm) != null;
    }

    private static DecentralizedEnvironmentalNotificationMessage getDENM(DENM denm) {
        DecentralizedEnvironmentalNotificationMessage denmMessage = null;

        // The result stays null when either the wrapper or its inner message is null, and that
        // null is what every public accessor checks first.
        if (denm != null) {
            DecentralizedEnvironmentalNotificationMessage denmMsgCandidate = denm.getDecentralizedEnvironmentalNotificationMessage();
            if (denmMsgCandidate != null) {
                denmMessage = denmMsgCandidate;
            }
        }

        return denmMessage;
    }
}

/*
 * Keeps a process-wide list of DENM messages this client has sent and answers whether a new DENM
 * resembles any of them. A message counts as similar when its score against some stored message
 * exceeds the overall threshold. The score is 1 when both share a non-null action id and 0 when
 * the first has a cause code the second lacks. Otherwise it starts at 1 and shrinks as distance
 * and detection-time gaps grow past their thresholds.
 */
package com.here.automotive.dticlient.model;

import com.google.common.base.Objects;
import com.here.automotive.dticlient.DtiConstants;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.DENM;

import java.util.ArrayList;
import java.util.List;

public class OutgoingMessageStorage {

    private final List<DENM> m_outgoingMessages = new ArrayList<>();
    private static OutgoingMessageStorage s_instance;

    static void reset() {
        s_instance = null;
    }

    OutgoingMessageStorage() {
    }

    public void addOutgoingMessage(DENM denm) {
        m_outgoingMessages.add(denm);
    }

    /**
     * Stops at the first stored message scoring above the threshold; an empty list gives false.
     */
    public boolean hasSimilarMessage(DENM denm) {
        for (DENM msg : m_outgoingMessages) {
            float similarity = getSimilarity(msg, denm);
            if (similarity > DtiConstants.MESSAGE_SIMILARITY_OVERALL_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    private static float getSimilarity(DENM first, DENM second) {
        ActionId aid = DtiUtils.getActionId(first);
        if (aid != null && Objects.equal(aid, DtiUtils.getActionId(second))) {
            return 1;
        }
        CauseCodeType ca = DtiUtils.getCausecode(first);
        if (ca != null && !Objects.equal(ca, DtiUtils.getCausecode(second))) {
            return 0;
        }
        // Each factor is threshold divided by the actual gap, so a distance twice the threshold
        // halves the score and the same for time gives 0.25.
        float similarity = 1;
        float distance = (float) DtiUtils.getPosition(first).distanceTo(DtiUtils.getPosition(second));
        if (distance > DtiConstants.MESSAGE_SIMILARITY_DISTANCE_THRESHOLD_METERS) {
            similarity *= DtiConstants.MESSAGE_SIMILARITY_DISTANCE_THRESHOLD_METERS / distance;
        }
        Long timeA = DtiUtils.getDetectionTime(first);
        Long timeB = DtiUtils.getDetectionTime(second);
        // A missing detection time on either message leaves the score unaffected by time.
        if (timeA != null && timeB != null) {
            long timeDifference = Math.abs(timeA - timeB);
            if (timeDifference > DtiConstants.MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS) {
                similarity *= (float) DtiConstants.MESSAGE_SIMILARITY_TIME_DIFFERENCE_THRESHOLD_MILLIS / timeDifference;
            }
        }
        return similarity;
    }

    /**
     * Builds the instance on first call; after reset the next call builds a fresh, empty one.
     */
    public static OutgoingMessageStorage getInstance() {
        if (s_instance == null) {
            s_instance = new OutgoingMessageStorage();
        }
        return s_instance;
    }
}

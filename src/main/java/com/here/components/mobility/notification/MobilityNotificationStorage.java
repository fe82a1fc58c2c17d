/*
 * Process-wide record of which rides have notifications and the last status of each. Each new ride
 * id gets the next id from a counter starting at MOBILITY_BASE_NOTIFICATION_ID. One map links ride
 * id to notification id for ongoing rides only; the other links notification id to status and
 * keeps entries after completion. resetInstance discards all of this, so the next getInstance
 * starts over.
 */
package com.here.components.mobility.notification;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.mobility.model.RideDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobilityNotificationStorage {
    public static volatile MobilityNotificationStorage s_instance = null;

    /**
     * Removing an entry here through setRideAsCompleted is what ends a ride; isAnyRideOngoing
     * checks only this map.
     */
    public final Map<String, Integer> m_offerIdNotificationIdMap = new HashMap<>();

    public final SparseArray<MobilityStatus> m_notificationStatusMap = new SparseArray<>();

    public int m_notificationCounter = MobilityNotificationManager.MOBILITY_BASE_NOTIFICATION_ID;

    /**
     * For duplicate ride ids in the list, the first status is kept, since addRideWithStatus skips
     * ids it already holds.
     */
    public MobilityNotificationStorage(@NonNull final List<RideDetails> rideDetails) {
        for (final RideDetails details : rideDetails) {
            addRideWithStatus(details.getRideId(), details.getRideStatus());
        }
    }

    @NonNull
    public static synchronized MobilityNotificationStorage getInstance() {
        return getInstance(Collections.emptyList());
    }

    /**
     * The list is used only when no instance exists yet and is ignored otherwise, so callers must
     * reset first to seed from it.
     */
    @NonNull
    public static synchronized MobilityNotificationStorage getInstance(
            @NonNull List<RideDetails> availableRides) {
        if (s_instance == null) {
            s_instance = new MobilityNotificationStorage(availableRides);
        }
        return s_instance;
    }

    private int getNewNotificationId() {
        // Post-increment returns the current value: 102 for the first ride, 103 for the second.
        return m_notificationCounter++;
    }

    public static synchronized void resetInstance() {
        s_instance = null;
    }

    public void addRideWithStatus(@NonNull final String rideId,
                                  @NonNull final MobilityStatus rideStatus) {
        if (!m_offerIdNotificationIdMap.containsKey(rideId)) {
            final int newNotificationId = getNewNotificationId();
            m_offerIdNotificationIdMap.put(rideId, newNotificationId);
            m_notificationStatusMap.put(newNotificationId, rideStatus);
        }
    }

    public List<Integer> getAllNotificationIds() {
        final List<Integer> notificationIdList = new ArrayList<>();

        for (int i = 0; i < m_notificationStatusMap.size(); ++i) {
            notificationIdList.add(m_notificationStatusMap.keyAt(i));
        }

        return notificationIdList;
    }

    /**
     * Null for a ride id that was never stored or is already marked completed.
     */
    @Nullable
    public Integer getNotificationId(@NonNull final String rideId) {
        return m_offerIdNotificationIdMap.get(rideId);
    }

    public Set<Map.Entry<String, Integer>> getOfferAndNotificationSet() {
        return m_offerIdNotificationIdMap.entrySet();
    }

    /**
     * A linear scan; ids are unique within an instance, so at most one entry matches. Returns an
     * empty string when the ride was never stored or was already completed.
     */
    @NonNull
    public String getRideIdFromNotificationId(@NonNull final Integer notificationId) {
        String offerIdResult = "";
        for (Map.Entry<String, Integer> entry : m_offerIdNotificationIdMap.entrySet()) {
            if (entry.getValue().equals(notificationId)) {
                offerIdResult = entry.getKey();
            }
        }
        return offerIdResult;
    }

    @Nullable
    public MobilityStatus getRideStatus(final int notificationId) {
        return m_notificationStatusMap.get(notificationId);
    }

    public boolean isAnyRideOngoing() {
        return !m_offerIdNotificationIdMap.isEmpty();
    }

    /**
     * Removes the ride's entry by value through the map's values view, while its status entry
     * stays.
     */
    public void setRideAsCompleted(final int notificationId) {
        m_offerIdNotificationIdMap.values().remove(notificationId);
    }

    public void setRideStatus(final int notificationId,
                              @NonNull final MobilityStatus newStatus) {
        m_notificationStatusMap.put(notificationId, newStatus);
    }
}

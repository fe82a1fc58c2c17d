package com.here.guidance.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A list of the road elements we have most recently traveled on, holding at most
 * {@code m_maxSize} entries. Consecutive repeats of the same road element are recorded once.
 */
public class RecentStrip {

    public static final int MAX_SIZE = 10;

    public final int m_maxSize;

    public LinkedList<String> m_lastTraveledRoadElements;

    public RecentStrip(int size) {
        m_lastTraveledRoadElements = new LinkedList<>();
        m_maxSize = size;
    }

    public RecentStrip() {
        this(MAX_SIZE);
    }

    //Add a road element to the strip
    public void update(@NonNull String roadElement) {
        // Only the newest entry is compared, so a road left and later rejoined is recorded again,
        // e.g. A, B, A.
        if (!m_lastTraveledRoadElements.isEmpty() &&
                roadElement.equals(m_lastTraveledRoadElements.getLast())) {
            return;
        }
        // Once full, the oldest entry is dropped, so the strip keeps the latest m_maxSize distinct
        // transitions.
        if (m_lastTraveledRoadElements.size() == m_maxSize) {
            m_lastTraveledRoadElements.removeFirst();
        }
        m_lastTraveledRoadElements.addLast(roadElement);
    }

    /**
     * The roads we have traveled on since the given road element (inclusive),
     * or all recorded roads if it is not in the strip.
     * @param roadElement The road to monitor history for (if it is in our memory)
     * @return the road elements, oldest first
     */
    @NonNull
    public List<String> getPastRoadElements(@Nullable final String roadElement) {
        // Walks newest to oldest and prepends, so the result is oldest first. For example, strip
        // A, B, C, D with B gives B, C, D. A null or absent element returns the whole strip; an
        // empty strip returns an empty list.
        final List<String> totalPath = new LinkedList<>();
        final Iterator<String> reverseIterator =
            m_lastTraveledRoadElements.descendingIterator();
        // Traverse all roads until we have arrived at (including) the chosen road
        while (reverseIterator.hasNext()) {
            String currentRoad = reverseIterator.next();
            totalPath.add(0, currentRoad);
            if (currentRoad.equals(roadElement)) {
                break;
            }
        }
        return totalPath;
    }

    /**
     * Return the most recent road element mentioned in {@code origin_locations},
     * or find none
     *
     * @param origin_locations The road elements we hope to have seen in the recent past
     * @return The most recent match, or null
     */
    @Nullable
    public String findWhereWeLeftRoad(@NonNull final List<String> origin_locations) {
        // Iterate from the most recent element to the oldest
        final Iterator<String> fifoIterator =
                m_lastTraveledRoadElements.descendingIterator();
        while (fifoIterator.hasNext()) {
            String recentOriginLocation = fifoIterator.next();
            // The newest matching entry wins regardless of its order in origin_locations. An empty
            // list returns null.
            if (origin_locations.indexOf(recentOriginLocation) != -1) {
                return recentOriginLocation;
            }
        }
        return null;
    }
}

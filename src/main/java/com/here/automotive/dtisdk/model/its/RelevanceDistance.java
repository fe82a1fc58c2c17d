package com.here.automotive.dtisdk.model.its;

import java.util.NoSuchElementException;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: RelevanceDistance ::= ENUMERATED {
 * relevanceDistance_lessThan50m (0), relevanceDistance_lessThan100m (1),
 * relevanceDistance_lessThan200m (2), relevanceDistance_lessThan500m (3),
 * relevanceDistance_lessThan1000m (4), relevanceDistance_lessThan5km (5),
 * relevanceDistance_lessThan10km (6), relevanceDistance_over10km (7), ... }
 * 
 * 
 */
public enum RelevanceDistance {

    RelevanceDistance_lessThan50m(0),
    RelevanceDistance_lessThan100m(1),
    RelevanceDistance_lessThan200m(2),
    RelevanceDistance_lessThan500m(3),
    RelevanceDistance_lessThan1000m(4),
    RelevanceDistance_lessThan5km(5),
    RelevanceDistance_lessThan10km(6),
    RelevanceDistance_over10km(7);

    RelevanceDistance(int distance) {
        m_distance = distance;
    }

    /**
     * 
     * @return value of distance item.
     */
    public final int value() {
        return m_distance;
    }

    /**
     * 
     * @param distance
     *            - value of the distance item.
     * 
     * @return distance item.
     */
    public static RelevanceDistance byValue(int distance) {
        // Linear scan: 0 to 7 each map to one constant. The ASN.1 type is extensible, and any
        // value outside 0 to 7 throws NoSuchElementException.
        for (final RelevanceDistance action : values()) {
            if (action.value() == distance) {
                return action;
            }
        }
        throw new NoSuchElementException();
    }

    private final int m_distance;
}

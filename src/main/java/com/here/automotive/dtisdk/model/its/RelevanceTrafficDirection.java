package com.here.automotive.dtisdk.model.its;

/**
*
* from ETSI TS 102 894-2 V1.3.1: RelevanceTrafficDirection ::= ENUMERATED {
* relevanceTrafficDirection_allTrafficDirections (0),
* relevanceTrafficDirection_upstreamTraffic (1),
* relevanceTrafficDirection_downstreamTraffic (2),
* relevanceTrafficDirection_oppositeTraffic (3), ... }
* 
* 
*/
public enum RelevanceTrafficDirection {

    /**
     * Values 0 to 3 follow the ASN.1 order. There is no byValue here, so mapping an int back means
     * scanning values().
     */
    RelevanceTrafficDirection_allTrafficDirections(0),
    RelevanceTrafficDirection_upstreamTraffic(1),
    RelevanceTrafficDirection_downstreamTraffic(2),
    RelevanceTrafficDirection_oppositeTraffic(3);

    private RelevanceTrafficDirection(int i) {
        m_direction = i;
    }

    /**
     * 
     * @return value for traffic direction item.
     */
    public final int value() {
        return m_direction;
    }

    private final int m_direction;
}

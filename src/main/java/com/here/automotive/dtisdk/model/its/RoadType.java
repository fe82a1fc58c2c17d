package com.here.automotive.dtisdk.model.its;

/**
*
* from ETSI TS 102 894-2 V1.3.1: RoadType ::= ENUMERATED {
* urban-NoStructuralSeparationToOppositeLanes (0),
* urban-WithStructuralSeparationToOppositeLanes (1),
* nonUrban-NoStructuralSeparationToOppositeLanes (2),
* nonUrban-WithStructuralSeparationToOppositeLanes (3), ... }
* 
* 
*/
public enum RoadType {

    /**
     * The ASN.1 hyphens become underscores, and values 0 to 3 keep the ASN.1 order. There is no
     * byValue lookup.
     */
    urban_NoStructuralSeparationToOppositeLanes(0),
    urban_WithStructuralSeparationToOppositeLanes(1),
    nonUrban_NoStructuralSeparationToOppositeLanes(2),
    nonUrban_WithStructuralSeparationToOppositeLanes(3);

    private RoadType(int i) {
        m_type = i;
    }

    /**
     * 
     * @return value for road type item.
     */
    public final int value() {
        return m_type;
    }

    private final int m_type;
}

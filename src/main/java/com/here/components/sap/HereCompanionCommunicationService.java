package com.here.components.sap;

import java.util.Arrays;

/**
 * Communication service for the companion component.
 */
public class HereCompanionCommunicationService extends CompanionCommunicationService {
    /**
     * Sets the supported versions used for the communication: "V2" and "V1".
     */
    public HereCompanionCommunicationService() {
        // The base class receives both version names in this order, V2 before V1.
        super(Arrays.asList("V2", "V1"));
    }
}

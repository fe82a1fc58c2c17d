package com.here.components.sap;

import app.shared.components.communication.BaseCommunicationService;

import java.util.Arrays;

/**
 * Communication service for the companion component.
 */
public class HereCompanionCommunicationService extends BaseCommunicationService {
    /**
     * Sets the supported versions used for the communication: "V2" and "V1".
     */
    public HereCompanionCommunicationService() {
        // The base class receives both version names in this order, V2 before V1.
        super(Arrays.asList("V2", "V1"));
    }
}

/*
 * Passes the ordered protocol version list V2, then V1, to the base service constructor.
 */
package com.here.app.companion;

import com.here.components.sap.BaseSapService;

import java.util.Arrays;

public class HereCompanionCommunicationService extends BaseSapService {

    public HereCompanionCommunicationService() {
        super(Arrays.asList("V2", "V1"));
    }
}

// Stand-in for the Adjust SDK's event (see Adjust here).
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }
}

/*
 * Contract with a single send operation, used by the Gear action code.
 */
package com.here.routeplanner.routeview.inpalm;

public interface GearConnectionSendAdapter {

    void send();
}

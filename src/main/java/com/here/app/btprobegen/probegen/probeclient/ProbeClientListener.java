/*
 * Receives the manager status changes and operation responses that ProbeClientManager delivers.
 */
package com.here.app.btprobegen.probegen.probeclient;

public interface ProbeClientListener {

    void probeClientStatusChanged(ProbeClientManager.ManagerStatus status);

    void probeClientResponse(ProbeClientManager.Response response);

}

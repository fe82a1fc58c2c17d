package com.here.app.trafficprobegen.probegen.probeclient;

import androidx.annotation.NonNull;

/**
 * Interface to communicate the state of the probe client.
 * Implementations of this interface act upon the different client messages.
 */
public interface ProbeClientListener {

    /**
     * Informs the client about the client response to a call from one of the
     * public API methods.
     * <p>The Response parameter informs the client about the result of the provoked
     * action. Status changes should be announced via their own call.</p>
     *
     * @param response enum to indicate the returned event upon the call to
     *               a public method.
     */
    void probeClientResponse(@NonNull final ProbeClientManager.Response response);

    /**
     * Informs the listener about a change of status in the ProbeClient.
     * See {@link ProbeClientManager.ManagerStatus} for Details.
     *
     * @param newStatus the new status after the switch.
     */
    void probeClientStatusChanged(@NonNull final ProbeClientManager.ManagerStatus newStatus);
}

package com.here.mobility.sdk.core.probes;

/**
 * Probes are activated and deactivated by the same ProbeManager they were registered on.
 */
interface Probe {
    /**
     * Activate the probe within an instance of ProbeManager.
     *
     * @param manager the ProbeManager this was registered on.
     */
    void activate(ProbeManager manager);

    /**
     * Deactivate the probe.
     *
     * @param manager the ProbeManager this was registered on.
     */
    void deactivate(ProbeManager manager);
}

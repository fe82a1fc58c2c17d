/*
 * Routing results that also carry whether mobility coverage is available, whether the results came
 * from mobility, and a confirmed pickup address. A new instance starts with both flags false and
 * no address.
 */
package com.here.components.routing;

import androidx.annotation.Nullable;

public class TransitRoutingResults extends RoutingResults {
    /**
     * Public and writable directly, in addition to through its setter.
     */
    public boolean m_isMobilityCoverageAvailable;
    @Nullable
    public String m_confirmedPickupAddress;
    public boolean m_isMobilityResults;

    public TransitRoutingResults() {
    }

    /**
     * Copies the routes through the parent constructor and the three mobility fields through their
     * getters. The routes are passed as the source's getRoutes returns them.
     */
    public TransitRoutingResults(final TransitRoutingResults transitRoutingResults) {
        super(transitRoutingResults.getRoutes());

        m_confirmedPickupAddress = transitRoutingResults.getConfirmedAddress();
        m_isMobilityResults = transitRoutingResults.isMobilityResults();
        m_isMobilityCoverageAvailable = transitRoutingResults.isMobilityCoverageAvailable();
    }

    @Nullable
    public String getConfirmedAddress() {
        return m_confirmedPickupAddress;
    }

    public boolean isMobilityCoverageAvailable() {
        return m_isMobilityCoverageAvailable;
    }

    public boolean isMobilityResults() {
        return m_isMobilityResults;
    }

    public void setConfirmedAddress(@Nullable String confirmedPickupAddress) {
        m_confirmedPickupAddress = confirmedPickupAddress;
    }

    public void setMobilityCoverageAvailable(boolean isMobilityCoverageAvailable) {
        m_isMobilityCoverageAvailable = isMobilityCoverageAvailable;
    }

    public void setMobilityResults(boolean mobilityResults) {
        m_isMobilityResults = mobilityResults;
    }
}

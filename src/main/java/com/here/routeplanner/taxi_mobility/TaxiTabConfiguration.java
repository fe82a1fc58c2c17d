/*
 * Holds taxi tab settings as plain fields: a nullable confirmed address, a mobility-results flag
 * and a mobility-coverage flag, each with a getter and a setter that perform no checks.
 */
package com.here.routeplanner.taxi_mobility;

import androidx.annotation.Nullable;

import com.here.routeplanner.routeresults.TabCongfiguration;

public class TaxiTabConfiguration extends TabCongfiguration {
    @Nullable
    public String m_confirmedAddress;
    /**
     * The fields are public, so they can change without the setters, and both flags start false.
     */
    public boolean m_isMobilityResults;
    public boolean m_isMobilityCoverageAvailable;

    @Nullable
    public String getConfirmedAddress() {
        return m_confirmedAddress;
    }

    public boolean isMobilityCoverageAvailable() {
        return m_isMobilityCoverageAvailable;
    }

    public boolean isMobilityResults() {
        return m_isMobilityResults;
    }

    public void setConfirmedAddress(@Nullable final String confirmedAddress) {
        m_confirmedAddress = confirmedAddress;
    }

    public void setMobilityCoverageAvailable(final boolean isMobilityCoverageAvailable) {
        this.m_isMobilityCoverageAvailable = isMobilityCoverageAvailable;
    }

    public void setMobilityResults(boolean mobilityResults) {
        this.m_isMobilityResults = mobilityResults;
    }
}

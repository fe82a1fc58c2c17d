package com.here.sdk.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One or many connectors with the same connector type and delivering the same
 * {@link com.here.sdk.search.EVChargingConnectorGroup#maxPowerInWatts}.
 */
public final class EVChargingConnectorGroup {

    /**
     * The type of the connectors in this group.
     */
    @NonNull
    public String connectorType;

    /**
     * The maximum power possible to deliver by the connectors in this group. The unit is Watts.
     */
    public int maxPowerInWatts;

    /**
     * Connectors with the same connector type.
     */
    @NonNull
    public List<EVChargingConnectorReference> connectors;

    /**
     * The number of physical connectors in the group.
     */
    public int connectorCount;

    /**
     * The number of available physical connectors in the group.
     */
    @Nullable
    public Integer availableConnectorCount;

    /**
     * The tariff indexes that apply to the connectors of this group.
     */
    @NonNull
    public List<Integer> tariffIndexes;

    /**
     * Reliability data related to consistency and statistics.
     */
    @Nullable
    public EVReliability reliability;

    /**
     * Default constructor for <code>EVChargingConnectorGroup</code>
     */
    public EVChargingConnectorGroup() {
        // Defaults leave maxPowerInWatts and connectorCount at 1 rather than 0, so a new group
        // reports one connector even while its connectors list is still empty.
        this.connectorType = "";
        this.maxPowerInWatts = 1;
        // Each instance gets its own lists, so adding to one group's connectors or tariffIndexes
        // never touches another group.
        this.connectors = new ArrayList<EVChargingConnectorReference>();
        this.connectorCount = 1;
        this.availableConnectorCount = null;
        this.tariffIndexes = new ArrayList<Integer>();
        this.reliability = null;
    }

    /**
     * Compares every field. Lists match only with the same elements in the same order, and a null
     * availableConnectorCount equals only another null, not zero.
     */
    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof EVChargingConnectorGroup)) {
            return false;
        }

        EVChargingConnectorGroup other = (EVChargingConnectorGroup) advancedComparableObject;

        return
                (Objects.equals(connectorType, other.connectorType)) &&
                        (maxPowerInWatts == other.maxPowerInWatts) &&
                        (Objects.equals(connectors, other.connectors)) &&
                        (connectorCount == other.connectorCount) &&
                        (Objects.equals(availableConnectorCount, other.availableConnectorCount)) &&
                        (Objects.equals(tariffIndexes, other.tariffIndexes)) &&
                        (Objects.equals(reliability, other.reliability));
    }

    /**
     * Uses the same fields as equals, so equal groups hash alike. The fields are public and
     * mutable, so changing one after the group is stored in a hash-based collection leaves it
     * under a stale hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // 217 is added to the connectorType hash rather than multiplied by 31; every later field
        // scales the running total by 31.
        int result = 217;
        result += (connectorType != null ? connectorType.hashCode() : 0);
        result = prime * result + maxPowerInWatts;
        result = prime * result + (connectors != null ? connectors.hashCode() : 0);
        result = prime * result + connectorCount;
        result = prime * result + (availableConnectorCount != null ? availableConnectorCount.hashCode() : 0);
        result = prime * result + (tariffIndexes != null ? tariffIndexes.hashCode() : 0);
        result = prime * result + (reliability != null ? reliability.hashCode() : 0);
        return result;
    }
}

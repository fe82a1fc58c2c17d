package com.here.sdk.search;

import java.util.List;
import java.util.Objects;

/**
 * EnergyMix of the EVChargingPool.
 */
public final class EVCP3EnergyMix {
    /**
     * Flag identifying if the energy used to charge the vehicle is considered to be green.
     */
    public boolean isGreenEnergy;
    /**
     * The energy sources used for the generation of the energy used to charge the vehicle, along with their percentage
     * of usage.
     */
    public List<EVCP3EnergySource> energySources;
    /**
     * Organization responsible for supplying the energy that is being charged to the vehicle.
     */
    public String supplier;
    /**
     * Specific offering to which the energy data applies.
     */
    public String energyProduct;
    /**
     * The environmental impact of the energy used in the charging operation.
     */
    public List<EVCP3EnergyMixEnvironmentalImpact> environmentalImpacts;

    /**
     * supplier and energyProduct start null. Both lists keep the caller's reference, so later
     * edits to those lists change this mix's equality and hash.
     */
    public EVCP3EnergyMix(boolean isGreenEnergy,
                          List<EVCP3EnergySource> energySources,
                          List<EVCP3EnergyMixEnvironmentalImpact> environmentalImpacts) {
        this.isGreenEnergy = isGreenEnergy;
        this.energySources = energySources;
        this.supplier = null;
        this.energyProduct = null;
        this.environmentalImpacts = environmentalImpacts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EVCP3EnergyMix)) return false;
        EVCP3EnergyMix other = (EVCP3EnergyMix)o;
        // List equality depends on order, so the same sources listed in a different order make two
        // mixes unequal.
        return this.isGreenEnergy == other.isGreenEnergy &&
                Objects.equals(this.energySources, other.energySources) &&
                Objects.equals(this.supplier, other.supplier) &&
                Objects.equals(this.energyProduct, other.energyProduct) &&
                Objects.equals(this.environmentalImpacts, other.environmentalImpacts);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Any two distinct constants work here; they only need to differ so the flag changes the
        // hash.
        hash = 31 * hash + (isGreenEnergy ? 79 : 97);
        hash = 31 * hash + (this.energySources != null ? this.energySources.hashCode() : 0);
        hash = 31 * hash + (this.supplier != null ? this.supplier.hashCode() : 0);
        hash = 31 * hash + (this.energyProduct != null ? this.energyProduct.hashCode() : 0);
        hash = 31 * hash + (this.environmentalImpacts != null ? this.environmentalImpacts.hashCode() : 0);
        return hash;
    }
}

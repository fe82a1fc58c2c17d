/*
 * Pairs an environmental impact category with an amount, forming a mutable value compared and
 * hashed on both fields.
 */
package com.here.sdk.search;

import java.util.Objects;

public final class EVCP3EnergyMixEnvironmentalImpact {
    /**
     * Environmental impact category.
     */
    public EVCP3EnvironmentalImpactCategory category;
    /**
     * Amount of environmental impact released.
     */
    public double amount;

    public EVCP3EnergyMixEnvironmentalImpact(EVCP3EnvironmentalImpactCategory category,
                                             double amount) {
        this.category = category;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EVCP3EnergyMixEnvironmentalImpact)) return false;
        EVCP3EnergyMixEnvironmentalImpact other = (EVCP3EnergyMixEnvironmentalImpact)o;
        // Enum categories match by identity, and amounts by Double.compare, so NaN equals NaN
        // while 0.0 and -0.0 differ.
        return Objects.equals(this.category, other.category) &&
                Double.compare(this.amount, other.amount) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // An enum's hashCode is identity-based, so this hash can change between JVM runs and is
        // not fit to store or send.
        hash = 31 * hash + (this.category != null ? this.category.hashCode() : 0);
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.amount) ^ (Double.doubleToLongBits(this.amount) >>> 32));
        return hash;
    }
}

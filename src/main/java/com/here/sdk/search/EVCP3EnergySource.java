/*
 * Pairs an energy source type with the percentage it contributes, as a mutable value compared and
 * hashed on both fields.
 */
package com.here.sdk.search;

import java.util.Objects;

public final class EVCP3EnergySource {
    /**
     * The energy source.
     */
    public EVCP3EnergySourceType source;
    /**
     * The percentage represented by the source.
     */
    public double percentage;

    public EVCP3EnergySource(EVCP3EnergySourceType source, double percentage) {
        this.source = source;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EVCP3EnergySource)) return false;
        EVCP3EnergySource other = (EVCP3EnergySource)o;
        return Objects.equals(this.source, other.source) &&
                Double.compare(this.percentage, other.percentage) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.source != null ? this.source.hashCode() : 0);
        // A null source counts as 0; the percentage's 64 bits are folded by XOR of their upper and
        // lower halves, the same result as Double.hashCode.
        hash = 31 * hash + (int) (Double.doubleToLongBits(this.percentage) ^ (Double.doubleToLongBits(this.percentage) >>> 32));
        return hash;
    }
}

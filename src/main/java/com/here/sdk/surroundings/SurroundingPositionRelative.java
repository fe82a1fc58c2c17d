package com.here.sdk.surroundings;

/**
 * @brief Position of relative object
 */
public final class SurroundingPositionRelative {
    /**
     * @brief Meters in X
     */
    public  double xInMeters;
    /**
     * @brief Meters in Y
     */
    public  double yInMeters;
    /**
     * @brief Meters in Z
     */
    public  double zInMeters;

    /**
     * @param xInMeters Meters in X
     * @param yInMeters Meters in Y
     * @param zInMeters Meters in Z
     */
    public SurroundingPositionRelative(double xInMeters, double yInMeters, double zInMeters) {
        this.xInMeters = xInMeters;
        this.yInMeters = yInMeters;
        this.zInMeters = zInMeters;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingPositionRelative)) {
            return false;
        }
         SurroundingPositionRelative other = ( SurroundingPositionRelative)o;
        // Compares each coordinate exactly: two positions a rounding step apart are unequal, NaN
        // equals NaN, and 0.0 differs from -0.0.
        return (Double.compare(this.xInMeters, other.xInMeters) == 0)
                && (Double.compare(this.yInMeters, other.yInMeters) == 0)
                && (Double.compare(this.zInMeters, other.zInMeters) == 0);
    }

    /**
     * Coordinates hash in x, y, z order, so mirrored positions such as (1, 2, 0) and (2, 1, 0)
     * usually hash differently.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + Double.valueOf(this.xInMeters).hashCode();
        hash = 31 * hash + Double.valueOf(this.yInMeters).hashCode();
        hash = 31 * hash + Double.valueOf(this.zInMeters).hashCode();
        return hash;
    }
}

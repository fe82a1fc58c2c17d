package com.here.sdk.surroundings;

/**
 * @brief Physical dimensions object
 */
public final class SurroundingObjectDimension {
    /**
     * @brief Object's meters in X-axe
     */
    public  double xInMeters;
    /**
     * @brief Object's meters in Y-axe
     */
    public  double yInMeters;
    /**
     * @brief Object's meters in Z-axe
     */
    public  double zInMeters;

    /**
     * @param xInMeters Object's meters in X-axe
     * @param yInMeters Object's meters in Y-axe
     * @param zInMeters Object's meters in Z-axe
     */
    public SurroundingObjectDimension(double xInMeters, double yInMeters, double zInMeters) {
        this.xInMeters = xInMeters;
        this.yInMeters = yInMeters;
        this.zInMeters = zInMeters;
    }

    /**
     * Compares each axis exactly with Double.compare. There is no tolerance, NaN equals NaN, and
     * 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectDimension)) {
            return false;
        }
         SurroundingObjectDimension other = ( SurroundingObjectDimension)o;
        return (Double.compare(this.xInMeters, other.xInMeters) == 0)
                && (Double.compare(this.yInMeters, other.yInMeters) == 0)
                && (Double.compare(this.zInMeters, other.zInMeters) == 0);
    }

    /**
     * The axis order x, y, z is part of the hash, so swapping two sizes generally changes it. Keep
     * it in step with equals.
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

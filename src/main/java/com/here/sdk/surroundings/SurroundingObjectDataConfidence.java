package com.here.sdk.surroundings;

/**
 * @brief Sensors' confidence level data
 */
public final class SurroundingObjectDataConfidence {
    /**
     * @brief Confidence in determining lane index
     */
    public  double laneIndexConfidence;
    /**
     * @brief Confidence in determining object type
     */
    public  double typeConfidence;
    /**
     * @brief Confidence in determining object position
     */
    public  double positionConfidence;

    /**
     * @param laneIndexConfidence Confidence of determining lane index
     * @param typeConfidence Confidence of determining object type
     * @param positionConfidence Confidence of determining object position
     */
    public SurroundingObjectDataConfidence(double laneIndexConfidence, double typeConfidence, double positionConfidence) {
        this.laneIndexConfidence = laneIndexConfidence;
        this.typeConfidence = typeConfidence;
        this.positionConfidence = positionConfidence;
    }

    /**
     * All three confidences must match exactly under Double.compare. There is no tolerance, so
     * values that differ only by rounding are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectDataConfidence)) {
            return false;
        }
         SurroundingObjectDataConfidence other = ( SurroundingObjectDataConfidence)o;
        return (Double.compare(this.laneIndexConfidence, other.laneIndexConfidence) == 0)
                && (Double.compare(this.typeConfidence, other.typeConfidence) == 0)
                && (Double.compare(this.positionConfidence, other.positionConfidence) == 0);
    }

    /**
     * Uses the same three fields in the same order as equals. Each double hashes by its bit
     * pattern, so 0.0 and -0.0 give different hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + Double.valueOf(this.laneIndexConfidence).hashCode();
        hash = 31 * hash + Double.valueOf(this.typeConfidence).hashCode();
        hash = 31 * hash + Double.valueOf(this.positionConfidence).hashCode();
        return hash;
    }
}

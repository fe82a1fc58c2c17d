/*
 * Pairs an object disposition with the style chosen for it. The constructor sets only the
 * disposition, and objectStyle stays null until it is assigned.
 */
package com.here.sdk.surroundings;

/**
 * @brief Surrounding object disposition together with its style
 */
public final class SurroundingObjectData {
    /**
     * @brief object disposition data
     */
    public  SurroundingObjectDisposition objectDisposition;
    /**
     * @brief style data
     */
    public  SurroundingObjectStyle objectStyle;

    /**
     * @param objectDisposition object disposition data
     */
    public SurroundingObjectData(SurroundingObjectDisposition objectDisposition) {
        this.objectDisposition = objectDisposition;
        this.objectStyle = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectData)) {
            return false;
        }
         SurroundingObjectData other = ( SurroundingObjectData)o;
        // Both fields are compared null-safely, so an instance with no style yet differs from one
        // that has a style, even for an equal disposition.
        return (this.objectDisposition == other.objectDisposition
                        || (this.objectDisposition != null && this.objectDisposition.equals(other.objectDisposition)))
                && (this.objectStyle == other.objectStyle
                        || (this.objectStyle != null && this.objectStyle.equals(other.objectStyle)));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Uses the same 7/31 scheme as equals, with 0 for a null field, so equal instances hash
        // alike.
        hash = 31 * hash + (null == this.objectDisposition ? 0 : this.objectDisposition.hashCode());
        hash = 31 * hash + (null == this.objectStyle ? 0 : this.objectStyle.hashCode());
        return hash;
    }
}

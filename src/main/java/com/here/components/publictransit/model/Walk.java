package com.here.components.publictransit.model;

/**
 * Walk characteristics of the person who will travel in the public transport, which are defined
 * by maximum walking distance and its average walking speed.
 *
 */
public class Walk {

    /**
     * Both fields are final, so the hash code never changes after construction.
     */
    private final int m_maxDistance;

    private final int m_speed;

    public Walk(final int maxDistance, final int speed) {
        this.m_maxDistance = maxDistance;
        this.m_speed = speed;
    }

    @Override
    public boolean equals(final Object other) {
        boolean ret;
        if (this == other) {
            ret = true;
        } else if (other == null || getClass() != other.getClass()) {
            ret = false;
        } else {
            final Walk walk = (Walk) other;
            // The ints are boxed to Integer, whose equals compares values, not references.
            ret = SimpleObjects.equal(m_maxDistance, walk.m_maxDistance)
                    && SimpleObjects.equal(m_speed, walk.m_speed);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return SimpleObjects.hashCode(m_maxDistance, m_speed);
    }

    @Override
    public String toString() {
        // Example: new Walk(500, 100) prints "500,100".
        return m_maxDistance + "," + m_speed;
    }

}

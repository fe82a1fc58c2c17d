package com.here.android.mpa.electronic_horizon;

import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

/**
 * A traversed stretch of a link, given by its id, a direction code, and start and end offsets in
 * centimeters.
 */
@HybridPlus
public final class Link
{
    @HybridPlus
    public enum Direction
    {
        /**
         * These codes are what the int constructor and m_direction carry, and fromValue must map
         * every code in use.
         */
        FORWARD(1),
        BACKWARD(2);

        public int value;

        Direction(int value) {
            this.value = value;
        }

        public static int toValue(Direction direction) {
            return direction.value;
        }

        public static Direction fromValue(int value)
        {
            switch (value)
            {
                case 1:
                    return FORWARD;
                case 2:
                    return BACKWARD;
                default:
                    // Any code other than 1 or 2 throws, so an unknown direction fails when it is
                    // read instead of becoming a default.
                    throw new RuntimeException("Missing mapping check for more categories.");
            }
        }
    }

    @HybridPlusNative
    public int m_direction;
    @HybridPlusNative
    public int m_endOffsetCentimeters;
    @HybridPlusNative
    public long m_id;
    @HybridPlusNative
    public int m_startOffsetCentimeters;

    /**
     * Creates a Link instance.
     *
     * @param id The internal identifier.
     * @param direction The traversed direction.
     * @param startOffsetCentimeters The start offset relative to the traversed direction.
     * @param endOffsetCentimeters The end offset relative to the traversed direction.
     */
    @HybridPlusNative
    public Link(long id, int direction, int startOffsetCentimeters, int endOffsetCentimeters)
    {
        m_id = id;
        // Stored without a check. An invalid code throws only later, when getDirection calls
        // fromValue.
        m_direction = direction;
        m_startOffsetCentimeters = startOffsetCentimeters;
        m_endOffsetCentimeters = endOffsetCentimeters;
    }

    @HybridPlus
    public Link(long id, Direction direction, int startOffsetCentimeters, int endOffsetCentimeters) {
        // A null direction throws NullPointerException in toValue.
        this(id, Direction.toValue(direction), startOffsetCentimeters, endOffsetCentimeters);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires exactly the Link class; equality then covers all four fields.
        if (o == null || Link.class != o.getClass())
        {
            return false;
        }
        final Link other = (Link) o;
        return other.m_id == this.m_id && other.m_direction == this.m_direction
                && other.m_startOffsetCentimeters == this.m_startOffsetCentimeters
                && other.m_endOffsetCentimeters == this.m_endOffsetCentimeters;
    }

    /**
     * Get the traversed direction.
     *
     * @return The traversed direction.
     */
    public Direction getDirection()
    {
        return Direction.fromValue(m_direction);
    }

    /**
     * Returns the end offset in centimeters, relative to the traversed direction.
     *
     * @return The end offset in centimeters.
     */
    public int getEndOffsetCentimeters()
    {
        return m_endOffsetCentimeters;
    }

    /**
     * Returns the internal identifier.
     *
     * @return The internal identifier.
     */
    public long getId()
    {
        return m_id;
    }

    /**
     * Returns the start offset in centimeters, relative to the traversed direction.
     *
     * @return The start offset in centimeters.
     */
    public int getStartOffsetCentimeters()
    {
        return m_startOffsetCentimeters;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        // Uses the same four fields as equals, so equal links hash alike. For example, id 5,
        // direction 1 and offsets 0 and 100 give 17, 532, 16493, 511283 and finally 15849873.
        result = 31 * result + Long.valueOf(m_id).hashCode();
        result = 31 * result + m_direction;
        result = 31 * result + m_startOffsetCentimeters;
        result = 31 * result + m_endOffsetCentimeters;
        return result;
    }

}

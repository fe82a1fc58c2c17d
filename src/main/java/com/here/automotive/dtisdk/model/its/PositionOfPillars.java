package com.here.automotive.dtisdk.model.its;

/**
 * Read-only view: size plus indexed access from 0, each pillar a char array.
 */
public abstract class PositionOfPillars {

    /**
     * 
     * @return number of pillars in this container.
     */
    public abstract int getSize();

    /**
     * 
     * @param pillarIndex
     *            from 0 to (size-1).
     * @return the pillar at the given index.
     */
    public abstract char[] get(int pillarIndex); 
}

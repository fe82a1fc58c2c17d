package com.here.automotive.dtisdk.model.its;

/**
 * Indexed from 0 to getSize() - 1; each restriction is a raw char array.
 */
public abstract class RestrictedTypes {

    /**
     * Number of restrictions in the current DENM.
     * 
     * @return number of restrictions.
     */
    public abstract int getSize();

    /**
     * 
     * @param index
     *            from 0 to (size -1).
     * 
     * @return the specific restriction.
     */
    public abstract char[] get(int index);
}

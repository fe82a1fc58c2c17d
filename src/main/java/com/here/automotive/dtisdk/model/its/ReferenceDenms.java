package com.here.automotive.dtisdk.model.its;

/**
 * Container for DENMs referenced by this one.
 * 
 *
 */
public abstract class ReferenceDenms {

    /**
     * 
     * @return number of DENMs in the collection.
     */
    public abstract int getSize();

    /**
     * 
     * @param index
     *            from 0 to (size-1).
     * 
     * @return ActionId of the referenced DENM.
     */
    public abstract ActionId get(int index);

}

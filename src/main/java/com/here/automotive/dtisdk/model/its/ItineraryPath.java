package com.here.automotive.dtisdk.model.its;

/**
 * The ItineraryPath DF provides detailed description of expected route the ITS-S is expected to
 * use.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.3., Annex A, A.3</i>
 */
public abstract class ItineraryPath {

    /**
     * Entries are read by index, with this count as the bound.
     */
    public abstract int getSize();

    public abstract ReferenceDenms get(int i);

}

/*
 * Holds the list of extra EV charging pool features to request, starting empty, compared and
 * hashed by that list alone.
 */
package com.here.sdk.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Options for EV charging pools information.
 */
public final class EVCP3Options {
    /**
     * Optional additional data requested in the request payload.
     */
    public List<EVCP3Feature> additionalFeatures;

    public EVCP3Options() {
        this.additionalFeatures = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EVCP3Options)) return false;
        EVCP3Options other = (EVCP3Options)o;
        // List equality is order-sensitive and counts duplicates, so ADDRESS then EVSES does not
        // equal EVSES then ADDRESS.
        return Objects.equals(this.additionalFeatures, other.additionalFeatures);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.additionalFeatures != null ? this.additionalFeatures.hashCode() : 0);
        return hash;
    }
}

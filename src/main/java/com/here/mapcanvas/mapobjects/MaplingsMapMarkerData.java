/*
 * Marker data whose equality and hash extend the inherited ones with a rank and a label, so two
 * markers match only when the superclass fields, rank and label all match.
 */
package com.here.mapcanvas.mapobjects;

import com.here.components.data.ItemLocationPlaceLink;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Marker data object to be used with maplings markers.
 */
public class MaplingsMapMarkerData extends ItemLocationPlaceLink {

    private int rank;
    private String label;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MaplingsMapMarkerData)) {
            return false;
        }
        MaplingsMapMarkerData rhs = (MaplingsMapMarkerData) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(this.rank, rhs.rank)
                .append(this.label, rhs.label)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder takes two odd numbers as its start value and multiplier. The super hash
        // is folded in first, which keeps the result consistent with equals above.
        return new HashCodeBuilder(13, 31)
                .appendSuper(super.hashCode())
                .append(this.rank)
                .append(this.label)
                .toHashCode();
    }

    protected MaplingsMapMarkerData() {
        super();
    }
}

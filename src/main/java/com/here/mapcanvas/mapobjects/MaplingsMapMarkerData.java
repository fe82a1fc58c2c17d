package com.here.mapcanvas.mapobjects;

import android.os.Parcel;

import com.here.components.data.ItemLocationPlaceLink;

/**
 * Marker data object to be used with maplings markers.
 */
public class MaplingsMapMarkerData extends ItemLocationPlaceLink {

    private int rank;
    private String label;

    /**
     * Equal only when the parent fields, rank and label all match. hashCode combines the same
     * three values, so a field added to one method must be added to the other.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MaplingsMapMarkerData)) {
            return false;
        }
        MaplingsMapMarkerData rhs = (MaplingsMapMarkerData) o;
        return new org.a.a.a.a.a_2()
                .a(super.equals(o))
                .a(this.rank, rhs.rank)
                .a(this.label, rhs.label)
                .a();
    }

    @Override
    public int hashCode() {
        return new org.a.a.a.a.b_2(13, 31)
                .a(super.hashCode())
                .a(this.rank)
                .a(this.label)
                .hashCode();
    }

    /**
     * Protected, so only subclasses and classes in this package create instances.
     */
    protected MaplingsMapMarkerData() {
        super((Parcel) null);
    }
}

/*
 * Describes a transit line's category by name and transport type. It is built from a TransitLine
 * and exposed as the public LineCategory through the creator registered with setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.model.TransitLine;
import com.here.transit.sdk.core.TransitTypes;
import com.here.android.mpa.urbanmobility.LineCategory;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class LineCategoryImpl {
    private static Creator<LineCategory, LineCategoryImpl> creator;

    public String name;
    /**
     * The source line, which takes no part in equals or hashCode.
     */
    public TransitLine proto;
    public TransportType transportType;

    static {
        MapsUtils.ensureClassLoaded(LineCategory.class);
    }

    protected LineCategoryImpl(TransitLine lineProto) {
        this.proto = lineProto;
        // A missing category name becomes an empty string, so name is non-null after construction
        // and equals and hashCode can dereference it.
        this.name = lineProto.categoryName.orElse("");
        // A missing transport mode is converted as UNKNOWN.
        this.transportType = TransportTypeImpl.fromTransportMode(lineProto.transportMode.orElse(
                TransitTypes.TransportMode.UNKNOWN));
    }

    @Override public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            LineCategoryImpl abstractImpl = (LineCategoryImpl) obj;
            // Categories built from different lines are equal when their name and transportType
            // match.
            if (!(this.name.equals(abstractImpl.name) && this.transportType == abstractImpl.transportType)) {
                z = false;
            }
        }
        return z;
    }

    @Override public final int hashCode() {
        return (this.name.hashCode() * 31) + this.transportType.hashCode();
    }

    public static void setCreator(Creator<LineCategory, LineCategoryImpl> cr) {
        creator = cr;
    }

    /**
     * Requires setCreator to have run first, because creator is null until then.
     */
    static LineCategory wrap(LineCategoryImpl impl) {
        return creator.create(impl);
    }
}

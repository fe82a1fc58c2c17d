/*
 * Converts a TransitLine into the values behind the public Line: id, name, express and circular
 * flags, plus a wrapped category, style and optional operator, all built from the same source.
 * Equality and hashing cover id, name, category, style and operator. The two flags are left out,
 * so lines that differ only in them compare equal. Instances are exposed as Line through the
 * creator registered with setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.model.TransitLine;
import com.here.android.mpa.urbanmobility.Line;
import com.here.android.mpa.urbanmobility.LineCategory;
import com.here.android.mpa.urbanmobility.LineStyle;
import com.here.android.mpa.urbanmobility.Operator;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class LineImpl {
    private static Creator<Line, LineImpl> creator;

    public LineCategory category;
    public String id;
    public boolean isCircular;
    public boolean isExpress;
    public String name;
    public Operator operator;
    public LineStyle style;

    static {
        MapsUtils.ensureClassLoaded(Line.class);
    }

    protected LineImpl(TransitLine lineProto) {
        // Copied without a default, and equals and hashCode dereference it, so the source id must
        // be non-null.
        this.id = lineProto.id;
        this.name = lineProto.name.orElse("");
        // Category and style are wrapped at once, so the creators of LineCategoryImpl and
        // LineStyleImpl must be registered before a LineImpl is built.
        this.category = LineCategoryImpl.wrap(new LineCategoryImpl(lineProto));
        this.style = LineStyleImpl.wrap(new LineStyleImpl(lineProto));

        // Without an operator the field stays null; equals and hashCode handle null explicitly.
        if (lineProto.operator.isPresent()) {
            this.operator = OperatorImpl.wrap(new OperatorImpl(lineProto.operator.get()));
        }
        // Absent flags default to false.
        this.isExpress = lineProto.express.orElse(false);
        this.isCircular = lineProto.circular.orElse(false);
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LineImpl line = (LineImpl) obj;
        if (!(this.id.equals(line.id)
                && this.name.equals(line.name)
                && this.category.equals(line.category)
                && this.style.equals(line.style))) {
            return false;
        }
        Operator operator = this.operator;
        Operator operator2 = line.operator;
        return operator != null ? operator.equals(operator2) : operator2 == null;
    }

    /**
     * Uses the same field order as equals. A missing operator adds 0, so the result is then the
     * hash of the first four fields times 31.
     */
    @Override public final int hashCode() {
        int i;
        int hashCode = (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31)
                + this.category.hashCode()) * 31) + this.style.hashCode();
        Operator operator = this.operator;
        if (operator != null) {
            i = operator.hashCode();
        } else {
            i = 0;
        }
        return i + (hashCode * 31);
    }

    public static void setCreator(Creator<Line, LineImpl> cr) {
        creator = cr;
    }

    /**
     * Requires setCreator to have run first.
     */
    static Line wrap(LineImpl impl) {
        return creator.create(impl);
    }
}

/*
 * Holds how a line's name icon is drawn (text color, border color, border width and shape), read
 * from a TransitLine with defaults for absent values. It is exposed as LineStyle through the
 * creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.sdk.core.model.TransitLine;
import com.here.android.mpa.urbanmobility.LineStyle;
import com.here.android.mpa.urbanmobility.LineStyle.LineNameIconShape;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

public class LineStyleImpl {
    private static Creator<LineStyle, LineStyleImpl> creator;

    public int borderColor;
    public int borderWidth;
    public LineNameIconShape shape;
    public int textColor;

    static {
        MapsUtils.ensureClassLoaded(LineStyle.class);
    }

    protected LineStyleImpl(TransitLine proto) {
        // Both colors fall back to the same default when absent; border width falls back to 0.
        this.textColor = proto.textColor.orElse(-16777216);
        this.borderColor = proto.borderColor.orElse(-16777216);
        this.borderWidth = proto.borderWidth.orElse(0);

        // Shape matching ignores case. "RoundedRect" gives ROUNDED_RECT, while an absent value, ""
        // or any other spelling such as "rounded_rect" gives UNKNOWN, so shape is never left null.
        String shape = proto.iconShape.orElse("").toLowerCase();
        if ("rectangle".equals(shape)) {
            this.shape = LineNameIconShape.RECTANGLE;
        } else if ("roundedrect".equals(shape)) {
            this.shape = LineNameIconShape.ROUNDED_RECT;
        } else {
            this.shape = LineNameIconShape.UNKNOWN;
        }
    }

    /**
     * All four fields take part, so styles taken from different lines compare equal when they are
     * drawn alike.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LineStyleImpl lineStyleImpl = (LineStyleImpl) obj;
        if (this.textColor == lineStyleImpl.textColor
                && this.borderColor == lineStyleImpl.borderColor
                && this.borderWidth == lineStyleImpl.borderWidth
                && this.shape == lineStyleImpl.shape) {
            return true;
        }
        return false;
    }

    /**
     * The same 31-based scheme as equals. shape is set on every constructor path, so calling its
     * hashCode does not meet null after construction.
     */
    @Override public final int hashCode() {
        return (((((this.textColor * 31) + this.borderColor) * 31) + this.borderWidth) * 31)
                + this.shape.hashCode();
    }

    public static void setCreator(Creator<LineStyle, LineStyleImpl> cr) {
        creator = cr;
    }

    /**
     * Requires setCreator to have run first.
     */
    static LineStyle wrap(LineStyleImpl impl) {
        return creator.create(impl);
    }
}

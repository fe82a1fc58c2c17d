/*
 * Immutable trio of icon strings named svg, small and large. Each is passed through
 * Preconditions.checkNotNull on construction, and equality and hashing cover all three.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class IconSet implements Serializable {
    private static final long serialVersionUID = 6130143356560783230L;

    public final String svg;
    public final String small;
    public final String large;

    /**
     * Seeds an IconSetBuilder from the private no-argument instance, the only route by which code
     * outside this class gets that default.
     */
    public static IconSetBuilder getDefaultBuilder() {
        return new IconSetBuilder().copy(new IconSet());
    }

    public IconSet(final String svg, final String small, final String large) {
        this.svg = Preconditions.checkNotNull(svg);
        this.small = Preconditions.checkNotNull(small);
        this.large = Preconditions.checkNotNull(large);
    }

    private IconSet() {
        this("", "", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass never equals a plain IconSet.
        if (o != null && getClass() == o.getClass()) {
            IconSet other = (IconSet) o;
            // compares the three icon references in turn
            return new EqualsBuilder().append(svg, other.svg).append(small, other.small).append(large, other.large).isEquals();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal icon sets hash alike.
        return new HashCodeBuilder(17, 37).append(svg).append(small).append(large).toHashCode();
    }

}

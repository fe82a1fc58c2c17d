/*
 * Defines CommonImage, an immutable value of four strings: url, thumb, source and text. Its
 * package-private constructor runs each through a not-null check, and a private constructor
 * supplies the empty strings that getDefaultBuilder copies into a builder. Equality and hashing
 * use all four fields.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CommonImage implements Serializable {
    private static final long serialVersionUID = 5547058853947437098L;

    public final String url;
    public final String thumb;
    public final String source;
    public final String text;

    /**
     * Starts a builder from four empty strings so callers set only what differs.
     */
    public static CommonImageBuilder getDefaultBuilder() {
        return new CommonImageBuilder().copy(new CommonImage());
    }

    CommonImage(String url, String thumb, String source, String text) {
        this.url = Preconditions.checkNotNull(url);
        this.thumb = Preconditions.checkNotNull(thumb);
        this.source = Preconditions.checkNotNull(source);
        this.text = Preconditions.checkNotNull(text);
    }

    private CommonImage() {
        url = "";
        thumb = "";
        source = "";
        text = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // getClass comparison means a subclass instance never equals a CommonImage.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        CommonImage that = (CommonImage) other;

        return new EqualsBuilder().append(this.url, that.url).append(this.thumb, that.thumb).append(this.source, that.source)
                .append(this.text, that.text).isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return new HashCodeBuilder(17, 37).append(this.url).append(this.thumb).append(this.source).append(this.text).toHashCode();
    }
}

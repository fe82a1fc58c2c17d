/*
 * Immutable value pairing a url with a text, serializable and compared by both fields. The
 * constructor is package-private, so code elsewhere gets new items from GalleryItemBuilder, which
 * getDefaultBuilder() seeds with the private defaults of two empty strings.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GalleryItem implements Serializable {

    private static final long serialVersionUID = -2633884654399293410L;

    public final String url;

    public final String text;

    public static GalleryItemBuilder getDefaultBuilder() {

        return new GalleryItemBuilder().copy(new GalleryItem());
    }

    GalleryItem(String url, String text) {

        this.url = Preconditions.checkNotNull(url);
        this.text = Preconditions.checkNotNull(text);
    }

    @SuppressWarnings("unused")
    private GalleryItem() {

        this.url = "";
        this.text = "";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Comparing getClass() means a subclass instance is never equal to a plain GalleryItem,
        // which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GalleryItem that = (GalleryItem) obj;
        return new EqualsBuilder()
                .append(url, that.url)
                .append(text, that.text)
                .isEquals();
    }

    @Override
    public int hashCode() {

        return new HashCodeBuilder(17, 37).append(url).append(text).toHashCode();
    }
}

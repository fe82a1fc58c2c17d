/*
 * Immutable value holding a source string and an ordered list of GalleryItem, comparable by value
 * and Java-serializable. getDefaultBuilder() starts a GalleryBuilder from the private defaults, an
 * empty source and an empty list. equals and hashCode both use exactly source and items, so equal
 * galleries hash alike.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Gallery implements Serializable {

    private static final long serialVersionUID = -5234616226907559752L;

    public final String source;

    public final ImmutableList<GalleryItem> items;

    public static GalleryBuilder getDefaultBuilder() {

        return new GalleryBuilder().copy(new Gallery());
    }

    public Gallery(String source, ImmutableList<GalleryItem> items) {

        this.source = Preconditions.checkNotNull(source);
        this.items = Preconditions.checkNotNull(items);
    }

    @SuppressWarnings("unused")
    private Gallery() {

        source = "";
        items = ImmutableList.of();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain Gallery.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Gallery gallery = (Gallery) obj;
        // ImmutableList equality goes element by element in order, so the same items in another
        // order make two galleries unequal.
        return new EqualsBuilder()
                .append(source, gallery.source)
                .append(items, gallery.items)
                .isEquals();
    }

    @Override
    public int hashCode() {

        return new HashCodeBuilder(17, 37).append(source).append(items).toHashCode();
    }
}

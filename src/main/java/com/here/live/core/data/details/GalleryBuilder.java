/*
 * Builds a Gallery from a source string and an item list, each supplied either as a value or as a
 * nested Builder run at build() time. A per-part flag remembers which form the last setter call
 * chose. Setters return self for chaining, copy() loads both parts from an existing Gallery, and
 * but() forks an independent copy of the builder state.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class GalleryBuilder implements Builder<Gallery>, Cloneable {

    protected Builder<String> sourceBuilder;

    protected boolean isSourceSet;

    protected String sourceValue;

    protected Builder<ImmutableList<GalleryItem>> itemsBuilder;

    protected boolean isItemsSet;

    protected ImmutableList<GalleryItem> itemsValue;

    /**
     * Reset by clone() to the copy, so setters called on a fork return the fork rather than the
     * builder it came from.
     */
    protected GalleryBuilder self = this;

    public GalleryBuilder withSource(String value) {

        sourceValue = value;
        isSourceSet = true;
        return self;
    }

    public GalleryBuilder withSource(Builder<String> value) {

        sourceBuilder = value;
        isSourceSet = false;
        return self;
    }

    public GalleryBuilder withItems(ImmutableList<GalleryItem> value) {

        itemsValue = value;
        isItemsSet = true;
        return self;
    }

    public GalleryBuilder withItems(Builder<ImmutableList<GalleryItem>> value) {

        itemsBuilder = value;
        isItemsSet = false;
        return self;
    }

    @Override
    public Object clone() {

        try {
            GalleryBuilder copy = (GalleryBuilder) super.clone();
            copy.self = copy;
            return copy;

        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so Object.clone does not throw here; the catch only
            // satisfies the checked exception.
            throw new InternalError(ex.getMessage());
        }
    }

    public GalleryBuilder but() {

        return (GalleryBuilder) clone();
    }

    public GalleryBuilder copy(Gallery value) {

        withSource(value.source);
        withItems(value.items);
        return self;
    }

    @Override
    public Gallery build() {

        try {
            String source = !isSourceSet && sourceBuilder != null ? sourceBuilder.build() : sourceValue;
            // Example: copy(g) then withItems(b) makes isItemsSet false, so items comes from
            // b.build(); if no setter ran, items is null and is passed on to the Gallery
            // constructor as is.
            ImmutableList<GalleryItem> items =
                    !isItemsSet && itemsBuilder != null ? itemsBuilder.build() : itemsValue;

            return new Gallery(source, items);

        } catch (RuntimeException e) {
            throw e;

        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}

/*
 * Collects the url and text of a GalleryItem, each either as a value or as a nested Builder
 * resolved only inside build(). The is...Set flags record which setter form ran last for each
 * part. Setters return self so calls chain, copy() takes both values from an existing item, and
 * but() forks the builder so one base can yield several variants.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class GalleryItemBuilder implements Builder<GalleryItem>, Cloneable {

    protected Builder<String> urlBuilder;

    protected boolean isUrlSet;

    protected String urlValue;

    protected Builder<String> textBuilder;

    protected boolean isTextSet;

    protected String textValue;

    protected GalleryItemBuilder self = this;

    public GalleryItemBuilder withUrl(String value) {

        urlValue = value;
        isUrlSet = true;
        return self;
    }

    public GalleryItemBuilder withUrl(Builder<String> value) {

        urlBuilder = value;
        // Clearing the flag hands the part to the nested builder; a value stored earlier stays in
        // urlValue but is used again only if this builder is null or a value setter runs.
        isUrlSet = false;
        return self;
    }

    public GalleryItemBuilder withText(String value) {

        textValue = value;
        isTextSet = true;
        return self;
    }

    public GalleryItemBuilder withText(Builder<String> value) {

        textBuilder = value;
        isTextSet = false;
        return self;
    }

    @Override
    public Object clone() {

        try {
            GalleryItemBuilder copy = (GalleryItemBuilder) super.clone();
            copy.self = copy;
            return copy;

        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public GalleryItemBuilder but() {

        return (GalleryItemBuilder) clone();
    }

    public GalleryItemBuilder copy(GalleryItem value) {

        withUrl(value.url);
        withText(value.text);
        return self;
    }

    @Override
    public GalleryItem build() {

        try {
            String url = !isUrlSet && urlBuilder != null ? urlBuilder.build() : urlValue;
            String text = !isTextSet && textBuilder != null ? textBuilder.build() : textValue;

            return new GalleryItem(url, text);

        } catch (RuntimeException e) {
            // Runtime exceptions from a nested builder propagate as they are; other exceptions are
            // wrapped in UndeclaredThrowableException below.
            throw e;

        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}

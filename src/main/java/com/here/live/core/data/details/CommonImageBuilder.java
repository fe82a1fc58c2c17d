/*
 * Assembles a CommonImage from four string parts (url, thumb, source and text), each given either
 * directly or as a nested Builder that runs only when build() does. For each part, an is...Set
 * flag records which form the last setter call chose, and build() uses that flag to pick the
 * part's value. Setters return self so calls chain, copy() seeds all four parts from an existing
 * image, and but() forks the builder so variants can diverge from one base.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class CommonImageBuilder implements Builder<CommonImage>, Cloneable {

    protected Builder<String> urlBuilder;

    protected boolean isUrlSet;

    protected String urlValue;

    protected Builder<String> thumbBuilder;

    protected boolean isThumbSet;

    protected String thumbValue;

    protected Builder<String> sourceBuilder;

    protected boolean isSourceSet;

    protected String sourceValue;

    protected Builder<String> textBuilder;

    protected boolean isTextSet;

    protected String textValue;

    /**
     * Returned by every setter for chaining; clone() points it at the copy so a forked builder
     * keeps returning itself.
     */
    protected CommonImageBuilder self;

    public CommonImageBuilder() {

        self = this;
    }

    public CommonImageBuilder withUrl(String url) {

        urlValue = url;
        // Marks the plain value as chosen, so a nested builder stored earlier is kept but skipped
        // by build().
        isUrlSet = true;
        return self;
    }

    /**
     * Storing a nested builder clears isUrlSet, so build() calls it instead of using urlValue;
     * urlValue keeps its old content but is ignored while this builder is non-null.
     */
    public CommonImageBuilder withUrl(Builder<String> value) {

        urlBuilder = value;
        isUrlSet = false;
        return self;
    }

    public CommonImageBuilder withThumb(String thumb) {

        thumbValue = thumb;
        isThumbSet = true;
        return self;
    }

    public CommonImageBuilder withThumb(Builder<String> value) {

        thumbBuilder = value;
        isThumbSet = false;
        return self;
    }

    public CommonImageBuilder withSource(String source) {

        sourceValue = source;
        isSourceSet = true;
        return self;
    }

    public CommonImageBuilder withSource(Builder<String> value) {

        sourceBuilder = value;
        isSourceSet = false;
        return self;
    }

    public CommonImageBuilder withText(String text) {

        textValue = text;
        isTextSet = true;
        return self;
    }

    public CommonImageBuilder withText(Builder<String> value) {

        textBuilder = value;
        isTextSet = false;
        return self;
    }

    @Override
    public Object clone() {

        try {
            CommonImageBuilder copy = (CommonImageBuilder) super.clone();
            // Object.clone copies fields shallowly, so self would still point at the original;
            // without this reset, chained calls on the copy would return the original and then
            // modify it. Nested builders stay shared between the two.
            copy.self = copy;
            return copy;

        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public CommonImageBuilder but() {

        return (CommonImageBuilder) clone();
    }

    public CommonImageBuilder copy(CommonImage value) {

        // Uses the plain-value setters, so all four flags become true and any nested builders set
        // before are bypassed.
        withUrl(value.url);
        withThumb(value.thumb);
        withSource(value.source);
        withText(value.text);
        return self;
    }

    @Override
    public CommonImage build() {

        try {
            // Example: withUrl(b) then withUrl("x") leaves isUrlSet true, so url is "x"; with
            // neither call made, url is null.
            String url = !isUrlSet && urlBuilder != null ? urlBuilder.build() : urlValue;
            String thumb = !isThumbSet && thumbBuilder != null ? thumbBuilder.build() : thumbValue;
            String source = !isSourceSet && sourceBuilder != null ? sourceBuilder.build() : sourceValue;
            String text = !isTextSet && textBuilder != null ? textBuilder.build() : textValue;

            return new CommonImage(url, thumb, source, text);

        } catch (RuntimeException e) {
            throw e;

        } catch (Exception e) {
            // Checked exceptions from a nested build() are wrapped, so this build() declares none;
            // runtime ones were rethrown unchanged just above.
            throw new UndeclaredThrowableException(e);
        }
    }
}

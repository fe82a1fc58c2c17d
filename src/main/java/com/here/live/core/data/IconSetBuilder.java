/*
 * Assembles an IconSet from three string properties (svg, small and large). Each property is given
 * either as a plain value or as a nested Builder<String>, and the nested builder only runs when
 * build() is called. Each setter records in an isSet flag which kind of source it received, and
 * build() resolves every property from that flag. clone() and but() copy a partly configured
 * builder so variants can be derived without changing the original.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class IconSetBuilder implements Builder<IconSet>, Cloneable {

    /**
     * These deferred sources are consulted by build() only when the matching isSet flag is false
     * and the builder is non-null.
     */
    protected Builder<String> svgBuilder;
    protected Builder<String> smallBuilder;
    protected Builder<String> largeBuilder;

    /**
     * A plain-value setter sets the flag and a builder setter clears it. The earlier plain value
     * stays stored and is used again if that builder is null.
     */
    protected boolean isSetSvg;
    protected boolean isSetSmall;
    protected boolean isSetLarge;


    protected String svgValue;
    protected String smallValue;
    protected String largeValue;


    protected IconSetBuilder self = this;

    public IconSetBuilder withSvg(String value) {
        svgValue = value;
        isSetSvg = true;
        return this.self;
    }

    public IconSetBuilder withSvg(Builder<String> value) {
        svgBuilder = value;
        isSetSvg = false;
        return this.self;
    }

    public IconSetBuilder withSmall(String value) {
        smallValue = value;
        isSetSmall = true;
        return this.self;
    }

    public IconSetBuilder withSmall(Builder<String> value) {
        smallBuilder = value;
        isSetSmall = false;
        return this.self;
    }

    public IconSetBuilder withLarge(String value) {
        largeValue = value;
        isSetLarge = true;
        return this.self;
    }

    public IconSetBuilder withLarge(Builder<String> value) {
        largeBuilder = value;
        isSetLarge = false;
        return this.self;
    }


    @Override
    public Object clone() {
        try {
            IconSetBuilder copy = (IconSetBuilder) super.clone();
            // Object.clone leaves self pointing at the original. Without redirecting it, setters
            // chained on the copy would modify and return the original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public IconSetBuilder but() {
        return (IconSetBuilder) clone();
    }

    public IconSetBuilder copy(IconSet iconSet) {
        withSvg(iconSet.svg);
        withSmall(iconSet.small);
        withLarge(iconSet.large);
        return self;
    }

    @Override
    public IconSet build() {
        // Runtime exceptions, including any from the IconSet constructor, are rethrown unchanged.
        // Any other exception is wrapped, so build() declares nothing.
        try {
            String svgValue;
            // Example: withSvg("a") followed by withSvg(b) yields b.build() when b is non-null;
            // when b is null, the stored "a" is used.
            if (isSetSvg || svgBuilder == null)
                svgValue = this.svgValue;
            else
                svgValue = svgBuilder.build();
            String smallValue;
            if (isSetSmall || smallBuilder == null)
                smallValue = this.smallValue;
            else
                smallValue = smallBuilder.build();
            String largeValue;
            if (isSetLarge || largeBuilder == null)
                largeValue = this.largeValue;
            else
                largeValue = largeBuilder.build();
            return new IconSet(svgValue, smallValue, largeValue);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}

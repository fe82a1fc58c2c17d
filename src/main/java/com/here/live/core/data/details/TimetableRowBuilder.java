/*
 * Assembles a TimetableRow one field at a time; each of the five fields takes either a direct
 * value or a nested Builder that is resolved during build. For each field, a value, a nested
 * builder and an isSet flag record which source the latest call picked, so the last with call for
 * a field decides. Every with method, copy and but return self for chaining. but hands back a copy
 * whose own fields can be changed without touching this builder's.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class TimetableRowBuilder implements Builder<TimetableRow>, Cloneable {

    protected String value$title$java$lang$String;

    protected Builder<String> builder$title$java$lang$String;

    /**
     * Set to true by withTitle(String) and to false by withTitle(Builder). Neither call clears the
     * other field, so the flag alone selects which one build uses.
     */
    protected boolean isSet$title$java$lang$String = false;

    protected String value$text$java$lang$String;

    protected Builder<String> builder$text$java$lang$String;

    protected boolean isSet$text$java$lang$String = false;

    protected String value$color$java$lang$String;

    protected Builder<String> builder$color$java$lang$String;

    protected boolean isSet$color$java$lang$String = false;

    protected Long value$startTime$java$lang$Long;

    protected Builder<Long> builder$startTime$java$lang$Long;

    /**
     * For the times, the direct value may be null, and the TimetableRow constructor stores it as
     * is; a null title, text or color instead reaches Preconditions.checkNotNull.
     */
    protected boolean isSet$startTime$java$lang$Long = false;

    protected Long value$endTime$java$lang$Long;

    protected Builder<Long> builder$endTime$java$lang$Long;

    protected boolean isSet$endTime$java$lang$Long = false;

    protected TimetableRowBuilder self = this;

    public TimetableRowBuilder withTitle(String title) {
        this.value$title$java$lang$String = title;
        this.isSet$title$java$lang$String = true;
        return self;
    }

    public TimetableRowBuilder withTitle(Builder<String> anotherBuilder) {
        this.builder$title$java$lang$String = anotherBuilder;
        this.isSet$title$java$lang$String = false;
        return self;
    }

    public TimetableRowBuilder withText(String text) {
        this.value$text$java$lang$String = text;
        this.isSet$text$java$lang$String = true;
        return self;
    }

    public TimetableRowBuilder withText(Builder<String> anotherBuilder) {
        this.builder$text$java$lang$String = anotherBuilder;
        this.isSet$text$java$lang$String = false;
        return self;
    }

    public TimetableRowBuilder withColor(String color) {
        this.value$color$java$lang$String = color;
        this.isSet$color$java$lang$String = true;
        return self;
    }

    public TimetableRowBuilder withColor(Builder<String> anotherBuilder) {
        this.builder$color$java$lang$String = anotherBuilder;
        this.isSet$color$java$lang$String = false;
        return self;
    }

    public TimetableRowBuilder withStartTime(Long startTime) {
        this.value$startTime$java$lang$Long = startTime;
        this.isSet$startTime$java$lang$Long = true;
        return self;
    }

    public TimetableRowBuilder withStartTime(Builder<Long> anotherBuilder) {
        this.builder$startTime$java$lang$Long = anotherBuilder;
        this.isSet$startTime$java$lang$Long = false;
        return self;
    }

    public TimetableRowBuilder withEndTime(Long endTime) {
        this.value$endTime$java$lang$Long = endTime;
        this.isSet$endTime$java$lang$Long = true;
        return self;
    }

    public TimetableRowBuilder withEndTime(Builder<Long> anotherBuilder) {
        this.builder$endTime$java$lang$Long = anotherBuilder;
        this.isSet$endTime$java$lang$Long = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            TimetableRowBuilder copy = (TimetableRowBuilder) super.clone();
            // super.clone copies every field shallowly, including self and any nested builders.
            // Resetting self makes the copy's chained calls return the copy instead of the
            // original, while both builders still share any nested builders.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public TimetableRowBuilder but() {
        return (TimetableRowBuilder) clone();
    }

    /**
     * Sets all five fields as direct values, so build bypasses any nested builders given earlier,
     * even though they stay stored.
     */
    public TimetableRowBuilder copy(TimetableRow value) {
        this.withTitle(value.title);
        this.withText(value.text);
        this.withColor(value.color);
        this.withStartTime(value.startTime);
        this.withEndTime(value.endTime);
        return self;
    }

    @Override
    public TimetableRow build() {
        try {
            // Each argument uses the direct value when isSet is true or no nested builder exists,
            // and otherwise the nested builder's result. Example: withColor(b) followed by
            // withColor("red") yields "red"; reversing the two calls yields b.build(). A field
            // never touched passes null.
            TimetableRow result = new TimetableRow(
                (this.isSet$title$java$lang$String || (this.builder$title$java$lang$String == null))
                    ? this.value$title$java$lang$String
                    : this.builder$title$java$lang$String.build(),
                (this.isSet$text$java$lang$String || (this.builder$text$java$lang$String == null))
                    ? this.value$text$java$lang$String
                    : this.builder$text$java$lang$String.build(),
                (this.isSet$color$java$lang$String || (this.builder$color$java$lang$String == null))
                    ? this.value$color$java$lang$String
                    : this.builder$color$java$lang$String.build(),
                (this.isSet$startTime$java$lang$Long || (this.builder$startTime$java$lang$Long== null))
                    ? this.value$startTime$java$lang$Long
                    : this.builder$startTime$java$lang$Long.build(),
                (this.isSet$endTime$java$lang$Long || (this.builder$endTime$java$lang$Long == null))
                    ? this.value$endTime$java$lang$Long
                    : this.builder$endTime$java$lang$Long.build());
            return result;
        } catch (RuntimeException e) {
            // Runtime exceptions, including any from the TimetableRow constructor, pass through
            // unchanged; only checked exceptions get wrapped in UndeclaredThrowableException.
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

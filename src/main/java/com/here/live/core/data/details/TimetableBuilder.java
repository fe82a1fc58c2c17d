/*
 * Assembles a Timetable field by field, where each field takes either a direct value or another
 * Builder whose result is taken at build time. Each field keeps a value, a nested builder and an
 * isSet flag that records which of the two the latest call chose. The with methods, copy and but
 * return self for chaining, and build resolves both fields and passes them to the Timetable
 * constructor.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class TimetableBuilder implements Builder<Timetable>, Cloneable {

    protected String value$source$java$lang$String;

    protected Builder<String> builder$source$java$lang$String;

    /**
     * True after withSource(String), false after withSource(Builder); the older value or builder
     * is kept but ignored while the flag points away from it.
     */
    protected boolean isSet$source$java$lang$String = false;

    protected ImmutableList<TimetableRow> value$items$com$google$common$collect$ImmutableList;

    protected Builder<ImmutableList<TimetableRow>> builder$items$com$google$common$collect$ImmutableList;

    protected boolean isSet$items$com$google$common$collect$ImmutableList = false;

    protected TimetableBuilder self = this;

    public TimetableBuilder withSource(String source) {
        this.value$source$java$lang$String = source;
        this.isSet$source$java$lang$String = true;
        return self;
    }

    public TimetableBuilder withSource(Builder<String> anotherBuilder) {
        this.builder$source$java$lang$String = anotherBuilder;
        this.isSet$source$java$lang$String = false;
        return self;
    }

    public TimetableBuilder withItems(ImmutableList<TimetableRow> items) {
        this.value$items$com$google$common$collect$ImmutableList = items;
        this.isSet$items$com$google$common$collect$ImmutableList = true;
        return self;
    }

    public TimetableBuilder withItems(Builder<ImmutableList<TimetableRow>> anotherBuilder) {
        this.builder$items$com$google$common$collect$ImmutableList = anotherBuilder;
        this.isSet$items$com$google$common$collect$ImmutableList = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            TimetableBuilder copy = (TimetableBuilder) super.clone();
            // Object.clone copies fields shallowly, so without this the copy's self would still
            // point at the original, and chained calls on the copy would return and then change
            // the original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public TimetableBuilder but() {
        return (TimetableBuilder) clone();
    }

    public TimetableBuilder copy(Timetable value) {
        this.withSource(value.source);
        this.withItems(value.items);
        return self;
    }

    @Override
    public Timetable build() {
        try {
            // Example: withSource("a") then withSource(b) leaves isSet false with b non-null, so
            // b.build() is used; a later withSource("c") sets isSet again and "c" wins. With
            // neither set, the null value field is passed.
            Timetable result = new Timetable(
                (this.isSet$source$java$lang$String || (this.builder$source$java$lang$String == null))
                    ? this.value$source$java$lang$String
                    : this.builder$source$java$lang$String.build(),
                (this.isSet$items$com$google$common$collect$ImmutableList ||
                        (this.builder$items$com$google$common$collect$ImmutableList == null))
                    ? this.value$items$com$google$common$collect$ImmutableList
                    : this.builder$items$com$google$common$collect$ImmutableList.build());
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

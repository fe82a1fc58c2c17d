/*
 * Immutable timetable value made of a source string and an immutable list of rows. equals and
 * hashCode cover both fields, so two timetables with equal sources and equal rows in the same
 * order are equal. getDefaultBuilder seeds a TimetableBuilder from the private empty instance.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Timetable implements Serializable {

    private static final long serialVersionUID = -2616725847855063813L;

    public final String source;

    public final ImmutableList<TimetableRow> items;

    public static TimetableBuilder getDefaultBuilder() {
        // Seeds the builder with an empty source and an empty list, so both fields start out set
        // to non-null values.
        return new TimetableBuilder().copy(new Timetable());
    }

    public Timetable(String source, ImmutableList<TimetableRow> items) {
        this.source = Preconditions.checkNotNull(source);
        this.items = Preconditions.checkNotNull(items);
    }

    private Timetable() {
        this.source = "";
        this.items = ImmutableList.of();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // Timetable.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Timetable rhs = (Timetable) other;
        return new EqualsBuilder()
                .append(this.source, rhs.source)
                .append(this.items, rhs.items)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(source)
                .append(items)
                .toHashCode();
    }

}

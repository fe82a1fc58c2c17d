/*
 * Immutable, serializable record of a state string with its label, state text, text, source and a
 * timestamp, compared by all six fields. getDefaultBuilder() seeds a StatusBuilder from the
 * private defaults: state "open", empty strings elsewhere and timestamp -1. State lists the two
 * state strings the code names, though the state field itself accepts any string.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Status implements Serializable {

    public final String state;

    public final String label;

    public final String stateText;

    public final String text;

    public final String source;

    public final long timestamp;

    public static StatusBuilder getDefaultBuilder() {

        return new StatusBuilder().copy(new Status());
    }

    @SuppressWarnings("unused")
    private Status() {

        state = "open";
        stateText = "";
        text = "";
        source = "";
        label = "";
        // -1 stands in place of a real time; the other constructor passes timestamp through
        // without any check, unlike the five strings.
        timestamp = -1;
    }

    /**
     * Package-private, so code in other packages cannot call it directly.
     */
    Status(String state, String label, String stateText, String text, String source, long timestamp) {

        this.state = Preconditions.checkNotNull(state);
        this.stateText = Preconditions.checkNotNull(stateText);
        this.text = Preconditions.checkNotNull(text);
        this.source = Preconditions.checkNotNull(source);
        this.label = Preconditions.checkNotNull(label);
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Status status = (Status) obj;
        return new EqualsBuilder()
                .append(state, status.state)
                .append(label, status.label)
                .append(stateText, status.stateText)
                .append(text, status.text)
                .append(source, status.source)
                .append(timestamp, status.timestamp)
                .isEquals();
    }

    @Override
    public int hashCode() {

        // Uses the same six fields as equals, so equal statuses always get equal hash codes.
        return new HashCodeBuilder(17, 37).append(state).append(label).append(stateText).append(text).append(source).append(timestamp).toHashCode();
    }

    public static final class State {

        public static final String OPEN = "open";

        public static final String CLOSED = "closed";
    }
}

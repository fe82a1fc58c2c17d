package com.here.live.core.data.configuration;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Representation of object contained in 'values' array field of entity 'Field'.
 */
public class Choice implements Serializable {

    private static final long serialVersionUID = 2999403251138600226L;

    /**
     * Builder preset with empty value and valueText, so fields left unset build as "" rather than
     * null.
     */
    public static ChoiceBuilder getDefaultBuilder() {
        return new ChoiceBuilder().copy(new Choice());
    }

    /**
     * Value of a choice field.
     */
    public final String value;

    /**
     * Text of the value.
     */
    public final String valueText;

    /**
     * Default instance with empty value and value text.
     */
    private Choice() {
        value = "";
        valueText = "";
    }

    public Choice(final String value, final String valueText) {
        this.value = value;
        this.valueText = valueText;
    }


    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        // The getClass check means a subclass instance never equals a Choice.
        if (other == null || getClass() != other.getClass()) { return false; }
        final Choice rhs = (Choice) other;
        return new EqualsBuilder()
                .append(value, rhs.value)
                .append(valueText, rhs.valueText)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. Change both together.
        return new HashCodeBuilder(17, 37)
                .append(value)
                .append(valueText)
                .toHashCode();
    }
}

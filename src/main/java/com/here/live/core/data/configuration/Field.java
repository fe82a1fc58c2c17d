package com.here.live.core.data.configuration;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Representing a field of a Live site configuration
 */
public class Field implements Serializable {
    private static final long serialVersionUID = 3432668813391634281L;

    /**
     * Builder preset with empty strings, no choices, both flags false, and null defaultValue and
     * maxCount.
     */
    public static FieldBuilder getDefaultBuilder() {
        return new FieldBuilder().copy(new Field());
    }

    /**
     * Key of a field.
     */
    public final String key;

    /**
     * Text of the key.
     */
    public final String keyText;

    /**
     * Type of a field.
     */
    public final String type;

    /**
     * Represent if it is mandatory to fill in the field.
     */
    public final boolean required;

    /**
     * Lists possible choices values.
     */
    public final ImmutableList<Choice> values;

    /**
     * Represent if it is possible to select multiple entries or not.
     */
    public final boolean multiple;

    /**
     * Default value of a field. Can be null.
     */
    @SerializedName("default")
    public final String defaultValue;

    /**
     * Maximum count of a field. Can be null.
     */
    public final Integer maxCount;

    /**
     * Default instance with empty strings, no values and no default value or maximum count.
     */
    Field() {
        key                = "";
        keyText            = "";
        type               = "";
        required           = false;
        values             = ImmutableList.of();
        multiple           = false;
        // These two stay null in the default. The parcel format keeps a null maxCount distinct
        // from any number.
        defaultValue       = null;
        maxCount           = null;
    }

    /**
     * Arguments are stored as given. Null values, defaultValue and maxCount are not rejected here.
     */
    public Field(
            final String key,
            final String keyText,
            final String type,
            final boolean required,
            final ImmutableList<Choice> values,
            final boolean multiple,
            final String defaultValue,
            final Integer maxCount) {
        this.key = key;
        this.keyText = keyText;
        this.type = type;
        this.required = required;
        this.values = values;
        this.multiple = multiple;
        this.defaultValue = defaultValue;
        this.maxCount = maxCount;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        // The getClass check means a subclass instance never equals a Field.
        if (other == null || getClass() != other.getClass()) { return false; }

        final Field rhs = (Field) other;
        return new EqualsBuilder()
                .append(key, rhs.key)
                .append(keyText, rhs.keyText)
                .append(type, rhs.type)
                .append(required, rhs.required)
                .append(values, rhs.values)
                .append(multiple, rhs.multiple)
                .append(defaultValue, rhs.defaultValue)
                .append(maxCount, rhs.maxCount)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares. Change both together when adding a
        // field.
        return new HashCodeBuilder(17, 37)
                .append(key)
                .append(keyText)
                .append(type)
                .append(required)
                .append(values)
                .append(multiple)
                .append(defaultValue)
                .append(maxCount)
                .toHashCode();
    }

    /**
     * Field types
     */
    public static final class Type {
        /**
         * Known values for type. The type field is a plain String, so other values are not
         * rejected.
         */
        public static final String CHOICE = "choice";
        public static final String COLOR = "color";
        public static final String TEXT = "text";
        public static final String NUMBER = "number";
    }
}

/*
 * Builds Field objects through chained calls in which each of the eight properties comes either
 * from a direct value or from a nested Builder that runs only inside build(). Every with-call
 * stores its input, sets or clears that property's isSet flag and returns self, so the latest call
 * for a property decides its source. copy() preloads all properties from a Field, and but() forks
 * the builder so one preset can be varied.
 */
package com.here.live.core.data.configuration;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class FieldBuilder implements Builder<Field>, Cloneable {
    /**
     * Nested sources, used by build() only while the matching isSet flag is false; a later direct
     * value leaves them stored but unused.
     */
    protected Builder<String> keyBuilder;
    protected Builder<String> keyTextBuilder;
    protected Builder<String> typeBuilder;
    protected Builder<Boolean> requiredBuilder;
    protected Builder<ImmutableList<Choice>> valuesBuilder;
    protected Builder<Boolean> multipleBuilder;
    protected Builder<String> defaultValueBuilder;
    protected Builder<Integer> maxCountBuilder;
    /**
     * True after a direct value was given; false after a builder was given or when nothing was
     * set, and then build() falls back to the value field if the builder is null.
     */
    protected boolean isSetKey;
    protected boolean isSetKeyText;
    protected boolean isSetType;
    protected boolean isSetRequired;
    protected boolean isSetValues;
    protected boolean isSetMultiple;
    protected boolean isSetDefaultValue;
    protected boolean isSetMaxCount;
    /**
     * Direct values; unset ones keep Java defaults, so required and multiple build as false and
     * the object properties as null.
     */
    protected String keyValue;
    protected String keyTextValue;
    protected String typeValue;
    protected boolean requiredValue;
    protected ImmutableList<Choice> valuesValue;
    protected boolean multipleValue;
    protected String defaultValueValue;
    protected Integer maxCountValue;
    /**
     * Returned by every chained call; clone() repoints it at the copy, so chaining on a clone
     * never changes the original.
     */
    protected FieldBuilder self;

    public FieldBuilder() {
        self = this;
    }

    public FieldBuilder withKey(String value) {
        keyValue = value;
        isSetKey = true;
        return self;
    }

    /**
     * Example: withKey("a") then withKey(b) builds b.build(), while withKey(b) then withKey("a")
     * builds "a", because this overload clears the flag but keeps keyValue.
     */
    public FieldBuilder withKey(Builder<String> builder) {
        keyBuilder = builder;
        isSetKey = false;
        return self;
    }

    public FieldBuilder withKeyText(String value) {
        keyTextValue = value;
        isSetKeyText = true;
        return self;
    }

    public FieldBuilder withKeyText(Builder<String> builder) {
        keyTextBuilder = builder;
        isSetKeyText = false;
        return self;
    }

    public FieldBuilder withType(String value) {
        typeValue = value;
        isSetType = true;
        return self;
    }

    public FieldBuilder withType(Builder<String> builder) {
        typeBuilder = builder;
        isSetType = false;
        return self;
    }

    public FieldBuilder withRequired(boolean value) {
        requiredValue = value;
        isSetRequired = true;
        return self;
    }

    public FieldBuilder withRequired(Builder<Boolean> builder) {
        requiredBuilder = builder;
        isSetRequired = false;
        return self;
    }

    public FieldBuilder withValues(ImmutableList<Choice> value) {
        valuesValue = value;
        isSetValues = true;
        return self;
    }

    public FieldBuilder withValues(Builder<ImmutableList<Choice>> builder) {
        valuesBuilder = builder;
        isSetValues = false;
        return self;
    }

    public FieldBuilder withMultiple(boolean value) {
        multipleValue = value;
        isSetMultiple = true;
        return self;
    }

    public FieldBuilder withMultiple(Builder<Boolean> builder) {
        multipleBuilder = builder;
        isSetMultiple = false;
        return self;
    }

    public FieldBuilder withDefaultValue(String value) {
        defaultValueValue = value;
        isSetDefaultValue = true;
        return self;
    }

    public FieldBuilder withDefaultValue(Builder<String> builder) {
        defaultValueBuilder = builder;
        isSetDefaultValue = false;
        return self;
    }

    public FieldBuilder withMaxCount(Integer value) {
        maxCountValue = value;
        isSetMaxCount = true;
        return self;
    }

    public FieldBuilder withMaxCount(Builder<Integer> builder) {
        maxCountBuilder = builder;
        isSetMaxCount = false;
        return self;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares nested builders and held values with
     * the original.
     */
    public Object clone() {
        try {
            FieldBuilder result = (FieldBuilder) super.clone();
            result.self = result;
            return result;
        } catch (CloneNotSupportedException exception) {
            throw new InternalError(exception.getMessage());
        }
    }

    /**
     * Lets one preset builder produce several variants without their with-calls changing the
     * preset.
     */
    public FieldBuilder but() {
        return (FieldBuilder) clone();
    }

    /**
     * Stores every property of value as a direct value, so nested builders set earlier are ignored
     * by build(); value must not be null.
     */
    public FieldBuilder copy(Field value) {
        withKey(value.key);
        withKeyText(value.keyText);
        withType(value.type);
        withRequired(value.required);
        withValues(value.values);
        withMultiple(value.multiple);
        withDefaultValue(value.defaultValue);
        withMaxCount(value.maxCount);
        return self;
    }

    /**
     * Resolves the properties in declaration order, each from its active nested builder or else
     * its stored value, and passes them to the Field constructor; a failing nested builder stops
     * the build at that property.
     */
    public Field build() {
        try {
            String key;
            if (!isSetKey && keyBuilder != null)
                key = keyBuilder.build();
            else
                key = keyValue;
            String keyText;
            if (!isSetKeyText && keyTextBuilder != null)
                keyText = keyTextBuilder.build();
            else
                keyText = keyTextValue;
            String type;
            if (!isSetType && typeBuilder != null)
                type = typeBuilder.build();
            else
                type = typeValue;
            boolean required;
            // The Boolean from requiredBuilder is unboxed into a primitive, so that builder must
            // not return null; the same holds for multipleBuilder.
            if (!isSetRequired && requiredBuilder != null)
                required = requiredBuilder.build();
            else
                required = requiredValue;
            ImmutableList<Choice> values;
            if (!isSetValues && valuesBuilder != null)
                values = valuesBuilder.build();
            else
                values = valuesValue;
            boolean multiple;
            if (!isSetMultiple && multipleBuilder != null)
                multiple = multipleBuilder.build();
            else
                multiple = multipleValue;
            String defaultValue;
            if (!isSetDefaultValue && defaultValueBuilder != null)
                defaultValue = defaultValueBuilder.build();
            else
                defaultValue = defaultValueValue;
            Integer maxCount;
            if (!isSetMaxCount && maxCountBuilder != null)
                maxCount = maxCountBuilder.build();
            else
                maxCount = maxCountValue;
            return new Field(
                    key,
                    keyText,
                    type,
                    required,
                    values,
                    multiple,
                    defaultValue,
                    maxCount
            );
        } catch (RuntimeException e) {
            // Unchecked exceptions from nested builders or the Field constructor pass through
            // unchanged.
            throw e;
        } catch (Exception e) {
            // Checked exceptions from nested builders are wrapped because build() declares none.
            throw new UndeclaredThrowableException(e);
        }
    }
}

/*
 * Assembles Choice instances, with value and valueText each supplied either directly or through a
 * nested Builder. A boolean per field records whether the direct form is in effect, and build()
 * picks the direct value or calls the nested builder accordingly before constructing the Choice.
 * Setters return self, which clone re-points at the copy, so but() can branch one base builder
 * into several variants.
 */
package com.here.live.core.data.configuration;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

@SuppressWarnings({"unchecked", "hiding"})
public class ChoiceBuilder
        implements Builder<Choice>, Cloneable {

    protected String value$value$java$lang$String;
    protected boolean isSet$value$java$lang$String;
    protected String value$valueText$java$lang$String;
    protected boolean isSet$valueText$java$lang$String;

    protected Builder<String> builder$value$java$lang$String;
    protected Builder<String> builder$valueText$java$lang$String;

    protected ChoiceBuilder self;

    public ChoiceBuilder() {
        this.self = this;
    }

    public ChoiceBuilder withValue
            (final String value$java$lang$String) {
        this.value$value$java$lang$String = value$java$lang$String;
        isSet$value$java$lang$String = true;
        return self;
    }

    public ChoiceBuilder withValue
            (final Builder<String> builder$value$java$lang$String) {
        this.builder$value$java$lang$String = builder$value$java$lang$String;
        // Switches the field to the nested builder. The previous direct value stays stored and is
        // still used if the builder passed here is null.
        isSet$value$java$lang$String = false;
        return self;
    }

    public ChoiceBuilder withValueText
            (final String valueText$java$lang$String) {
        this.value$valueText$java$lang$String = valueText$java$lang$String;
        isSet$valueText$java$lang$String = true;
        return self;
    }

    public ChoiceBuilder withValueText
            (final Builder<String> builder$valueText$java$lang$String) {
        this.builder$valueText$java$lang$String = builder$valueText$java$lang$String;
        isSet$valueText$java$lang$String = false;
        return self;
    }


    @Override
    public Object clone() {
        try {
            ChoiceBuilder copy = (ChoiceBuilder) super.clone();
            // Without this reset, the shallow clone's self would still refer to the original, and
            // chained setters on the copy would modify the original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public ChoiceBuilder but() {
        return (ChoiceBuilder) clone();
    }

    public ChoiceBuilder copy(final Choice value) {
        withValue(value.value);
        withValueText(value.valueText);
        return self;
    }

    @Override
    public Choice build() {
        try {
            // For example, withValue("a") then withValue(builderB) calls builderB.build() here,
            // while the reverse order returns "a". With neither call made, value is null.
            final String value = 
            isSet$value$java$lang$String || builder$value$java$lang$String == null ?
            value$value$java$lang$String :
            builder$value$java$lang$String.build();
            final String valueText = 
            isSet$valueText$java$lang$String || builder$valueText$java$lang$String == null ?
            value$valueText$java$lang$String :
            builder$valueText$java$lang$String.build();


            return new Choice(
                    value,
                    valueText
            );
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        throw new UndeclaredThrowableException(e);
        }
    }
}

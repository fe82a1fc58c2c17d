/*
 * Assembles Preferences from a locale and units. Each field has a direct value, an isSet flag and
 * a nested Builder. The value setter raises the flag and the builder setter lowers it. build uses
 * the direct value when the flag is up or no nested builder exists, and otherwise delegates to the
 * nested builder. Setters return self for chaining, and but gives an independent copy to vary.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class PreferencesBuilder
    implements Builder<Preferences>, Cloneable
{

    protected Preferences.Locale value$locale$com$here$live$core$data$Preferences$Locale;
    protected boolean isSet$locale$com$here$live$core$data$Preferences$Locale;
    protected Builder<Preferences.Locale> builder$locale$com$here$live$core$data$Preferences$Locale;
    protected Preferences.Units value$units$com$here$live$core$data$Preferences$Units;
    protected boolean isSet$units$com$here$live$core$data$Preferences$Units;
    protected Builder<Preferences.Units> builder$units$com$here$live$core$data$Preferences$Units;
    /**
     * clone resets this to the copy, so chained calls on a clone modify the clone and not the
     * original.
     */
    protected PreferencesBuilder self = ((PreferencesBuilder) this);

    public PreferencesBuilder withLocale(Preferences.Locale locale) {
        value$locale$com$here$live$core$data$Preferences$Locale = locale;
        isSet$locale$com$here$live$core$data$Preferences$Locale = true;
        return self;
    }

    /**
     * Lowering the flag keeps any earlier direct locale, which build still returns if this nested
     * builder is null.
     */
    public PreferencesBuilder withLocale(Builder<Preferences.Locale> locale) {
        builder$locale$com$here$live$core$data$Preferences$Locale = locale;
        isSet$locale$com$here$live$core$data$Preferences$Locale = false;
        return self;
    }

    /**
     * Passing null still raises the flag, so build returns null units even if a nested builder was
     * set before.
     */
    public PreferencesBuilder withUnits(Preferences.Units units) {
        value$units$com$here$live$core$data$Preferences$Units = units;
        isSet$units$com$here$live$core$data$Preferences$Units = true;
        return self;
    }

    public PreferencesBuilder withUnits(Builder<Preferences.Units> units) {
        builder$units$com$here$live$core$data$Preferences$Units = units;
        isSet$units$com$here$live$core$data$Preferences$Units = false;
        return self;
    }

    /**
     * The copy is shallow, so any nested builders are shared with the original.
     */
    @Override
    public Object clone() {
        try {
            PreferencesBuilder copy = ((PreferencesBuilder)(super.clone()));
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this branch does not run.
            throw new InternalError(ex.getMessage());
        }
    }

    public PreferencesBuilder but() {
        return ((PreferencesBuilder) clone());
    }

    /**
     * Overrides both fields with direct values, discarding the effect of earlier nested builders.
     */
    public PreferencesBuilder copy(Preferences value) {
        withLocale(value.locale);
        withUnits(value.units);
        return self;
    }

    /**
     * Locale is resolved before units. A nested builder runs on each call to build. Runtime
     * exceptions propagate as is, and other exceptions are wrapped in
     * UndeclaredThrowableException.
     */
    @Override
    public Preferences build() {
        try {
            return new Preferences(((isSet$locale$com$here$live$core$data$Preferences$Locale || (builder$locale$com$here$live$core$data$Preferences$Locale == null))?value$locale$com$here$live$core$data$Preferences$Locale:builder$locale$com$here$live$core$data$Preferences$Locale.build()), ((isSet$units$com$here$live$core$data$Preferences$Units || (builder$units$com$here$live$core$data$Preferences$Units == null))?value$units$com$here$live$core$data$Preferences$Units:builder$units$com$here$live$core$data$Preferences$Units.build()));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

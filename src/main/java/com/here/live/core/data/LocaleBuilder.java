/*
 * Fluent builder for Preferences.Locale, using the same scheme as the other builders here. country
 * and language are each given as a String or as a Builder<String>, and build chooses between the
 * two for each property before calling the Locale constructor. copy loads both properties from an
 * existing Locale, and but returns a clone for branching.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class LocaleBuilder
    implements Builder<Preferences.Locale>, Cloneable
{

    /**
     * A fresh builder holds no values and no builders, so calling build without any with call
     * passes null for both country and language.
     */
    protected boolean isSet$country$java$lang$String = false;
    protected String value$country$java$lang$String;
    protected Builder<String> builder$country$java$lang$String;
    protected boolean isSet$language$java$lang$String = false;
    protected String value$language$java$lang$String;
    protected Builder<String> builder$language$java$lang$String;

    protected LocaleBuilder self = this;

    public LocaleBuilder withCountry(String country) {
        isSet$country$java$lang$String = true;
        value$country$java$lang$String = country;
        return self;
    }

    public LocaleBuilder withCountry(Builder<String> builder) {
        isSet$country$java$lang$String = false;
        builder$country$java$lang$String = builder;
        return self;
    }

    public LocaleBuilder withLanguage(String language) {
        isSet$language$java$lang$String = true;
        value$language$java$lang$String = language;
        return self;
    }

    public LocaleBuilder withLanguage(Builder<String> builder) {
        isSet$language$java$lang$String = false;
        builder$language$java$lang$String = builder;
        return self;
    }

    @Override()
    public Object clone() {
        try {
            LocaleBuilder result = ((LocaleBuilder) super.clone());
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that lack Cloneable, and this class
            // implements it.
            throw new InternalError(e.getMessage());
        }
    }

    public LocaleBuilder but() {
        return ((LocaleBuilder) clone());
    }

    public LocaleBuilder copy(Preferences.Locale locale) {
        withCountry(locale .country);
        withLanguage(locale .language);
        return self;
    }

    @Override()
    public Preferences.Locale build() {
        try {
            String country;
            // Example: withCountry(b) then withCountry("DE") leaves the flag true, so "DE" is used
            // and b is ignored. Reversing the two calls makes b.build() supply the country.
            if ((!isSet$country$java$lang$String)&&(builder$country$java$lang$String!= null)) {
            	country = builder$country$java$lang$String.build();
            } else {
                country = value$country$java$lang$String;
            }
            String language;
            if ((!isSet$language$java$lang$String)&&(builder$language$java$lang$String!= null)) {
            	language = builder$language$java$lang$String.build();
            } else {
                language = value$language$java$lang$String;
            }
            Preferences.Locale locale = new Preferences.Locale(country, language);
            return locale;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

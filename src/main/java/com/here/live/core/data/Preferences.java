package com.here.live.core.data;

import java.io.Serializable;

import org.apache.a.a.a.a_2;
import org.apache.a.a.a.b_2;

/**
 * Immutable pair of nested locale and units values; either may be null.
 */
public class Preferences implements Serializable {
    private static final long serialVersionUID = -3875999915087472295L;

    /**
     * Both fields start null, so build() without withLocale or withUnits yields an all-null
     * Preferences.
     */
    public static PreferencesBuilder getDefaultBuilder() {
        return new PreferencesBuilder().copy(new Preferences());
    }

    public final Locale locale;

    public final Units units;

    @SuppressWarnings("unused")
    private Preferences() {
        this.locale = null;
        this.units = null;
    }

    public Preferences(Locale locale, Units units) {
        this.locale = locale;
        this.units = units;
    }

    /**
     * Comparing getClass means a subclass never equals a Preferences.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Preferences object = (Preferences) obj;
        return new a_2()
                .a(this.locale, object.locale)
                .a(this.units, object.units)
                .a;
    }

    /**
     * Must use the same fields as equals so that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return new b_2(17, 37)
                .a(this.locale)
                .a(this.units)
                .a;
    }

    /**
     * Country and language strings, either of which may be null. Equality needs the same class and
     * both fields to match.
     */
    public static class Locale implements Serializable {
        /**
         * The builder starts with country and language both null.
         */
        public static LocaleBuilder getDefaultBuilder() {
            return new LocaleBuilder().copy(new Locale());
        }

        public final String country;

        public final String language;

        @SuppressWarnings("unused")
        private Locale() {
            this.country = null;
            this.language = null;
        }

        public Locale(String country, String language) {
            this.country = country;
            this.language = language;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if ((obj == null) || (obj.getClass() != this.getClass())) {
                return false;
            }
            Locale object = (Locale) obj;
            return new a_2()
                    .a(this.country, object.country)
                    .a(this.language, object.language)
                    .a;
        }

        @Override
        public int hashCode() {
            return new b_2(17, 37)
                    .a(this.country)
                    .a(this.language)
                    .a;
        }
    }

    /**
     * Distance and temperature unit strings. Equality needs the same class and both fields to
     * match.
     */
    public static class Units implements Serializable {
        /**
         * The builder starts with both unit strings null.
         */
        public static UnitsBuilder getDefaultBuilder() {
            return new UnitsBuilder().copy(new Units());
        }

        public final String distance;

        public final String temperature;

        @SuppressWarnings("unused")
        private Units() {
            this.distance = null;
            this.temperature = null;
        }

        public Units(String distance, String temperature) {
            this.distance = distance;
            this.temperature = temperature;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if ((obj == null) || (obj.getClass() != this.getClass())) {
                return false;
            }
            Units object = (Units) obj;
            return new a_2()
                    .a(this.distance, object.distance)
                    .a(this.temperature, object.temperature)
                    .a;
        }

        @Override
        public int hashCode() {
            return new b_2(17, 37)
                    .a(this.distance)
                    .a(this.temperature)
                    .a;
        }
    }
}

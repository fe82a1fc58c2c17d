/*
 * Immutable preferences value built from an optional Locale (country, language) and optional Units
 * (distance, temperature). Each of the three classes is Serializable and compares its fields
 * through commons-lang builders, with a hashCode that matches equals. The private no-arg
 * constructors give all-null instances, which each static getDefaultBuilder copies into a fresh
 * builder.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Preferences implements Serializable {
    private static final long serialVersionUID = -3875999915087472295L;

    /**
     * The returned builder has locale and units set to null as direct values.
     */
    public static PreferencesBuilder getDefaultBuilder() {
        return new PreferencesBuilder().copy(new Preferences());
    }

    public final Locale locale;

    public final Units units;

    /**
     * Seeds getDefaultBuilder with a null locale and null units.
     */
    @SuppressWarnings("unused")
    private Preferences() {
        this.locale = null;
        this.units = null;
    }

    /**
     * Public, unlike Meta's constructor; nulls are accepted and kept as given.
     */
    public Preferences(Locale locale, Units units) {
        this.locale = locale;
        this.units = units;
    }

    /**
     * The exact-class check excludes subclasses. Nested values compare through their own equals,
     * so two Preferences with null locales and equal units are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Preferences object = (Preferences) obj;
        return new EqualsBuilder()
                .append(this.locale, object.locale)
                .append(this.units, object.units)
                .isEquals();
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(this.locale)
                .append(this.units)
                .toHashCode();
    }

    /**
     * Pair of nullable strings; equality and hashing cover both fields.
     */
    public static class Locale implements Serializable {
        /**
         * The returned LocaleBuilder starts with country and language null.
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

        /**
         * Compares strings with String.equals, and two null countries count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if ((obj == null) || (obj.getClass() != this.getClass())) {
                return false;
            }
            Locale object = (Locale) obj;
            return new EqualsBuilder()
                    .append(this.country, object.country)
                    .append(this.language, object.language)
                    .isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 37)
                    .append(this.country)
                    .append(this.language)
                    .toHashCode();
        }
    }

    /**
     * Pair of nullable strings, handled the same way as Locale.
     */
    public static class Units implements Serializable {
        public static UnitsBuilder getDefaultBuilder() {
            // The returned UnitsBuilder starts with distance and temperature null.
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

        /**
         * Two Units are equal only if both distance and temperature match, with null matching
         * null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if ((obj == null) || (obj.getClass() != this.getClass())) {
                return false;
            }
            Units object = (Units) obj;
            return new EqualsBuilder()
                    .append(this.distance, object.distance)
                    .append(this.temperature, object.temperature)
                    .isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 37)
                    .append(this.distance)
                    .append(this.temperature)
                    .toHashCode();
        }
    }
}

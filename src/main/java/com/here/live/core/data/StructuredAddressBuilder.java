/*
 * Collects the eight string parts of a StructuredAddress. Each part is either a fixed value or a
 * nested Builder<String>, and a nested builder is asked for its value only when build runs. Every
 * with method stores its input and sets a per-part flag that decides which source wins, then
 * returns self so calls can be chained. but() clones the builder so a variant can be changed
 * without touching the original, and copy() loads every part from an existing address.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * Builder pattern base class.
 */
public class StructuredAddressBuilder implements Builder<StructuredAddress>, Cloneable {
    /**
     * Nested sources, one per part. build consults one only while the matching is...Set flag is
     * false.
     */
    protected Builder<String> streetBuilder;
    protected Builder<String> countryBuilder;
    protected Builder<String> countryCodeBuilder;
    protected Builder<String> houseNumberBuilder;
    protected Builder<String> postalCodeBuilder;
    protected Builder<String> stateBuilder;
    protected Builder<String> stateCodeBuilder;
    protected Builder<String> cityBuilder;
    /**
     * True when the last call for that part passed a plain string. False when it passed a builder
     * or nothing was set; build then uses the builder if one is present and otherwise the stored
     * value, which is null by default.
     */
    protected boolean isStreetSet;
    protected boolean isCountrySet;
    protected boolean isCountryCodeSet;
    protected boolean isHouseNumberSet;
    protected boolean isPostalCodeSet;
    protected boolean isStateSet;
    protected boolean isStateCodeSet;
    protected boolean isCitySet;
    protected String streetValue;
    protected String countryValue;
    protected String countryCodeValue;
    protected String houseNumberValue;
    protected String postalCodeValue;
    protected String stateValue;
    protected String stateCodeValue;
    protected String cityValue;
    /**
     * Every with method returns this reference. clone repoints it at the copy, so a chain started
     * on a copy stays on the copy.
     */
    protected StructuredAddressBuilder self = this;

    public StructuredAddressBuilder withStreet(String value) {
        streetValue = value;
        isStreetSet = true;
        return self;
    }

    /**
     * Switching to a builder leaves any earlier string in streetValue, and build falls back to it
     * only if this builder is null. Example: withStreet("A") then withStreet(b) builds from b, and
     * a further withStreet("C") builds "C" while b is kept but ignored.
     */
    public StructuredAddressBuilder withStreet(Builder<String> builder) {
        streetBuilder = builder;
        isStreetSet = false;
        return self;
    }

    public StructuredAddressBuilder withHouseNumber(String value) {
        houseNumberValue = value;
        isHouseNumberSet = true;
        return self;
    }

    public StructuredAddressBuilder withHouseNumber(Builder<String> builder) {
        houseNumberBuilder = builder;
        isHouseNumberSet = false;
        return self;
    }

    public StructuredAddressBuilder withCity(String value) {
        cityValue = value;
        isCitySet = true;
        return self;
    }

    public StructuredAddressBuilder withCity(Builder<String> builder) {
        cityBuilder = builder;
        isCitySet = false;
        return self;
    }

    public StructuredAddressBuilder withState(String value) {
        stateValue = value;
        isStateSet = true;
        return self;
    }

    public StructuredAddressBuilder withState(Builder<String> builder) {
        stateBuilder = builder;
        isStateSet = false;
        return self;
    }

    public StructuredAddressBuilder withCountry(String value) {
        countryValue = value;
        isCountrySet = true;
        return self;
    }

    public StructuredAddressBuilder withCountry(Builder<String> builder) {
        countryBuilder = builder;
        isCountrySet = false;
        return self;
    }

    public StructuredAddressBuilder withPostalCode(String value) {
        postalCodeValue = value;
        isPostalCodeSet = true;
        return self;
    }

    public StructuredAddressBuilder withPostalCode(Builder<String> builder) {
        postalCodeBuilder = builder;
        isPostalCodeSet = false;
        return self;
    }

    public StructuredAddressBuilder withStateCode(String value) {
        stateCodeValue = value;
        isStateCodeSet = true;
        return self;
    }

    public StructuredAddressBuilder withStateCode(Builder<String> builder) {
        stateCodeBuilder = builder;
        isStateCodeSet = false;
        return self;
    }

    public StructuredAddressBuilder withCountryCode(String value) {
        countryCodeValue = value;
        isCountryCodeSet = true;
        return self;
    }

    public StructuredAddressBuilder withCountryCode(Builder<String> builder) {
        countryCodeBuilder = builder;
        isCountryCodeSet = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy. String values and flags are copied, but nested
            // builders are shared by reference with the original.
            StructuredAddressBuilder copy = (StructuredAddressBuilder) super.clone();
            // Without this line the copy's self would still point at the original, so with calls
            // on the copy would hand back and chain onto the original builder.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so the checked exception is turned into an
            // InternalError rather than declared on clone.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Create a builder that is initialised with the same values
     * as the current object.
     */
    public StructuredAddressBuilder but() {
        return (StructuredAddressBuilder) clone();
    }

    /**
     * Copy the properties of the given {@link StructuredAddress} into the builder.
     */
    public StructuredAddressBuilder copy(StructuredAddress copy) {
        // These calls use the String overloads, so every flag becomes true and build ignores any
        // builders set earlier. Null fields of the address are copied as null values.
        withStreet(copy.street);
        withHouseNumber(copy.houseNumber);
        withCity(copy.city);
        withState(copy.state);
        withCountry(copy.country);
        withPostalCode(copy.postalCode);
        withStateCode(copy.stateCode);
        withCountryCode(copy.countryCode);

        return self;
    }

    /**
     * Create the final object.
     */
    @Override
    public StructuredAddress build() {
        try {
            // Each part takes the builder's result only when its flag is false and a builder
            // exists. Otherwise it takes the plain value, which is null if nothing was ever set
            // for that part.
            String _street = !isStreetSet && streetBuilder != null ? streetBuilder.build() : streetValue;
            String _houseNumber = !isHouseNumberSet && houseNumberBuilder != null ? houseNumberBuilder.build() : houseNumberValue;
            String _city = !isCitySet && cityBuilder != null ? cityBuilder.build() : cityValue;
            String _state = !isStateSet && stateBuilder != null ? stateBuilder.build() : stateValue;
            String _country = !isCountrySet && countryBuilder != null ? countryBuilder.build() : countryValue;
            String _postalCode = !isPostalCodeSet && postalCodeBuilder != null ? postalCodeBuilder.build() : postalCodeValue;
            String _stateCode = !isStateCodeSet && stateCodeBuilder != null ? stateCodeBuilder.build() : stateCodeValue;
            String _countryCode = !isCountryCodeSet && countryCodeBuilder != null ? countryCodeBuilder.build() : countryCodeValue;
            return new StructuredAddress(
                    _street,
                    _houseNumber,
                    _city,
                    _state,
                    _country,
                    _postalCode,
                    _stateCode,
                    _countryCode);
        } catch (RuntimeException ex) {
            // Unchecked exceptions from nested builders or the constructor pass through unchanged.
            // Any other Exception is wrapped in UndeclaredThrowableException, so build needs no
            // throws clause.
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}

/*
 * Immutable value object holding eight optional address parts as public final strings. Equality
 * and hashing cover all eight fields through commons-lang builders, so two addresses match only
 * when every part matches, nulls included. The class is serializable under a fixed version id, and
 * it is final, so no subclass can change that behaviour.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Plain Old Java Object holding a structured address.
 */
public final class StructuredAddress
    implements Serializable
{
    private static final long serialVersionUID = 726724100711435622L;

    public static StructuredAddressBuilder getDefaultBuilder()
    {
        // Seeds a builder from an all-null instance; outside code can reach the private
        // constructor only through this method.
        return new StructuredAddressBuilder().copy(new StructuredAddress());
    }

    public final String street;

    public final String houseNumber;

    public final String city;

    public final String state;

    public final String country;

    public final String postalCode;

    public final String stateCode;

    public final String countryCode;

    /**
     * Every field starts null here; the parcel wrapper and other callers use the eight-argument
     * constructor instead.
     */
    private StructuredAddress()
    {
        this.street = null;
        this.houseNumber = null;
        this.city = null;
        this.state = null;
        this.country = null;
        this.postalCode = null;
        this.stateCode = null;
        this.countryCode = null;
    }

    /**
     * Arguments are stored as given with no checks, so any mix of nulls or empty strings is
     * accepted; the argument order matches the order the parcel wrapper reads in.
     */
    public StructuredAddress(String street, String houseNumber, String city, String state,
                             String country, String postalCode, String stateCode,
                             String countryCode)
    {
        this.street = street;
        this.houseNumber = houseNumber;
        this.city = city;
        this.state = state;
        this.country = country;
        this.postalCode = postalCode;
        this.stateCode = stateCode;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The class is final, so this comparison only turns away null and objects of other types.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        StructuredAddress that = (StructuredAddress) obj;

        return new EqualsBuilder()
                .append(street, that.street)
                .append(houseNumber, that.houseNumber)
                .append(city, that.city)
                .append(state, that.state)
                .append(country, that.country)
                .append(postalCode, that.postalCode)
                .append(stateCode, that.stateCode)
                .append(countryCode, that.countryCode)
                .isEquals();
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same fields that equals compares, so equal addresses always get equal hash
        // codes; HashCodeBuilder requires odd seeds, which 17 and 37 are.
        return new HashCodeBuilder(17, 37)
                .append(street)
                .append(houseNumber)
                .append(city)
                .append(state)
                .append(country)
                .append(postalCode)
                .append(stateCode)
                .append(countryCode)
                .toHashCode();
    }
}

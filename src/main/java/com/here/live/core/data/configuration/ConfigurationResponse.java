/*
 * Immutable pair of a list of configuration Field entries and an Authentication, with equality and
 * hashing computed over both.
 */
package com.here.live.core.data.configuration;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Representing a configuration response object
 */
public class ConfigurationResponse implements Serializable {

    private static final long serialVersionUID = 7468367412898459710L;


    /**
     * Returns a builder preloaded with an empty list and the shared NO_AUTHENTICATION, so an
     * untouched builder yields a response with no fields.
     */
    public static ConfigurationResponseBuilder getDefaultBuilder() {
        return new ConfigurationResponseBuilder().copy(new ConfigurationResponse());
    }

    /**
     * Array of configuration fields
     */
    public final ImmutableList<Field> configuration;
    /**
     * Authentication object
     */
    public final Authentication authentication;

    /**
     * Default instance with no fields and no authentication.
     */
    private ConfigurationResponse() {
        configuration = ImmutableList.of();
        // Uses the shared constant, so a default response compares equal to any response whose
        // authentication has empty text and url.
        authentication = Authentication.NO_AUTHENTICATION;
    }

    /**
     * Stores the arguments as given, with no null check; a null authentication is accepted and is
     * preserved by the Parcel wrapper.
     */
    public ConfigurationResponse(
            final ImmutableList<Field> configuration,
            final Authentication authentication) {
        this.configuration = configuration;
        this.authentication = authentication;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        if (other == null || getClass() != other.getClass()) { return false; }

        final ConfigurationResponse rhs = (ConfigurationResponse) other;
        // List equality compares elements in order, so the same Fields in a different order make
        // two responses unequal.
        return new EqualsBuilder()
                .append(configuration, rhs.configuration)
                .append(authentication, rhs.authentication)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(configuration)
                .append(authentication)
                .toHashCode();
    }
}

/*
 * Immutable value holding a text and a url string, with equality and hashing over both fields, so
 * two instances are equal whenever both strings match.
 */
package com.here.live.core.data.configuration;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Authentication implements Serializable {

    private static final long serialVersionUID = 3808496956168390998L;
    /**
     * No Authentication
     */
    public static final Authentication NO_AUTHENTICATION = new Authentication();

    /**
     * Returns a builder preloaded with an empty-text, empty-url instance, so calling build() with
     * no further setters gives an Authentication equal to NO_AUTHENTICATION.
     */
    public static AuthenticationBuilder getDefaultBuilder() {
        return new AuthenticationBuilder().copy(new Authentication());
    }

    public final String text;
    public final String url;

    /**
     * Default instance with empty text and url.
     */
    private Authentication() {
        text = "";
        url = "";
    }

    public Authentication(final String text, final String url) {
        this.text = text;
        this.url = url;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) { return true; }
        // The getClass test, rather than instanceof, means a subclass instance never equals a
        // plain Authentication even when both strings match.
        if (other == null || getClass() != other.getClass()) { return false; }
        final Authentication rhs = (Authentication) other;
        return new EqualsBuilder()
                .append(text, rhs.text)
                .append(url, rhs.url)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(text)
                .append(url)
                .toHashCode();
    }
}

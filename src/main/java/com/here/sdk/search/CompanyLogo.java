package com.here.sdk.search;

import java.util.Objects;

/**
 * Information about the entity's logo.
 */
public final class CompanyLogo {
    /**
     * URL of the image resource.
     */
    public String url;
    /**
     * URL of the thumbnail image resource for rendering at small sizes.
     */
    public String thumbnailUrl;

    /**
     * thumbnailUrl starts null and can only be set afterwards. Both fields may be null in equals
     * and hashCode.
     */
    public CompanyLogo(String url) {
        this.url = url;
        this.thumbnailUrl = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CompanyLogo)) return false;
        CompanyLogo other = (CompanyLogo)o;
        return Objects.equals(this.url, other.url) &&
                Objects.equals(this.thumbnailUrl, other.thumbnailUrl);
    }

    /**
     * The fields are public and mutable. Changing them after insertion into a hash-based
     * collection breaks lookups.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.url != null ? this.url.hashCode() : 0);
        hash = 31 * hash + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
        return hash;
    }
}

/*
 * Holds an EV charging pool operator as a mutable value; website and logo start null and are set
 * afterwards, and equals and hashCode cover all five fields.
 */
package com.here.sdk.search;

import java.util.List;
import java.util.Objects;

/**
 * Operator entity for an EV charging pool.
 */
public final class EVCP3Operator {
    /**
     * Name of the operator.
     */
    public String name;
    /**
     * Identifier of the operator.
     */
    public String partnerId;
    /**
     * Website of the operator.
     */
    public String website;
    /**
     * Logo of the operator.
     */
    public CompanyLogo logo;
    /**
     * Array of IDs used by different E-Mobility service applications.
     */
    public List<String> eMobilityIds;

    public EVCP3Operator(String name,
                         String partnerId,
                         List<String> eMobilityIds) {
        this.name = name;
        this.partnerId = partnerId;
        this.website = null;
        this.logo = null;
        // Keeps the caller's list reference, so later changes made through that list show up here
        // and alter equality and the hash.
        this.eMobilityIds = eMobilityIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EVCP3Operator)) return false;
        EVCP3Operator other = (EVCP3Operator)o;
        // Logos are compared through CompanyLogo.equals, which matches both URL and thumbnail URL,
        // and null fields match only null.
        return Objects.equals(this.name, other.name) &&
                Objects.equals(this.partnerId, other.partnerId) &&
                Objects.equals(this.website, other.website) &&
                Objects.equals(this.logo, other.logo) &&
                Objects.equals(this.eMobilityIds, other.eMobilityIds);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0);
        hash = 31 * hash + (this.partnerId != null ? this.partnerId.hashCode() : 0);
        hash = 31 * hash + (this.website != null ? this.website.hashCode() : 0);
        // Null fields add 0 at their step, so a freshly built operator's hash depends only on
        // name, partner ID and e-mobility IDs.
        hash = 31 * hash + (this.logo != null ? this.logo.hashCode() : 0);
        hash = 31 * hash + (this.eMobilityIds != null ? this.eMobilityIds.hashCode() : 0);
        return hash;
    }
}

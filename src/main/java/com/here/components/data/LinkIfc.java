package com.here.components.data;

/**
 * Wrapper interface for source-compatible Link objects.
 */
public interface LinkIfc {

    /**
     * Get the HERE identifier of this link.
     * @return the identifier
     */
    String getId();

    /**
     * Get the name of this link.
     * @return the name
     */
    String getName();

    /**
     * Get the icon URL of this link.
     * @return the icon URL
     */
    String getIconUrl();
}

package com.here.components.data;

/**
 * Wrapper interface for source-compatible ContactDetail objects.
 */
public interface ContactDetailIfc {
    /**
     * Get the label for this contact detail.
     * @return the label
     */
    String getLabel();

    /**
     * Get the type of this contact detail.
     * @return the type
     */
    String getType();

    /**
     * Get the value of this contact detail.
     * This could be a phone number, a URL, an e-mail address, etc.
     * @return the value
     */
    String getValue();
}

/*
 * Pairs a ContactType with its string value as a value object. Equality requires the exact class
 * plus equal type and value, and hashCode is built from the same two fields, so instances can
 * serve as set and map keys.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ContactDetail {

    @NonNull
    public final ContactType contactType;
    @NonNull public final String value;

    public ContactDetail(@NonNull final ContactType contactType, String value) {
        this.contactType = contactType;
        this.value = value;
    }

    @Override
    public boolean equals(final Object object) {
        // Because the classes are compared exactly, a subclass instance never equals a
        // ContactDetail.
        if (object == null || object.getClass() != ContactDetail.class) {
            return false;
        }
        final ContactDetail other = (ContactDetail) object;
        return other.value.equals(value)
            && other.contactType.equals(contactType);
    }

    @NonNull
    public ContactType getContactType() {
        return contactType;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashBuilder = new HashCodeBuilder();
        hashBuilder.append(contactType);
        hashBuilder.append(value);
        return hashBuilder.toHashCode();
    }

    @Override
    public String toString() {
        // Renders the type name, a colon and the value, for example "EMAIL: " followed by the
        // address.
        return contactType + ": " + value;
    }

    public enum ContactType {
        OPENING_HOURS, PHONE, URL, EMAIL
    }
}

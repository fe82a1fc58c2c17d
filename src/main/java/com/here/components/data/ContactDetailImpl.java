/*
 * Adapts an SDK contact detail to ContactDetailIfc by forwarding label, type and value to the
 * wrapped object.
 */
package com.here.components.data;

import com.here.android.mpa.search.ContactDetail;

/**
 * Implements {@link ContactDetailIfc} for the real classes.
 */
public class ContactDetailImpl implements ContactDetailIfc {
    public final ContactDetail m_detail;

    public ContactDetailImpl(final ContactDetail detail) {
        m_detail = detail;
    }

    @Override
    public String getLabel() {
        return m_detail.getLabel();
    }

    @Override
    public String getType() {
        return m_detail.getType();
    }

    @Override
    public String getValue() {
        return m_detail.getValue();
    }

    /**
     * Adds the seed 17 * 31 = 527 to the wrapped detail's hash; for example, a detail hashing to 3
     * gives 530.
     */
    @Override
    public int hashCode() {
        return 17 * 31 + m_detail.hashCode();
    }
}

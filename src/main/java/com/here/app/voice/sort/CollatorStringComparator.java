/*
 * Orders catalog entries by localized language name with a Collator for the default locale,
 * created on first use at the stored strength.
 */
package com.here.app.voice.sort;

import com.here.components.packageloader.VoiceCatalogEntry;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

public class CollatorStringComparator implements Comparator<VoiceCatalogEntry>, Serializable {

    public static final long serialVersionUID = -4437787655802062445L;

    /**
     * Transient, so it is null after deserialization and getCollator rebuilds it from
     * m_collatorStrength.
     */
    public transient Collator m_collator;
    public final int m_collatorStrength;

    public CollatorStringComparator() {
        // PRIMARY strength ignores case and accent differences, so two names that differ only in
        // case compare equal.
        this(Collator.PRIMARY);
    }

    public CollatorStringComparator(int collatorStrength) {
        m_collatorStrength = collatorStrength;
    }

    private Collator getCollator() {
        if (m_collator == null) {
            m_collator = Collator.getInstance();
            m_collator.setStrength(m_collatorStrength);
        }

        return m_collator;
    }

    @Override
    public int compare(VoiceCatalogEntry entryOne, VoiceCatalogEntry entryTwo) {
        return getCollator().compare(entryOne.getLocalizedLanguage(), entryTwo.getLocalizedLanguage());
    }
}

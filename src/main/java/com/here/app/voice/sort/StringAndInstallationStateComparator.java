package com.here.app.voice.sort;

import com.here.components.packageloader.VoiceCatalogEntry;

/**
 * The {@code StringAndInstallationStateComparator} class allows to sort a list of voice catalog
 * entries by their installation state. The individual installation states themselves will be sorted
 * according the locale based string comparison.
 */
public class StringAndInstallationStateComparator extends DoubleComparator<VoiceCatalogEntry> {

    public static final long serialVersionUID = -3600954074905536493L;

    public StringAndInstallationStateComparator() {
        // The header order is applied first, and the collator only breaks ties within a group.
        super(new HeaderedInstallationStateComparator(), new CollatorStringComparator());
    }

}

package com.here.app.voice.filter;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Excludes TTS voice languages that we don't want to expose to our users. The exclusion applies
 * only if the voice is not installed.
 */
public class ForbiddenTtsVoicesFilter implements Predicate<VoiceCatalogEntry> {
    /** Excluded languages (locale codes). */
    public static final String[] FORBIDDEN_VOICES_LOCALE_CODES = new String[] {
            "cs-CZ",
            "ko-KR"
    };

    /**
     * Matched exactly and case-sensitively against the entry's locale code.
     */
    public final Set<String> m_forbiddenVoicesLocaleCodes = new HashSet<>();

    public ForbiddenTtsVoicesFilter() {
        this(FORBIDDEN_VOICES_LOCALE_CODES);
    }

    /**
     * Called with no arguments or with null, nothing is excluded.
     */
    @VisibleForTesting
    public ForbiddenTtsVoicesFilter(String... forbiddenVoicesLocaleCodes) {
        if (forbiddenVoicesLocaleCodes != null) {
            m_forbiddenVoicesLocaleCodes.addAll(Arrays.asList(forbiddenVoicesLocaleCodes));
        }
    }

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry catalogEntry) {
        // Installed, non-TTS or locale-less entries always pass, so an installed forbidden voice
        // stays listed.
        boolean include = true;
        // Exclude the voice for forbidden languages only if not already installed
        if (catalogEntry != null && catalogEntry.isTts()
                && catalogEntry.getLocaleCode() != null && catalogEntry.isUninstalled()) {
            String localeCode = catalogEntry.getLocaleCode();
            if (m_forbiddenVoicesLocaleCodes.contains(localeCode)) {
                // Exclude this voice
                include = false;
            }
        }
        return include;
    }
}

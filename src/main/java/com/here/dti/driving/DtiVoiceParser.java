/*
 * Maps recognized speech text to a reportable cause by substring matching. At construction it
 * loads keyword lists for four default causes from string-array resources, passing each keyword
 * through Strings.normalizeAndRemoveAccents and lowercasing it with the default locale.
 * identifyCause transforms the query the same way, then walks the provider's reportable causes in
 * order. It checks the keyword list when one exists, and otherwise the cause's display name. It
 * returns the first cause that matches, or null.
 */
package com.here.dti.driving;

import android.content.res.Resources;

import com.google.common.collect.ImmutableList;
import com.here.automotive.dticlient.R;
import com.here.components.utils.Strings;
import com.here.dti.DtiManager;
import com.here.dti.DtiMapObjectProvider;
import com.here.iot.dtisdk2.DtiCause;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DtiVoiceParser {
    /**
     * Keyed only by the four DEFAULT causes, so other reportable causes find no list here and are
     * matched by name instead.
     */
    private final HashMap<DtiCause, List<String>> m_keywordsMap;
    private final DtiMapObjectProvider m_objectProvider;

    public DtiVoiceParser(final Resources resources) {
        this(resources, DtiManager.getInstance().getObjectProvider());
    }

    DtiVoiceParser(final Resources resources, final DtiMapObjectProvider objectProvider) {
        m_objectProvider = objectProvider;
        m_keywordsMap = new HashMap<>();
        m_keywordsMap.put(DtiCause.Accident.DEFAULT, getKeywords(resources, R.array.dti_keywords_accident));
        m_keywordsMap.put(DtiCause.Animal.DEFAULT, getKeywords(resources, R.array.dti_keywords_animal));
        m_keywordsMap.put(DtiCause.Roadworks.DEFAULT, getKeywords(resources, R.array.dti_keywords_roadworks));
        m_keywordsMap.put(DtiCause.VisibilityCondition.DEFAULT, getKeywords(resources, R.array.dti_keywords_visibility));
    }

    DtiCause identifyCause(final String text) {
        final Locale locale = Locale.getDefault();
        // Transformed the same way as the keywords, so the two sides compare in one form.
        final String query = Strings.normalizeAndRemoveAccents(text).toLowerCase(locale);

        for (final DtiCause cause : m_objectProvider.getReportableCauses()) {
            final List<String> keywordList = m_keywordsMap.get(cause);
            // A cause that has a list never falls back to its name, even if the list is empty.
            if (keywordList != null) {
                for (final String keyword : keywordList) {
                    // A plain substring test: a keyword such as "fog" would match a query like
                    // "foggy road ahead".
                    if (query.contains(keyword)) {
                        return cause;
                    }
                }
            } else {
                // For a cause without keywords, its whole display name must appear inside the
                // query after the same normalizing and lowercasing.
                final String name = m_objectProvider.get(cause).getName();
                if (query.contains(Strings.normalizeAndRemoveAccents(name).toLowerCase(locale))) {
                    return cause;
                }
            }
        }

        return null;
    }

    private List<String> getKeywords(final Resources resources, final int keywordIds) {
        final Locale locale = Locale.getDefault();
        final ImmutableList.Builder<String> keywordBuilder = ImmutableList.builder();
        for (final String keyword : resources.getStringArray(keywordIds)) {
            keywordBuilder.add(Strings.normalizeAndRemoveAccents(keyword).toLowerCase(locale));
        }
        return keywordBuilder.build();
    }
}

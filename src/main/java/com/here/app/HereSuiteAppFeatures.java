/*
 * Decides whether speech-to-text search is offered. The default locale must map to one of two ISO3
 * strings, and then a FeatureChecker built from a build-configuration flag, a remote flag keyed
 * "SpeechToTextSearch" and a developer option gives the final answer.
 */
package com.here.app;

import com.here.app.config.HereSuiteModuleConfigurationProvider;
import com.here.app.states.search.SpeechToTextSearchState;
import com.here.components.apptimize.HereApptimize;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.features.FeatureChecker;

import java.util.Locale;

public class HereSuiteAppFeatures {

    public static boolean isSpeechToTextSearchEnabled() {
        String iso3LangString = SpeechToTextSearchState.getIso3LocaleString(Locale.getDefault());
        // This is an exact, case-sensitive match, and any other string returns false before the
        // flag checks run because && short-circuits.
        boolean speechToTextSearchInRegion = "eng-USA".equals(iso3LangString) || "deu-DEU".equals(iso3LangString);

        return speechToTextSearchInRegion &&
                FeatureChecker.check()
                    .withBuildFeatureFlag(HereSuiteModuleConfigurationProvider.getConfiguration().isSpeechToTextSearchEnabled())
                    .withBackendFlag(HereApptimize.isFeatureFlagEnabled("SpeechToTextSearch"))
                    .withDeveloperFlag(GeneralPersistentValueGroup.getInstance().DevOptionEnableSpeechToTextSearch)
                    .isEnabled();
    }
}

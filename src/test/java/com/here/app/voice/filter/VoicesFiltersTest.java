/*
 * Checks the apply results of the voice filters on entries that differ only in voice type, locale
 * and install state, each with id 1 and no gender.
 */
package com.here.app.voice.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.VoiceCatalogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoicesFiltersTest {

    private static VoiceCatalogEntry voice(VoiceCatalogEntry.VoiceType type, String locale,
            CatalogEntry.State state) {
        VoiceCatalogEntry entry = new VoiceCatalogEntry(1, "voice", "", state, null, "", "", "");
        entry.setVoiceType(type);
        entry.setLocaleCode(locale);
        return entry;
    }

    @Test
    public void forbiddenTtsLanguagesAreHiddenUnlessInstalled() {
        // Only the not-installed NATIVE voice in ko-KR is hidden; the same voice installed, a
        // recorded ko-KR voice and a NATIVE de-DE voice all pass.
        ForbiddenTtsVoicesFilter filter = new ForbiddenTtsVoicesFilter();
        assertFalse(filter.apply(voice(VoiceCatalogEntry.VoiceType.NATIVE, "ko-KR",
                CatalogEntry.State.NOT_INSTALLED)));
        assertTrue(filter.apply(voice(VoiceCatalogEntry.VoiceType.NATIVE, "ko-KR",
                CatalogEntry.State.INSTALLED)));
        assertTrue(filter.apply(voice(VoiceCatalogEntry.VoiceType.PRE_RECORDED, "ko-KR",
                CatalogEntry.State.NOT_INSTALLED)));
        assertTrue(filter.apply(voice(VoiceCatalogEntry.VoiceType.NATIVE, "de-DE",
                CatalogEntry.State.NOT_INSTALLED)));
    }

    @Test
    public void filtersSplitVoicesByKindAndState() {
        VoiceCatalogEntry installedTts = voice(VoiceCatalogEntry.VoiceType.NATIVE, "de-DE",
                CatalogEntry.State.INSTALLED);
        VoiceCatalogEntry availableRecorded = voice(VoiceCatalogEntry.VoiceType.PRE_RECORDED,
                "de-DE", CatalogEntry.State.NOT_INSTALLED);
        // Installed goes by state, NativeTextToSpeech by the NATIVE type, and PreRecorded accepts
        // the available recorded voice.
        assertTrue(new InstalledVoicesFilter().apply(installedTts));
        assertFalse(new InstalledVoicesFilter().apply(availableRecorded));
        assertTrue(new NativeTextToSpeechVoicesFilter().apply(installedTts));
        assertFalse(new NativeTextToSpeechVoicesFilter().apply(availableRecorded));
        assertTrue(new PreRecordedVoicesFilter().apply(availableRecorded));
        // The legacy filter rejects an installed NATIVE voice.
        assertFalse(new LegacyVoicesFilter().apply(installedTts));
        // A null entry gives false rather than an exception.
        assertFalse(new InstalledVoicesFilter().apply(null));
    }
}

/*
 * Checks the English strings VoiceSkinStringHelper builds for a voice's subtitle, gender and size,
 * which depend on its voice type, gender and install state. Every entry comes from one helper with
 * fixed sizes: 5 MB on disc and 12.5 MB to download.
 */
package com.here.app.voice;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.here.android.mpa.guidance.VoicePackage;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.VoiceCatalogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceSkinStringHelperTest {
    private final Context m_context = RuntimeEnvironment.getApplication();

    private static VoiceCatalogEntry voice(VoiceCatalogEntry.VoiceType type,
            VoicePackage.Gender gender, CatalogEntry.State state) {
        VoiceCatalogEntry entry = new VoiceCatalogEntry(1, "voice", "", state, gender, "", "", "");
        entry.setVoiceType(type);
        // Disc size is 5 × 1024 × 1024 = 5,242,880 bytes, shown as "5.0 MB"; download size is 12 ×
        // 1024 × 1024 + 512 × 1024 = 13,107,200 bytes, shown as "12.5 MB", so sizes are expected
        // in units of 1024² with one decimal.
        entry.setDiscSizeBytes(5 * 1024 * 1024);
        entry.setNetworkSizeBytes(12 * 1024 * 1024 + 512 * 1024);
        return entry;
    }

    @Test
    public void subtitleNamesRecordedVoicesByGenderAndTtsByStreetNames() {
        assertEquals("Male, recorded voice", VoiceSkinStringHelper.getQualityGenderString(m_context,
                voice(VoiceCatalogEntry.VoiceType.PRE_RECORDED, VoicePackage.Gender.MALE,
                        CatalogEntry.State.INSTALLED)));
        // a synthesized voice speaks street names; its gender is not shown
        VoiceCatalogEntry tts = voice(VoiceCatalogEntry.VoiceType.NUANCE_PLUS,
                VoicePackage.Gender.FEMALE, CatalogEntry.State.INSTALLED);
        assertEquals("Speaks street names",
                VoiceSkinStringHelper.getQualityGenderString(m_context, tts));
        // getGenderString still names the gender of a synthesized voice, although its subtitle
        // leaves it out.
        assertEquals("Female", VoiceSkinStringHelper.getGenderString(m_context, tts));
        // A NATIVE voice gets an empty gender string even when a gender is set.
        assertEquals("", VoiceSkinStringHelper.getGenderString(m_context,
                voice(VoiceCatalogEntry.VoiceType.NATIVE, VoicePackage.Gender.MALE,
                        CatalogEntry.State.INSTALLED)));
    }

    @Test
    public void sizeIsOnDiscOnceInstalledElseTheDownload() {
        // Installed, so the 5 MB disc size is shown.
        assertEquals("5.0 MB", VoiceSkinStringHelper.getSizeString(m_context,
                voice(VoiceCatalogEntry.VoiceType.PRE_RECORDED, null, CatalogEntry.State.INSTALLED)));
        VoiceCatalogEntry available = voice(VoiceCatalogEntry.VoiceType.PRE_RECORDED,
                VoicePackage.Gender.FEMALE, CatalogEntry.State.NOT_INSTALLED);
        // Not installed, so the 12.5 MB download size is appended to the quality and gender text.
        assertEquals("Female, recorded voice, 12.5 MB",
                VoiceSkinStringHelper.getQualityGenderSizeString(m_context, available));
        // A NATIVE voice shows this text instead of a size.
        assertEquals("Uses the phone's text-to-speech", VoiceSkinStringHelper.getSizeString(m_context,
                voice(VoiceCatalogEntry.VoiceType.NATIVE, null, CatalogEntry.State.NOT_INSTALLED)));
    }
}

/*
 * Stand-in for the map SDK's installed voice (outside code that can't be had): an installed entry
 * of the stand-in's voice catalogue.
 */
package com.here.android.mpa.guidance;

public class VoiceSkin {
    public enum OutputType {
        AUDIO, TTS
    }

    private final VoicePackage m_package;

    VoiceSkin(VoicePackage voicePackage) {
        m_package = voicePackage;
    }

    public long getId() {
        return m_package.getId();
    }

    public String getLanguage() {
        return m_package.getLocalizedLanguage();
    }

    public String getLanguageCode() {
        return m_package.m_languageCode;
    }

    public String getMarcCode() {
        return m_package.getMarcCode();
    }

    public String getGender() {
        return m_package.getGender() == VoicePackage.Gender.FEMALE ? "f" : "m";
    }

    public String getDescription() {
        return m_package.getName();
    }

    public OutputType getOutputType() {
        return m_package.isTts() ? OutputType.TTS : OutputType.AUDIO;
    }

    public String getQuality() {
        return m_package.getQuality();
    }

    public String getVersion() {
        return m_package.getVersion();
    }
}

/*
 * Stand-in for the map SDK's entry of the voice catalogue (outside code that can't be had).
 */
package com.here.android.mpa.guidance;

import java.util.Hashtable;

public class VoicePackage {
    public enum Gender {
        MALE, FEMALE
    }

    private final long m_id;
    private final String m_name;
    final String m_languageCode;
    private final String m_marcCode;
    private final String m_language;
    private final Gender m_gender;
    private final boolean m_tts;
    private final long m_size;

    VoicePackage(long id, String name, String languageCode, String marcCode, String language, Gender gender,
                 boolean tts, long size) {
        m_id = id;
        m_name = name;
        m_languageCode = languageCode;
        m_marcCode = marcCode;
        m_language = language;
        m_gender = gender;
        m_tts = tts;
        m_size = size;
    }

    public long getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public String getMarcCode() {
        return m_marcCode;
    }

    public Gender getGender() {
        return m_gender;
    }

    public String getLocalizedGender() {
        return m_gender == Gender.FEMALE ? "Female" : "Male";
    }

    public String getLocalizedLanguage() {
        return m_language;
    }

    public String getLocalizedType() {
        return m_tts ? "Text to speech" : "Recorded";
    }

    public boolean isTts() {
        return m_tts;
    }

    public String getQuality() {
        return "high";
    }

    public String getVersion() {
        return "1.0";
    }

    /** In megabytes, as the catalogue entries read it. */
    public float getDownloadSize() {
        return m_size / (1024f * 1024f);
    }

    public float getContentSize() {
        return getDownloadSize() * 2;
    }

    public Hashtable<String, String> getCustomAttributes() {
        return new Hashtable<>();
    }

    public boolean isLocal() {
        return VoiceCatalog.getInstance().isLocalVoiceSkin(m_id);
    }
}

package com.nuance.dragon.toolkit.b.b.a_2;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class c {
    private final java.util.Map<String, Object> m_values = new java.util.LinkedHashMap<>();

    public void a(String key, Object value) {
        m_values.put(key, value);
    }

    /** The dictionary as JSON. */
    public Object a() {
        return new org.json.JSONObject(m_values);
    }
}

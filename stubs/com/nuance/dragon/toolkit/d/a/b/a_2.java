package com.nuance.dragon.toolkit.d.a.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class a_2 extends org.json.JSONObject {
    public void a(String key, Object value) throws org.json.JSONException {
        put(key, value);
    }
}

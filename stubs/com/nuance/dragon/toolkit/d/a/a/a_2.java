package com.nuance.dragon.toolkit.d.a.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class a_2 {
    /** Logs a parameter; nothing is logged. */
    public static void a(String tag, com.nuance.dragon.toolkit.a.h param) {
    }
}

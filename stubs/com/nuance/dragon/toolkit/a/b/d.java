package com.nuance.dragon.toolkit.a.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class d {
    public final java.util.List<com.nuance.dragon.toolkit.a.h> d = new java.util.ArrayList<>();

    public d(String command, com.nuance.dragon.toolkit.b.b.a_2.c settings, String audioParam) {
    }
}

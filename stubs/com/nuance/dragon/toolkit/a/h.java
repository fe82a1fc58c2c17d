package com.nuance.dragon.toolkit.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class h {
    public h(String name, com.nuance.dragon.toolkit.b.b.a_2.c value) {
    }
}

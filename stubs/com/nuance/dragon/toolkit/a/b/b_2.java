package com.nuance.dragon.toolkit.a.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class b_2 {
    public com.nuance.dragon.toolkit.a.q a;
}

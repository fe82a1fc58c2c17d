package com.nuance.dragon.toolkit.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class w extends e {
    public w(com.nuance.dragon.toolkit.e.a_2 codecContextFactory, d serverConfig, Object a, boolean b, Object c, Object d) {
    }
}

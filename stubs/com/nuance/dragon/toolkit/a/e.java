package com.nuance.dragon.toolkit.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public abstract class e {
    /** Releases the cloud services; nothing is held. */
    public void a() {
    }
}

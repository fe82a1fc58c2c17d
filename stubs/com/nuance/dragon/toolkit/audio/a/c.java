package com.nuance.dragon.toolkit.audio.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class c<I, O> {
    /** Connects the source before this pipe. */
    public void a(Object source) {
    }

    /** Releases the pipe. */
    public void a() {
    }
}

package com.nuance.dragon.toolkit.audio.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class c {
    public interface a_2 {
        void onStarted(c recorder);

        void onStopped(c recorder);

        void onError(c recorder);
    }

    /** Starts recording; nothing is recorded. */
    public void a(a_2 listener) {
    }

    /** Stops and releases the recorder. */
    public void h() {
    }
}

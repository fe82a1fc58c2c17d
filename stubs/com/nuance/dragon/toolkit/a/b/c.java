package com.nuance.dragon.toolkit.a.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class c {
    /** Cloud session id of the last recognition; none here. */
    public String e_3;

    public interface a_2 {
        void onTransactionIdGenerated(String transactionId);

        void onResult(b_2 result);

        void onError(com.nuance.dragon.toolkit.a.b.a_2 error);
    }

    public c(com.nuance.dragon.toolkit.a.e cloudServices) {
    }

    /** Starts a recognition; no audio ever arrives, so the timeout pipe reports that no speech was recognized. */
    public void a(d spec, com.nuance.dragon.toolkit.audio.a.d source, a_2 listener) {
    }

    /** Cancels. */
    public void a() {
    }

    /** Stops listening. */
    public void b() {
    }
}

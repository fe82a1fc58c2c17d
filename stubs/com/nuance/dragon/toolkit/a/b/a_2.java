package com.nuance.dragon.toolkit.a.b;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class a_2 {
    /** The error reason; its text is a. */
    public static class b_3 {
        public String a;
    }

    public b_3 a = new b_3();
}

package com.nuance.dragon.toolkit.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class d {
    /** Server configuration builder. */
    public static class a_2 {
        public String a;
        public boolean n;
        public Object o;
        public Object p;

        public a_2(String host, int port, String appId, byte[] appKey, com.nuance.dragon.toolkit.audio.g recordCodec, com.nuance.dragon.toolkit.audio.g playCodec) {
        }

        public d a() {
            return new d();
        }
    }
}

package com.nuance.dragon.toolkit.audio.a;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public class g extends c<com.nuance.dragon.toolkit.audio.b_2, com.nuance.dragon.toolkit.audio.b_2> {
}

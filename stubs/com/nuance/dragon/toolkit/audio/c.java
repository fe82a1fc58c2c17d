package com.nuance.dragon.toolkit.audio;

/** Stand-in for the Nuance Dragon speech recognition toolkit (an engine that cannot be had), only the members SpeechToTextSearchState calls. The stand-in records no audio and recognizes nothing. */
public interface c {
    void onEnergyLevelAvailable(float energyLevel, boolean speechDetected);
}

package com.nokia.maps.nlp;

import com.nokia.maps.EventHandler;

/**
 * Generic Speech-to-Text interface. Used to implement different STT engines.
 */
public interface SttBase {

    /**
     * STT states and events.
     */
    public final EventHandler stateEvent = new EventHandler();
    public final EventHandler readyForSpeechEvent = new EventHandler();
    public final EventHandler beginningOfSpeechEvent = new EventHandler();
    public final EventHandler endOfSpeechEvent = new EventHandler();
    public final EventHandler resultsEvent = new EventHandler();
    public final EventHandler errorEvent = new EventHandler();

    /**
     * Starts STT.
     */
    public void startListening();

    /**
     * Stops STT.
     */
    public boolean stopListening();

    /**
     * Cancels STT and deallocate engine.
     */
    public void cancel();
}

package com.here.automotive.dtisdk.model.its;

/**
 * Callback implemented to receive DENM generation state changes.
 */
public interface DENMCallback {

    /**
     * Called when a DENM is successfully generated.
     *
     * @param denm encoded DENM message data.
     */
    void denmGenerated(byte[] denm);

    /**
     * Called when DENM generation fails and is aborted.
     * If {@link DENMCallback#denmGenerated} is called, this callback will not be called.
     */
    void denmGenerationFailed();

}

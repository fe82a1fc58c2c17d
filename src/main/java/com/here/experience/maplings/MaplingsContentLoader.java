package com.here.experience.maplings;

/**
 * Preloads maplings content.
 */
public interface MaplingsContentLoader {

    /**
     * Callback for the end of a load begun with start(Listener); false covers every failed load.
     */
    interface Listener {
        /**
         * Called when loading is completed.
         * @param success true if content was successfully loaded
         */
        void onCompleted(boolean success);
    }

    /**
     * Start loading data.
     */
    void start(Listener listener);

    /**
     * Stops loading and release all related resources.
     */
    void stop();
}

package com.here.android.mpa.electronic_horizon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nokia.maps.AdasisV2EngineImpl;
import com.nokia.maps.annotation.HybridPlus;

/**
 * Produces ADAS-IS v2 messages from its own MapAccessor and delivers them through the Listener.
 */
@HybridPlus
public final class AdasisV2Engine
{
    /**
     * Each message is a byte array, and ADASIS_V2_MESSAGE_LENGTH gives its size, 8 bytes.
     */
    @HybridPlus
    public interface Listener {
        /**
         * This constant defines the length of an ADAS-IS v2 message in bytes.
         */
        int ADASIS_V2_MESSAGE_LENGTH = 8;

        void onAdasisMessageReceived(@NonNull byte[] adasisMessage);
    }

    /**
     * Field initializers run before the constructor body, so this is non-null when it is handed to
     * the engine impl.
     */
    public final MapAccessor mapAccessor = new MapAccessor();
    public final AdasisV2EngineImpl engineImpl;

    /**
     * Creates a new instance of the engine.
     *
     * @param messageConfiguration The message configuration.
     */
    public AdasisV2Engine(@NonNull AdasisV2MessageConfiguration messageConfiguration) {
        engineImpl = new AdasisV2EngineImpl(mapAccessor, messageConfiguration);
    }

    public void setListener(@Nullable Listener listener) {
        engineImpl.setListener(listener);
    }

    /**
     * Update the engine.
     *
     * Set a Listener to receive the generated messages.
     */
    public void update()
    {
        engineImpl.update();
    }

}

package com.here.components.audio;

/**
 * InstructionsPlayer implements this by forwarding each call unchanged to its AudioPlayer.
 */
public interface AudioPlayerControls {
    /**
     * Returns the volume previously set explicitly using {@link #setVolume(float)}.
     * The range goes from 0.0 to 1.0.
     *
     * @return A volume value between 0.0 and 1.0, or -1.0 if no volume has
     * been set explicitly.
     */
    float getVolume();

    /**
     * Sets the stream identifier. The underlying uses {@link android.media.AudioManager}
     * constants like {@link android.media.AudioManager#STREAM_MUSIC}.
     *
     * @param streamId Stream Id
     */
    void setStreamId(int streamId);

    /**
     * Sets the playing volume.
     *
     * @param volume value between 0.0 and 1.0.
     */
    void setVolume(float volume);

    /**
     * Stops playing audio.
     */
    void stop();
}

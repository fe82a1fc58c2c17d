/*
 * Stand-in for the map SDK's player of voice instructions (outside code that can't be had): it
 * has no sound output of its own, so instructions go to the delegate if one is set.
 */
package com.here.android.mpa.guidance;

public class AudioPlayer {
    private AudioPlayerDelegate m_delegate;
    private float m_volume = 1;
    private int m_streamId = 3;

    public void setDelegate(AudioPlayerDelegate delegate) {
        m_delegate = delegate;
    }

    public float getVolume() {
        return m_volume;
    }

    public void setVolume(float volume) {
        m_volume = volume;
    }

    public void setStreamId(int streamId) {
        m_streamId = streamId;
    }

    /** Nothing plays by itself: nothing to stop. */
    public void stop() {
    }

    /** Hands the instruction to the delegate; false if there is none. */
    boolean playText(String text) {
        AudioPlayerDelegate delegate = m_delegate;
        return delegate != null && delegate.playText(text);
    }
}

/*
 * Forwards the slider's committed value to the presenter as the score, which saves it and shows
 * the actions. The state's presenter must be a FeedbackPresenterImpl.
 */
package com.here.app.states;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSlider;

/**
 * Takes the score when the user lets go of the slider.
 */
public class ScoreSliderListener implements HereSlider.ProgressListener {
    @NonNull
    private final FeedbackState m_state;

    public ScoreSliderListener(@NonNull FeedbackState state) {
        m_state = state;
    }

    /**
     * Values passed while dragging are ignored, so nothing is saved until the value is committed.
     */
    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onProgressCommitted(int newProgress) {
        ((FeedbackPresenterImpl) m_state.presenter).onScoreChanged(newProgress);
    }
}

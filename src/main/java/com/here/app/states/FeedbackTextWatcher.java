/*
 * Passes the full text of the feedback field to the presenter after each edit so that it is saved.
 * The state's presenter must be a FeedbackPresenterImpl, since it is cast to one.
 */
package com.here.app.states;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.here.components.widget.BaseTextWatcher;

/**
 * Keeps the feedback text while it is typed.
 */
public class FeedbackTextWatcher extends BaseTextWatcher {
    @NonNull
    private final FeedbackState m_state;

    public FeedbackTextWatcher(@NonNull FeedbackState state) {
        m_state = state;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((FeedbackPresenterImpl) m_state.presenter).onFeedbackTextChanged(s.toString());
    }
}

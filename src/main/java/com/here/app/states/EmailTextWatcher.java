/*
 * Forwards every edit of the e-mail field to the feedback presenter, which stores the whole
 * current text. The state's presenter must be a FeedbackPresenterImpl, or the cast throws.
 */
package com.here.app.states;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.here.components.widget.BaseTextWatcher;

/**
 * Keeps the contact e-mail while it is typed.
 */
public class EmailTextWatcher extends BaseTextWatcher {
    @NonNull
    private final FeedbackState m_state;

    public EmailTextWatcher(@NonNull FeedbackState state) {
        m_state = state;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((FeedbackPresenterImpl) m_state.presenter).onEmailChanged(s.toString());
    }
}

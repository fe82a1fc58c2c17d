package com.here.app.states;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

/**
 * Keeps the contact e-mail while it is typed.
 */
public class EmailTextWatcher implements TextWatcher {
    @NonNull
    private final FeedbackState m_state;

    public EmailTextWatcher(@NonNull FeedbackState state) {
        m_state = state;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((FeedbackPresenterImpl) m_state.presenter).onEmailChanged(s.toString());
    }
}

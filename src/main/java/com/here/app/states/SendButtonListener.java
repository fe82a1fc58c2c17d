package com.here.app.states;

import androidx.annotation.NonNull;

import com.here.components.widget.Action;

/**
 * The send button: contact is allowed when the e-mail box is checked.
 */
public class SendButtonListener extends Action {
    @NonNull
    private final FeedbackState m_state;

    public SendButtonListener(@NonNull FeedbackState state) {
        m_state = state;
    }

    @Override
    public void execute() {
        ((FeedbackPresenterImpl) m_state.presenter).onSendClicked(m_state.emailCheckBox.isChecked());
    }

    @Override
    public void accept(@NonNull Visitor visitor) {
    }
}

/*
 * Shows up to two action buttons, looked up by id once inflation finishes, and fills them from a
 * model. setButtons sets each button's text, visibility and click handling, and a click hands that
 * button's Action to the current listener, which by default just runs it. The whole group hides
 * itself when both sides have empty text.
 */
package com.here.components.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
/**
 * Group with action buttons
 */
public final class ActionButtonGroup extends HereButtonGroup {

    public Button leftButton;
    public Button rightButton;

    /**
     * Replacing this through setOnButtonClickedListener lets a caller intercept an action instead
     * of running it. The click lambdas read this field at click time, so a listener set after
     * setButtons still applies.
     */
    @NonNull
    public OnActionSelectedListener listener = new OnActionSelectedListener() {
        @Override
        public void onActionSelected(@NonNull Action action) {
            action.execute();
        }
    };

    public interface OnActionSelectedListener {
        void onActionSelected(@NonNull Action action);
    }

    public void setOnButtonClickedListener(@NonNull OnActionSelectedListener listener) {
        this.listener = listener;
    }

    public ActionButtonGroup(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButtonGroup(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        leftButton = findViewById(R.id.leftActionButton);
        rightButton = findViewById(R.id.rightActionButton);
    }


    /**
     * Needs onFinishInflate to have run first, because both buttons are used here without a null
     * check.
     */
    public void setButtons(@NonNull final ActionButtonGroupModel buttons) {
        ViewUtils.updateViewVisibility(this,
                !(TextUtils.isEmpty(buttons.getLeftContent()) && TextUtils.isEmpty(buttons.getRightContent())));

        ViewUtils.updateViewVisibility(leftButton, !TextUtils.isEmpty(buttons.getLeftContent()));
        leftButton.setText(buttons.getLeftContent());
        final Action leftAction = buttons.getLeftAction();
        leftButton.setOnClickListener(leftAction == null ? null : (view -> listener.onActionSelected(leftAction)));
        // With an action, a long press is consumed by returning true and does nothing else.
        // Without one, the long-click listener is cleared.
        leftButton.setOnLongClickListener(buttons.getLeftAction() == null ? null : (view -> true));

        ViewUtils.updateViewVisibility(rightButton, !TextUtils.isEmpty(buttons.getRightContent()));
        rightButton.setText(buttons.getRightContent());
        final Action rightAction = buttons.getRightAction();
        rightButton.setOnClickListener(rightAction == null ? null : (view -> listener.onActionSelected(rightAction)));
        rightButton.setOnLongClickListener(buttons.getRightAction() == null ? null : (view -> true));
    }

    public void setRightButtonVisible(boolean visible) {
        // The null check lets this be called before inflation has found the button.
        if (rightButton != null) {
            ViewUtils.updateViewVisibility(rightButton, visible);
        }
    }
}

/*
 * Shows up to two action buttons on the Overview card and reports taps to one listener. Inflation
 * must finish before bind is called, because onFinishInflate looks up both buttons and bind uses
 * them without a null check. bind copies each label and action from a model into its button, and
 * hides the whole group when neither label has text. Each tap forwards the bound action to
 * whichever Listener is set at the moment of the tap.
 */
package com.here.routeplanner.routeview.inpalm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.here.components.routeplanner.R;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereButtonGroup;
import com.here.components.widget.Action;

/**
 * A view for action buttons on the Overview card.
 */
public final class OverviewActionButtonGroup extends HereButtonGroup {

    /**
     * Receives the action bound to a tapped button through onActionSelected.
     */
    public interface Listener {
        void onActionSelected(Action action);
        void onActionSimulated(Action action);
    }
    private Button m_leftButton;
    private Button m_rightButton;
    private Listener m_listener;

    public OverviewActionButtonGroup(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewActionButtonGroup(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Both ids must exist in the inflated layout; a missing one leaves its field null and the
        // next bind fails.
        m_leftButton = (Button) findViewById(R.id.leftActionButton);
        m_rightButton = (Button) findViewById(R.id.rightActionButton);
    }

    public final void bind(final OverviewActionButtonGroupModel model) {
        // The group is hidden when both labels are null or empty, for example a model built with
        // only an empty left label.
        ViewUtils.updateViewVisibility(this, !model.isEmpty());

        ViewUtils.updateViewVisibility(m_leftButton, !TextUtils.isEmpty(model.getLeftContent()));
        // Text and listeners are rewritten on every bind, even for a hidden button, so nothing
        // from an earlier model stays attached.
        m_leftButton.setText(model.getLeftContent());
        setOnClickListener(m_leftButton, model.getLeftAction());
        setOnLongClickListener(m_leftButton, model.getLeftAction());

        ViewUtils.updateViewVisibility(m_rightButton, !TextUtils.isEmpty(model.getRightContent()));
        m_rightButton.setText(model.getRightContent());
        setOnClickListener(m_rightButton, model.getRightAction());
        setOnLongClickListener(m_rightButton, model.getRightAction());
    }

    public final void setOnButtonClickedListener(final Listener listener) {
        // Can be set before or after bind, since the click handlers read this field at tap time; a
        // null listener makes taps do nothing.
        m_listener = listener;
    }

    private void setOnClickListener(final Button button, final Action action) {
        // A null action clears the click listener, so the button stops reacting; otherwise the
        // action is captured for this bind.
        button.setOnClickListener(action == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(m_listener != null) {
                    m_listener.onActionSelected(action);
                }
            }
        });
    }

    private void setOnLongClickListener(final Button button, final Action action) {
        // With a null action the handler is removed; otherwise the button keeps a handler that
        // swallows the long click without notifying the listener.
        button.setOnLongClickListener(action == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // consume the long click so no default handling happens
                return true;
            }
        });
    }
}

/*
 * Acts as an AttachedBottomView on behalf of one attached delegate. Height queries are forwarded
 * to the delegate and return 0 when none is attached. When the delegate reports an update, the
 * adapter notifies its own listener, then shifts the overlay's bottom area up by the delegate's
 * offset height. onAttach and onDetach must be called in pairs with the same delegate.
 */
package com.here.experience;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.AttachedVerticalView.AttachedBottomView;
import com.here.components.widget.AttachedView.AttachedViewUpdateListener;
import com.here.experience.widget.Attachable;
import com.here.utils.Preconditions;

public final class AttachedBottomViewAdapter implements
        Attachable<AttachedBottomView>,
        AttachedBottomView {

    @NonNull
    public final HereMapOverlayView m_overlayView;
    @Nullable
    public AttachedBottomView m_delegate;
    @Nullable
    public AttachedViewUpdateListener m_listener;

    /**
     * The sign is flipped, so a delegate offset height of 120 produces offsetBottomArea(-120).
     */
    @NonNull
    private final AttachedViewUpdateListener m_onDelegateUpdate =
            new AttachedViewUpdateListener() {
                @Override
                public void onUpdate() {
                    if (m_listener != null) {
                        m_listener.onUpdate();
                    }
                    m_overlayView.offsetBottomArea(-getViewOffsetHeight());
                }
            };

    public AttachedBottomViewAdapter(@NonNull final HereMapOverlayView overlayView) {
        m_overlayView = overlayView;
    }

    @Override
    public int getViewOffsetHeight() {
        return m_delegate != null ? m_delegate.getViewOffsetHeight() : 0;
    }

    @Override
    public int getViewportOffsetHeight() {
        return m_delegate != null ? m_delegate.getViewportOffsetHeight() : 0;
    }

    /**
     * Clears only this adapter's listener; the delegate keeps reporting to the adapter's internal
     * listener.
     */
    @Override
    public void removeAttachedViewUpdateListener() {
        m_listener = null;
    }

    @Override
    public void setAttachedViewUpdateListener(
            @Nullable final AttachedViewUpdateListener listener) {
        m_listener = listener;
    }

    @Override
    public void onAttach(@NonNull final AttachedBottomView delegate) {
        // Only one delegate at a time; attaching a second one without detaching fails the state
        // check.
        Preconditions.checkState(m_delegate == null, "Delegate is already attached");
        m_delegate = delegate;
        m_delegate.setAttachedViewUpdateListener(m_onDelegateUpdate);
    }

    @Override
    public void onDetach(@NonNull final AttachedBottomView delegate) {
        // The same instance must be passed as was attached. Resetting the overlay offset to 0
        // ensures no shift remains once the delegate is gone.
        Preconditions.checkState(m_delegate == delegate, "Delegate is not attached");
        m_delegate.removeAttachedViewUpdateListener();
        m_overlayView.offsetBottomArea(0F);
        m_delegate = null;
    }
}

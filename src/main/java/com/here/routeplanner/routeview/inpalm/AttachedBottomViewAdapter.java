package com.here.routeplanner.routeview.inpalm;

import com.here.components.widget.AttachedVerticalView.AttachedBottomView;
import com.here.components.widget.AttachedView.AttachedViewUpdateListener;

/**
 * Adapter for AttachedBottomView.
 *
 * Combines a mandatory position button view with an optional delegate
 * and reports the sum of their heights.
 *
 * By default returns the position button's values when no delegate is set.
 */
final class AttachedBottomViewAdapter implements AttachedBottomView {

    /**
     * Always counted in both heights and must not be null, since both getters call it
     * unconditionally.
     */
    private final AttachedBottomView m_positionButton;

    private AttachedBottomView m_delegate;
    private AttachedViewUpdateListener m_listener;

    /**
     * Create a new instance of an adapter.
     * @param positionButton A mandatory position button.
     */
    AttachedBottomViewAdapter(AttachedBottomView positionButton) {
        m_positionButton = positionButton;
    }

    /**
     * Get a height of the view.
     * @return A height of the position button and the delegate, if any
     */
    @Override
    public int getViewOffsetHeight() {
        // Example: a button of 48 plus a delegate of 120 gives 168; with no delegate it gives 48.
        return m_positionButton.getViewOffsetHeight() +
                (m_delegate != null ? m_delegate.getViewOffsetHeight() : 0);
    }

    /**
     * Get an offset of the view.
     * @return An offset of the position button and the delegate, if any
     */
    @Override
    public int getViewportOffsetHeight() {
        return m_positionButton.getViewportOffsetHeight() +
                (m_delegate != null ? m_delegate.getViewportOffsetHeight() : 0);
    }

    @Override
    public void setAttachedViewUpdateListener(final AttachedViewUpdateListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        m_listener = listener;
    }

    @Override
    public void removeAttachedViewUpdateListener() {
        m_listener = null;
    }

    /**
     * Set an additional instance of AttachedBottomView.
     * @param delegate An adapted instance of AttachedBottomView.
     */
    public void setDelegate(final AttachedBottomView delegate) {
        m_delegate = delegate;
        // Tell the listener, if any, so it reads the summed heights again after the delegate
        // changes; passing null drops the delegate's share.
        if (m_listener != null) {
            m_listener.onUpdate();
        }
    }
}

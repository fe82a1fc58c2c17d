package com.here.components.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents a simple adapter for {@link AttachedVerticalView} and {@link AttachedHorizontalView}
 * instances. The adapter takes a {@link View} and converts it to an attached view by just tracking
 * its size changes.
 * <p>
 * Underlying view is the master one here, so it still should be sensible about
 * <ul>
 * <li>Layout gravity.</li>
 * <li>Margins.</li>
 * <li>Sizes.</li>
 * </ul>
 */
public class AttachedViewAdapter implements AttachedHorizontalView.AttachedLeftView,
        AttachedVerticalView.AttachedTopView,
        AttachedHorizontalView.AttachedRightView,
        AttachedVerticalView.AttachedBottomView {

    @NonNull
    public final View m_view;

    public AttachedViewUpdateListener m_listener;

    /**
     * Notifies only when width or height changed; a move that keeps the size does not trigger
     * onUpdate.
     */
    public final View.OnLayoutChangeListener m_viewLayoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                        View view,
                        int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (null != m_listener) {
                        // E.g. bounds moving from (0,0,100,50) to (10,0,110,50) keep the size
                        // 100x50 and are not reported.
                        if (bottom - top != oldBottom - oldTop
                                || right - left != oldRight - oldLeft) {
                            m_listener.onUpdate();
                        }
                    }
                }
            };

    public AttachedViewAdapter(@NonNull View view) {
        m_view = view;
    }

    @Override
    public int getViewOffsetHeight() {
        // Offsets for the view and the viewport are both the full measured size, for height and
        // width alike.
        return m_view.getMeasuredHeight();
    }

    @Override
    public int getViewportOffsetHeight() {
        return m_view.getMeasuredHeight();
    }


    @Override
    public int getViewOffsetWidth() {
        return m_view.getMeasuredWidth();
    }

    @Override
    public int getViewportOffsetWidth() {
        return m_view.getMeasuredWidth();
    }

    @Override
    public void removeAttachedViewUpdateListener() {
        m_view.removeOnLayoutChangeListener(m_viewLayoutChangeListener);
        // Unregisters the layout callback from the view and drops the update listener.
        m_listener = null;
    }

    @Override
    public void setAttachedViewUpdateListener(@Nullable AttachedViewUpdateListener listener) {
        m_listener = listener;
        // A null listener is accepted; the layout callback then does nothing because it checks
        // m_listener first.
        m_view.addOnLayoutChangeListener(m_viewLayoutChangeListener);
    }
}

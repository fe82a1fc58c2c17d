package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Represents the top bar UI, defined by {@link TopBarView} with an option to attach another view
 * to it.
 */
public class AttachableTopBarView extends TopBarView
    implements AttachedVerticalView.AttachedTopView {
    public AttachedViewUpdateListener m_attachedViewUpdateListener;

    /**
     * @see View#View(Context)
     */
    public AttachableTopBarView(final Context context) {
        this(context, null);
    }

    /**
     * @see View#View(Context, AttributeSet)
     */
    public AttachableTopBarView(final Context context,
                                final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @see View#View(Context, AttributeSet, int)
     */
    public AttachableTopBarView(final Context context,
                                final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void notifyAttachedViewUpdateListener() {
        // No notification while width or height is zero, so listeners are never told about a bar
        // that has not been laid out.
        if (null != m_attachedViewUpdateListener && getWidth() != 0 && getHeight() != 0) {
            m_attachedViewUpdateListener.onUpdate();
        }
    }

    /**
     * Return the number of pixels required by the view to be displayed as a part of the viewport.
     */
    @Override
    public int getViewportOffsetHeight() {
        // The whole measured height counts toward the viewport.
        return getMeasuredHeight();
    }

    @Override
    public int getViewOffsetHeight() {
        // Zero, so the bar adds no extra offset for overlay items.
        return 0;
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change is the only event here that notifies the update listener.
        notifyAttachedViewUpdateListener();
    }

    @Override
    public void removeAttachedViewUpdateListener() {
        m_attachedViewUpdateListener = null;
    }

    @Override
    public void setAttachedViewUpdateListener(@Nullable
                                              final
                                              AttachedViewUpdateListener attachedViewUpdateListener) {
        // Replaces any earlier listener; passing null has the same effect as
        // removeAttachedViewUpdateListener.
        m_attachedViewUpdateListener = attachedViewUpdateListener;
    }
}

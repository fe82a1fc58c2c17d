package com.here.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

/**
 * Provides means to draw and set the state (open/close) of the Drawer header handle.
 */
public class HereDrawerHeaderHandle {

    public final Rect m_bounds = new Rect();

    @NonNull
    public final Drawable m_handleOpen;

    @NonNull
    public final Drawable m_handleClosed;

    @NonNull
    public Drawable m_handle;

    public HereDrawerHeaderHandle(final Context context) {
        final int color = ThemeUtils.getColor(context, R.attr.colorForeground8);

        // Both handle attributes must be defined in the theme, or construction fails here.
        m_handleOpen = Preconditions.checkNotNull(
                ThemeUtils.getDrawable(context, R.attr.pageHeaderHandleOpen));
        // mutate() keeps the colour filter from spreading to other drawables that share this
        // drawable's state; SRC_ATOP tints the drawn pixels and keeps their alpha.
        m_handleOpen.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        m_handleClosed = Preconditions.checkNotNull(
                ThemeUtils.getDrawable(context, R.attr.pageHeaderHandleClosed));
        m_handleClosed.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Set default handle to closed
        m_handle = m_handleClosed;
    }

    public void draw(final Canvas canvas) {
        // The clip bounds give the width that is available. The handle is centred horizontally and
        // pinned to y=0.
        canvas.getClipBounds(m_bounds);

        // Each half uses integer division, so odd sizes round down. For example, width 300 and
        // handle 40 give drawX 130.
        final int drawX = m_bounds.width() / 2 - m_handle.getIntrinsicWidth() / 2;
        m_handle.setBounds(drawX, 0, drawX + m_handle.getIntrinsicWidth(),
                m_handle.getIntrinsicHeight());
        m_handle.draw(canvas);
    }

    /**
     * Gets the state of the drawer handle.
     *
     * @return True if handle is open, otherwise false.
     */
    public boolean isDrawerHandleOpen() {
        // A reference comparison is enough because m_handle only ever holds one of the two handle
        // drawables.
        return m_handle == m_handleOpen;
    }

    /**
     * Defines valid states for a handle icon.
     */
    public enum HeaderHandle {
        OPEN,
        CLOSED
    }

    /**
     * Sets the drawer header handle UI according to the provided state.
     *
     * @param handle The {@link HeaderHandle} state instance to set.
     */
    public void setDrawerHandle(@NonNull final HeaderHandle handle) {
        // Only read in draw, so the change shows on the next redraw; nothing is invalidated here.
        m_handle = handle == HeaderHandle.OPEN ? m_handleOpen : m_handleClosed;
    }

}

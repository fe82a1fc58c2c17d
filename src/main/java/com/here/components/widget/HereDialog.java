package com.here.components.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Defines a simple Dialog to work well with bottom Drawers {@link HereDrawer}.
 */
public class HereDialog extends Dialog {

    /**
     * Only set through setContentView(View); content set by any other overload leaves this null.
     */
    public View m_dialogView;
    public @Nullable OnTouchOutsideListener m_onTouchOutsideListener;
    public @Nullable OnBackPressedListener m_backPressListener;

    public HereDialog(final Context context) {
        super(context);
    }

    public HereDialog(final Context context, final int themeResId) {
        super(context, themeResId);
    }

    public View getDialogView() {
        return m_dialogView;
    }

    /**
     * When a listener is set it replaces the default handling completely, so the dialog is only
     * cancelled if the listener does it.
     */
    @Override
    public void onBackPressed() {
        if (m_backPressListener != null) {
            m_backPressListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Called after the window detaches, so the global listener hears "closed" for every
        // HereDialog; nothing here raises "closing".
        HereComponentsEventsWrapper.INSTANCE.onHereDialogClosed();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // While a listener is set, its result is final for outside touches, and returning false
        // does not fall back to the default outside-touch handling.
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                && m_onTouchOutsideListener != null) {
            result = m_onTouchOutsideListener.onTouchOutside(event);
        } else {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    @Override
    public void setContentView(final View view) {
        m_dialogView = view;
        super.setContentView(view);
    }

    public void setOnBackPressedListener(final @Nullable OnBackPressedListener listener) {
        m_backPressListener = listener;
    }

    public void setOnTouchOutsideListener(final @Nullable OnTouchOutsideListener listener) {
        m_onTouchOutsideListener = listener;
    }

    /**
     * Defines a notification interface that is used by {@link HereDialog} instances.
     */
    public interface OnTouchOutsideListener {
        /**
         * Called when {@link HereDialog} instance is touched outside its area.
         *
         * @return <code>true</code> if you have consumed the event, <code>false</code> if you have
         * not or are not handling this event.
         */
        boolean onTouchOutside(MotionEvent event);
    }

    /**
     * Defines a notification interface that is used by {@link HereDialog} instances.
     */
    public interface OnBackPressedListener {
        void onBackPressed();
    }
}

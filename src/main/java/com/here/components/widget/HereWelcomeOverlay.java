/*
 * Shows a welcome overlay built from an inflated layout holding a placeholder view and a close
 * button. Icon, title and subtitle setters forward to the placeholder view, and the close listener
 * goes to the button. One alpha animator on this view serves both fades, each retargeting its end
 * value before starting.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;


/**
 * Welcome overlay with a placeholder view and a close button.
 */
public class HereWelcomeOverlay extends RelativeLayout {

    public View closeButton;
    public HerePlaceholderView placeholderView;
    /**
     * Created with this view as target and only an end value, so each start animates from the
     * current alpha.
     */
    public ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f);

    public HereWelcomeOverlay(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereWelcomeOverlay(final Context context, final AttributeSet attrs,
                              final int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this view makes the layout's children direct descendants, which the lookups
        // below rely on; setters fail if either id is missing.
        LayoutInflater.from(context).inflate(R.layout.here_welcome_overlay_contents,
                this);

        closeButton = findViewById(R.id.closeButton);
        placeholderView = findViewById(R.id.welcomePlaceholderView);
    }

    public void setIcon(final int iconId) {
        placeholderView.setIcon(iconId);
    }

    public void setIcon(@Nullable final Drawable drawable) {
        placeholderView.setIcon(drawable);
    }

    public void setTitle(final int textId) {
        placeholderView.setTitleText(textId);
    }

    public void setTitle(final CharSequence text) {
        placeholderView.setTitleText(text);
    }

    public void setSubtitle(final int textId) {
        placeholderView.setSubtitleText(textId);
    }

    public void setSubtitle(final CharSequence text) {
        placeholderView.setSubtitleText(text);
    }

    public void setOnCloseClickListener(@Nullable final View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public HerePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Calling this during a fade-out restarts the animator from the current alpha toward 1.
     */
    public void fadeIn() {
        alphaAnimator.setFloatValues(1.0f);
        alphaAnimator.start();
    }

    /**
     * Alpha 0 hides the overlay but leaves its visibility unchanged.
     */
    public void fadeOut() {
        alphaAnimator.setFloatValues(0.0f);
        alphaAnimator.start();
    }
}

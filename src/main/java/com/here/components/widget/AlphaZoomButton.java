/*
 * A zoom button that fades to a themed alpha while pressed and returns to full opacity on release,
 * unless alphaEnabled is false.
 */
package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ZoomButton;

public class AlphaZoomButton extends ZoomButton {

    public final float pressedAlpha;
    public boolean alphaEnabled = true;

    public AlphaZoomButton(Context context) {
        this(context, null);
    }

    public AlphaZoomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaZoomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The resource integer is on a 0 to 255 scale, so for example 128 gives about 0.502.
        pressedAlpha = context.getResources().getInteger(R.integer.button_pressed_alpha) / 255f;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // When this is disabled, any alpha set elsewhere is left as it is.
        if (alphaEnabled) {
            setAlpha(pressed ? pressedAlpha : 1f);
            invalidate();
        }
    }
}

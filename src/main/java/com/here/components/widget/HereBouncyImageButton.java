/*
 * Builds a labelled icon button from XML attributes: icon drawable, filtered label text and a
 * bounce offset in pixels. showText fades the label in over 100 ms and attaches a
 * BounceAnimatorListener bound to the button. hideText fades the label out or hides it at once.
 * startBounce lifts the icon by the offset over 166 ms. The interpolators are static and shared by
 * every instance.
 */
package com.here.components.widget;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.animation.BounceUpInterpolator;
import com.here.components.animation.FadeInInterpolator;
import com.here.components.animation.FadeOutInterpolator;
import com.here.components.utils.TextInputFilter;
import com.here.resources.common.R;

/**
 * An image button with a text label that fades in and out and an icon that can bounce up.
 */
public class HereBouncyImageButton extends RelativeLayout {
    private static final TimeInterpolator fadeInInterpolator = new FadeInInterpolator();
    private static final TimeInterpolator fadeOutInterpolator = new FadeOutInterpolator();
    static final TimeInterpolator bounceInterpolator = new BounceUpInterpolator();

    /**
     * Read from animatedBounceOffset with a default of 0, so without that attribute startBounce
     * moves nothing.
     */
    float bounceOffset;
    ImageView icon;
    private TextView text;

    public HereBouncyImageButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereBouncyImageButton(final Context context, final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before the findViewById calls, because the icon and text views come from this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.here_bouncy_image_button_contents,
                this);

        icon = (ImageView)findViewById(R.id.bouncyButtonImage);
        text = (TextView)findViewById(R.id.bouncyButtonText);

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.HereBouncyImageButton);

        Drawable iconDrawable = attributes.getDrawable(R.styleable.HereBouncyImageButton_icon);
        icon.setImageDrawable(iconDrawable);

        // Set before setText so the label from the attribute also passes through the filter.
        text.setFilters(new InputFilter[]{ new TextInputFilter() });
        CharSequence textValue = attributes.getText(R.styleable.HereBouncyImageButton_text);
        text.setText(textValue);

        bounceOffset = attributes.getDimensionPixelSize(
                R.styleable.HereBouncyImageButton_animatedBounceOffset, 0);
        // Recycling is needed once every attribute is read, and the TypedArray must not be touched
        // afterwards.
        attributes.recycle();
    }

    /**
     * Moves the icon up by the bounce offset.
     */
    static void startBounce(final HereBouncyImageButton button) {
        // The target is an absolute translationY of minus the offset, so repeated calls do not
        // stack: with an offset of 12 px the icon always ends 12 px up.
        button.icon.animate().translationY(-button.bounceOffset)
                .setDuration(166L)
                .setInterpolator(bounceInterpolator)
                .start();
    }

    /**
     * Animate the text into view, from the current state.
     */
    public final void showText() {
        // Starts from the label's current alpha, so a half-faded label finishes the fade rather
        // than jumping.
        text.animate().alpha(1.0f)
            .setDuration(100L)
            .setInterpolator(fadeInInterpolator)
            .setListener(new BounceAnimatorListener(this))
            .start();
    }

    /**
     * Quickly hide the text.
     *
     * @param mode instantaneous or over a short duration.
     */
    public final void hideText(final AnimationMode mode) {
        if (mode == AnimationMode.INSTANT) {
            // The listener is removed before cancelling so the one attached by showText does not
            // react to the cancel. Setting alpha directly gives the instant hide.
            text.animate().setListener(null).cancel();
            text.setAlpha(0.0f);
        } else {
            // The view's animator keeps the last listener set, so it is cleared here to stop
            // showText's listener from reacting to this fade-out.
            text.animate().alpha(0.0f)
                    .setDuration(100L)
                    .setInterpolator(fadeOutInterpolator)
                    .setListener(null)
                    .start();
        }
    }
}

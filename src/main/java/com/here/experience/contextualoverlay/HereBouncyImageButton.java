/*
 * A button of an image over a text label, both set from XML attributes, that can bounce its image
 * upward and fade its label in or out. The label is capped at 15 characters by an input filter
 * installed before the text is set. All instances share the three static interpolators.
 */
package com.here.experience.contextualoverlay;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.animation.ButtonBounceInterpolator;
import com.here.components.animation.FadeInInterpolator;
import com.here.components.animation.FadeOutInterpolator;
import com.here.components.utils.MaxLengthFilter;
import com.here.components.widget.LabelVisibility;
import com.here.experience.R;

public class HereBouncyImageButton extends RelativeLayout {

    private static final TimeInterpolator fadeInInterpolator = new FadeInInterpolator();
    private static final TimeInterpolator fadeOutInterpolator = new FadeOutInterpolator();
    private static final TimeInterpolator bounceInterpolator = new ButtonBounceInterpolator();

    private ImageView bouncyImage;
    private TextView bouncyText;
    /**
     * Pixel distance read from attributes, defaulting to 0, by which bounce raises the image.
     */
    private float bounceOffset;

    public HereBouncyImageButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereBouncyImageButton(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.here_bouncy_image_button_contents, this);
        bouncyImage = (ImageView) findViewById(R.id.bouncyButtonImage);
        bouncyText = (TextView) findViewById(R.id.bouncyButtonText);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HereBouncyImageButton);
        bouncyImage.setImageDrawable(typedArray.getDrawable(R.styleable.HereBouncyImageButton_icon));
        // The filter is installed before setText so that the XML text is capped too.
        bouncyText.setFilters(new InputFilter[]{new MaxLengthFilter(15)});
        bouncyText.setText(typedArray.getText(R.styleable.HereBouncyImageButton_text));
        bounceOffset = typedArray.getDimensionPixelSize(R.styleable.HereBouncyImageButton_animatedBounceOffset, 0);
        // The styled attribute array must be recycled after reading.
        typedArray.recycle();
    }

    final void bounce() {
        // Negative translation moves the image up, and since translationY is an absolute target,
        // repeated calls aim at the same position rather than stacking.
        bouncyImage.animate()
                .translationY(-bounceOffset)
                .setDuration(166)
                .setInterpolator(bounceInterpolator)
                .start();
    }

    public void hideLabel(LabelVisibility labelVisibility) {
        if (labelVisibility == LabelVisibility.INSTANT) {
            // Removing the listener before cancelling stops a pending show animation from
            // notifying its listener, and alpha then jumps straight to 0.
            bouncyText.animate().setListener(null).cancel();
            bouncyText.setAlpha(0);
        } else {
            // The listener is cleared so the one left by showLabel does not react to this
            // fade-out.
            bouncyText.animate()
                    .alpha(0)
                    .setDuration(100)
                    .setInterpolator(fadeOutInterpolator)
                    .setListener(null)
                    .start();
        }
    }

    public void showLabel(LabelVisibility labelVisibility) {
        // INSTANT still goes through the animator with a zero duration, so the
        // CloseAnimatorListener is attached in both cases.
        bouncyText.animate()
                .alpha(1)
                .setDuration(labelVisibility == LabelVisibility.INSTANT ? 0 : 100)
                .setInterpolator(fadeInInterpolator)
                .setListener(new CloseAnimatorListener(this))
                .start();
    }
}

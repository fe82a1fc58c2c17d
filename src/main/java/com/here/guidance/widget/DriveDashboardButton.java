/*
 * Builds a pressable dashboard button from a skin layout holding an image and a label, and
 * recolors it while pressed. The constructor reads the XML attributes: the skin layout (the
 * standard button layout by default), the label text, the image, and the pressed background and
 * tint colors. It saves the starting background color only when the background is a plain color.
 * setPressed then switches between the pressed colors and that saved default. The value -1 means a
 * color is unset everywhere in this class.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.guidance.R;

public class DriveDashboardButton extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;
    private int onPressTextImageColor;
    private int onPressBackgroundColor;
    private int defaultBackgroundColor;

    public DriveDashboardButton(final Context context, final AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public DriveDashboardButton(final Context context, final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);

        // -1 is the unset marker that updateImageColorFilter and setContainerBackgroundColor test
        // for, and it is also the fallback passed to getColor below.
        onPressTextImageColor = -1;
        onPressBackgroundColor = -1;
        defaultBackgroundColor = -1;

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DriveDashboardButton);

        final int resId = attributes.getResourceId(R.styleable.DriveDashboardButton_skin,
                R.layout.drive_dashboard_button);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The skin must be inflated before the findViewById calls below, and any skin layout must
        // contain both the text and the image ids.
        inflater.inflate(resId, DriveDashboardButton.this);

        onPressBackgroundColor = attributes.getColor(R.styleable.DriveDashboardButton_onPressBackgroundColor,
                onPressBackgroundColor);
        final Drawable backgroundDrawable = getBackground();
        // Only a ColorDrawable exposes a single color that can be restored. Any other background
        // leaves defaultBackgroundColor at -1, so releasing the press leaves the pressed
        // background in place.
        if (backgroundDrawable instanceof ColorDrawable) {
            defaultBackgroundColor = ((ColorDrawable) backgroundDrawable).getColor();
        }
        textView = findViewById(R.id.dashboardButtonTextView);
        setText(attributes.getString(R.styleable.DriveDashboardButton_android_text));
        imageView = findViewById(R.id.dashboardButtonImageView);
        final Drawable drawable = attributes.getDrawable(R.styleable.DriveDashboardButton_android_src);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        onPressTextImageColor = attributes.getColor(R.styleable.DriveDashboardButton_onPressTextImageColor,
                onPressTextImageColor);

        attributes.recycle();
    }

    /**
     * filterEmpty decides what an unset color means: when false the current filter is kept, when
     * true it is cleared.
     */
    private void updateImageColorFilter(final int filterColor, final boolean filterEmpty) {
        if (filterColor != -1) {
            imageView.setColorFilter(filterColor);
        } else {
            if (filterEmpty) {
                imageView.clearColorFilter();
            }
        }
    }

    private void setContainerBackgroundColor(final int backgroundColor) {
        if (backgroundColor != -1) {
            this.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Mutates the existing layout params without requesting a layout. The view must already have
     * params, and the new width shows up on the next layout pass.
     */
    public final void setWidth(final int width) {

        this.getLayoutParams().width = width;
    }

    public void setImageResource(final int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void setPressed(final boolean pressed) {
        super.setPressed(pressed);
        // On press, a tint of -1 leaves the image untouched. On release, the tint is cleared and
        // the saved background is restored if one was recorded.
        if (pressed) {
            updateImageColorFilter(onPressTextImageColor, false /*filterEmpty*/);
            setContainerBackgroundColor(onPressBackgroundColor);
        } else {
            updateImageColorFilter(-1, true /*filterEmpty*/);
            setContainerBackgroundColor(defaultBackgroundColor);
        }
    }

    public void setText(final CharSequence text) {
        textView.setText(text);
    }
}

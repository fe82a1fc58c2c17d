/*
 * Builds a pressable button whose inner layout comes from a skin attribute and whose text, icon
 * and container colors switch between a normal and a pressed pair. The constructor reads the
 * styled attributes, inflates the skin into itself, stores four colors, finds the text and image
 * views anywhere in the inflated tree and fills them from android:text and android:src. Each
 * change of pressed state goes through setPressed into updateColors. White doubles as the unset
 * value: a white icon color clears or skips the tint, and a white background color leaves the
 * background untouched.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.here.components.guidance.R;

public class DriveDashboardButton extends RelativeLayout {

    /**
     * Taken from the view's own background when that is a ColorDrawable, otherwise white.
     */
    public final int backgroundColor;
    public final int pressedBackgroundColor;
    public final int textImageColor;
    public final int pressedTextImageColor;

    public final TextView textView;
    public final ImageView imageView;

    public DriveDashboardButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes =
                context.obtainStyledAttributes(attrs, R.styleable.DriveDashboardButton);

        // The skin is a layout resource id, with the default button layout as fallback; any skin
        // needs views with both the text and image ids, since updateColors uses both without null
        // checks.
        int skin =
                attributes.getResourceId(R.styleable.DriveDashboardButton_skin, R.layout.drive_dashboard_button);

        // Must come before the lookups below, because the text and image views exist only once the
        // skin is inflated into this layout.
        inflate(getContext(), skin, this);

        pressedTextImageColor =
                attributes.getColor(R.styleable.DriveDashboardButton_onPressTextImageColor, Color.WHITE);
        textImageColor =
                attributes.getColor(R.styleable.DriveDashboardButton_textImageColor, Color.WHITE);

        pressedBackgroundColor =
                attributes.getColor(R.styleable.DriveDashboardButton_onPressBackgroundColor, Color.WHITE);
        // Read after super() so the android:background from XML is already applied.
        backgroundColor = getBackgroundColor();

        // Searched recursively because the skin may nest these views inside further groups.
        textView =
                findViewByIdRecursive(R.id.dashboardButtonTextView, this);
        imageView =
                findViewByIdRecursive(R.id.dashboardButtonImageView, this);

        if (textView != null) {
            String text = attributes.getString(R.styleable.DriveDashboardButton_android_text);
            textView.setText(text);
        }

        if (imageView != null) {
            Drawable image = attributes.getDrawable(R.styleable.DriveDashboardButton_android_src);
            imageView.setImageDrawable(image);
        }

        // Recycled after the last attribute read; updateColors reads no attributes.
        attributes.recycle();

        updateColors();
    }

    @ColorInt
    private int getBackgroundColor() {
        Drawable drawable = getBackground();

        if (drawable instanceof ColorDrawable)
            return ((ColorDrawable) drawable).getColor();

        return Color.WHITE;
    }

    /**
     * A white color is skipped, so a color left at its white default keeps whatever background the
     * XML set.
     */
    private void setContainerBackgroundColor(int color) {
        if (color != Color.WHITE)
            setBackgroundColor(color);
    }

    /**
     * Depth-first search in child order that returns the first view with the id; root itself is
     * not compared, and null comes back when nothing matches. The cast is unchecked, so a wrong T
     * fails only where the caller uses the result.
     */
    @Nullable
    public final <T extends View> T findViewByIdRecursive(int id, final ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            final View child = root.getChildAt(i);

            if (id == child.getId())
                return (T) child;

            if (child instanceof ViewGroup) {
                T found = findViewByIdRecursive(id, (ViewGroup) child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public void setWidth(int width) {
        getLayoutParams().width = width;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * When pressed, a white icon color leaves the current tint in place, while in the normal state
     * it clears the tint; the text always takes the chosen color, white included.
     */
    public final void updateColors() {
        if (isPressed()) {
            if (pressedTextImageColor != Color.WHITE)
                imageView.setColorFilter(pressedTextImageColor, PorterDuff.Mode.SRC_IN);

            setContainerBackgroundColor(pressedBackgroundColor);

            textView.setTextColor(pressedTextImageColor);
        }
        else {
            if (textImageColor != Color.WHITE)
                imageView.setColorFilter(textImageColor, PorterDuff.Mode.SRC_IN);
            else
                imageView.clearColorFilter();

            setContainerBackgroundColor(backgroundColor);

            textView.setTextColor(textImageColor);
        }
    }

    @Override
    public void setPressed(boolean newPressed) {
        // Super runs first so that isPressed() inside updateColors already reports the new state.
        super.setPressed(newPressed);

        updateColors();
    }
}

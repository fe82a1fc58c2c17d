package com.here.components.widget;

import com.here.components.utils.ColorUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.here.components.utils.ThemeUtils;

/**
 * HerePlaceholderView represents in HERE UI empty state view, with text and an icon.
 *
 * <p><b>XML attributes</b><br>
 * See {@link android.widget.LinearLayout Attributes},
 * {@link android.view.View Attributes}</p>
 */

public class HerePlaceholderView extends LinearLayout {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    public Paint keylinePaint;
    public boolean drawKeyline = true;
    public int maxTextLineWidth = -1;
    public final Rect clipBounds = new Rect();
    public boolean landscape;

    // Bottom margin of the title when there is no subtitle, otherwise 0
    public int titleBottomMargin = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentMarginExtraLargeVertical);

    public HerePlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HerePlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces any bottom padding from XML. The keyline is drawn at this inset above the
        // bottom.
        int bottomPadding = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentPaddingLargeVertical);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HerePlaceholderView);

        Configuration configuration = getResources().getConfiguration();
        // Orientation is fixed at construction. The icon view is looked up only in landscape, so
        // icon stays null in portrait.
        landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setOrientation(landscape ? HORIZONTAL : VERTICAL);
        final boolean useInverseColors = ta.getBoolean(
                R.styleable.HerePlaceholderView_useInverseColors, false);
        final int layoutResId = useInverseColors
                ? R.layout.placeholder_view_dark
                : R.layout.placeholder_view_light;
        // The layout is inflated into this view, so the inverse-color choice can only be made at
        // construction.
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        if (landscape) {
            icon = findViewById(R.id.icon);
        }
        int titleDrawablePadding = ta.getDimensionPixelSize(
                R.styleable.HerePlaceholderView_drawablePadding, 0);
        title.setCompoundDrawablePadding(titleDrawablePadding);
        final boolean drawKeyline = ta.getBoolean(R.styleable.HerePlaceholderView_drawKeyline, true);
        setDrawKeyline(drawKeyline);
        // The icon must be set before the title text: setTitleText keeps the title visible when a
        // top drawable exists, even without text.
        setIconWithTint(ta.getDrawable(R.styleable.HerePlaceholderView_hereIcon),
                ta.getColor(R.styleable.HerePlaceholderView_hereIconTint, 0));
        setTitleText(ta.getText(R.styleable.HerePlaceholderView_titleText));
        setSubtitleText(ta.getText(R.styleable.HerePlaceholderView_subtitleText));
        final int keylineColor = ta.getColor(R.styleable.HerePlaceholderView_keylineColor, 0);
        // With no attributes set, the keyline is 1px wide and color 0, which is fully transparent.
        final int keylineWidth = ta.getDimensionPixelSize(R.styleable.HerePlaceholderView_keylineWidth, 1);
        ColorStateList titleTextColors = ta.getColorStateList(
                R.styleable.HerePlaceholderView_hereTitleTextColor);
        ColorStateList subtitleTextColors = ta.getColorStateList(
                R.styleable.HerePlaceholderView_hereSubtitleTextColor);
        if (titleTextColors != null) {
            title.setTextColor(titleTextColors);
        }
        if (subtitleTextColors != null) {
            subtitle.setTextColor(subtitleTextColors);
        }
        // Shared movement method, so links in the subtitle highlight on press and respond to taps.
        subtitle.setMovementMethod(HereLinkMovementMethod.getInstance());
        ta.recycle();

        keylinePaint = new Paint();
        keylinePaint.setColor(keylineColor);
        keylinePaint.setStrokeWidth(keylineWidth);
        keylinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the optional title text using a string resource id.
     *
     * @param titleResId Id of a string resource to use as the title text
     */
    public void setTitleText(final int titleResId) {
        setTitleText(getResources().getText(titleResId));
    }

    /**
     * Sets the optional title text.
     *
     * @param titleText Title text to use and if no drawables are available: set view visibility.
     */
    public void setTitleText(@Nullable final CharSequence titleText) {
        // Index 1 is the top compound drawable, where the portrait icon sits.
        Drawable[] titleDrawables = title.getCompoundDrawables();
        if (TextUtils.isEmpty(titleText) && titleDrawables[1] == null) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleText);
        }
        updateTitleMargin();
    }

    /**
     * Sets text using a string resource id.
     *
     * @param subtitleResId Id of a string resource used as text
     */
    public void setSubtitleText(final int subtitleResId) {
        setSubtitleText(getResources().getText(subtitleResId));
    }

    /**
     * Specify subtitle text.
     *
     * @param subtitleText Text to use; the subtitle is hidden if it is empty
     */
    public void setSubtitleText(@Nullable final CharSequence subtitleText) {
        if (TextUtils.isEmpty(subtitleText)) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(subtitleText);
        }
        updateTitleMargin();
    }

    public final void updateTitleMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        // The margin is left unchanged while the title is gone.
        if (title.getVisibility() != GONE) {
            layoutParams.bottomMargin = subtitle.getVisibility() == GONE
                    ? titleBottomMargin
                    : 0;

            title.requestLayout();
        }
    }

    public void setIcon(final int iconResId) {
        setIcon(getContext().getDrawable(iconResId));
    }

    /**
     * Specify the icon drawable, shown above the title text or, in landscape, in the icon view.
     *
     * @param drawable Drawable; null hides the title only if it has no text
     */
    public void setIcon(@Nullable final Drawable drawable) {
        // A null drawable with a non-empty title changes nothing and leaves any earlier icon in
        // place.
        if (TextUtils.isEmpty(title.getText()) && drawable == null) {
            title.setVisibility(GONE);
            if (icon != null) {
                icon.setVisibility(GONE);
            }
        } else {
            if (drawable != null) {
                title.setVisibility(VISIBLE);
                if (icon != null) {
                    icon.setVisibility(VISIBLE);
                }
                // Landscape uses the separate icon view; portrait puts the drawable above the
                // title text.
                if (landscape) {
                    icon.setImageDrawable(drawable);
                } else {
                    title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            }
        }
        updateTitleMargin();
    }

    public void setIconWithTint(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            ColorUtils.setDrawableTintColor(drawable, color);
        }
        setIcon(drawable);
    }

    /**
     * Set whether a line is drawn at the bottom of the canvas. This
     * position depends on padding.
     *
     * @param drawKeyline True if keyline must be drawn, false otherwise
     */
    public void setDrawKeyline(final boolean drawKeyline) {
        this.drawKeyline = drawKeyline;
        // Required because a LinearLayout skips onDraw by default. It is set even when the keyline
        // is turned off.
        setWillNotDraw(false);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawKeyline) {
            canvas.save();
            canvas.getClipBounds(clipBounds);
            int width = clipBounds.width();
            // The line is as wide as the widest text line once measured, otherwise the full clip
            // width, and centered on the clip. For example, a clip from 0 to 400 with a widest
            // line of 200 draws from 100 to 300.
            if (maxTextLineWidth != -1) {
                width = maxTextLineWidth;
            }
            final float top = clipBounds.bottom - getPaddingBottom();
            canvas.drawLine(clipBounds.exactCenterX() - width / 2f, top,
                    clipBounds.exactCenterX() + width / 2f, top,
                    keylinePaint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Runs after super.onMeasure so the text views have layouts. Empty texts count as 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxTitleWidth = 0;
        int maxSubtitleWidth = 0;
        if (!TextUtils.isEmpty(title.getText())) {
            maxTitleWidth = getMaxLineWidth(title);
        }
        if (!TextUtils.isEmpty(subtitle.getText())) {
            maxSubtitleWidth = getMaxLineWidth(subtitle);
        }
        maxTextLineWidth = Math.max(maxTitleWidth, maxSubtitleWidth);
    }

    /**
     * Widest line of the text layout in pixels, truncated to int.
     */
    public static int getMaxLineWidth(TextView textView) {
        int maxLineWidth = Integer.MIN_VALUE;
        Layout layout = textView.getLayout();
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                maxLineWidth = (int) Math.max(maxLineWidth, layout.getLineWidth(i));
            }
        }
        return maxLineWidth;
    }

    /**
     * Sets the optional title text max lines.
     *
     * @param lines Title max lines to use
     */
    public void setTitleMaxLines(final int lines) {
        title.setMaxLines(lines);
    }
}

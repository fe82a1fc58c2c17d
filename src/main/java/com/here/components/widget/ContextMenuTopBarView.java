/*
 * A top bar that shows a context menu title and a themed subtitle, and slides in from above or out
 * of sight. show and hide switch a two-value state and run one shared translationY animator toward
 * 0 or toward minus the bar's height. The animator listener uses that state to make the view
 * VISIBLE when sliding in starts and GONE when sliding out ends. Text and colors come either from
 * ContextMenuItemData through setData, or from plain strings through setTitles, which also forgets
 * the last data.
 */
package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;


import com.here.components.contextmenu.ContextMenuItemData;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;
/**
 * Context menu visual representation with title and optional styled subtitle
 */
public class ContextMenuTopBarView extends LinearLayout {

    public enum VisibilityState {
        VISIBLE,
        HIDDEN
    }

    /**
     * Starts HIDDEN. show and hide act only when the state differs, so repeated calls do not
     * restart the animation.
     */
    @NonNull
    public VisibilityState state;

    @Nullable
    public ContextMenuItemData data;

    public HereTextView titleView;

    public HereAddressTextView subtitleView;

    /**
     * Theme inverse background, replaced by activeBackgroundColor from the XML attributes when one
     * is given; this is the fallback for data with no background color.
     */
    public int backgroundColor;

    /**
     * Subtitle color used when data gives no subtitle color, and always by setTitles.
     */
    public int defaultTextColor;

    /**
     * Distance slid upward to hide the bar. It starts at 68 dp before any measurement, and
     * onMeasure then replaces it with the measured height.
     */
    public int hiddenOffset;

    public ObjectAnimator slideAnimator;

    public ContextMenuTopBarView(Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public ContextMenuTopBarView(Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        state = VisibilityState.HIDDEN;

        setOrientation(VERTICAL);
        inflate(context, R.layout.context_menu_top_bar_view_contents, this);

        backgroundColor = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundViewInverse);
        defaultTextColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitleInverse);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.ContextMenuItemView,
                0, 0);
        backgroundColor =
                typedArray.getColor(R.styleable.ContextMenuItemView_activeBackgroundColor,
                        backgroundColor);
        typedArray.recycle();

        titleView = findViewById(R.id.title);
        int[] fontSizes = {
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraLarge),
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeLarge),
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeMedium),
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeSmall),
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraSmall),
            ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeTiny)
        };

        // The title shrinks through these six theme sizes, largest first, to fit its bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(titleView, fontSizes, TypedValue.COMPLEX_UNIT_PX);

        subtitleView = findViewById(R.id.address);

        hiddenOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68,
                getResources().getDisplayMetrics());

        // The target set here is at once replaced by minus hiddenOffset; show and hide set the
        // real target before each start.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f);
        slideAnimator.setFloatValues(-hiddenOffset);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener reads the state when the animation ends, so the view is made GONE
                // only if the bar is still meant to be hidden.
                if (state == VisibilityState.HIDDEN) {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view must be visible when sliding in begins, because the end callback made
                // it GONE after the last hide.
                if (state == VisibilityState.VISIBLE) {
                    setVisibility(VISIBLE);
                }
            }
        });
        // Starts off screen to match the initial HIDDEN state; visibility itself is left as is.
        setTranslationY(-hiddenOffset);
    }

    /**
     * Set title and custom (themed) subtitle from the given data
     *
     * @param data data for menu title and subtitle
     */
    public void setData(@NonNull ContextMenuItemData data) {
        // Data equal to the current data changes nothing. Since setTitles sets data to null, the
        // same data passed again after setTitles is applied again.
        if (!data.equals(this.data)) {
            this.data = data;

            if (this.data != null) {
                Context context = getContext();
                Preconditions.checkNotNull(context);

                // A null title shows as empty text.
                titleView.setText(this.data.m_topBarTitle != null ? this.data.m_topBarTitle : "");

                // A subtitle string wins over a resource id. A resource id of 0 means none, which
                // leaves the subtitle empty.
                String subtitle = "";
                if (this.data.m_topBarSubtitle != null) {
                    subtitle = this.data.m_topBarSubtitle;
                } else if (this.data.m_topBarSubtitleResourceId != 0) {
                    subtitle = context.getString(this.data.m_topBarSubtitleResourceId);
                    Preconditions.checkNotNull(subtitle);
                }
                subtitleView.setText(subtitle);

                // A color of 0 means none is set, so the view default is used instead; the same
                // rule applies to the background below.
                if (this.data.getTopBarSubtitleTextColor() != 0) {
                    subtitleView.setTextColor(this.data.getTopBarSubtitleTextColor());
                } else {
                    subtitleView.setTextColor(defaultTextColor);
                }

                if (this.data.getActiveBackgroundColor() != 0) {
                    subtitleView.setBackgroundColor(this.data.getActiveBackgroundColor());
                } else {
                    subtitleView.setBackgroundColor(backgroundColor);
                }
            }
        }
    }

    /**
     * Hide TopBar
     */
    public void hide() {
        if (state == VisibilityState.VISIBLE) {
            state = VisibilityState.HIDDEN;
            slideAnimator.setFloatValues(-hiddenOffset);
            slideAnimator.start();
        }
    }

    /**
     * Set title and subtitle to display with the default subtitle colors
     * @param title title
     * @param subtitle subtitle
     */
    public void setTitles(@NonNull String title, @NonNull String subtitle) {
        // Always resets both subtitle colors, so colors left by earlier data do not carry over.
        setTitle(title);
        setSubtitle(subtitle);
        subtitleView.setTextColor(defaultTextColor);
        subtitleView.setBackgroundColor(backgroundColor);

        // Clearing data means the next setData call cannot match it and is always applied.
        data = null;
    }

    /**
     * Show TopBar
     */
    public void show() {
        if (state == VisibilityState.HIDDEN) {
            state = VisibilityState.VISIBLE;
            // Slides back to a translation of 0.
            slideAnimator.setFloatValues(0);
            slideAnimator.start();
        }
    }

    @NonNull
    public VisibilityState getCurrentState() {
        return state;
    }

    public String getSubtitle() {
        return subtitleView.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the hide distance equal to the current height, so a later hide moves the bar fully
        // out of view even if its content changed its height.
        if (hiddenOffset != getMeasuredHeight()) {
            hiddenOffset = getMeasuredHeight();
        }
    }

    public void setSubtitle(@NonNull String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setTitle(@NonNull String title) {
        titleView.setText(title);
    }
}

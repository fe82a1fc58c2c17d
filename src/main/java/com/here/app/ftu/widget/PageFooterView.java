package com.here.app.ftu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.app.maps.R;
import com.here.components.widget.HereButton;

public class PageFooterView extends LinearLayout {

    private LinearLayout pageIndicatorLayout;

    private int pageIndicatorSize;
    private int pageIndicatorActive;

    /**
     * Left-aligned button (typically "Back")
     */
    private HereButton leftButton;

    /**
     * Right-aligned button (typically "Next")
     */
    private HereButton footButton;

    /**
     * Padding of the page indicator icons in pixels.
     */
    private int iconPadding = 0;

    /**
     * Constructor
     *
     * @param context
     */
    public PageFooterView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public PageFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the footer children directly inside this view, so
        // onFinishInflate can find them by id.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ftu_footer, this, true);

        TypedArray a = getContext().obtainStyledAttributes(attrs, com.here.app.res.R.styleable.FtuPageFooter, 0, 0);

        try {
            // Indices 0, 1 and 2 are positions in the FtuPageFooter styleable array; when the
            // attribute is absent, size and active default to 0, which gives an empty indicator.
            pageIndicatorSize = a.getInt(0, 0);
            pageIndicatorActive = a.getInt(1, 0);
            iconPadding = a.getDimensionPixelSize(2,
                    getResources().getDimensionPixelSize(R.dimen.ftu_default_page_indicator_icon_padding)
            );
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PageFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Update page indicator layout to correctly reflect the page indicator state
     */
    public void buildPageIndicator(int size, int active) {
        // Cleared first so that rebuilding replaces the dots instead of appending to the old ones.
        pageIndicatorLayout.removeAllViews();

        for (int i = 0; i < size; i++) {
            Drawable pageIndicatorDrawable = getContext().getResources().getDrawable(
                    R.drawable.ftu_footer_dot_states
            ).mutate();
            ImageView iv = new ImageView(getContext());
            iv.setImageDrawable(pageIndicatorDrawable);
            iv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            // Only the dot whose index equals active is activated. For example, size 4 and active
            // 2 activates the third dot; an active outside 0..size-1 activates none.
            iv.setActivated(i == active);
            pageIndicatorLayout.addView(iv);
        }
    }

    /**
     * set the new page indicator
     *
     * @param state
     */
    public void applyPageIndicator(int[] state) {
        try {
            // state[0] is the dot count and state[1] the active index. A null or one-element array
            // throws before any dot is removed, so the old indicator stays as it was.
            buildPageIndicator(state[0], state[1]);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * @return Right-aligned button of the footer
     */
    public HereButton getButton() {
        return footButton;
    }

    /**
     * @return Left-aligned button of the footer
     */
    public HereButton getLeftButton() {
        return leftButton;
    }

    /**
     * Get the total size of the page indicator
     *
     * @return number of circles in the indicator
     */
    public int getPageIndicatorSize() {
        return pageIndicatorSize;
    }

    /**
     * the current page
     *
     * @return page index
     */
    public int getPageIndicatorActive() {
        return pageIndicatorActive;
    }

    /**
     * Finalize inflate
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        pageIndicatorLayout = (LinearLayout) findViewById(R.id.ftu_page_indicator);

        footButton = (HereButton) findViewById(R.id.ftu_footButton);
        leftButton = (HereButton) findViewById(R.id.ftu_footLeftButton);

        // The first build happens here because pageIndicatorLayout is only found once the children
        // are inflated.
        buildPageIndicator(pageIndicatorSize, pageIndicatorActive);
    }
}

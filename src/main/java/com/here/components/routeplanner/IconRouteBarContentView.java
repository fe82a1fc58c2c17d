/*
 * Bar segment showing an icon and optional text, each hidden when the segment's width cannot fit
 * it. It is built either by inflation, with the icon and tint from XML, or through create for
 * parts built in code. Both paths run initViews, which inflates the child layout and applies the
 * stored icon. setText records the measured text width, and onSizeChanged compares it with the new
 * width.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.components.widget.R;

/**
 * View for having {@link RouteBarView} content with icon
 */
public class IconRouteBarContentView extends FrameLayout {

    /**
     * Means no tint. A real color whose int value equals -1, opaque white, is also treated as no
     * tint.
     */
    private static final int NO_ICON_COLOR = -1;

    private ImageView m_iconView;
    private TextView m_textView;
    private float m_textWidth = 0;
    protected int m_iconWidth;
    private Drawable m_icon;
    private int m_iconColor;

    /**
     * Used by create; leaves m_icon null, so no icon appears until setIcon is called.
     */
    protected IconRouteBarContentView(final Context context) {
        super(context);
    }

    public IconRouteBarContentView(final Context context, final AttributeSet attrs,
                                   final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttrs = theme.obtainStyledAttributes(
                attrs, R.styleable.IconRouteBarContentView, 0, 0);

        m_icon = styledAttrs.getDrawable(R.styleable.IconRouteBarContentView_routeBarIcon);
        m_iconColor = styledAttrs.getColor(R.styleable.IconRouteBarContentView_routeBarIconColor, NO_ICON_COLOR);
        styledAttrs.recycle();
    }

    /**
     * Views built in code never get onFinishInflate, so initViews is called here explicitly.
     */
    public static IconRouteBarContentView create(final Context context) {
        IconRouteBarContentView result = new IconRouteBarContentView(context);
        result.initViews();
        return result;
    }

    public IconRouteBarContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    protected View getViewById(final int resourceId) {
        return findViewById(resourceId);
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    protected void initViews() {

        getInflater().inflate(R.layout.icon_route_bar_content_view, this);

        m_iconView = (ImageView) getViewById(R.id.icon);
        m_textView = (TextView) getViewById(R.id.text);
        // Large sentinel that keeps the text hidden before setText, since it exceeds any real
        // width in onSizeChanged.
        m_textWidth = Integer.MAX_VALUE;
        // Read from layout params, so a negative value such as wrap_content would always count as
        // fitting.
        m_iconWidth = m_iconView.getLayoutParams().width;

        if (m_icon != null) {
            setIcon(m_icon, m_iconColor);
        }
    }

    public void setIcon(final Drawable drawable) {
        m_iconView.setImageDrawable(drawable);
    }

    private void setIcon(final Drawable drawable, final int color) {
        if (color != NO_ICON_COLOR) {
            // mutate before tinting, so the color filter does not spread to other drawables that
            // share the same state.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        setIcon(drawable);
    }

    public void setText(final String text) {
        m_textView.setText(text);
        // Measured in pixels with the view's paint. It only takes effect on the next
        // onSizeChanged, because visibility is not rechecked here.
        m_textWidth = m_textView.getPaint().measureText(text);
    }

    public void setTextColor(final int colorResource) {
        m_textView.setTextColor(colorResource);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth,
                                 final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Text shows only when its width is positive and fits, e.g. 80 px of text shows in a 100
        // px segment; an empty string measures 0 and is hidden.
        boolean isTextVisible = m_textWidth > 0 && m_textWidth <= width;
        m_textView.setVisibility(isTextVisible ? VISIBLE : GONE);

        // The icon shows only while the text is hidden and the icon fits: a 48 px icon is hidden
        // in a 30 px segment and shown in a 60 px one.
        boolean isIconVisible = isTextVisible || m_iconWidth > width ? false : true;
        m_iconView.setVisibility(isIconVisible ? VISIBLE : GONE);
    }
}

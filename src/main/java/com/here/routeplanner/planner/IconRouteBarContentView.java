/*
 * Route bar content that shows its text when the measured text fits the view's width, otherwise
 * the icon when the icon fits, otherwise neither. An icon and tint can come from XML attributes.
 * They are applied after the child views are inflated, either by onFinishInflate or by create for
 * views built in code.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.components.routebar.R;

/**
 * An icon-plus-text implementation of the route bar content.
 */
public class IconRouteBarContentView extends FrameLayout {

    private ImageView iconView;
    private TextView textView;
    private float textWidth = 0;
    protected int iconWidth;

    private Drawable routeBarIcon;
    private int routeBarIconColor;

    protected IconRouteBarContentView(Context context) {
        super(context);
    }

    public IconRouteBarContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconRouteBarContentView(Context context, AttributeSet attrs,
            int defaultStyle) {
        super(context, attrs, defaultStyle);
        TypedArray arr = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.IconRouteBarContentView, 0, 0);
        // Both values are read before the children exist; inflateViews applies them once the icon
        // view is found.
        routeBarIcon = arr.getDrawable(R.styleable.IconRouteBarContentView_routeBarIcon);
        routeBarIconColor =
                arr.getColor(R.styleable.IconRouteBarContentView_routeBarIconColor, Color.WHITE);
        arr.recycle();
    }

    /**
     * Creates an IconRouteBarContentView and inflates its child views.
     */
    public static IconRouteBarContentView create(Context context) {
        // This constructor reads no attributes, so no icon is applied until setIcon is called.
        IconRouteBarContentView instance = new IconRouteBarContentView(context);
        instance.inflateViews();
        return instance;
    }

    private void applyIcon(Drawable icon, int color) {
        // White, the attribute default, means no tint. mutate gives this drawable its own state,
        // so the filter does not change other drawables loaded from the same resource.
        if (color != Color.WHITE) {
            icon.mutate();
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        setIcon(icon);
    }

    protected View findChild(int id) {
        return findViewById(id);
    }

    protected void inflateViews() {
        LayoutInflater inflater = getInflater();
        inflater.inflate(R.layout.icon_route_bar_content_view, this);
        iconView = (ImageView) findChild(R.id.icon);
        textView = (TextView) findChild(R.id.text);
        // This makes the text wider than any view, so the text stays hidden until setText measures
        // real text.
        textWidth = Integer.MAX_VALUE;
        iconWidth = iconView.getLayoutParams().width;

        if (routeBarIcon != null) {
            applyIcon(routeBarIcon, routeBarIconColor);
        }
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: at width 100, text measured at 120 and an icon width of 48 hide the text and
        // show the icon; at width 40 both are hidden.
        textView.setVisibility(textWidth <= w ? View.VISIBLE : View.GONE);
        iconView.setVisibility(textWidth > w && iconWidth <= w ? View.VISIBLE : View.GONE);
    }

    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setText(String text) {
        textView.setText(text);
        // Visibility depends on this width but is recomputed only in onSizeChanged.
        textWidth = textView.getPaint().measureText(text);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }
}

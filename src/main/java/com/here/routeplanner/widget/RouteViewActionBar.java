/*
 * Action bar for the route view whose only content is a share button, inflated into the bar in the
 * constructor and tinted with the theme's inverse foreground color. Callers toggle the button's
 * visibility, query it, and attach its click listener.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereActionBarBase;

/**
 * HereActionBarBase implementation for Route View.
 */
public class RouteViewActionBar extends HereActionBarBase {
    private final TextView m_shareButton;

    public RouteViewActionBar(final Context context, final AttributeSet attr) {
        this(context, attr, 0);
    }

    public RouteViewActionBar(final Context context, final AttributeSet attr,
            final int defStyle) {
        super(context, attr, defStyle);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates straight into this view as parent, so the findViewById below finds the button.
        inflater.inflate(R.layout.route_view_action_bar_contents, this);

        m_shareButton = (TextView) findViewById(R.id.shareButton);
        findTopDrawableAndChangeColor(m_shareButton,
                ThemeUtils.getColor(getContext(), R.attr.colorForegroundInverse));
    }


    public void setShareButtonVisible(boolean visible) {
        m_shareButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * With the share button as the only button, its visibility alone decides the result.
     */
    boolean isAnyButtonVisible() {
        return m_shareButton.getVisibility() == VISIBLE;
    }

    public void setShareButtonClickListener(View.OnClickListener listener) {
        m_shareButton.setOnClickListener(listener);
    }
}

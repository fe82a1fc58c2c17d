/*
 * Shows one avoid option as a tinted icon. A static map links each handled option to a drawable.
 * onFinishInflate finds the child ImageView, and setRoutingOption stores the option, sets its
 * drawable and tints it for the display mode. setRoutingOption uses that ImageView reference, so
 * it must run after onFinishInflate. An option missing from the map keeps whatever image the view
 * already had, and only a warning is logged.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.components.routing.RouteOptions;

import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.DisplayMode;

import java.util.HashMap;

/**
 * View for displaying a single {@link RouteOptions.RoutingOptions} within
 * {@link RoutingOptionsSummaryView}.
 */
public class RoutingOptionsSummaryItem extends LinearLayout {

    public static final String TAG = RoutingOptionsSummaryItem.class.getSimpleName();
    /**
     * Six options are mapped. Looking up any other option finds no key, so setRoutingOption logs a
     * warning instead of setting an icon.
     */
    public static final HashMap<RouteOptions.RoutingOptions, Integer> ROUTE_OPTION_ICONS = new HashMap<>();

    static {
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_HIGHWAY, R.drawable.routeoptions_highway);
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_TUNNEL, R.drawable.routeoptions_tunnel);
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_TOLLROAD, R.drawable.routeoptions_toll);
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_DIRTROAD, R.drawable.routeoptions_dirtroad);
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_BOATFERRY, R.drawable.routeoptions_ferry);
        ROUTE_OPTION_ICONS.put(RouteOptions.RoutingOptions.AVOID_CAR_SHUTTLE_TRAIN, R.drawable.routeoptions_car_shuttle_train);
    }

    public ImageView optionIcon;
    public RouteOptions.RoutingOptions routingOption;

    public RoutingOptionsSummaryItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutingOptionsSummaryItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIconColor(final DisplayMode mapSchemeType) {
        // In-palm mode uses colorForeground6. Every other mode, null included, uses
        // colorForeground7. Both are resolved from the theme of the view's context.
        final boolean whiteBackground = (mapSchemeType == DisplayMode.IN_PALM);
        return ThemeUtils.getColor(
                getContext(), (whiteBackground ? R.attr.colorForeground6 : R.attr.colorForeground7));
    }

    /**
     * Displays the provided avoid option.
     *
     * @param avoidOption
     *         option to be shown.
     */
    public void setRoutingOption(final RouteOptions.RoutingOptions avoidOption, DisplayMode schemeType) {
        // The option is stored before the lookup, so getRoutingOption returns it even when no icon
        // could be shown.
        routingOption = avoidOption;

        // The containsKey guard keeps get from returning null, which would fail when unboxed to
        // the int that setImageResource takes.
        if (ROUTE_OPTION_ICONS.containsKey(avoidOption)) {
            // display Icon representing the option
            optionIcon.setImageResource(ROUTE_OPTION_ICONS.get(avoidOption));
            optionIcon.setColorFilter(getIconColor(schemeType));

        } else {
            // avoidOption must not be null. A null key is not in the map, so it reaches this
            // branch, where name() is called on it.
            Log.w(TAG, "routing option " + avoidOption.name() + " not handled");
        }
    }

    /**
     * Returns current {@link RouteOptions.RoutingOptions} bound to this item.
     *
     * @return currently bound option or <code>null</code> when no option is bound.
     */
    public RouteOptions.RoutingOptions getRoutingOption() {
        return routingOption;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // This lookup runs once after inflation; setRoutingOption depends on the reference it
        // stores.
        optionIcon = (ImageView) findViewById(R.id.routingOptionIcon);
    }

}

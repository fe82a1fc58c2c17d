/*
 * Shows one traffic or connectivity status at a time as text, a text colour and an optional
 * warning icon tinted to match. The four colours are read from theme attributes once, in the
 * constructor, and default to black when an attribute is absent. Each show method picks a string
 * and a colour and goes through showStatus. That method either tints trafficIcon via setIconColor,
 * or removes the icon and nulls the field, so the next status that shows the icon loads it again.
 */
package com.here.components.routeplanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.here.components.units.RouteTimeFormatters;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;

public class TrafficStatusView extends HereTextView {

    public int blockedTextColor;
    public int noTrafficTextColor;
    /**
     * Null until setIconColor loads it, and nulled again by any status shown without the icon.
     */
    public Drawable trafficIcon;
    public int trafficDelayTextColor;
    public int noTrafficInfoTextColor;

    /**
     * Inflation constructor; it passes 0, so no default style attribute applies.
     */
    public TrafficStatusView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficStatusView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both default style arguments are 0, so values come from the XML attributes, their style
        // and the theme. The constructor's defStyleAttr reaches only the superclass.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TrafficStatusView,
                0,
                0
        );

        this.blockedTextColor = attributes.getColor(R.styleable.TrafficStatusView_trafficBlockedTextColor, Color.BLACK);
        this.noTrafficTextColor = attributes.getColor(R.styleable.TrafficStatusView_noTrafficTextColor, Color.BLACK);
        this.trafficDelayTextColor = attributes.getColor(R.styleable.TrafficStatusView_trafficDelayTextColor, Color.BLACK);
        this.noTrafficInfoTextColor = attributes.getColor(R.styleable.TrafficStatusView_noTrafficInfoTextColor, Color.BLACK);

        // The colours are already copied into fields, so the array can go back to the framework
        // pool.
        attributes.recycle();
    }

    public final String getStringById(@StringRes final int id) {
        return getResources().getString(id);
    }

    /**
     * Nulling trafficIcon along with clearing the drawables matters. Without it, a later tinted
     * status would recolour a drawable that is no longer attached to the view.
     */
    public void showStatus(final String text, @ColorInt final int color, final boolean showIcon) {
        if (showIcon) {
            setIconColor(color);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            trafficIcon = null;
        }
        setTextColor(color);
        setText(text);
    }

    public void showAppOffline() {
        showStatus(getStringById(R.string.ui_incar_app_offline_07g), noTrafficInfoTextColor, false);
    }

    public void showNoTrafficInfo() {
        showStatus(getStringById(R.string.ui_drive_no_traffic_info), noTrafficInfoTextColor, false);
    }

    public void showRouteBlocked() {
        showStatus(getStringById(R.string.ui_drive_traffic_blocked), blockedTextColor, true);
    }

    /**
     * delay is in minutes; multiplying by 60 * 1000L turns it into milliseconds, and the long
     * literal makes the last multiply long, e.g. 5 becomes 300000. A zero or negative delay shows
     * the no-delay text without the icon.
     */
    public void showRouteDelayShortMessage(final int delay) {
        if (delay > 0) {
            showStatus(
                    RouteTimeFormatters.getShortDurationString(getContext(), delay * 60 * 1000L),
                    trafficDelayTextColor,
                    true);
        } else {
            showStatus(getStringById(R.string.ui_drive_no_traffic_delay), noTrafficTextColor, false);
        }
    }

    /**
     * Like showRouteDelayShortMessage, with the delay inside the "including traffic delay" text.
     */
    public void showRouteDelayFullMessage(final int delay) {
        // Uses the same conversion as the short variant, e.g. 12 minutes becomes 720000 ms, and
        // passes the formatted duration as the string resource's format argument.
        if (delay > 0) {
            showStatus(getResources().getString(R.string.ui_drive_incl_traffic_delay,
                    RouteTimeFormatters.getShortDurationString(getContext(), delay * 60 * 1000L)),
                    trafficDelayTextColor,
                    true);
        } else {
            showStatus(getStringById(R.string.ui_drive_no_traffic_delay), noTrafficTextColor, false);
        }
    }

    public void showRouteDelayed() {
        showStatus(getStringById(R.string.ui_pt_route_view_delayed_text), trafficDelayTextColor, true);
    }

    /**
     * The first call, and the first after the icon was removed, loads, mutates and attaches the
     * icon and sets its padding. mutate() gives this view its own drawable state, so tinting does
     * not affect other users of the same resource. Later calls only recolour it.
     */
    public void setIconColor(@ColorInt final int color) {
        if (trafficIcon == null) {
            trafficIcon = getTrafficIcon();
            trafficIcon = trafficIcon.mutate();
            setCompoundDrawablesWithIntrinsicBounds(trafficIcon, null, null, null);
            //apply padding to compound drawable
            setCompoundDrawablePadding(ThemeUtils.getDimensionPixelSize(
                    getContext(), R.attr.contentMarginMediumHorizontal)
            );
        }
        // SRC_ATOP paints the colour only where the icon is opaque, so the icon keeps its shape in
        // a single colour. This runs on every call, whether the icon is new or not.
        trafficIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Loads a new drawable on every call; setIconColor calls it only while trafficIcon is null.
     */
    public Drawable getTrafficIcon() {
        return getContext().getDrawable(R.drawable.icon_warning_transit);
    }
}

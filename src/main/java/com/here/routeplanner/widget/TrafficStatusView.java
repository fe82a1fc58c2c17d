/*
 * Text view that shows one traffic state at a time, each show method choosing a string resource,
 * one of five colours and whether to draw a warning icon. The colours are read once from styled
 * attributes in the constructor, defaulting to black. Every message goes through setStatus, which
 * tints a lazily created icon with the text colour or removes it, so icon and text always share
 * one colour.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.resources.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.TimeFormatUtils;
import com.here.components.widget.HereTextView;

public class TrafficStatusView extends HereTextView {

    protected int requestTrafficInfoColor;
    protected int trafficBlockedColor;
    protected int noTrafficColor;
    protected int trafficDelayColor;
    protected int noTrafficInfoColor;
    /**
     * Mutated icon currently drawn at the left, or null when none is shown; setIconColor creates
     * it and clearIcon drops it.
     */
    private Drawable trafficIcon;

    public TrafficStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readColors(attrs);
    }

    public void showRequestTrafficInfo() {
        setStatus(getStringById(R.string.rp_drive_req_traffic_info),
                requestTrafficInfoColor, false);
    }

    public void showDelay(int minutes) {

        // Zero and negative delays fall back to the no-delay message rather than showing a zero
        // duration.
        if (minutes > 0) {
            // The 1000L makes the last multiplication long; for 5 minutes, 5 * 60 = 300, then 300
            // * 1000L = 300000 ms.
            long timeMs = minutes * 60 * 1000L;
            String delayText = TimeFormatUtils.formatDuration(
                    getContext(), timeMs, TimeFormatUtils.DurationFormat.SHORT);
            setStatus(delayText, trafficDelayColor, true);
        } else {
            showNoTrafficDelay();
        }

    }

    public void showDelayIncludingTraffic(int minutes) {

        if (minutes > 0) {
            long timeMs = minutes * 60 * 1000L;
            String delayText = TimeFormatUtils.formatDuration(
                    getContext(), timeMs, TimeFormatUtils.DurationFormat.SHORT);
            // Unlike showDelay, the formatted duration is wrapped in the
            // rp_drive_incl_traffic_delay string before display.
            setStatus(getFormattedString(R.string.rp_drive_incl_traffic_delay, delayText),
                    trafficDelayColor, true);
        } else {
            showNoTrafficDelay();
        }

    }

    private void showNoTrafficDelay() {
        setStatus(getStringById(R.string.rp_drive_no_traffic_delay),
                noTrafficColor, false);
    }

    public void showDelayedText() {
        setStatus(getStringById(R.string.rp_pt_route_view_delayed_text),
                trafficDelayColor, false);
    }

    /**
     * Only positive delays and the blocked state draw the icon; every other message clears it.
     */
    public void showTrafficBlocked() {
        setStatus(getStringById(R.string.rp_drive_traffic_blocked),
                trafficBlockedColor, true);
    }

    public void showNoTrafficInfo() {
        setStatus(getStringById(R.string.rp_drive_no_traffic_info),
                noTrafficInfoColor, false);
    }

    public void showOffline() {
        setStatus(getStringById(R.string.rp_incar_app_offline_07g),
                noTrafficInfoColor, false);
    }

    protected void setStatus(String text, int color, boolean showIcon) {

        // An icon left from an earlier call is removed when showIcon is false, so a new message
        // never keeps a stale icon.
        if (showIcon) {
            setIconColor(color);
        } else {
            clearIcon();
        }

        setTextColor(color);
        setText(text);
    }

    protected void setIconColor(int color) {
        if (trafficIcon == null) {
            // mutate() keeps the colour filter from reaching other drawables loaded from the same
            // resource. The icon is created again after clearIcon, and reused until then.
            trafficIcon = getTrafficIcon().mutate();
            setCompoundDrawablesWithIntrinsicBounds(trafficIcon, null, null, null);
            // apply padding between the drawable and the text also
            setCompoundDrawablePadding(ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentMarginMediumHorizontal));
        }
        // SRC_ATOP paints the colour over the icon's opaque pixels only, keeping its shape in the
        // status colour.
        trafficIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /*
     * Removes the icon from the compound drawables.
     */
    private void clearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        trafficIcon = null;
    }

    /**
     * Subclasses can override this to supply another icon; setIconColor mutates whatever it
     * returns before tinting it.
     */
    protected Drawable getTrafficIcon() {
        return getResources().getDrawable(R.drawable.icon_warning_transit);
    }

    private String getStringById(int id) {
        return getResources().getString(id);
    }

    private String getFormattedString(int id, Object... args) {
        // args is passed on as the format arguments of the string resource.
        return getResources().getString(id, args);
    }

    private void readColors(AttributeSet attrs) {
        Resources.Theme theme = getContext().getTheme();
        // With zero default style attribute and resource, only the XML attributes and the theme
        // supply values.
        TypedArray styledAttrs = theme.obtainStyledAttributes(
                attrs, R.styleable.TrafficStatusView, 0, 0);

        requestTrafficInfoColor = styledAttrs.getColor(
                R.styleable.TrafficStatusView_requestTrafficInfoTextColor, Color.BLACK);
        trafficBlockedColor = styledAttrs.getColor(
                R.styleable.TrafficStatusView_trafficBlockedTextColor, Color.BLACK);
        noTrafficColor = styledAttrs.getColor(
                R.styleable.TrafficStatusView_noTrafficTextColor, Color.BLACK);
        trafficDelayColor = styledAttrs.getColor(
                R.styleable.TrafficStatusView_trafficDelayTextColor, Color.BLACK);
        noTrafficInfoColor = styledAttrs.getColor(
                R.styleable.TrafficStatusView_noTrafficInfoTextColor, Color.BLACK);
        // The TypedArray is recycled after all five reads, so no lookup may follow this line.
        styledAttrs.recycle();
    }
}

/*
 * Inflates the dashboard layout into itself and keeps references to its text, sign and frame
 * views. The public setters fill these views from formatted values, speed-limit data and traffic
 * status. findItemLayout maps dashboard items to panels, and arrangeLayouts reorders those panels
 * inside the items panel while hiding the ones not chosen. This base layoutItems places two panels
 * starting at child index 2, and subclasses override it to place more. The traffic error setter
 * changes views only on the main thread.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;
import com.here.components.traffic.TrafficStatus;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.FormattedValue;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.guidance.DashboardItem;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * This class is a view template for the drive dashboard. Derived classes display the items in different layouts.
 */

public class DriveDashboardView extends LinearLayout {

    private final TextView distanceText;

    private final TextView distanceUnitText;

    private final TextView durationText;

    private final TextView durationUnitText;

    private final TextView arrivalText;

    private final TextView arrivalAmPmText;

    private final TextView headingText;

    private final TextView speedText;

    private final TextView speedUnitText;

    private final TextView speedLimitText;

    private final ImageView speedLimitSign;

    /**
     * Both sign drawables are loaded once in the constructor, and setSpeedLimitSign swaps between
     * them.
     */
    private final Drawable speedLimitSignDrawable;

    private final Drawable speedLimitSignUsDrawable;

    private final View speedLimitFrame;

    private final View speedFrame;

    protected final ViewGroup itemsPanel;

    final TextView trafficDelayTime;
    final TextView trafficDelayUnit;
    final TextView trafficNotAvailable;

    public DriveDashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_dashboard, DriveDashboardView.this, true);

        itemsPanel = (ViewGroup) findViewById(R.id.gd_items_panel);
        durationText = (TextView) findViewById(R.id.gd_duration);
        durationUnitText = (TextView) findViewById(R.id.gd_duration_unit);
        arrivalText = (TextView) findViewById(R.id.gd_arrival);
        arrivalAmPmText = (TextView) findViewById(R.id.gd_arrival_am_pm);
        headingText = (TextView) findViewById(R.id.gd_heading_text);
        distanceText = (TextView) findViewById(R.id.gd_distance);
        distanceUnitText = (TextView) findViewById(R.id.gd_distance_unit);
        speedText = (TextView) findViewById(R.id.gd_speed);
        speedUnitText = (TextView) findViewById(R.id.gd_speed_unit);
        speedLimitText = (TextView) findViewById(R.id.gd_speed_limit);
        speedLimitFrame = findViewById(R.id.gd_speed_limit_frame);
        speedLimitSign = (ImageView) findViewById(R.id.gd_speed_limit_sign);
        speedLimitSignDrawable = getResources().getDrawable(R.drawable.speed_limit_sign);
        speedLimitSignUsDrawable = getResources().getDrawable(R.drawable.speed_limit_sign_us);
        speedFrame = findViewById(R.id.gd_speed_frame);

        trafficDelayTime = (TextView) findViewById(R.id.traffic_delay_time);
        trafficDelayUnit = (TextView) findViewById(R.id.traffic_delay_unit);
        trafficNotAvailable = (TextView) findViewById(R.id.traffic_not_available);
    }

    /**
     * Items that share a panel map to one id: driven and remaining distance both use the distance
     * panel, and driven and remaining time both use the duration panel. Any other item falls to id
     * 0. arrangeLayouts checks the result for null when it collects panels.
     */
    protected final LinearLayout findItemLayout(final DashboardItem item) {
        final int id;
        switch (item) {
            case DRIVEN_DISTANCE:
            case DISTANCE_TO_DESTINATION:
                id = R.id.gd_distance_panel;
                break;
            case DRIVEN_TIME:
            case TIME_TO_DESTINATION:
                id = R.id.gd_duration_panel;
                break;
            case TIME_OF_ARRIVAL:
                id = R.id.gd_arrival_panel;
                break;
            case TRAFFIC_DELAY:
                id = R.id.traffic_parent_layout;
                break;
            case HEADING_DIRECTION:
                id = R.id.gd_heading_panel;
                break;
            default:
                id = 0;
        }
        return (LinearLayout) findViewById(id);
    }

    /**
     * Detaches every panel that findItemLayout can reach, then re-adds the chosen ones at
     * insertionIndex, insertionIndex + 2, and so on. This leaves one remaining child between each
     * pair; starting at index 2, two items land at indices 2 and 4. Chosen panels are centered,
     * unpadded and made visible. The last one is then right-aligned with extra end padding, so
     * items must not be empty. Unchosen panels are appended at the end as GONE.
     */
    protected final void arrangeLayouts(final ViewGroup parent, final LinearLayout[] items, int insertionIndex) {
        final ArrayList<LinearLayout> leftItems = new ArrayList<>();
        // EnumSet.allOf iterates in enum declaration order, so unchosen panels are appended in
        // that order.
        for (final DashboardItem item : EnumSet.allOf(DashboardItem.class)) {
            final LinearLayout itemLayout = findItemLayout(item);
            if (itemLayout != null) {
                leftItems.add(itemLayout);
                parent.removeView(itemLayout);
            }
        }

        for (final LinearLayout item : items) {
            leftItems.remove(item);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 0, 0, 0);
            item.setVisibility(VISIBLE);
            parent.addView(item, insertionIndex);
            insertionIndex += 2;
        }

        final LinearLayout lastItem = items[items.length - 1];
        final float padding = ColorUtils.getDimension(getContext(), R.attr.contentPaddingExtraLargeHorizontal);
        lastItem.setGravity(Gravity.RIGHT | Gravity.CENTER);
        lastItem.setPadding(0, 0, (int) padding, 0);

        for (final LinearLayout leftItem : leftItems) {
            leftItem.setVisibility(GONE);
            parent.addView(leftItem);
        }
    }

    /**
     * Only item1 and item2 are placed here, at child indices 2 and 4 of itemsPanel.
     */
    public void layoutItems(final DashboardItem item1, final DashboardItem item2,
                            final DashboardItem item3) {
        final LinearLayout[] items = new LinearLayout[]{findItemLayout(item1), findItemLayout(item2)};
        arrangeLayouts(itemsPanel, items, 2);
    }

    public final void setArrivalAmPmVisible(final boolean visible) {
        ViewUtils.setVisible(arrivalAmPmText, visible);
    }

    /**
     * A hidden frame is made INVISIBLE, not GONE, so it keeps its space. The text and its size are
     * updated in both cases, and the size is applied as raw pixels.
     */
    public final void setSpeedLimit(final boolean visible, final String speedLimit,
                                    final boolean useSmallText) {
        final float speedTextSize = ColorUtils.getDimension(getContext(),
                useSmallText ? R.attr.textSizeSmallInCar : R.attr.textSizeHuge);
        if (visible) {
            speedLimitFrame.setVisibility(VISIBLE);
        } else {
            speedLimitFrame.setVisibility(INVISIBLE);
        }
        speedLimitText.setText(speedLimit);
        speedLimitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, speedTextSize);
    }

    /**
     * Sets the speed frame background color and the speed unit text color according to whether
     * the user is speeding or not.
     *
     * @param isSpeeding Whether or not the user is currently speeding.
     */
    public final void setSpeedHighlight(final boolean isSpeeding) {
        final int bgColor = (isSpeeding) ? getResources().getColor(R.color.dashboard_speed_limit_red) : 0x00000000;
        final int fontColor =
                (isSpeeding) ? ColorUtils.getColor(getContext(), R.attr.colorForegroundInverse)
                        : ColorUtils.getColor(getContext(), R.attr.colorTextSubtitleInverse);
        speedFrame.setBackgroundColor(bgColor);
        speedUnitText.setTextColor(fontColor);
    }

    public String getDuration() {
        return durationText.getText().toString();
    }

    public String getSpeed() {
        return speedText.getText().toString();
    }

    /**
     * Each FormattedValue setter writes the value to one view and the unit to its partner. For
     * arrival, the unit view holds the AM/PM marker.
     */
    public void setArrival(final FormattedValue value) {
        HereTextView.updateText(arrivalText, value.value);
        HereTextView.updateText(arrivalAmPmText, value.unit);
    }

    public void setDistance(final FormattedValue value) {
        HereTextView.updateText(distanceText, value.value);
        HereTextView.updateText(distanceUnitText, value.unit);
    }

    public void setDuration(final FormattedValue value) {
        HereTextView.updateText(durationText, value.value);
        HereTextView.updateText(durationUnitText, value.unit);
    }

    public void setHeadingText(final String text) {
        HereTextView.updateText(headingText, text);
    }

    public void setSpeed(final FormattedValue value) {
        HereTextView.updateText(speedText, value.value);
        HereTextView.updateText(speedUnitText, value.unit);
    }

    /**
     * Only the codes USA and CAN select the US-style sign, whose text is lifted by a negative top
     * margin. Every other code restores the regular sign with a zero margin. Both branches install
     * new FrameLayout params centered on the sign. countryCode must not be null, because equals is
     * called on it.
     */
    public void setSpeedLimitSign(final String countryCode) {
        boolean isUSA = countryCode.equals("USA");
        if (isUSA || countryCode.equals("CAN")) {
            final ViewGroup.MarginLayoutParams currentLayout = new ViewGroup.MarginLayoutParams(
                    speedLimitText.getLayoutParams());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // The text is moved up by 8dp
            int margin = Math.round(-8.0f * displayMetrics.density);
            final Drawable speedLimitUSDrawable = speedLimitSignUsDrawable;
            speedLimitSign.setImageDrawable(speedLimitUSDrawable);
            currentLayout.topMargin = margin;
            final FrameLayout.LayoutParams newLayout = new FrameLayout.LayoutParams(
                    currentLayout);
            newLayout.gravity = Gravity.CENTER;
            speedLimitText.setLayoutParams(newLayout);
        } else // Revert back to regular layout
        {
            final ViewGroup.MarginLayoutParams currentLayout = new ViewGroup.MarginLayoutParams(
                    speedLimitText.getLayoutParams());
            Drawable speedLimitDrawable = speedLimitSignDrawable;
            speedLimitSign.setImageDrawable(speedLimitDrawable);
            currentLayout.topMargin = 0;
            FrameLayout.LayoutParams newLayout = new FrameLayout.LayoutParams(currentLayout);
            newLayout.gravity = Gravity.CENTER;
            speedLimitText.setLayoutParams(newLayout);

        }
    }

    /**
     * Makes the delay time visible again, since setTrafficErrorState hides it, and clears the
     * not-available message.
     */
    public void setTrafficDelay(FormattedValue delay) {
        trafficDelayTime.setVisibility(VISIBLE);
        HereTextView.updateText(trafficDelayTime, delay.value);
        HereTextView.updateText(trafficDelayUnit, delay.unit);
        HereTextView.updateText(trafficNotAvailable, "");
    }

    public void setTrafficErrorState(TrafficStatus.TrafficStatusValue error) {
        // Views are only updated on the main thread
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            // OFFLINE and DISABLED put their message in the unit view, and NOT_AVAILABLE puts it
            // in the separate message view. In each case the other view is cleared and the delay
            // time is hidden. Any other status, or a call made off the main thread, changes
            // nothing.
            switch (error) {
                case OFFLINE:
                    trafficDelayUnit.setText(R.string.guid_dashboard_traffic_offline_07g);
                    trafficNotAvailable.setText("");
                    break;
                case DISABLED:
                    trafficDelayUnit.setText(R.string.guid_dashboard_traffic_offline_07i);
                    trafficNotAvailable.setText("");
                    break;
                case NOT_AVAILABLE:
                    trafficNotAvailable.setText(R.string.guid_dashboard_traffic_not_available_07z);
                    trafficDelayUnit.setText("");
                    break;
                default:
                    return;
            }
            trafficDelayTime.setVisibility(GONE);
        }
    }
}

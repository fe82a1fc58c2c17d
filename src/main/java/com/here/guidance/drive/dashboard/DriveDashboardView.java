/*
 * Inflates the dashboard layout once, keeps references to its value, unit and sign views, and
 * exposes setters that write UnitValue pairs and traffic or speed limit states into them, mostly
 * through setTextIfChanged. Panels for the configurable items are looked up by item type and
 * reordered inside itemsPanel by arrangePanels, which subclasses drive through setPanels with
 * their own start index and panel count. The speed limit setters choose the sign artwork and text
 * offset by country, a smaller text size for the UK style, and a red frame for highlighting.
 * Traffic error states are applied only on the main thread.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.widget.HereTextView;

import com.here.components.guidance.R;
import com.here.components.units.UnitValue;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.utils.ViewUtils;
import com.here.guidance.drive.dashboard.settings.DashboardItemType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Dashboard showing duration, arrival time, distance, speed, speed limit, heading and traffic delay.
 */

public class DriveDashboardView extends LinearLayout {

    /**
     * Negative top margin in dp that raises the limit text inside the US style sign; it is scaled
     * by screen density before use.
     */
    private final static float SPEED_LIMIT_SIGN_TEXT_EDGE_OFFSET_DP = -8.0f;
    public final TextView durationText;
    public final TextView durationUnitText;
    public final ViewGroup itemsPanel;

    public final TextView arrivalText;
    public final TextView arrivalAmPmText;

    public final TextView distanceText;
    public final TextView distanceUnitText;
    public final TextView speedText;
    public final View speedFrame;
    public final TextView speedUnitText;

    public final TextView headingText;

    public final TextView speedLimitText;
    public final ImageView speedLimitSignImage;
    /**
     * Both sign drawables are loaded once here and swapped by setSpeedLimitSign.
     */
    public final Drawable speedLimitSignDrawable;
    public final Drawable speedLimitSignUsDrawable;

    public final TextView trafficDelayTimeText;
    public final TextView trafficDelayUnitText;
    public final TextView trafficNotAvailableText;

    public DriveDashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_dashboard, this, true);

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
        speedLimitSignImage = (ImageView) findViewById(R.id.gd_speed_limit_sign);
        speedLimitSignDrawable = getContext().getDrawable(R.drawable.speed_limit_sign);
        speedLimitSignUsDrawable = getContext().getDrawable(R.drawable.speed_limit_sign_us);
        speedFrame = findViewById(R.id.gd_speed_frame);
        trafficDelayTimeText = (TextView) findViewById(R.id.traffic_delay_time);
        trafficDelayUnitText = (TextView) findViewById(R.id.traffic_delay_unit);
        trafficNotAvailableText = (TextView) findViewById(R.id.traffic_not_available);
    }

    /**
     * Acts only when itemsPanel has more than four children, then toggles the ones at indices 3
     * and 4; in landscape, arrangePanels puts the third chosen panel at index 4.
     */
    private void setVisibilityOfThirdElement(int visibility) {
        if (itemsPanel.getChildCount() > 4) {
            itemsPanel.getChildAt(3).setVisibility(visibility);
            itemsPanel.getChildAt(4).setVisibility(visibility);
        }
    }

    public void hideThirdElement() {
        setVisibilityOfThirdElement(View.GONE);
    }

    public void showThirdElement() {
        setVisibilityOfThirdElement(View.VISIBLE);
    }

    /**
     * Two item types can share one panel view: both distance types map to the distance panel and
     * both time types to the duration panel; a type outside the switch throws.
     */
    public LinearLayout getPanel(DashboardItemType panel) {
        int id;
        switch (panel) {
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
            case HEADING_DIRECTION:
                id = R.id.gd_heading_panel;
                break;
            case TRAFFIC_DELAY:
                id = R.id.traffic_parent_layout;
                break;
            default:
                throw new UnrecognizedCaseException(panel);
        }
        return (LinearLayout) findViewById(id);
    }

    /**
     * Portrait shows two panels inserted from index 2, so they land at positions 2 and 4.
     */
    public void setPanels(DashboardItemType panel1, DashboardItemType panel2, DashboardItemType panel3) {
        LinearLayout[] panels = {getPanel(panel1), getPanel(panel2)};
        arrangePanels(itemsPanel, panels, 2);
    }

    /**
     * Removes every item panel from itemsPanel, then re-adds the given panels centered, visible
     * and unpadded at index, index + 2 and so on, right-aligns the last one, and appends the
     * remaining panels hidden. With index 0 and three panels they go to 0, 2 and 4, and the
     * children between them, which are never removed here, keep the odd slots.
     */
    public void arrangePanels(final ViewGroup itemsPanel, LinearLayout[] panels,
            final int index) {
        List<LinearLayout> oldPanels = new ArrayList<>();

        // Remove old panels from parent
        for (DashboardItemType panel : EnumSet.allOf(DashboardItemType.class)) {
            LinearLayout viewPanel = getPanel(panel);
            if (viewPanel != null) {
                oldPanels.add(viewPanel);
                itemsPanel.removeView(viewPanel);
            }
        }

        // Insert the given panels at every second position, starting at index
        int startIndex = index;
        for (LinearLayout panel : panels) {
            oldPanels.remove(panel);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(0, 0, 0, 0);
            panel.setVisibility(View.VISIBLE);
            itemsPanel.addView(panel, startIndex);
            startIndex += 2;
        }

        // Last panel gravity should be aligned to the right
        LinearLayout lastPanel = panels[panels.length - 1];
        // Theme dimension in pixels, truncated to int when used as padding.
        float paddingRight = ThemeUtils.getDimension(getContext(),
                R.attr.contentPaddingExtraLargeHorizontal);
        lastPanel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lastPanel.setPadding(0, 0, (int) paddingRight, 0);

        // Append the unused panels hidden at the end
        for (View oldPanel : oldPanels) {
            oldPanel.setVisibility(View.GONE);
            itemsPanel.addView(oldPanel);
        }
    }

    /**
     * Shows the blocked message in the not-available view, empties the unit and hides the delay
     * time; setTrafficDelay reverses all three.
     */
    public void showTrafficBlocked() {
        HereTextView.setTextResource(trafficNotAvailableText, R.string.guid_dashboard_traffic_blocked_07o);
        trafficNotAvailableText.setVisibility(View.VISIBLE);
        HereTextView.setTextIfChanged(trafficDelayUnitText, "");
        if (trafficDelayTimeText != null) {
            trafficDelayTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Only the AM/PM view's visibility changes; arrivalText stays shown.
     */
    public void setArrivalEnabled(boolean enabled) {
        ViewUtils.updateViewVisibility(arrivalAmPmText, enabled);
    }

    public void setHeadingText(String text) {
        HereTextView.setTextIfChanged(headingText, text);
    }

    /**
     * Puts the not-available text in the arrival value and empties the AM/PM unit.
     */
    public void clearArrival() {
        HereTextView.setTextResource(arrivalText, R.string.units_value_not_available);
        HereTextView.setTextIfChanged(arrivalAmPmText, "");
    }

    public void setArrival(UnitValue value) {
        HereTextView.setTextIfChanged(arrivalText, value.getValue());
        HereTextView.setTextIfChanged(arrivalAmPmText, value.getUnit());
    }

    public void setDistance(UnitValue value) {
        HereTextView.setTextIfChanged(distanceText, value.getValue());
        HereTextView.setTextIfChanged(distanceUnitText, value.getUnit());
    }

    public void setDuration(UnitValue value) {
        HereTextView.setTextIfChanged(durationText, value.getValue());
        HereTextView.setTextIfChanged(durationUnitText, value.getUnit());
    }

    public void setSpeed(UnitValue value) {
        HereTextView.setTextIfChanged(speedText, value.getValue());
        HereTextView.setTextIfChanged(speedUnitText, value.getUnit());
    }

    /**
     * DISABLED and OFFLINE write their message into the unit view and hide the not-available view,
     * while NOT_AVAILABLE shows that view and empties the unit. All three then hide the delay
     * time; any other state returns before that.
     */
    public void setTrafficErrorState(DriveDashboardController.TrafficState errorState) {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            // Ignore calls from other threads
            return;
        }
        switch (errorState) {
            case DISABLED:
                HereTextView.setTextResource(trafficDelayUnitText, R.string.guid_dashboard_traffic_offline_07i);
                trafficNotAvailableText.setVisibility(View.GONE);
                break;
            case NOT_AVAILABLE:
                HereTextView.setTextResource(trafficNotAvailableText, R.string.guid_dashboard_traffic_not_available_07z);
                trafficNotAvailableText.setVisibility(View.VISIBLE);
                HereTextView.setTextIfChanged(trafficDelayUnitText, "");
                break;
            case OFFLINE:
                HereTextView.setTextResource(trafficDelayUnitText, R.string.guid_dashboard_traffic_offline_07g);
                trafficNotAvailableText.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        if (trafficDelayTimeText != null) {
            trafficDelayTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Brings back the normal traffic display after an error state: delay time visible, value and
     * unit written, not-available message hidden.
     */
    public void setTrafficDelay(UnitValue value) {
        if (trafficDelayTimeText != null) {
            trafficDelayTimeText.setVisibility(View.VISIBLE);
        }
        HereTextView.setTextIfChanged(trafficDelayTimeText, value.getValue());
        HereTextView.setTextIfChanged(trafficDelayUnitText, value.getUnit());
        trafficNotAvailableText.setVisibility(View.GONE);
    }

    /**
     * Only "USA" and "CAN" select the US style sign, and country must be non-null. The text's
     * current margins are copied into new FrameLayout params centered in the frame, with a top
     * margin of -8 dp scaled by density for the US sign, for example -16 px at density 2.0, and 0
     * otherwise.
     */
    public void setSpeedLimitSign(String country) {
        final boolean usedUnitSign
                = country.equals("USA") || country.equals("CAN");

        final MarginLayoutParams currentLayoutParams = new MarginLayoutParams(
                speedLimitText.getLayoutParams());
        if (usedUnitSign) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);
            speedLimitSignImage.setImageDrawable(speedLimitSignUsDrawable);
            //offset the text by a density-scaled margin to fit the US style sign
            final int topMargin = Math.round(SPEED_LIMIT_SIGN_TEXT_EDGE_OFFSET_DP * metrics.density);
            currentLayoutParams.topMargin = topMargin;
            FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams(currentLayoutParams);
            relParams.gravity = Gravity.CENTER;
            speedLimitText.setLayoutParams(relParams);
        } else {
            speedLimitSignImage.setImageDrawable(speedLimitSignDrawable);
            //default topMargin is 0
            currentLayoutParams.topMargin = 0;
            FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams(currentLayoutParams);
            relParams.gravity = Gravity.CENTER;
            speedLimitText.setLayoutParams(relParams);
        }
    }

    /**
     * UK limits use the smaller in-car text size; the text and the sign image both follow enabled,
     * and the text is written even while hidden.
     */
    public void setSpeedLimitText(final boolean enabled, final String speedText, final boolean isUkSpeedLimit) {
        final float textSize = ThemeUtils.getDimension(
                getContext(), isUkSpeedLimit ? R.attr.textSizeSmallInCar : R.attr.textSizeHuge);
        this.speedLimitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        final int visibility = enabled ? VISIBLE : GONE;
        if (this.speedLimitText != null) {
            this.speedLimitText.setVisibility(visibility);
        }
        if (this.speedLimitSignImage != null) {
            this.speedLimitSignImage.setVisibility(enabled ? VISIBLE : GONE);
        }
        HereTextView.setTextIfChanged(this.speedLimitText, speedText);
    }

    public void setSpeedLimitHighlight(boolean highlightSpeedLimit) {
        // 0 is a fully transparent color, so without highlighting the frame shows no background.
        int frameBackground = 0;
        if (highlightSpeedLimit) {
            frameBackground = getResources().getColor(R.color.dashboard_speed_limit_red);
        }
        // Highlighting also switches the unit text to the inverse foreground color.
        final int textColor = ThemeUtils.getColor(getContext(),
                highlightSpeedLimit
                        ? R.attr.colorForegroundInverse
                        : R.attr.colorTextSubtitleInverse);
        speedFrame.setBackgroundColor(frameBackground);
        speedUnitText.setTextColor(textColor);
    }
}

/*
 * Binds one maneuver of a route to a list row: setData picks a text layout by position (first,
 * last, or in between), then chooses the marker drawn in the icon slot. The first and middle rows
 * share setDataToManeuverFields and differ only in the top spacer, while the last row shows a
 * relative arrival time instead of distance and subtitle. Every branch sets the visibility of the
 * same spacers and texts, so a later setData call does not inherit state from an earlier one.
 * Child views are looked up once in onFinishInflate, which must run before setData.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.here.components.widget.TintedImageView;

import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteTimeProvider;
import com.here.routeplanner.widget.ManeuverView;

/**
 * View that displays a single {@link ManeuverItemData} of a maneuver list.
 */
public class ManeuverListItemView extends FrameLayout implements ManeuverView {
    /**
     * Item from the most recent setData call; null until the first call, and what getData returns.
     */
    public ManeuverItemData maneuver;

    public ImageView iconView;

    public TextView textIconView;

    public TextView titleText;

    public TextView subtitleText;

    public TextView distanceText;

    public TextView arrivalTimeText;

    public TintedImageView iconBackground;

    public View bottomSpacer;

    public View topSpacer;

    public ManeuverListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The current time comes from RouteTimeProvider rather than the system clock, so the relative
     * arrival time follows that provider.
     */
    private long getTimeProviderTime() {
        return RouteTimeProvider.getTime();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.maneuverTitle);
        subtitleText = (TextView) findViewById(R.id.maneuverSubtitle);
        distanceText = (TextView) findViewById(R.id.maneuverDistance);

        iconView = (ImageView) findViewById(R.id.maneuverIcon);
        iconBackground = (TintedImageView) findViewById(R.id.maneuverIconBackground);

        arrivalTimeText = (TextView) findViewById(R.id.maneuverArrivalTime);
        bottomSpacer = findViewById(R.id.bottomSpacer);
        topSpacer = findViewById(R.id.topSpacer);
        textIconView = (TextView) findViewById(R.id.maneuverTextIcon);

        // isInEditMode is true inside the layout editor, where sample texts and a sample icon fill
        // the row in place of real data.
        if (isInEditMode()) {
            titleText.setText("Very very long title text to wrap it on 2 lines");
            subtitleText.setText("Also a long subtitle to wrap on 2 lines");
            distanceText.setText("999 m");

            iconView.setImageResource(R.drawable.maneuver_icon_23);
        }
    }

    /**
     * SRC_IN keeps only the drawable's opaque area and paints it in the given color, so the marker
     * shape is recoloured while its outline stays the same.
     */
    private void setBackgroundIconColorFilter(@ColorInt int backgroundColor) {
        iconBackground.setColorFilter(
                new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void setData(ManeuverItemData dataObject) {
        maneuver = dataObject;
        // The first check wins, so an item flagged both first and last goes through the
        // first-maneuver branch and gets distance and subtitle rather than the arrival time.
        if (maneuver.isFirst()) {
            setDataForFirstManeuver(maneuver);
        } else if (maneuver.isLast()) {
            setDataForLastManeuver(maneuver);
        } else {
            setDataForManeuver(maneuver);
        }

        // A resource id of 0 means there is no drive icon; Android never assigns 0 to a resource.
        int driveIconRes = maneuver.getIconResourceId();
        // the icon stays hidden unless a drive maneuver shows it below
        iconView.setVisibility(INVISIBLE);
        textIconView.setVisibility(GONE);
        iconBackground.setVisibility(VISIBLE);

        // The marker follows the same first/last/other order as the texts: a start marker tinted
        // with the theme accent, an end marker with its own colors, a drive background tinted with
        // the view's tint color behind the maneuver icon, or nothing.
        if (maneuver.isFirst()) {
            iconBackground.setImageResource(R.drawable.maneuver_start);
            setBackgroundIconColorFilter(ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1));
        } else if (maneuver.isLast()) {
            iconBackground.setImageResource(R.drawable.maneuver_end);
            iconBackground.clearColorFilter();
        } else if (driveIconRes != 0) {
            iconBackground.setImageResource(R.drawable.maneuver_drive_bg);
            setBackgroundIconColorFilter(iconBackground.getTintColor());

            iconView.setImageResource(driveIconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            // A middle maneuver without an icon leaves the slot empty and clears any filter left
            // from an earlier item.
            iconBackground.setImageDrawable(null);
            iconBackground.clearColorFilter();
        }
    }

    /**
     * Unlike middle rows, the first row shows the top spacer above it.
     */
    private void setDataForFirstManeuver(ManeuverItemData dataObject) {
        topSpacer.setVisibility(VISIBLE);

        setDataToManeuverFields(dataObject);
    }

    private void setDataForManeuver(ManeuverItemData dataObject) {
        topSpacer.setVisibility(GONE);

        setDataToManeuverFields(dataObject);
    }

    public ManeuverItemData getData() {
        return maneuver;
    }

    /**
     * The last row replaces distance with arrival time and hides the subtitle and both spacers;
     * setDataToManeuverFields sets these views again when the view later gets a non-last item.
     */
    public void setDataForLastManeuver(ManeuverItemData dataObject) {
        distanceText.setVisibility(GONE);

        arrivalTimeText.setVisibility(VISIBLE);
        // The arrival time is computed relative to the provider's time at the moment setData runs;
        // nothing here refreshes it afterwards.
        arrivalTimeText.setText(dataObject.getRelativeArrivalTimeString(getTimeProviderTime()));

        // Without a destination the title is cleared.
        if (dataObject.getArrivalLocation() != null) {
            titleText.setText(dataObject.getArrivalLocation().getName());
        } else {
            titleText.setText("");
        }

        subtitleText.setVisibility(GONE);
        bottomSpacer.setVisibility(GONE);
        topSpacer.setVisibility(GONE);
    }

    /**
     * Shared by the first and middle rows: sets the title, hides the arrival time and shows the
     * bottom spacer.
     */
    private void setDataToManeuverFields(ManeuverItemData maneuverData) {
        String title = maneuverData.getTitle();
        String subtitle = maneuverData.getSubtitle();

        titleText.setText(title);
        arrivalTimeText.setVisibility(GONE);
        bottomSpacer.setVisibility(VISIBLE);

        // An empty or null subtitle removes the line entirely, so the title is not followed by a
        // blank gap.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(VISIBLE);
        }

        // A zero distance is hidden with INVISIBLE instead of GONE, so its slot keeps its space
        // and the row lines up with rows that show a distance.
        if (maneuverData.getDistance() != 0) {
            distanceText.setVisibility(VISIBLE);
            distanceText.setText(maneuverData.getDistanceString());
        } else {
            distanceText.setVisibility(INVISIBLE);
        }
    }
}

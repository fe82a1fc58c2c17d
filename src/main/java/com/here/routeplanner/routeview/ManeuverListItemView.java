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

import app.core.common.res.Attrs;
import app.core.common.res.Drawables;
import app.core.common.res.Ids;
import com.here.components.utils.ThemeUtils;
import app.core.navigation.Maneuver;
import app.core.navigation.TimeProvider;
import com.here.routeplanner.widget.ManeuverView;

/**
 * View that displays a single {@link Maneuver} of a maneuver list.
 */
public class ManeuverListItemView extends FrameLayout implements ManeuverView {
    /**
     * Set by setData and returned by getData; null until the first setData call.
     */
    public Maneuver maneuver;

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

    private long getTimeProviderTime() {
        return TimeProvider.getCurrentTime();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(Ids.maneuverTitle);
        subtitleText = (TextView) findViewById(Ids.maneuverSubtitle);
        distanceText = (TextView) findViewById(Ids.maneuverDistance);

        iconView = (ImageView) findViewById(Ids.maneuverIcon);
        iconBackground = (TintedImageView) findViewById(Ids.maneuverIconBackground);

        arrivalTimeText = (TextView) findViewById(Ids.maneuverArrivalTime);
        bottomSpacer = findViewById(Ids.bottomSpacer);
        topSpacer = findViewById(Ids.topSpacer);
        textIconView = (TextView) findViewById(Ids.maneuverTextIcon);

        // Edit mode fills the views with sample text and an icon so the layout preview shows long,
        // wrapping content.
        if (isInEditMode()) {
            titleText.setText("Very very long title text to wrap it on 2 lines");
            subtitleText.setText("Also a long subtitle to wrap on 2 lines");
            distanceText.setText("999 m");

            iconView.setImageResource(Drawables.maneuver_icon_23);
        }
    }

    /**
     * SRC_IN keeps the drawable's shape (its alpha) and paints it in the given color.
     */
    private void setBackgroundIconColorFilter(@ColorInt int backgroundColor) {
        iconBackground.setColorFilter(
                new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Each call resets every view it controls, so nothing from an earlier maneuver bound to this
     * view remains. First is checked before last, so a maneuver that is both is shown as a first
     * maneuver.
     */
    @Override
    public void setData(Maneuver dataObject) {
        maneuver = dataObject;
        if (maneuver.isFirst()) {
            setDataForFirstManeuver(maneuver);
        } else if (maneuver.isLast()) {
            setDataForLastManeuver(maneuver);
        } else {
            setDataForManeuver(maneuver);
        }

        int driveIconRes = maneuver.getIconResource();
        // the icon stays hidden unless a drive maneuver shows it below
        iconView.setVisibility(INVISIBLE);
        textIconView.setVisibility(GONE);
        iconBackground.setVisibility(VISIBLE);

        if (maneuver.isFirst()) {
            iconBackground.setImageResource(Drawables.maneuver_start);
            setBackgroundIconColorFilter(ThemeUtils.getColor(getContext(), Attrs.colorPrimaryAccent1));
        } else if (maneuver.isLast()) {
            iconBackground.setImageResource(Drawables.maneuver_end);
            iconBackground.clearColorFilter();
        } else if (driveIconRes != 0) {
            iconBackground.setImageResource(Drawables.maneuver_drive_bg);
            // Drive backgrounds are tinted with the view's own tint color rather than a theme
            // attribute.
            setBackgroundIconColorFilter(iconBackground.getTintColor());

            iconView.setImageResource(driveIconRes);
            iconView.setVisibility(VISIBLE);
        }
    }

    private void setDataForFirstManeuver(Maneuver dataObject) {
        topSpacer.setVisibility(VISIBLE);

        setDataToManeuverFields(dataObject);
    }

    private void setDataForManeuver(Maneuver dataObject) {
        topSpacer.setVisibility(GONE);

        setDataToManeuverFields(dataObject);
    }

    public Maneuver getData() {
        return maneuver;
    }

    /**
     * The last maneuver shows arrival time instead of distance, and hides the subtitle and both
     * spacers.
     */
    public void setDataForLastManeuver(Maneuver dataObject) {
        distanceText.setVisibility(GONE);

        arrivalTimeText.setVisibility(VISIBLE);
        // The arrival text is computed once, against the current time from TimeProvider, when the
        // data is set.
        arrivalTimeText.setText(dataObject.getArrivalTimeText(getTimeProviderTime()));

        // Without a destination the title is left as it was.
        if (dataObject.getDestination() != null) {
            titleText.setText(dataObject.getDestination().getName());
        }

        subtitleText.setVisibility(GONE);
        bottomSpacer.setVisibility(GONE);
        topSpacer.setVisibility(GONE);
    }

    /**
     * Used for first and middle maneuvers. It hides the arrival time and shows the bottom spacer,
     * undoing the layout of a last maneuver.
     */
    private void setDataToManeuverFields(Maneuver maneuverData) {
        String title = maneuverData.title;
        String subtitle = maneuverData.getSubtitle();

        titleText.setText(title);
        arrivalTimeText.setVisibility(GONE);
        bottomSpacer.setVisibility(VISIBLE);

        // A null or empty subtitle removes the subtitle row completely.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(VISIBLE);
        }

        if (maneuverData.distance != 0) {
            distanceText.setVisibility(VISIBLE);
            distanceText.setText(maneuverData.getDistanceText());
        } else {
            // INVISIBLE rather than GONE, so the row keeps the space of the distance text.
            distanceText.setVisibility(INVISIBLE);
        }
    }
}

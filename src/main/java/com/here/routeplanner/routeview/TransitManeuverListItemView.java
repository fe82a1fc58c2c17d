/*
 * Binds one public transport step to a timeline row: departure and arrival stops, line name and
 * direction, times, delay, platforms, walk or ride summaries, and a TransitManeuverLine drawn from
 * the previous non-change step. setData casts the step to a TransitRouteSection and drives
 * everything from it, leaving the line and direction and the walk and ride summaries to helper
 * methods. Theme colors are read once in the constructor and used to adjust line colors against
 * the background. Child views are found in onFinishInflate, which must run before setData; in the
 * layout editor it shows sample data and returns before looking up the icon and line views.
 */
package com.here.routeplanner.routeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitLine;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.widget.ManeuverView;
import com.here.routeplanner.widget.TransitManeuverLine;

/**
 * Displays {@link Maneuver} steps for public transport routes.
 */
public class TransitManeuverListItemView extends RelativeLayout implements ManeuverView {
    public ManeuverItemData maneuver;

    /**
     * Theme background color, used to adjust line and icon colors for contrast and passed to the
     * dotted line for the same purpose.
     */
    public final int backgroundColor;

    /**
     * Neutral color given back to the direction text on non-ride steps, replacing a line color set
     * for an earlier item.
     */
    public final int subtitleColor;

    // Regular views
    public TextView departureText;

    public TextView arrivalText;

    public HereTextView departureTimeText;

    public TextView delayedDepartureTimeText;

    public LinearLayout delayedDepartureLayout;

    public HereTextView arrivalTimeText;

    public TextView lineText;

    public TextView directionText;

    // Visible during walk steps
    public TextView walkTimeDistanceText;

    // Visible during transit steps
    public TextView transitTimeDistanceText;

    public TextView fromPlatformText;

    public TextView arrivesAtPlatformText;

    public TransitManeuverLine dottedLine;

    public TransitIconView transitIcon;

    public View bottomSpacer;

    public TransitManeuverListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransitManeuverListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both colors are resolved once at construction and reused for every setData call.
        this.backgroundColor = ThemeUtils.getColor(context, R.attr.colorBackgroundView);
        this.subtitleColor = ThemeUtils.getColor(context, R.attr.colorTextSubtitle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        departureText = (TextView) findViewById(R.id.departureText);
        arrivalText = (TextView) findViewById(R.id.arrivalText);

        departureTimeText = (HereTextView) findViewById(R.id.departureTimeText);
        delayedDepartureTimeText = (TextView) findViewById(R.id.delayedDepartureTimeText);
        delayedDepartureLayout = (LinearLayout) findViewById(R.id.delayedDepartureTimeTextAndIcon);
        arrivalTimeText = (HereTextView) findViewById(R.id.arrivalTimeText);
        lineText = (TextView) findViewById(R.id.lineText);
        directionText = (TextView) findViewById(R.id.directionText);

        walkTimeDistanceText = (TextView) findViewById(R.id.walkTimeDistanceText);
        transitTimeDistanceText = (TextView) findViewById(R.id.transitTimeDistanceText);

        fromPlatformText = (TextView) findViewById(R.id.fromPlatformText);
        arrivesAtPlatformText = (TextView) findViewById(R.id.arrivesAtPlatformText);

        bottomSpacer = findViewById(R.id.bottomSpacer);

        Context context = getContext();
        // Candidate text sizes for the auto-sized departure and arrival times, from small down to
        // extra tiny; uniform auto-sizing picks the largest of these that fits, so long time
        // strings shrink to fit.
        int[] autoSizePresetSizes = {
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeSmall),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraSmall),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeTiny),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraTiny)
        };

        // The sizes above come from getDimensionPixelSize and are already pixels, so the unit must
        // be pixels; any other unit would rescale them.
        int autoSizeUnit = TypedValue.COMPLEX_UNIT_PX;

        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                departureTimeText, autoSizePresetSizes, autoSizeUnit);
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                arrivalTimeText, autoSizePresetSizes, autoSizeUnit);

        // Returning here skips the lookup of transitIcon and dottedLine, so in the layout editor
        // those fields stay null.
        if (isInEditMode()) {
            showSampleData();
            return;
        }
        transitIcon = (TransitIconView) findViewById(R.id.transitIcon);
        dottedLine = (TransitManeuverLine) findViewById(R.id.dottedLine);
    }

    /**
     * Fills the row with fixed sample texts and colors for the layout editor; it touches neither
     * the icon nor the line, which are not looked up in edit mode.
     */
    @SuppressLint("SetTextI18n")
    public void showSampleData() {
        departureText.setText("S+U Friedrichstr.");
        arrivalText.setText("S+U Alexanderplatz Bahnhof");
        departureTimeText.setText("12:32PM");
        delayedDepartureTimeText.setText("2 min delay");
        arrivalTimeText.setText("1:11PM");
        walkTimeDistanceText.setVisibility(GONE);
        directionText.setText("Wartenberg (Berlin) and I think I need even more text");
        directionText.setTextColor(Color.GREEN);
        lineText.setText("S7");
        lineText.setTextColor(Color.MAGENTA);
    }

    @Override
    public void setData(ManeuverItemData dataObject) {
        maneuver = dataObject;

        // The cast requires the maneuver to be a TransitRouteSection, otherwise it throws
        // ClassCastException.
        TransitRouteSection segment = (TransitRouteSection) maneuver.getManeuver();
        // The departure text is written only when the start stop and its name exist.
        PlaceLinkIfc stop = maneuver.getStartLocation();
        if (stop != null && stop.getName() != null) {
            departureText.setText(stop.getName());
        }

        // The last step also names the final stop and shows the bottom spacer; other steps clear
        // and remove both.
        if (maneuver.isLast()) {
            // Requires the last step to have an arrival location, since its name is read without a
            // check.
            arrivalText.setText(maneuver.getArrivalLocation().getName());
            arrivalText.setVisibility(VISIBLE);
            bottomSpacer.setVisibility(VISIBLE);
        } else {
            arrivalText.setText("");
            arrivalText.setVisibility(GONE);
            bottomSpacer.setVisibility(GONE);
        }

        setLineAndDirection(segment);
        // The line drawing needs the closest previous segment that is not a change. At the first
        // maneuver there is none.
        Maneuver previous = maneuver.getPreviousNonChangeManeuver();
        // A previous maneuver that is not a TransitRouteSection, or none at all, is passed to the
        // line as null.
        TransitRouteSection previousSegment = previous instanceof TransitRouteSection
                ? (TransitRouteSection) previous : null;
        // Circle options follow the step's position: the bottom circle only at the last step, the
        // large circle only at the first.
        dottedLine.setShowBottomCircle(maneuver.isLast());
        dottedLine.setNeedsLargeCircle(maneuver.isFirst());
        dottedLine.setWaypointIndex(-1);
        dottedLine.setBackgroundForColorAdaption(backgroundColor);
        dottedLine.setManeuver(previousSegment, segment);

        // Departure column, three cases: a scheduled route with a start time shows that clock
        // time; an unscheduled ride shows its duration instead; anything else, such as a walk on
        // an unscheduled route, keeps the slot's space but hides it with INVISIBLE.
        boolean hasScheduleTimes = maneuver.isScheduledRoute();
        if (hasScheduleTimes && segment.getStartTime() != null) {
            departureTimeText.setText(maneuver.getStartTimeString());
            departureTimeText.setVisibility(VISIBLE);
        } else if (!hasScheduleTimes && segment.getTransitAction() == TransitManeuverAction.TRANSIT) {
            departureTimeText.setText(UnitValueFormatter.formatDuration(getContext(),
                    segment.getDuration(), DurationFormatType.SHORT));
            departureTimeText.setVisibility(VISIBLE);
        } else {
            departureTimeText.setVisibility(INVISIBLE);
        }

        arrivalTimeText.setText(maneuver.getArrivalTimeString());

        // The arrival time is shown only when there is a schedule and an arrival time, and only at
        // the last maneuver or where a ride ends at another ride.
        boolean segmentEnd = maneuver.isLast() || maneuver.isTransitFollowedByNonWalk();
        // The text is set even when it is then hidden; INVISIBLE keeps the column's width so rows
        // stay aligned.
        if (segment.getArrivalTime() != null && hasScheduleTimes && segmentEnd) {
            arrivalTimeText.setVisibility(VISIBLE);
        } else {
            arrivalTimeText.setVisibility(INVISIBLE);
        }

        // The icon image and its tint are updated only when the step has a line.
        TransitLine line = segment.getLine();
        if (line != null) {
            transitIcon.setImageBasedOnType(line.getTransitType());
            // The transport color is adjusted against the view background.
            transitIcon.setColorFilter(
                    ColorUtils.getColorAdjustedForBackground(line.getColor(), backgroundColor));
        }

        // The real-time delay is formatted as a short duration and inserted into the
        // delayed-departure string; without a delay the whole text-and-icon block is removed.
        if (segment.isDepartureDelayed()) {
            delayedDepartureLayout.setVisibility(VISIBLE);
            long delay = segment.getRealTimeDepartureDelay();
            String delayString = UnitValueFormatter.formatDuration(getContext(), delay,
                    DurationFormatType.SHORT);
            delayedDepartureTimeText.setText(getContext().getString(
                    R.string.rp_pt_maneuver_delayed_text, delayString));
        } else {
            delayedDepartureLayout.setVisibility(GONE);
        }

        // Platform lines appear only when the platform is known; GONE removes them so no empty
        // line is left.
        if (segment.getDeparturePlatform() != null) {
            fromPlatformText.setVisibility(VISIBLE);
            fromPlatformText.setText(
                    getContext().getString(
                            R.string.rp_pt_maneuver_from_platform_text,
                            segment.getDeparturePlatform()));
        } else {
            fromPlatformText.setVisibility(GONE);
        }

        // Each helper shows its text only for its own action, walk or ride, so at most one summary
        // is visible and a step that is neither hides both.
        setWalkTimeDistanceText(segment);
        setTransitTimeDistanceText(segment);

        if (segment.getArrivalPlatform() != null) {
            arrivesAtPlatformText.setVisibility(VISIBLE);
            arrivesAtPlatformText.setText(
                    getContext().getString(
                            R.string.rp_pt_maneuver_arrives_at_platform_text,
                            segment.getArrivalPlatform()));
        } else {
            arrivesAtPlatformText.setVisibility(GONE);
        }

        // At a segment end the icon gets a bottom margin of twice the large vertical content
        // margin; every other step writes 0, so a margin from an earlier item does not remain.
        RelativeLayout.LayoutParams transitIconLayoutParams = (LayoutParams) transitIcon.getLayoutParams();

        transitIconLayoutParams.bottomMargin = segmentEnd ? ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentMarginLargeVertical) * 2 : 0;
        transitIcon.setLayoutParams(transitIconLayoutParams);

        // On the last step the arrival time is centered; on other steps it sits at the bottom,
        // horizontally centered.
        arrivalTimeText.setGravity(maneuver.isLast() ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * Walk summary: with a nonzero distance the separator string joins the distance and then the
     * duration; with zero distance only the duration is used. The result goes into the walk text
     * string, and the unit system is read from the general preferences on each call.
     */
    private void setWalkTimeDistanceText(TransitRouteSection segment) {
        if (segment.getTransitAction() == TransitManeuverAction.WALK) {
            walkTimeDistanceText.setVisibility(VISIBLE);
            String duration = UnitValueFormatter.formatDuration(
                    getContext(), segment.getDuration(),
                            DurationFormatType.SHORT);
            String walkContent;
            if (segment.getDistance() != 0) {
                String distance = new DistanceFormatter(getContext()).formatDistance(
                        segment.getDistance(),
                        GeneralPersistentValueGroup.getInstance().UnitSystem.get());

                walkContent = getContext().getString(R.string.rp_maneuver_duration_distance_separator,
                        distance,
                        duration);
            } else {
                walkContent = duration;
            }

            walkTimeDistanceText.setText(
                    getContext().getString(
                            R.string.rp_maneuver_walk_text, walkContent));
        } else {
            walkTimeDistanceText.setVisibility(GONE);
        }
    }

    /**
     * Ride summary: the stop count is one less than the passed stops list, so a list of 4 passed
     * stops yields 3; a null list or one with 0 or 1 entries yields an empty stop text. The
     * separator string joins stop text and duration, and trim removes whitespace left at either
     * end when the stop text is empty.
     */
    private void setTransitTimeDistanceText(TransitRouteSection segment) {
        if (segment.getTransitAction() == TransitManeuverAction.TRANSIT) {
            final String duration = UnitValueFormatter.formatDuration(
                    getContext(), segment.getDuration(),
                                    DurationFormatType.SHORT);
            final String stopsText = segment.getPassedStops() != null && segment.getPassedStops().size() > 1 ? getContext().getString(R.string.rp_pt_overview_num_stops, segment.getPassedStops().size() - 1) : "";
            transitTimeDistanceText.setText(getContext().getString(R.string.rp_maneuver_duration_distance_separator, stopsText, duration).trim());
            transitTimeDistanceText.setVisibility(VISIBLE);
        } else {
            transitTimeDistanceText.setVisibility(GONE);
        }
    }

    /**
     * For ride steps the line color, adjusted against the background, colors both the line name
     * and the direction; such a step needs a non-null line, since its color and name are read
     * without a check. Other steps hide the line and clear the direction, resetting its color so
     * no line color carries over.
     */
    public final void setLineAndDirection(TransitRouteSection segment) {
        // Line and direction are only shown for transit segments
        final TransitLine internals = segment.getLine();
        if (segment.getTransitAction() == TransitManeuverAction.TRANSIT) {
            lineText.setVisibility(VISIBLE);
            final int lineColor = ColorUtils.getColorAdjustedForBackground(internals.getColor(), backgroundColor);
            lineText.setText(internals.getName());
            lineText.setTextColor(lineColor);

            directionText.setText(internals.getDirection());
            directionText.setTextColor(lineColor);
        } else {
            lineText.setVisibility(GONE);
            directionText.setText("");
            directionText.setTextColor(subtitleColor);
        }
    }

    /**
     * Returns the item from the most recent setData call, or null before the first one.
     */
    @Override
    public ManeuverItemData getData() {
        return maneuver;
    }
}

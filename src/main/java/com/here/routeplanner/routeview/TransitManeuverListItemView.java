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

import com.here.components.transit.TransitIconView;
import com.here.components.widget.HereTextView;
import com.here.routeplanner.widget.TransitManeuverLine;

import app.core.common.format.Preconditions;
import app.core.common.places.Place;
import app.core.common.res.Attrs;
import app.core.common.res.Ids;
import com.here.components.utils.Strings;
import app.core.common.route.Segment;
import app.core.common.route.TransitSegment;
import app.core.common.route.TransitSegmentType;
import app.core.common.settings.AppSettings;
import app.core.common.transit.Transport;
import app.core.common.ui.ColorFilterBuilder;
import app.core.common.ui.Colors;
import com.here.components.utils.ThemeUtils;
import app.core.common.units.FormatStyle;
import app.core.navigation.Maneuver;
import com.here.routeplanner.widget.ManeuverView;

/**
 * Displays {@link Maneuver} steps for public transport routes.
 */
public class TransitManeuverListItemView extends RelativeLayout implements ManeuverView {
    public Maneuver maneuver;

    /**
     * Both colors are read from the theme once, at construction, and reused on every setData call.
     */
    public final int backgroundColor;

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

        this.backgroundColor = ThemeUtils.getColor(context, Attrs.colorBackgroundView);
        this.subtitleColor = ThemeUtils.getColor(context, Attrs.colorTextSubtitle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        departureText = (TextView) findViewById(Ids.departureText);
        arrivalText = (TextView) findViewById(Ids.arrivalText);

        departureTimeText = (HereTextView) findViewById(Ids.departureTimeText);
        delayedDepartureTimeText = (TextView) findViewById(Ids.delayedDepartureTimeText);
        delayedDepartureLayout = (LinearLayout) findViewById(Ids.delayedDepartureTimeTextAndIcon);
        arrivalTimeText = (HereTextView) findViewById(Ids.arrivalTimeText);
        lineText = (TextView) findViewById(Ids.lineText);
        directionText = (TextView) findViewById(Ids.directionText);

        walkTimeDistanceText = (TextView) findViewById(Ids.walkTimeDistanceText);
        transitTimeDistanceText = (TextView) findViewById(Ids.transitTimeDistanceText);

        fromPlatformText = (TextView) findViewById(Ids.fromPlatformText);
        arrivesAtPlatformText = (TextView) findViewById(Ids.arrivesAtPlatformText);

        bottomSpacer = findViewById(Ids.bottomSpacer);

        Context context = getContext();
        // Uniform auto-sizing picks the largest of these preset sizes that lets the text fit. The
        // sizes come from ThemeUtils.getDimensionPixelSize, so the unit below must be pixels.
        int[] autoSizePresetSizes = {
                ThemeUtils.getDimensionPixelSize(context, Attrs.textSizeSmall),
                ThemeUtils.getDimensionPixelSize(context, Attrs.textSizeExtraSmall),
                ThemeUtils.getDimensionPixelSize(context, Attrs.textSizeTiny),
                ThemeUtils.getDimensionPixelSize(context, Attrs.textSizeExtraTiny)
        };

        int autoSizeUnit = TypedValue.COMPLEX_UNIT_PX;

        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                departureTimeText, autoSizePresetSizes, autoSizeUnit);
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                arrivalTimeText, autoSizePresetSizes, autoSizeUnit);

        // In edit mode the method returns early, so transitIcon and dottedLine stay null and
        // setData cannot run in a preview.
        if (isInEditMode()) {
            showSampleData();
            return;
        }
        transitIcon = (TransitIconView) findViewById(Ids.transitIcon);
        dottedLine = (TransitManeuverLine) findViewById(Ids.dottedLine);
    }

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
    public void setData(Maneuver dataObject) {
        maneuver = dataObject;

        // The cast requires the maneuver's segment to be a TransitSegment, otherwise it throws
        // ClassCastException.
        TransitSegment segment = (TransitSegment) maneuver.segment;
        Place stop = maneuver.getStart();
        // With no start or no start name, the departure text keeps its previous value.
        if (stop != null && stop.getName() != null) {
            departureText.setText(maneuver.getStart().getName());
        }

        if (maneuver.isLast()) {
            // Last maneuvers must have a destination, because its name is read here without a null
            // check.
            arrivalText.setText(maneuver.getDestination().getName());
            arrivalText.setVisibility(VISIBLE);
            bottomSpacer.setVisibility(VISIBLE);
        } else {
            arrivalText.setText("");
            arrivalText.setVisibility(GONE);
            bottomSpacer.setVisibility(GONE);
        }

        maneuver.isLast();

        setLineAndDirection(segment);
        // The line drawing needs the closest previous segment that is not a change
        TransitSegment previousSegment = null;
        // Walks back from index - 1 to the nearest transit segment whose type is not CHANGE. For
        // example, at index 3, if segment 2 is a CHANGE and segment 1 is a WALK, segment 1 is
        // used. Index 0, an index past the end, or a null segment list leaves previousSegment
        // null.
        if (maneuver.index != 0 && maneuver.route.getSegments() != null
                && maneuver.index < maneuver.route.getSegments().size()) {
            for (int i = maneuver.index - 1; i >= 0; i--) {
                Segment candidate = (Segment) maneuver.route.getSegments().get(i);
                if (candidate instanceof TransitSegment
                        && ((TransitSegment) candidate).type != TransitSegmentType.CHANGE) {
                    previousSegment = (TransitSegment) candidate;
                    break;
                }
            }
        }
        dottedLine.setShowBottomCircle(maneuver.isLast());
        dottedLine.setNeedsLargeCircle(maneuver.isFirst());
        dottedLine.setWaypointIndex(-1);
        dottedLine.setBackgroundForColorAdaption(backgroundColor);
        dottedLine.updateRoute(previousSegment, segment);

        // A scheduled departure time is shown when one exists. Without schedule times, transit
        // segments show their duration instead. In all other cases the view is INVISIBLE, so the
        // time column keeps its width.
        if (maneuver.hasScheduleTimes() && segment.getDepartureTime() != null) {
            departureTimeText.setText(
                    Preconditions.formatTime(maneuver.context, maneuver.segment.getDepartureTime()));
            departureTimeText.setVisibility(VISIBLE);
        } else if (!maneuver.hasScheduleTimes() && segment.type == TransitSegmentType.TRANSIT) {
            departureTimeText.setText(Preconditions.formatTimeSpan(getContext(), segment.duration,
                    FormatStyle.SHORT));
            departureTimeText.setVisibility(VISIBLE);
        } else {
            departureTimeText.setVisibility(INVISIBLE);
        }

        arrivalTimeText.setText(
                Preconditions.formatTime(maneuver.context, maneuver.segment.getArrivalTime()));

        // The arrival time is shown only when there is a schedule and an arrival time, and only at
        // the last maneuver or at a segment end.
        if (segment.getArrivalTime() != null
                && maneuver.hasScheduleTimes()
                && (maneuver.isLast() || maneuver.isSegmentEnd())) {
            arrivalTimeText.setVisibility(VISIBLE);
        } else {
            arrivalTimeText.setVisibility(INVISIBLE);
        }

        transitIcon.setImageBasedOnType(segment.getTransport().getType());
        // The transport color is adjusted against the view background by ColorFilterBuilder.
        transitIcon.setColorFilter(
                new ColorFilterBuilder(segment.getTransport().color)
                        .withBackground(backgroundColor)
                        .build());

        // The delay is formatted as a short time span and inserted into the "delayed" string.
        if (segment.isDelayed()) {
            delayedDepartureLayout.setVisibility(VISIBLE);
            long delay = segment.delay;
            String delayString = Preconditions.formatTimeSpan(getContext(), delay,
                    FormatStyle.SHORT);
            delayedDepartureTimeText.setText(getContext().getString(
                    Strings.rp_pt_maneuver_delayed_text, delayString));
        } else {
            delayedDepartureLayout.setVisibility(GONE);
        }

        if (segment.departurePlatform != null) {
            fromPlatformText.setVisibility(VISIBLE);
            fromPlatformText.setText(
                    getContext().getString(
                            Strings.rp_pt_maneuver_from_platform_text,
                            segment.departurePlatform));
        } else {
            fromPlatformText.setVisibility(GONE);
        }

        setWalkTimeDistanceText(segment);
        setTransitTimeDistanceText(segment);

        if (segment.arrivalPlatform != null) {
            arrivesAtPlatformText.setVisibility(VISIBLE);
            arrivesAtPlatformText.setText(
                    getContext().getString(
                            Strings.rp_pt_maneuver_arrives_at_platform_text,
                            segment.arrivalPlatform));
        } else {
            arrivesAtPlatformText.setVisibility(GONE);
        }

        // The margin is recomputed on every call. Non-end maneuvers need it reset to 0, because
        // layout params stay on the view.
        RelativeLayout.LayoutParams transitIconLayoutParams = (LayoutParams) transitIcon.getLayoutParams();

        // At the last maneuver or a segment end, the bottom margin is twice the large vertical
        // content margin.
        transitIconLayoutParams.bottomMargin = maneuver.isLast() || maneuver.isSegmentEnd() ? ThemeUtils.getDimensionPixelSize(getContext(), Attrs.contentMarginLargeVertical) * 2 : 0;
        transitIcon.setLayoutParams(transitIconLayoutParams);

        // On the last maneuver the arrival time is centered. Elsewhere it sits at the bottom,
        // centered horizontally.
        arrivalTimeText.setGravity(maneuver.isLast() ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * Walk text combines distance and duration through the separator string. A distance of 0 shows
     * the duration alone.
     */
    private void setWalkTimeDistanceText(TransitSegment segment) {
        if (segment.type == TransitSegmentType.WALK) {
            walkTimeDistanceText.setVisibility(VISIBLE);
            String duration = Preconditions.formatDuration(
                    getContext(), segment.duration,
                            FormatStyle.SHORT);
            String walkContent;
            if (segment.distance != 0) {
                String distance = Preconditions.formatDistance(getContext(), segment.distance,
                                AppSettings.getInstance().unitSystem.get());

                walkContent = getContext().getString(Strings.rp_maneuver_duration_distance_separator,
                        distance,
                        duration);
            } else {
                walkContent = duration;
            }

            walkTimeDistanceText.setText(
                    getContext().getString(
                            Strings.rp_maneuver_walk_text, walkContent));
        } else {
            walkTimeDistanceText.setVisibility(GONE);
        }
    }

    private void setTransitTimeDistanceText(TransitSegment segment) {
        if (segment.type == TransitSegmentType.TRANSIT) {
            final String duration = Preconditions.formatDuration(
                    getContext(), segment.duration,
                                    FormatStyle.SHORT);
            // The stop count excludes one entry: 5 stops in the list gives 4. A null list, or one
            // with fewer than 2 entries, gives an empty string.
            final String stopsText = segment.stops != null && segment.stops.size() > 1 ? getContext().getString(Strings.rp_pt_overview_num_stops, segment.stops.size() - 1) : "";
            // trim drops whitespace left at the ends when stopsText is empty.
            transitTimeDistanceText.setText(getContext().getString(Strings.rp_maneuver_duration_distance_separator, stopsText, duration).trim());
            transitTimeDistanceText.setVisibility(VISIBLE);
        } else {
            transitTimeDistanceText.setVisibility(GONE);
        }
    }

    /**
     * Non-transit segments hide the line, clear the direction, and reset its color, so a transit
     * color from an earlier call does not remain.
     */
    public final void setLineAndDirection(TransitSegment segment) {
        // Line and direction are only shown for transit segments
        final Transport internals = segment.getTransport();
        if (segment.type == TransitSegmentType.TRANSIT) {
            lineText.setVisibility(VISIBLE);
            // The line color is adapted to the view background and used for both the line and the
            // direction text.
            final int lineColor = Colors.adaptToBackground(internals.color, backgroundColor);
            lineText.setText(internals.getLineName());
            lineText.setTextColor(lineColor);

            directionText.setText(internals.getDirection());
            directionText.setTextColor(lineColor);
        } else {
            lineText.setVisibility(GONE);
            directionText.setText("");
            directionText.setTextColor(subtitleColor);
        }
    }

    public Maneuver getData() {
        return maneuver;
    }
}

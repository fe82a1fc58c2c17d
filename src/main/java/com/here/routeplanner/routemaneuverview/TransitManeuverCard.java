/*
 * Renders one transit ride as a card. It shows the departure and arrival stations, times and
 * platforms, the line name and direction in the line's colour, the stop count, the duration, a
 * delay notice and a transit type icon. onFinishInflate looks up the child views once; in the
 * layout editor it fills them with sample text instead. update reads a TransitRouteSection from
 * the item data, sets each view, and hides the optional ones when their values are absent. Line
 * colours go through the base class's background adjustment, and the drawer attach and detach
 * calls are forwarded to the header view.
 */
package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitLine;
import com.here.components.transit.TransitType;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereTextView;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.widget.TransitManeuverLine;

import java.util.GregorianCalendar;

public class TransitManeuverCard extends AbstractTransitManeuverCard {

    /**
     * These views are looked up in onFinishInflate, so they stay null until inflation has
     * finished.
     */
    public TextView m_directionText;
    public TextView m_transitLineText;
    public TextView m_fromPlatformText;
    public TextView m_arrivesAtPlatformText;
    public TextView m_startStationText;
    public TextView m_destinationStationText;
    public TextView m_stopsText;
    public TextView m_durationText;
    /**
     * Sits inside m_delayedDepartureTimeAndIcon, whose visibility is what update toggles.
     */
    public TextView m_delayedDepartureTimeText;
    public HereTextView m_startTimeText;
    public HereTextView m_destinationTimeText;
    public TransitIconView m_transportIcon;
    /**
     * Looked up only outside edit mode, after the early return in onFinishInflate.
     */
    public TransitManeuverLine m_line;
    public HereDrawerHeaderView m_header;
    public View m_delayedDepartureTimeAndIcon;

    public TransitManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the direction view visible and shows both the line name and its direction. Each string
     * gets a span over its whole length in the line colour, adjusted for the card background.
     */
    private void setDirectionText(final TransitRouteSection maneuver, final boolean isLast) {
        TransitLine transitLine = maneuver.getLine();
        m_directionText.setVisibility(VISIBLE);

        String directionString = transitLine.getDirection();
        SpannableString direction = new SpannableString(directionString);
        SpannableString line = new SpannableString(transitLine.getName());
        // A single adjusted colour is computed and shared by both spans, so the name and direction
        // match.
        int color = getAdjustedColorForCurrentBackground(transitLine.getColor());
        line.setSpan(new ForegroundColorSpan(color), 0, transitLine.getName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        direction.setSpan(new ForegroundColorSpan(color), 0, directionString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        m_directionText.setText(direction, TextView.BufferType.SPANNABLE);
        m_transitLineText.setText(line, TextView.BufferType.SPANNABLE);
    }

    /**
     * Lets both time views shrink through four theme text sizes, from small down to extra tiny,
     * using the largest preset that fits. The sizes are resolved to pixels, so they are passed
     * with the pixel unit.
     */
    private void setupAutoResizeTextViews() {
        final Context context = getContext();
        int[] presetSizes = new int[] {
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeSmall),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraSmall),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeTiny),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraTiny)

        };
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(m_startTimeText, presetSizes,
                TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(m_destinationTimeText,
                presetSizes, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public void onAttachedToDrawer(final HereDrawer hereDrawer) {
        // Relies on onFinishInflate having already set m_header.
        m_header.onAttachedToDrawer(hereDrawer);
    }

    @Override
    public void onDetachedFromDrawer(final HereDrawer hereDrawer) {
        m_header.onDetachedFromDrawer(hereDrawer);
    }

    /**
     * Runs after the layout's children exist, which is why the lookups happen here and not in the
     * constructor.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_delayedDepartureTimeText = findViewById(R.id.delayedDepartureTimeText);
        m_delayedDepartureTimeAndIcon = findViewById(R.id.delayedDepartureTimeAndIcon);
        m_directionText = findViewById(R.id.directionText);
        m_transitLineText = findViewById(R.id.transitLineText);
        m_fromPlatformText = findViewById(R.id.departurePlatformText);
        m_arrivesAtPlatformText = findViewById(R.id.arrivalPlatformText);
        m_startStationText = findViewById(R.id.departureStationText);
        m_destinationStationText = findViewById(R.id.arrivalStationText);
        m_stopsText = findViewById(R.id.stopsText);
        m_durationText = findViewById(R.id.durationText);
        m_startTimeText = findViewById(R.id.departureTimeText);
        m_destinationTimeText = findViewById(R.id.arrivalTimeText);
        m_transportIcon = findViewById(R.id.transitIcon);
        m_header = findViewById(R.id.maneuverViewHeader);

        // In the layout editor the card shows sample content and returns before the dotted line is
        // looked up, so m_line stays null in the preview.
        if (isInEditMode()) {
            setDesignTimeData();
            return;
        }

        m_line = findViewById(R.id.transitDottedLine);

    }

    /**
     * Fills the views other than the dotted line with fixed sample content for previews. The
     * literal strings are not localized, hence the lint suppression.
     */
    @SuppressLint ("SetTextI18n")
    public void setDesignTimeData() {
        m_delayedDepartureTimeText.
                setText("Delayed");
        SpannableString direction =
                new SpannableString("Wartenberg (Berlin) and I think I need even more text");
        // The span ends, 53 and 2, equal the lengths of the sample direction and line strings, so
        // each span covers its whole string.
        direction.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 53,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString transitLine = new SpannableString("S7");
        transitLine.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        m_transitLineText.setText(transitLine, TextView.BufferType.SPANNABLE);
        m_directionText.setText(direction, TextView.BufferType.SPANNABLE);
        m_fromPlatformText.setText("from Platform 11");
        m_arrivesAtPlatformText.setText("arrives at Platform 23");
        m_startStationText.setText("Long station name to wrap it on two lines and see "
                + "how alignment works");
        m_destinationStationText.setText("Long station name to wrap it on two lines and see "
                + "how alignment works");
        m_stopsText.setText("5 stops");
        m_durationText.setText("15 min");
        m_startTimeText.setText(String.valueOf(new GregorianCalendar(2014, 1, 1, 21, 11).getTime()));
        m_destinationTimeText.setText(String.valueOf(new GregorianCalendar(2014, 1, 1, 22, 25).getTime()));
        m_transportIcon.setImageBasedOnType(TransitType.BUS);
    }

    /**
     * Requires the item's maneuver to be a TransitRouteSection, since the cast fails otherwise.
     */
    @Override
    public void update(final ManeuverItemData maneuverItemData) {
        final TransitRouteSection maneuver = (TransitRouteSection) maneuverItemData.getManeuver();
        setDirectionText(maneuver, maneuverItemData.isLast());
        m_stopsText.setText(maneuverItemData.getTravelledStopsString());
        m_durationText.setText(UnitValueFormatter.formatDuration(
                    getContext(),
                    maneuver.getDuration(),
                    DurationFormatType.SHORT));
        m_transportIcon.setImageBasedOnType(maneuver.getLine().getTransitType());
        // The icon is tinted with the same background-adjusted line colour used for the text.
        m_transportIcon.setColorFilter(
                getAdjustedColorForCurrentBackground(maneuver.getLine().getColor()));
        // When the departure is not delayed, the delay row becomes INVISIBLE rather than GONE, so
        // it still keeps its space in the layout.
        if (maneuver.isDepartureDelayed()) {
            m_delayedDepartureTimeAndIcon.setVisibility(View.VISIBLE);
            // The delay is cast to int, formatted in the short duration style, and inserted into
            // the localized delayed message.
            final long realTimeDepartureDelay = maneuver.getRealTimeDepartureDelay();
            String departureDelayTime =
                    UnitValueFormatter.formatDuration(
                        getContext(), (int) realTimeDepartureDelay, DurationFormatType.SHORT);
            m_delayedDepartureTimeText.setText(
                    getContext().getString(R.string.rp_pt_maneuver_card_delayed_text,
                            departureDelayTime));

        } else {
            m_delayedDepartureTimeAndIcon.setVisibility(View.INVISIBLE);
        }

        // Platforms are optional. A null platform hides its row with GONE, so unlike the delay row
        // it takes no space.
        if (maneuver.getDeparturePlatform() != null) {
            m_fromPlatformText.setVisibility(VISIBLE);
            m_fromPlatformText.setText(
                    getContext().getString(R.string.rp_pt_maneuver_from_platform_text,
                            maneuver.getDeparturePlatform()));
        } else {
            m_fromPlatformText.setVisibility(GONE);
        }

        if (maneuver.getArrivalPlatform() != null) {
            m_arrivesAtPlatformText.setVisibility(VISIBLE);
            m_arrivesAtPlatformText.setText(
                    getContext().getString(R.string.rp_pt_maneuver_arrives_at_platform_text,
                            maneuver.getArrivalPlatform()));
        } else {
            m_arrivesAtPlatformText.setVisibility(GONE);
        }

        // Both time strings are set even if the views end up hidden; their visibility is decided
        // below.
        m_startTimeText.setText(maneuverItemData.getStartTimeString());
        m_destinationTimeText.setText(maneuverItemData.getArrivalTimeString());

        // The auto-size presets are applied again on every update, after the new time text is set.
        setupAutoResizeTextViews();

        // A time is shown only when the section has that time and the route is scheduled;
        // otherwise the view is INVISIBLE and keeps its space.
        if (maneuver.getStartTime() != null && maneuverItemData.isScheduledRoute()) {
            m_startTimeText.setVisibility(View.VISIBLE);
        } else {
            m_startTimeText.setVisibility(View.INVISIBLE);
        }

        if (maneuver.getArrivalTime() != null && maneuverItemData.isScheduledRoute()) {
            m_destinationTimeText.setVisibility(View.VISIBLE);
        } else {
            m_destinationTimeText.setVisibility(View.INVISIBLE);
        }

        m_startStationText.setText(maneuver.getStartLocation().getName());
        m_destinationStationText.setText(maneuver.getArrivalLocation().getName());
        // The dotted line gets a large bottom circle and the card's background colour before
        // setManeuver receives null and this section.
        m_line.setShowBottomCircle(true);
        m_line.setNeedsLargeCircle(true);
        m_line.setBackgroundForColorAdaption(m_backgroundColor);
        m_line.setManeuver(null, maneuver);
    }
}

/*
 * Fills a card for a walking part of a transit route: a line telling where to walk, a distance and
 * duration text, and a walk icon. update accepts only sections whose transit action is WALK, and
 * it uses the destination wording only for the last maneuver. The distance comes first in its own
 * color and is left out when it is zero, followed by the duration in short form. In edit mode
 * onFinishInflate fills sample text and returns before the icon is looked up.
 */
package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitIconView;
import com.here.components.transit.TransitType;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.routeplanner.ManeuverItemData;
import com.here.utils.Preconditions;

/**
 * A view that describes transit WALK leg instruction.
 * Include information about action (text), icon and distance required to be traveled.
 */
public class TransitWalkManeuverCard extends AbstractTransitManeuverCard {
    /**
     * Set in onFinishInflate. transitIcon is found only outside edit mode and stays null in the
     * layout preview.
     */
    public TextView directionText;
    public TransitIconView transitIcon;
    public TextView timeDistanceText;
    public HereDrawerHeaderView maneuverViewHeader;

    public TransitWalkManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method populates the card's subviews.
     *
     * @param maneuverItemData data of a current maneuver.
     */
    @Override
    public void update(final ManeuverItemData maneuverItemData) {
        // Only WALK sections may be bound to this card.
        TransitRouteSection walkLeg = (TransitRouteSection) maneuverItemData.getManeuver();
        // A non-WALK section stops here with an exception, and a maneuver that is not a
        // TransitRouteSection already fails on the cast above.
        Preconditions.checkState(walkLeg.getTransitAction() ==
                TransitManeuverAction.WALK);
        PlaceLinkIfc destination = walkLeg.getArrivalLocation();
        // The last maneuver names the place as the destination, and every other one names it as
        // the direction to walk toward.
        String direction = maneuverItemData.isLast()
                ? getContext().getResources().getString(
                R.string.rp_maneuvers_view_transit_walk_destination_text,
                destination.getName())
                : getContext().getResources().getString(
                        R.string.rp_maneuvers_view_transit_walk_direction_text,
                        destination.getName());
        directionText.setText(direction);

        long travelTimeAsLong = walkLeg.getDuration();
        int distanceAsInt = walkLeg.getDistance();
        // The distance is formatted in the unit system held in the general persistent settings at
        // the time of this call.
        String distanceAsString = new DistanceFormatter(getContext()).formatDistance(
                distanceAsInt,
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());

        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        // If formatDistance gives "350 m", the text starts "350 m" plus two spaces, and only the
        // first 5 characters get the text color; a zero distance leaves only the duration.
        if (distanceAsInt != 0) {
            ssb.append(distanceAsString)
                    .append("  ");
            ssb.setSpan(
                    new ForegroundColorSpan(ThemeUtils.getColor(
                            getContext(),
                            R.attr.colorText)),
                    0,
                    distanceAsString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The duration always follows, with no separator when the distance was left out.
        ssb.append(UnitValueFormatter.formatDuration(
                        getContext(),
                        travelTimeAsLong,
                        DurationFormatType.SHORT)
        );

        timeDistanceText.setText(ssb);
        // Set VISIBLE on every update.
        timeDistanceText.setVisibility(VISIBLE);

        // The icon is always the WALK type, whatever the section's line says.
        transitIcon.setImageBasedOnType(TransitType.WALK);
    }

    @Override
    public void onAttachedToDrawer(final HereDrawer hereDrawer) {
        maneuverViewHeader.onAttachedToDrawer(hereDrawer);
    }

    @Override
    public void onDetachedFromDrawer(final HereDrawer hereDrawer) {
        maneuverViewHeader.onDetachedFromDrawer(hereDrawer);
    }

    @SuppressLint("SetTextI18n")
    public void showSample() {
        timeDistanceText.setText("5km 5min");
        String direction = getContext().getResources().getString(
                    R.string.rp_maneuvers_view_transit_walk_direction_text,
                "Some really long location name");
        directionText.setText(direction);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        directionText = findViewById(R.id.directionText);
        timeDistanceText = findViewById(R.id.walkTimeDistanceText);
        maneuverViewHeader = findViewById(R.id.maneuverViewHeader);
        // Returning here skips the icon lookup, so only the views that showSample uses are found
        // in edit mode.
        if (isInEditMode()) {
           showSample();
           return;
        }
        transitIcon = findViewById(R.id.transitIcon);
    }

}

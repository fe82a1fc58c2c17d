package com.here.routeplanner.routemaneuverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.here.components.transit.TransitIconView;
import com.here.components.widget.HereDrawerHeaderView;

import lib.common.components.format.DurationFormat;
import lib.common.components.places.Place;
import lib.common.components.resources.Attrs;
import com.here.components.utils.Strings;
import lib.common.components.resources.ViewIds;
import lib.common.components.routing.TransitLeg;
import com.here.components.transit.TransitType;
import lib.common.components.settings.AppSettings;
import com.here.components.utils.ThemeUtils;
import lib.common.components.utils.Preconditions;
import com.here.components.sap.ManeuverData;
import lib.common.routeplanner.maneuvers.BaseManeuverCard;

/**
 * A view that describes transit WALK leg instruction.
 * Include information about action (text), icon and distance required to be traveled.
 */
public class TransitWalkManeuverCard extends BaseManeuverCard {
    public TextView directionText;
    public TransitIconView transitIcon;
    public TextView timeDistanceText;

    public TransitWalkManeuverCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method populates the card's subviews.
     *
     * @param maneuver data of a current maneuver.
     */
    @Override
    public void bindManeuver(final ManeuverData maneuver) {
        // Only WALK legs may be bound to this card.
        TransitLeg walkLeg = (TransitLeg) maneuver.leg;
        Preconditions.checkState(walkLeg.type ==
                TransitType.WALK);
        Place destination = maneuver.getDestination();
        // The last maneuver names the destination as the end point. Otherwise the text gives the
        // direction toward it.
        String direction = maneuver.isLastManeuver()
                ? getContext().getResources().getString(
                Strings.rp_maneuvers_view_transit_walk_destination_text,
                destination.getName())
                : getContext().getResources().getString(
                        Strings.rp_maneuvers_view_transit_walk_direction_text,
                        destination.getName());
        directionText.setText(direction);

        long travelTimeAsLong = walkLeg.duration;
        int distanceAsInt = walkLeg.distance;
        String distanceAsString = Preconditions.formatDistance(
                getContext(),
                distanceAsInt,
                AppSettings.getInstance().unitSystem.get());

        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Zero distance omits the distance and its two-space separator, leaving only the duration.
        // Otherwise the text reads distance, two spaces, duration.
        if (distanceAsInt != 0) {
            ssb.append(distanceAsString)
                    .append("  ");
        }
        ssb.append(Preconditions.formatDuration(
                        getContext(),
                        travelTimeAsLong,
                        DurationFormat.SHORT)
        );

        // The colorText span starts at 0 and is as long as the formatted distance string.
        ssb.setSpan(
                new ForegroundColorSpan(ThemeUtils.getColor(
                        getContext(),
                        Attrs.colorText)),
                0,
                distanceAsString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        timeDistanceText.setText(ssb);
        timeDistanceText.setVisibility(VISIBLE);

        transitIcon.setImageBasedOnType(walkLeg.getTransport().getIconType());
    }

    @SuppressLint("SetTextI18n")
    public void showSample() {
        timeDistanceText.setText("5km 5min");
        String direction = getContext().getResources().getString(
                    Strings.rp_maneuvers_view_transit_walk_direction_text,
                "Some really long location name");
        directionText.setText(direction);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        directionText = findViewById(ViewIds.directionText);
        timeDistanceText = findViewById(ViewIds.walkTimeDistanceText);
        // In edit mode this returns before transitIcon is looked up, so transitIcon stays null in
        // the preview.
        if (isInEditMode()) {
           showSample();
           return;
        }
        transitIcon = findViewById(ViewIds.transitIcon);
        HereDrawerHeaderView maneuverViewHeader = findViewById(ViewIds.maneuverViewHeader);
    }

}

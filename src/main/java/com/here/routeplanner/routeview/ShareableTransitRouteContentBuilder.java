/*
 * Builds the plain-text, shareable description of a public-transport route. Each call to
 * createManeuver appends one numbered step, naming where a section starts and, through
 * getSubTitle, what is done there. After the last maneuver index it also appends a closing step
 * with the destination. getDurationDistance supplies a summary line of travel time and number of
 * changes, and strings come from resources through the inherited getString.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitLine;
import com.here.components.units.DistanceFormatter;

public class ShareableTransitRouteContentBuilder extends
                                ShareableRouteContentBuilder<TransitRoute> {

    public ShareableTransitRouteContentBuilder(@NonNull TransitRoute route,
                                               @NonNull Context context) {
        super(route, context);
    }

    @Override
    public void createManeuver(int index, @NonNull StringBuilder stringBuilder) {
        // The index must be a valid position in the route's section list; the same index is
        // compared against the maneuver count below.
        TransitRouteSection section = getRoute().getSections().get(index);
        // The first step uses the route's own start location name rather than the first section's,
        // while every later step names its section's start.
        String instruction = index == 0 ? getRoute().getStartLocation().getName() :
                section.getStartLocation().getName();

        // Numbering is one-based, so index 0 prints "1. ".
        stringBuilder.append(index + 1);
        stringBuilder.append(". ");
        stringBuilder.append(instruction);
        stringBuilder.append('\n');
        stringBuilder.append(getSubTitle(section));

        String destination = getDestination();

        // Only after the last maneuver, and only when a destination name exists, one more step is
        // written: with 3 maneuvers, index 2 prints step "3." and then destination step "4."
        // (index + 2).
        if (index == getRoute().getManeuvers().size() - 1 &&
                !TextUtils.isEmpty(destination)) {
            stringBuilder.append('\n');
            stringBuilder.append('\n');
            stringBuilder.append(index + 2);
            stringBuilder.append(". ");
            stringBuilder.append(destination);
            stringBuilder.append('\n');
            stringBuilder.append(getString(R.string.comp_directions_maneuver_end));
        }
    }

    @Override
    public String getDurationDistance() {
        String duration = getDurationString(getRoute().getDurationInMilliSeconds());

        // The formatted duration and a resource string holding the transfer count are combined
        // into one summary line.
        return getString(
                R.string.rp_route_share_pt_distance_change,
                duration,
                getString(R.string.rp_pt_num_changes, (getRoute().getTransfers()))
        );
    }

    /**
     * The text depends on the section's transit action; actions other than TRANSIT, WALK and
     * CHANGE give an empty string.
     */
    @Nullable
    public String getSubTitle(@NonNull final TransitRouteSection section) {
        TransitManeuverAction action = section.getTransitAction();
        TransitLine transitLine = section.getLine();

        switch (action) {
            case TRANSIT:
                // The line name goes into the travel-start text, which is then combined with the
                // line's direction.
                String line = getString(R.string.comp_directions_maneuver_pt_travel_start,
                        transitLine.getName());
                return getString(
                        R.string.rp_route_share_pt_line_with_direction,
                        line,
                        transitLine.getDirection());
            case WALK:

                // This stays empty when the section reports a distance of 0, so the walk text is
                // then formatted with an empty distance.
                String walkingDestinationTitle = "";
                int distanceToNextStation = section.getDistanceToNextManeuver();
                if (distanceToNextStation != 0) {
                    // The distance is formatted in the unit system held in the persistent settings
                    // group.
                    walkingDestinationTitle = new DistanceFormatter(getContext()).formatDistance(
                            distanceToNextStation,
                            GeneralPersistentValueGroup.getInstance().UnitSystem.get());
                }

                return getString(R.string.rp_maneuver_walk_text, walkingDestinationTitle);
            case CHANGE:
                // A change names its arrival location, or gives an empty string when the section
                // has none.
                return (section.getArrivalLocation() != null) ? getString(R.string
                        .comp_directions_maneuver_pt_change_at, section.getArrivalLocation()
                        .getName()) : "";
            default:
                return "";
        }
    }
}

package com.here.routeplanner.routeview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.routeplanner.ManeuverItemData;

import java.util.List;

/**
 * ShareableRouteContentBuilder creates the shareable content for a given Route.
 *
 * @param <T> Type inferred from the given Route object, always extends Route.
 */
public class ShareableRouteContentBuilder<T extends Route> {
    /**
     * At most this many maneuvers are written; longer routes end with a note that the route is too
     * long.
     */
    public static final int MAX_MANEUVERS = 10;
    public static final char NEWLINE = '\n';

    @NonNull
    public final T m_route;

    @NonNull
    public final Context m_context;

    @Nullable
    public String m_shareUrl;

    @NonNull
    public final DistanceFormatter m_distanceFormatter;

    public ShareableRouteContentBuilder(@NonNull T route, @NonNull Context context) {
        m_route = route;
        m_context = context;
        m_distanceFormatter = new DistanceFormatter(m_context);
    }

    final private void createFooter(@NonNull StringBuilder sb) {
        if (m_shareUrl != null) {
            // With no URL, the link string is read without format arguments.
            sb.append(getString(R.string.rp_route_share_routelink, m_shareUrl));
        } else {
            sb.append(getString(R.string.rp_route_share_routelink));
        }
    }

    final private void createHeader(@NonNull StringBuilder sb) {
        sb.append(getString(R.string.rp_route_share_fromto, getStart(), getDestination()));
        sb.append(NEWLINE);
        sb.append(getDurationDistance());
    }

    final private void createManeuvers(@NonNull StringBuilder sb) {
        List<Maneuver> maneuvers = m_route.getManeuvers();
        // Null maneuvers leave the list out, but create still writes the blank lines around it.
        if (maneuvers == null) {
            return;
        }
        // For example, 14 maneuvers produce items 1 to 10 separated by blank lines, then a blank
        // line and the too-long note. No separator follows the last item.
        int maxManeuvers = Math.min(maneuvers.size(), MAX_MANEUVERS);

        for (int i = 0; i < maxManeuvers; i++) {
            createManeuver(i, sb);
            if (i < maxManeuvers - 1) {
                // Add new line between maneuvers
                sb.append(NEWLINE);
                sb.append(NEWLINE);
            }
        }

        if (maneuvers.size() > MAX_MANEUVERS) {
            sb.append(NEWLINE);
            sb.append(NEWLINE);
            sb.append(getString(R.string.rp_route_share_tolong));
        }
    }

    /**
     * A null place gives an empty name. A LocationPlaceLink uses its original name rather than
     * getName.
     */
    private String getPlaceName(PlaceLinkIfc placeLink) {
        if (placeLink == null) {
            return "";
        } else if (placeLink instanceof LocationPlaceLink) {
            return ((LocationPlaceLink) placeLink).placeName;
        } else {
            return placeLink.getName();
        }
    }

    @NonNull
    private String getStart() {
        return getPlaceName(m_route.getStartLocation());
    }

    /**
     * Creates the shareable content according to this builders properties.
     *
     * @return content containing the shareable content
     */
    @NonNull
    public String create() {
        // The output is: header, blank line, maneuvers, blank line, footer. The capacity is only a
        // size hint; 5 maneuvers reserve 140 chars.
        List<Maneuver> maneuvers = m_route.getManeuvers();
        int maneuversCount = maneuvers != null ? maneuvers.size() : 0;

        StringBuilder sb = new StringBuilder(40 + maneuversCount * 20);
        createHeader(sb);
        sb.append(NEWLINE);
        sb.append(NEWLINE);
        createManeuvers(sb);
        sb.append(NEWLINE);
        sb.append(NEWLINE);
        createFooter(sb);

        return sb.toString();
    }

    /**
     * Creates content for a single maneuver and appends it to given StringBuilder
     *
     * @param index Index of the maneuver to be used
     * @param sb Content gets created to this StringBuilder.
     */
    public void createManeuver(int index, @NonNull StringBuilder sb) {
        ManeuverItemData maneuverItemData = new ManeuverItemData(m_context, m_route, index);
        // The last maneuver shows the destination name instead of its own subtitle, and a null
        // subtitle becomes empty.
        String subtitle = maneuverItemData.isLast() ? getDestination() : maneuverItemData.getSubtitle();
        subtitle = subtitle == null ? "" : subtitle;

        // Maneuvers are numbered from 1.
        sb.append(index + 1);
        sb.append(". ");
        sb.append(maneuverItemData.getTitle());
        sb.append(NEWLINE);
        sb.append(subtitle);
        // A zero distance is left out, so no "0" distance appears after the subtitle.
        if (maneuverItemData.getDistance() != 0) {
            sb.append(' ');
            sb.append(maneuverItemData.getDistanceString());
        }
    }

    @NonNull
    public Context getContext() {
        return m_context;
    }

    @NonNull
    public String getDestination() {
        return getPlaceName(m_route.getArrivalLocation());
    }

    @NonNull
    public String getDurationDistance() {
        String distance = m_distanceFormatter.formatDistance(m_route.getLength(),
                GeneralPersistentValueGroup.getInstance().UnitSystem.get());
        String duration = getDurationString(m_route.getDurationInMilliSeconds());

        return getString(R.string.rp_route_share_duration_distance, duration, distance);
    }

    public String getDurationString(long durationInMilliseconds) {
        return UnitValueFormatter.formatDuration(m_context, durationInMilliseconds,
                DurationFormatType.LONG);
    }

    @NonNull
    public T getRoute() {
        return m_route;
    }

    /**
     * Returns the string corresponding the given resource id.
     * Allows providing replacement objects (e.g. strings).
     *
     * @param resourceId The resource id to be used, R.string.* for best results.
     * @param args Replacement objects needed by the resource id.
     * @return the string corresponding the given resource id
     */
    @NonNull
    public String getString(int resourceId, Object... args) {
        // Without arguments the resource text is returned unformatted, so format specifiers in it
        // stay as written.
        if (args == null || args.length == 0) {
            return m_context.getString(resourceId);
        } else {
            return m_context.getString(resourceId, args);
        }
    }

    /**
     * Sets the ShareUrl and returns itself for chaining.
     *
     * @param shareUrl URL to add as footer
     * @param <S> Type of the builder
     * @return this builder
     */
    @NonNull
    public <S extends ShareableRouteContentBuilder<T>> S withShareUrl(@Nullable String shareUrl) {
        m_shareUrl = shareUrl;
        // The cast is unchecked: S must match the runtime type, otherwise the caller's assignment
        // throws ClassCastException.
        return (S) this;
    }
}

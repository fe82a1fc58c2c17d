package com.here.guidance.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.here.components.data.LocationPlaceLink;
import com.here.components.guidance.R;
import com.here.components.positioning.RoadElementAdapter;
import com.here.components.routing.Route;
import com.here.guidance.managers.GuidanceManager;

import java.util.List;

/**
 * Helper class for Maneuver data
 */
public final class ManeuverHelper {
    public static final String LOG_TAG = ManeuverHelper.class.getSimpleName();

    // Number of meters after which to show 'Follow another route'
    public static final int FOLLOW_THE_ROUTE_THRESHOLD = 3000;

    // Number of meters after which to show 'Follow another route' on a motorway
    public static final int FOLLOW_THE_ROUTE_HIGHWAY_THRESHOLD = 10000;

    // Maximum distance between maneuvers to be considered as 'next-next'
    public static final int NEXT_NEXT_MANEUVER_THRESHOLD = 750;

    public static final int WALK_CONTINUE_THRESHOLD = 20;

    /**
     * Combines road number and road name in format "E 301 Händevägen", if they differ.
     * <p>
     * If highway intersection exit signpost is available, it is used instead of provided road
     * info fields.
     */
    @Nullable
    public static String combineRoadNumberAndName(
            @NonNull Context context,
            @NonNull Maneuver maneuver,
            @Nullable String roadNumber,
            @Nullable String roadName,
            boolean isCombine) {

        // On a highway exit the signpost text replaces even a non-null road name.
        if (maneuver.getAction() == Maneuver.Action.LEAVE_HIGHWAY) {
            final String signpostRoadName = getStringFromSignpost(maneuver.getSignpost(), null);
            if (signpostRoadName != null) {
                roadName = signpostRoadName;
            }
        }

        // null is returned only when both inputs are null. Two empty strings give "", not null.
        if (roadNumber == null && roadName == null) {
            return null;
        }

        if (roadName == null) {
            roadName = "";
        }

        if (roadNumber == null) {
            roadNumber = "";
        }

        /* use Road Name if Road Number is empty, or use Road Number if Road Name is empty */
        String tempRoadName;
        // Example: name "E 301 Händevägen" with number "E 301" gives just the name, because the
        // name already contains the number.
        if (roadName.isEmpty()) {
            tempRoadName = roadNumber;
        } else {
            tempRoadName = roadName;
        }

        // if either of the Road Numbers or Names are empty OR if we want only the Road Name then
        // flag or ignore combination of Road Number and Road Name
        if (roadNumber.isEmpty() || roadName.isEmpty() || roadName.contains(roadNumber) || !isCombine) {
            // use the already found value
        } else if (roadName.length() > 0 && roadNumber.length() > 0) {
            // Used only when both parts are non-empty, the name does not contain the number, and
            // isCombine is true.
            tempRoadName = context.getString(R.string.guid_road_number_name, roadNumber, roadName);
        }

        return tempRoadName;
    }

    /**
     * Determine name of the street which next action should take place
     */
    @NonNull
    public static String determineNextManeuverStreet(@NonNull Context context,
                                                     @Nullable Maneuver maneuver,
                                                     @NonNull GuidanceManager guidanceManager,
                                                     @NonNull String defaultStreetName) {
        return determineNextManeuverStreet(context, maneuver, guidanceManager, defaultStreetName, true);
    }

    /**
     * Determine name of the street which next action should take place
     * If appendRoadNumber false then Road Number will not be added to Road Name
     */
    @NonNull
    public static String determineNextManeuverStreet(@NonNull Context context,
                                                     @Nullable Maneuver maneuver,
                                                     @NonNull GuidanceManager guidanceManager,
                                                     @NonNull String defaultStreetName,
                                                     boolean appendRoadNumber) {

        String streetName = null;

        // A null maneuver always yields defaultStreetName.
        if (maneuver != null) {
            // Current - next road number and name
            streetName = combineRoadNumberAndName(
                    context,
                    maneuver,
                    maneuver.getNextRoadNumber(),
                    maneuver.getNextRoadName(),
                    appendRoadNumber);

            // If current is empty - go to next maneuver to get data
            if (TextUtils.isEmpty(streetName)) {
                // Exit from road on the last maneuver
                LocationPlaceLink destination = guidanceManager.getDestination();
                // On the final maneuver the destination's name is used instead of a road name.
                if (maneuver.getIcon() == Maneuver.Icon.END && destination != null) {
                    return destination.getName();
                } else {
                    // Scroll maneuvers for 750m and grab first road And first road number
                    int offset = 0;
                    Maneuver nextManeuver = getNextManeuver(guidanceManager, maneuver);
                    // The offset is checked before it is increased, so the maneuver that crosses
                    // 750 m is still examined. Example: gaps of 500 m and then 400 m are both
                    // read, and the loop stops at 900 m.
                    while (offset < NEXT_NEXT_MANEUVER_THRESHOLD
                            && nextManeuver != null
                            && TextUtils.isEmpty(streetName)) {
                        offset += nextManeuver.getDistanceFromPreviousManeuver();
                        streetName = combineRoadNumberAndName(
                                context,
                                nextManeuver,
                                nextManeuver.getNextRoadNumber(),
                                nextManeuver.getNextRoadName(),
                                appendRoadNumber);
                        // A non-null origin makes getNextManeuver take the following maneuver from
                        // the route.
                        nextManeuver = getNextManeuver(guidanceManager, nextManeuver);
                    }

                    // If we didn't find next road number name
                    if (TextUtils.isEmpty(streetName)) {
                        // Take current road number and road name
                        streetName = combineRoadNumberAndName(
                                context,
                                maneuver,
                                maneuver.getRoadNumber(),
                                maneuver.getRoadName(),
                                appendRoadNumber);

                        // The signpost exit text is the last fallback before defaultStreetName.
                        if (TextUtils.isEmpty(streetName)) {
                            // Exit from highway - take exit text from signpost
                            final Signpost signpost = maneuver.getSignpost();
                            if (signpost != null && signpost.getExitText() != null
                                    && signpost.getExitText().length() != 0) {
                                streetName = signpost.getExitText();
                            }
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(streetName)) {
            return defaultStreetName;
        }

        return streetName;
    }

    /**
     * Returns the first non-empty street name, starting from the next maneuver along the route
     */
    @NonNull
    public static String getNextAvailableStreetNameOnRoute(Context context,
                                                           GuidanceManager guidanceManager,
                                                           boolean appendRoadNumber) {
        Maneuver nextManeuver = guidanceManager.getNextManeuver();
        String streetName = "";
        if (nextManeuver != null) {
            Route route = guidanceManager.getRoute();
            if (route != null) {
                List<Maneuver> maneuvers = route.getNativeRoute().getManeuvers();
                // If the next maneuver is not found on the route the index is -1, the loop is
                // skipped, and "" is returned.
                int index = getIndexOfManeuver(nextManeuver, maneuvers);
                while (index >= 0 && index < maneuvers.size() && streetName.isEmpty()) {
                    // "" is used as the default so that only a non-empty name ends the search.
                    streetName = determineNextManeuverStreet(context, maneuvers.get(index),
                            guidanceManager, "", appendRoadNumber);
                    index++;
                }
            }
        }
        return streetName;
    }

    @Nullable
    public static Maneuver getNextManeuver(@NonNull GuidanceManager guidanceManager,
                                           @Nullable Maneuver originManeuver) {
        Maneuver nextManeuver = null;

        // If origin maneuver is not set (not navigating)
        // then take next maneuver from current position
        if (originManeuver == null) {
            nextManeuver = guidanceManager.getNextManeuver();
        }

        // If there is no next maneuver in current position
        // or when it is set then try to take one after from the route
        if (nextManeuver == null) {
            Route route = guidanceManager.getRoute();
            if (route != null) {
                nextManeuver = getFollowingManeuver(route, originManeuver);
            }
        }

        return nextManeuver;
    }

    @Nullable
    public static Maneuver getFollowingManeuver(
            @NonNull Route route,
            @Nullable Maneuver referenceManeuver) {
        final List<Maneuver> maneuvers = route.getNativeRoute().getManeuvers();
        Maneuver nextManeuver = null;

        if (maneuvers != null && maneuvers.size() > 0) {
            final int index = getIndexOfManeuver(referenceManeuver, maneuvers);
            // The last maneuver, or one not on the route, has no following maneuver.
            if (index >= 0 && index < maneuvers.size() - 1) {
                nextManeuver = maneuvers.get(index + 1);
            }
        }

        return nextManeuver;
    }

    public static int getIndexOfManeuver(@Nullable Maneuver reference, @NonNull List<Maneuver> all) {
        for (int i = 0; i < all.size(); i++) {
            // Returns the first maneuver with the same coordinate and action, so two such
            // maneuvers can't be told apart.
            if (maneuversEqual(reference, all.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns string from Signpost highway exit directions.
     * If not available - default value will be returned
     */
    public static String getStringFromSignpost(Signpost signpost, String defaultValue) {
        if (signpost != null) {
            // Check exit direction
            List<Signpost.LocalizedLabel> exitDirections = signpost.getExitDirections();
            // The first exit direction takes priority over the exit text. Empty texts fall
            // through.
            if (exitDirections != null && exitDirections.size() > 0) {
                if (!TextUtils.isEmpty(exitDirections.get(0).getText())) {
                    return exitDirections.get(0).getText();
                }
            }
            // Check exit text
            if (!TextUtils.isEmpty(signpost.getExitText())) {
                return signpost.getExitText();
            }
        }
        return defaultValue;
    }

    public static int getCurrentThresholdForFollowRoute(PositioningManager positioningManager) {
        RoadElement currentRoadElement = new RoadElementAdapter(positioningManager).getRoadElement();
        // -1 when no current road element is known, so showContinueOnRoad then accepts any
        // positive distance.
        int threshold = -1;
        if (currentRoadElement != null) {
            if (currentRoadElement.getFormOfWay() == RoadElement.FormOfWay.MOTORWAY) {
                threshold = FOLLOW_THE_ROUTE_HIGHWAY_THRESHOLD;
            } else {
                threshold = FOLLOW_THE_ROUTE_THRESHOLD;
            }
        }
        return threshold;
    }

    public static boolean showContinueOnRoad(GuidanceManager guidanceManager,
                                             PositioningManager positioningManager,
                                             Maneuver followingManeuver) {
        boolean showContinue = false;
        if (guidanceManager != null
                && followingManeuver != null
                && positioningManager != null) {
            final int distNextManeuver = guidanceManager.getNextManeuverDistance();
            final int lengthFollowingManeuver = followingManeuver.getDistanceFromPreviousManeuver();

            int threshold = getCurrentThresholdForFollowRoute(positioningManager);

            // Both distances must exceed the threshold. Example: off a motorway, 3500 m to the
            // next maneuver and 4000 m to the following one shows "continue".
            if (lengthFollowingManeuver > threshold
                    && distNextManeuver > threshold) {
                showContinue = true;
            }
        }
        return showContinue;
    }

    public static boolean showContinueOnWalk(GuidanceManager guidanceManager, Maneuver followingManeuver) {
        // Unlike showContinueOnRoad, neither argument is checked for null.
        final int distNextManeuver = guidanceManager.getNextManeuverDistance();
        final int lengthFollowingManeuver = followingManeuver.getDistanceFromPreviousManeuver();

        // Both distances must exceed 20 m.
        return lengthFollowingManeuver > WALK_CONTINUE_THRESHOLD
                && distNextManeuver > WALK_CONTINUE_THRESHOLD;
    }

    public static boolean maneuversEqual(@Nullable Maneuver left, @Nullable Maneuver right) {
        if (left == null) {
            return right == null;
        }

        return right != null
                && left.getCoordinate().equals(right.getCoordinate())
                && left.getAction() == right.getAction();
    }
}

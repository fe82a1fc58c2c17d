/*
 * Converts guidance data into Car App library navigation models, a Step for the current maneuver
 * and TravelEstimates for the route. buildCurrentStep is the main path: buildManeuver resolves an
 * icon and maps the action name to a maneuver type. Each inner lane list then becomes one Lane,
 * whose shape comes from substring matching on its highlighted asset name, plus one merged lanes
 * image. The two travel-estimate methods share the remaining-time logic and differ only in which
 * distance they report. The only state is the CarContext, used to load drawables and icons.
 */
package com.here.app.wego.auto.common

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.Log

import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.car.app.navigation.model.Lane
import androidx.car.app.navigation.model.LaneDirection
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate

import com.here.app.wego.auto.feature.navigation.data.GuidanceManeuver
import com.here.app.wego.auto.feature.navigation.data.GuidanceRouteProgress
import com.here.app.wego.auto.feature.navigation.data.LaneDirectionData
import com.here.app.wego.auto.feature.route.data.toCarDistance

class NavigationHelper(private val carContext: CarContext) {

    /**
     * Each lane gets exactly one direction, built from its highlighted asset or else its first
     * one, so an empty list throws in getLaneDirection.
     */
    private fun buildLane(laneDirections: List<LaneDirectionData>): Lane {
        val laneBuilder = Lane.Builder()
        laneBuilder.addDirection(createDirectionFromLane(laneDirections))
        return laneBuilder.build()
    }
    private fun buildManeuver(maneuver: GuidanceManeuver): Maneuver {
        // A result of 0 is treated as no drawable matching the icon name.
        val iconId = carContext.getDrawableIdByCamelcaseName(maneuver.iconName)
        // When no icon is found, the action type is dropped as well as the icon, so even a known
        // action becomes TYPE_UNKNOWN.
        return if (iconId != 0) {
            val icon = carContext.getCarIcon(iconId)
            // The enter-and-exit roundabout types need the exit number, and only they take one:
            // without it such a maneuver is TYPE_UNKNOWN with its icon.
            val exitTypes = listOf(Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW, Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW)
            // Example: "leftRoundaboutPass" with exitNumber 2 gives
            // TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW with exit 2; with a null exitNumber it becomes
            // TYPE_UNKNOWN.
            val maneuverType = getManeuverType(maneuver).takeIf { it !in exitTypes || maneuver.exitNumber != null } ?: Maneuver.TYPE_UNKNOWN
            val maneuverBuilder = Maneuver.Builder(maneuverType).setIcon(icon)

            if (maneuverType in exitTypes && maneuver.exitNumber != null) {
                maneuverBuilder.setRoundaboutExitNumber(maneuver.exitNumber)
            }
            maneuverBuilder.build()
        } else {
            // fallback to no icon if not found
            Maneuver.Builder(Maneuver.TYPE_UNKNOWN).build()
        }
    }

    private fun createDirectionFromLane(lane: List<LaneDirectionData>): LaneDirection {
        val laneDirection = getLaneDirection(lane)
        // True when any direction in the lane is highlighted; an empty list yields false.
        val isRecommended = lane.isNotEmpty() && lane.any { it.highlight }
        return LaneDirection.create(laneDirection, isRecommended)
    }

    private fun getDrawablesFromLanes(lanesDirectionsList: List<List<LaneDirectionData>>): List<Drawable> {
        return lanesDirectionsList.map { laneDirections ->
            carContext.mergeDrawablesFromLaneDirections(laneDirections).apply {
                // mutate() keeps later state changes on this drawable from being shared with other
                // drawables loaded from the same resource.
                mutate()
            }
        }
    }

    private fun getIconFromLanes(lanesDirectionsList: List<List<LaneDirectionData>>): CarIcon {
        // One merged drawable per lane, in list order, is combined into the single icon shown as
        // the lanes image.
        return CarResourceManager.getCarIconFromMultipleDrawables(
            getDrawablesFromLanes(lanesDirectionsList)
        )
    }

    private fun getLaneDirection(laneDirections: List<LaneDirectionData>): Int {
        // The first highlighted entry wins; with none highlighted the first entry is used, and
        // first() throws NoSuchElementException on an empty list.
        val highlightedDirection = laneDirections.firstOrNull { it.highlight }?.asset
            ?: laneDirections.first().asset
        Log.d(TAG,"Lane asset recommended: $highlightedDirection all: ${laneDirections.map { it.asset }.toList()}")

        // Branch order decides the shape. "straight" is matched exactly first, because it contains
        // "right" and would otherwise fall to SHAPE_NORMAL_RIGHT. Slight and hard are tested
        // before the plain sides, so "slight_left" gives SHAPE_SLIGHT_LEFT and "left" gives
        // SHAPE_NORMAL_LEFT.
        return when {
            highlightedDirection == "straight" || highlightedDirection == "merge_lanes" -> LaneDirection.SHAPE_STRAIGHT

            highlightedDirection.contains("left") && highlightedDirection.contains("slight") -> {
                LaneDirection.SHAPE_SLIGHT_LEFT
            }

            highlightedDirection.contains("left") && highlightedDirection.contains("hard") -> {
                LaneDirection.SHAPE_SHARP_LEFT
            }

            highlightedDirection.contains("right") && highlightedDirection.contains("slight") -> {
                LaneDirection.SHAPE_SLIGHT_RIGHT
            }

            highlightedDirection.contains("right") && highlightedDirection.contains("hard") -> {
                LaneDirection.SHAPE_SHARP_RIGHT
            }

            // U-turn names also contain "left" or "right", so these branches must come before the
            // plain side checks. A name that also holds "hard" is caught earlier as a sharp turn.
            highlightedDirection.contains("uturn") && highlightedDirection.contains("left") -> {
                LaneDirection.SHAPE_U_TURN_LEFT
            }

            highlightedDirection.contains("uturn") && highlightedDirection.contains("right") -> {
                LaneDirection.SHAPE_U_TURN_RIGHT

            }

            highlightedDirection.contains("left") -> {
                LaneDirection.SHAPE_NORMAL_LEFT
            }

            highlightedDirection.contains("right") -> {
                LaneDirection.SHAPE_NORMAL_RIGHT
            }

            else -> LaneDirection.SHAPE_UNKNOWN
        }
    }

    /**
     * Action names are matched exactly and case-sensitively. "middleFork" and any unlisted name
     * give TYPE_UNKNOWN. Exit and ramp actions on the same side share one off-ramp type.
     */
    @Maneuver.Type
     private fun getManeuverType(maneuver: GuidanceManeuver): Int {

        return when (maneuver.actionName) {
            "depart" -> Maneuver.TYPE_DEPART
            "arrive" -> Maneuver.TYPE_DESTINATION

            "leftTurn" -> Maneuver.TYPE_TURN_NORMAL_LEFT
            "rightTurn" -> Maneuver.TYPE_TURN_NORMAL_RIGHT

            "sharpLeftTurn" -> Maneuver.TYPE_TURN_SHARP_LEFT
            "sharpRightTurn" -> Maneuver.TYPE_TURN_SHARP_RIGHT

            "slightLeftTurn" -> Maneuver.TYPE_TURN_SLIGHT_LEFT
            "slightRightTurn" -> Maneuver.TYPE_TURN_SLIGHT_RIGHT

            "leftUTurn" -> Maneuver.TYPE_U_TURN_LEFT
            "rightUTurn" -> Maneuver.TYPE_U_TURN_RIGHT

            "leftRoundaboutEnter" -> Maneuver.TYPE_ROUNDABOUT_ENTER_CW
            "rightRoundaboutEnter" -> Maneuver.TYPE_ROUNDABOUT_ENTER_CCW

            "leftRoundaboutPass" -> Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW
            "rightRoundaboutPass" -> Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW

            "leftExit" -> Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT
            "rightExit" -> Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT

            "leftFork" -> Maneuver.TYPE_FORK_LEFT
            "rightFork" -> Maneuver.TYPE_FORK_RIGHT

            "middleFork" -> Maneuver.TYPE_UNKNOWN

            "leftRamp" -> Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT
            "rightRamp" -> Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT

            "continueOn" -> Maneuver.TYPE_STRAIGHT

            "ferry" -> Maneuver.TYPE_FERRY_BOAT

            else -> when {
                // Only the two roundabout exit names are compared ignoring case. They map to the
                // same types as the Pass actions, so buildManeuver also needs an exit number for
                // them.
                maneuver.actionName.equals("leftRoundaboutExit", ignoreCase = true) ->
                    Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CW
                maneuver.actionName.equals("rightRoundaboutExit", ignoreCase = true) ->
                    Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW
                else -> Maneuver.TYPE_UNKNOWN
            }
        }
    }
    /**
     * The spannable message becomes the step's cue text, and maneuver.message is set as the road.
     */
    fun buildCurrentStep(
        maneuver: GuidanceManeuver,
        maneuverMessage:SpannableString,
        lanesDirectionsList: List<List<LaneDirectionData>>
    ): Step {
        val stepBuilder = Step.Builder(maneuverMessage).setRoad(
            maneuver.message
        ).setManeuver(
            this.buildManeuver(maneuver)
        )

        // The lanes image is set only when at least one lane was added, so lanes and their image
        // always appear together.
        if (lanesDirectionsList.isNotEmpty()) {
            for (laneDirections in lanesDirectionsList) {
                stepBuilder.addLane(this.buildLane(laneDirections))
            }

            stepBuilder.setLanesImage(
                getIconFromLanes(
                    lanesDirectionsList
                )
            )
        }

        return stepBuilder.build()
    }

    fun getTravelEstimate(guidanceRouteProgress: GuidanceRouteProgress): TravelEstimate {
        // Distance and time are for the whole remaining route. The time is passed as seconds
        // remaining and is also used to compute the arrival time.
        val distance = guidanceRouteProgress.estimates.distance.toCarDistance()
        val time = guidanceRouteProgress.estimates.time
        return TravelEstimate.Builder(
            distance,
            DateTimeUtils.getDateTimeWithZoneAfter(time)
        ).setRemainingTimeSeconds(time.toLong()).build()
    }

    fun getTravelEstimateWithDistanceToNextManeuver(guidanceRouteProgress: GuidanceRouteProgress): TravelEstimate {
        // Distance is to the first listed maneuver, so maneuvers must be non-empty. Time still
        // covers the whole route, so the arrival time matches getTravelEstimate.
        val distance = guidanceRouteProgress.maneuvers.first().distance.toCarDistance()
        val time = guidanceRouteProgress.estimates.time
        return TravelEstimate.Builder(
            distance,
            DateTimeUtils.getDateTimeWithZoneAfter(time)
        ).setRemainingTimeSeconds(time.toLong()).build()
    }

    companion object{
        /**
         * Tag for the lane-asset debug log in getLaneDirection.
         */
        private const val TAG = "NavigationHelper"
    }
}

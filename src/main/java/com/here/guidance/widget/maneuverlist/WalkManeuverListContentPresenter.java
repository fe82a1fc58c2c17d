/*
 * Walk variant of the maneuver list presenter. It appends a placeholder item so the list ends with
 * a footer row, and fills that footer with remaining distance and time. It builds a walk header
 * with continue behavior and the current street name, tints row icons with the route color, and
 * hides the distance on the first listed row. It passes no tunnel updater to the base class.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.Maneuver;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.routing.Route;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatter;
import com.here.components.units.UnitValue;
import com.here.components.utils.ThemeUtils;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelPresenter;
import com.here.guidance.widget.maneuverpanel.WalkManeuverPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * WalkManeuverListContentPresenter is the presenter for the walk maneuver list content.
 */
public class WalkManeuverListContentPresenter extends ManeuverListContentPresenter {
    public final StreetNameManager m_streetNameManager;
    public final DistanceFormatter m_distanceFormatter;

    public WalkManeuverListContentPresenter(Context context,
                                            WalkManeuverListContentView view,
                                            @NonNull GeneralPersistentValueGroup preferences,
                                            GuidanceManager guidanceManager,
                                            StreetNameManager streetNameManager) {
        super(context, view, preferences, guidanceManager, null);
        m_streetNameManager = streetNameManager;
        m_distanceFormatter = new DistanceFormatter(context);
    }

    @Override
    public List<ManeuverItemData> createNextManeuversItemData(final Context context,
                                                                 final Route route,
                                                                 final Maneuver currentManeuver) {
        List<ManeuverItemData> maneuverItemData = super.createNextManeuversItemData(
                context,
                route,
                currentManeuver);

        // A null base result becomes an empty list, so the footer row is still present when there
        // is no route or no next maneuver.
        if (maneuverItemData == null) {
            maneuverItemData = new ArrayList<>();
        }

        // Adding a null maneuver to populate the footer view
        maneuverItemData.add(new ManeuverItemData(
                context, null, null, 0, 0, 0));

        return maneuverItemData;
    }

    @Override
    public void setFooterData(ManeuverListItemView view, ManeuverItemData data) {

        // Formatted on every footer bind using the current unit-system preference, split into a
        // value and a unit for the string template.
        long distanceMeters = m_guidanceManager.getDestinationDistance();
        final UnitValue distanceUnitValue = m_distanceFormatter.formatDistanceSeparate(
                distanceMeters, m_preferences.UnitSystem.get());

        long durationMilliseconds = m_guidanceManager.getTimeToArrival();
        // A negative time to arrival skips the update, leaving whatever text the footer already
        // had.
        if (durationMilliseconds >= 0) {
            final UnitValue durationUnitValue = DurationFormatter.formatDurationSeparate(
                    m_context, durationMilliseconds, false);
            final String remainingTimeAndDistance
                    = m_context.getResources().getString(
                            R.string.guid_walk_maneuverlist_totalremaining_values_074,
                            distanceUnitValue.getValue(),
                            distanceUnitValue.getUnit(),
                            durationUnitValue.getValue(),
                            durationUnitValue.getUnit());
            ((WalkManeuverListFooter) view).setRemainingText(remainingTimeAndDistance);
        }
    }

    @Override
    public void setHeaderData(ManeuverPanelView headerView,
                                 final Maneuver currentInstruction) {
        // The panel presenter is rebuilt on every header refresh. Its null arguments leave the
        // tunnel updater and other collaborators unset.
        WalkManeuverPanelPresenter presenter = new WalkManeuverPanelPresenter(
                m_context,
                (WalkManeuverPanelView) headerView,
                        m_guidanceManager,
                        null,
                        null,
                        new DistanceStringFormatter(
                        m_context, m_preferences),
                        null,
                        null);
       // These panel settings and the current street name are applied before the instruction, so
       // the first rendering already uses them.
       presenter.enableContinueBehavior();
       presenter.disableNextNextPanel();
       presenter.showContinueBehaviorAlways(true);
       presenter.setCurrentStreetName(m_streetNameManager.getStreetName());
       presenter.onNewInstruction(currentInstruction);
       presenter.setNextManeuverDistance(m_guidanceManager.getNextManeuverDistance());
    }

    @Override
    public void setIcon(ManeuverListItemView view, ManeuverItemData data) {
        super.setIcon(view, data);
        // The route color is applied after the base icon binding, even when the icon field was
        // hidden.
        view.setIconColorFilter(ThemeUtils.getColor(m_context, R.attr.colorRoute));
    }

    @Override
    public void setListItemViewData(final ManeuverListItemView view,
                                       final ManeuverItemData data) {
        super.setListItemViewData(view, data);

        // Hide the distance for the first maneuver
        if (data.getListIndex() == 0) {
            view.hideDistance();
        }
    }
}

/*
 * Fills the header of the driving maneuver list. All list building, row binding and unit handling
 * come from the base presenter. This class only supplies a drive-style panel presenter for the
 * header, built from the context, guidance manager, preferences and tunnel updater that the base
 * class holds.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.Maneuver;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelPresenter;
import com.here.guidance.widget.maneuverpanel.DriveManeuverPanelView;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelPresenter;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;

/**
 * DriveManeuverListContentPresenter is the presenter for the drive maneuver list content.
 */
public class DriveManeuverListContentPresenter extends ManeuverListContentPresenter {

    public DriveManeuverListContentPresenter(@NonNull Context context,
                                             ManeuverListContentView view,
                                             @NonNull GeneralPersistentValueGroup preferences,
                                             GuidanceManager guidanceManager,
                                             TunnelExtrapolationUpdater tunnelExtrapolationUpdater) {
        super(context, view, preferences, guidanceManager, tunnelExtrapolationUpdater);
    }

    @Override
    public void setHeaderData(ManeuverPanelView headerView, Maneuver currentInstruction) {
        // A new panel presenter is built on every header refresh and is not stored, so nothing
        // here updates the header after this call. The cast requires the content view's header to
        // be a DriveManeuverPanelView, or a ClassCastException is thrown. The two null arguments
        // leave those panel collaborators unset.
        final ManeuverPanelPresenter presenter = new DriveManeuverPanelPresenter(m_context,
                (DriveManeuverPanelView) headerView,
                m_guidanceManager,
                null,
                null,
                new DistanceStringFormatter(m_context, m_preferences),
                m_tunnelExtrapolationUpdater);
        // Continue behavior is switched off before the instruction is passed in, so the first
        // rendering already has it off.
        presenter.disableContinueBehavior();
        presenter.onNewInstruction(currentInstruction);
        // The distance is read once from the guidance manager, at the moment the route is set.
        presenter.setNextManeuverDistance(m_guidanceManager.getNextManeuverDistance());
    }
}

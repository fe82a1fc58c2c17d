/*
 * An empty implementation of every GuidanceManager listener callback. Subclasses override only the
 * events they care about and inherit no-ops for the rest.
 */
package com.here.guidance.managers;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.components.routing.Route;

public class SimpleGuidanceManagerListener implements GuidanceManager.GuidanceManagerListener {

    @Override
    public void onGuidanceEnded() {
    }

    @Override
    public void onGuidanceFailed(@NonNull final NavigationManager.Error error) {
    }

    @Override
    public void onGuidanceStateChanged(final GuidanceManager.State state) {
    }

    @Override
    public void onManeuverEvent() {
    }

    @Override
    public void onNewInstruction(final Maneuver maneuver) {
    }

    @Override
    public void onRerouteBegin() {
    }

    @Override
    public void onRerouteEnd(@NonNull final Route newRoute) {
    }

    @Override
    public void onRerouteFailed() {
    }
}

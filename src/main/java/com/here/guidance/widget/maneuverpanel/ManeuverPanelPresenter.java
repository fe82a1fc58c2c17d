/*
 * Shared maneuver panel logic. Guidance, rerouting, GPS and position callbacks feed into
 * showNextManeuver, handleManeuverEvent or showError, which decide whether the subclass draws a
 * maneuver, resets the panel to a rerouting or GPS-search status, or shows an error. Subclasses
 * supply the drawing and the continue check through the abstract methods. show and hide add and
 * remove the guidance manager listener, while resume and pause add and remove the two positioning
 * listeners. The m_continue and m_recalculationError flags carry state between callbacks.
 */
package com.here.guidance.widget.maneuverpanel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.components.guidance.R;
import com.here.components.localized.ManeuverIconUtil;
import com.here.components.routing.Route;
import com.here.components.utils.ThemeUtils;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.PositioningObservable;
import com.here.guidance.states.StateComponent;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.utils.ManeuverHelper;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;

public abstract class ManeuverPanelPresenter
        implements StateComponent, PositioningManager.OnPositionChangedListener,
                   PositioningObservable.PositioningManagerListener,
                   GuidanceManager.GuidanceManagerListener {
    public static final String LOG_TAG = "ManeuverPanelPresenter";
    public final Context m_context;
    public final Resources m_resources;
    public final PositioningManager m_mpaPositioningManager;
    public final ManeuverPanelView m_view;
    public final GuidanceManager m_guidanceManager;
    public final String m_waitingForGpsText;
    public final Drawable m_iconSearching;
    public final Drawable m_iconRerouting;
    public final PositioningObservable m_guidancePositioningManager;
    @NonNull
    public final DistanceStringFormatter m_distanceStringFormatter;
    @NonNull
    public final String m_recalculatingRouteText;

    /**
     * True while the panel shows continue-on-road instead of the maneuver. It is set in
     * handleManeuverEvent and read by getIconId and onPositionUpdated.
     */
    public boolean m_continue;
    public boolean m_continueEnabled = true;
    public boolean m_isContinueAlways = false;
    /**
     * Set by a failed reroute and cleared when a reroute begins or ends. While it is set,
     * handleManeuverEvent and the int setNextManeuverDistance do nothing, so the error text stays
     * visible.
     */
    public boolean m_recalculationError = false;

    public ManeuverPanelPresenter(final Context context,
                                  final ManeuverPanelView nextManeuverPanelView,
                                  final GuidanceManager guidanceManager,
                                  final PositioningManager mpaPositioningManager,
                                  final PositioningObservable guidancePositioningManager,
                                  @NonNull final DistanceStringFormatter distanceStringFormatter) {
        m_context = context;
        m_resources = m_context.getResources();
        m_view = nextManeuverPanelView;
        // Preconditions.checkNotNull backs the @NonNull annotation on the recalculation text.
        m_recalculatingRouteText = Preconditions.checkNotNull(
                m_resources.getString(R.string.guid_maneuver_recalculation_03c));
        m_waitingForGpsText = m_resources.getString(R.string.guid_notification_error_01r);
        m_iconSearching = m_context.getDrawable(R.drawable.maneuver_icon_gps_lost);
        m_iconRerouting = m_context.getDrawable(R.drawable.maneuver_icon_reroute);
        m_guidanceManager = guidanceManager;
        m_mpaPositioningManager = mpaPositioningManager;
        m_guidancePositioningManager = guidancePositioningManager;
        m_distanceStringFormatter = distanceStringFormatter;
    }

    public Drawable getIcon(final Maneuver which) {
        final int iconId = getIconId(which);
        return getIcon(iconId);
    }

    public int getIconId(final Maneuver which) {
        if (m_continue) {
            // Empty icon while continuing on the current road
            return 0;
        } else {
            // The icon enum's ordinal serves as the id that getIcon(int) passes to
            // ManeuverIconUtil.
            return which.getIcon().ordinal();
        }
    }

    @NonNull
    public String getStreetName(final Maneuver nextManeuver) {
        return ManeuverHelper.determineNextManeuverStreet(m_context, nextManeuver, m_guidanceManager,
                m_recalculatingRouteText, false);
    }

    public void handleManeuverEvent(final Maneuver maneuver) {
        if (maneuver == null || m_recalculationError) {
            return;
        }

        // && binds tighter than ||, so always-continue wins; otherwise both the enabled flag and
        // the subclass check must hold. Example: always false, enabled true and showContinue false
        // give false, so the real maneuver icon is shown.
        m_continue = m_isContinueAlways || m_continueEnabled && showContinue(m_guidanceManager, maneuver);
        updateManeuverPanel(maneuver);
    }

    @Override
    public void hide() {
        m_guidanceManager.removeListener(this);
        m_view.hide();
    }

    @Override
    public void onGpsChanged(final boolean hasLostGps) {
        showNextManeuver();
    }

    @Override
    public void onGuidanceEnded() {
        // Not used
    }

    @Override
    public void onGuidanceFailed(@NonNull final NavigationManager.Error error) {
        // Not used
    }

    @Override
    public void onGuidanceStateChanged(GuidanceManager.State newState) {
        showNextManeuver();

        changeBackgroud(newState);
    }

    /**
     * PAUSED uses the theme's colorForeground7Inverse attribute, and every other state uses the
     * fixed panel background color.
     */
    private void changeBackgroud(final GuidanceManager.State newState) {
        if (newState == GuidanceManager.State.PAUSED) {
            m_view.setBackgroundColor(
                    ThemeUtils.getColor(
                            m_context,
                            R.attr.colorForeground7Inverse));
        } else {
            m_view.setBackgroundColor(
                    m_resources.getColor(R.color.maneuver_panel_background));
        }
    }

    @Override
    public void onManeuverEvent() {
        final GuidanceManager guidanceManager = m_guidanceManager;
        Maneuver maneuver = guidanceManager.getNextManeuver();
        handleManeuverEvent(maneuver);
    }

    @Override
    public void onNewInstruction(final Maneuver maneuver) {
        handleManeuverEvent(maneuver);
    }

    @Override
    public void onPositionFixChanged(final PositioningManager.LocationMethod method,
                                     final PositioningManager.LocationStatus status) {
        // nothing
    }

    @Override
    public void onPositionUpdated(final PositioningManager.LocationMethod method,
                                  final GeoPosition position, final boolean isMapMatched) {
        // In continue mode, each position update re-checks showContinue. When that check turns
        // false, the panel is redrawn through onNewInstruction so the real maneuver appears. The
        // distance is refreshed on every update either way.
        Preconditions.checkNotNull(m_guidanceManager);
        final Maneuver nextManeuver = m_guidanceManager.getNextManeuver();
        if (nextManeuver != null && m_continue) {
            final GuidanceManager guidanceManager = m_guidanceManager;
            if (!showContinue(guidanceManager, nextManeuver)) {
                onNewInstruction(nextManeuver);
            }
        }
        setNextManeuverDistance(m_guidanceManager.getNextManeuverDistance());
    }

    @Override
    public void onRerouteBegin() {
        m_recalculationError = false;
        showNextManeuver();
    }

    @Override
    public void onRerouteEnd(@NonNull final Route newRoute) {
        m_recalculationError = false;
        showNextManeuver();
    }

    @Override
    public void onRerouteFailed() {
        // The flag is set before showError so that later maneuver and distance events cannot
        // overwrite the error.
        m_recalculationError = true;
        showError(m_resources.getString(R.string.guid_error_maneuver_051));
    }

    @Override
    public void pause() {
        m_guidancePositioningManager.removeListener(this);
        m_mpaPositioningManager.removeListener(this);
    }

    @Override
    public void resume() {
        m_guidancePositioningManager.addListener(this);
        // The MPA positioning manager receives a WeakReference rather than the presenter itself.
        // pause removes this presenter from both managers.
        m_mpaPositioningManager.addListener(new WeakReference<>(this));
        showNextManeuver();
    }

    public void setNextManeuverDistance(final int distance) {
        if (m_recalculationError) {
            return;
        }
        setNextManeuverDistance(m_distanceStringFormatter.getDistanceString(distance));
    }

    public abstract void setNextManeuverDistance(final String distance);

    public abstract boolean showContinue(GuidanceManager guidanceManager, Maneuver maneuver);

    @Override
    public void show() {
        m_guidanceManager.addListener(this);
        m_view.show();
    }

    public abstract void showError(final String error);

    public void showNextManeuver() {
        final GuidanceManager guidanceManager = m_guidanceManager;
        // Outside RUNNING and PAUSED, the panel is left unchanged.
        if (m_guidanceManager.getGuidanceState() != GuidanceManager.State.RUNNING
 && m_guidanceManager.getGuidanceState() != GuidanceManager.State.PAUSED) {
            return;
        }
        // Rerouting takes priority and shows the reroute icon with the recalculating text.
        // Otherwise a known next maneuver is drawn together with its distance. With no maneuver,
        // only lost GPS resets the panel to the search icon and waiting text; in any other case
        // nothing changes.
        if (guidanceManager.isRerouting()) {
            resetManeuverPanel(m_iconRerouting, m_recalculatingRouteText);
        } else {
            Maneuver nextManeuver = guidanceManager.getNextManeuver();
            if (nextManeuver != null) {
                onNewInstruction(nextManeuver);
                setNextManeuverDistance(m_guidanceManager.getNextManeuverDistance());
            } else if (m_guidancePositioningManager.hasLostGps()) {
                resetManeuverPanel(m_iconSearching, m_waitingForGpsText);
            }
        }
    }

    public abstract void resetManeuverPanel(final Drawable icon, final String streetName);

    public abstract void updateManeuverPanel(@NonNull Maneuver maneuver);

    /**
     * Turning always-continue on also enables continue behavior. Turning it off leaves
     * m_continueEnabled as it was.
     */
    public void showContinueBehaviorAlways(final boolean isContinueAlways) {
        m_isContinueAlways = isContinueAlways;
        if(isContinueAlways) {
            enableContinueBehavior();
        }
    }

    public void enableContinueBehavior() {
        m_continueEnabled = true;
    }

    public void disableContinueBehavior() {
        m_continueEnabled = false;
    }

    public Drawable getIcon(final int iconId) {
        return ManeuverIconUtil.getIcon(m_context, iconId);
    }
}

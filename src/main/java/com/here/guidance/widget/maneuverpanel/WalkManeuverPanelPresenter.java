/*
 * Drives the walking-guidance maneuver panel. For each maneuver it shows an icon, a street name,
 * the distance, an instruction and, when enabled, a small next-next maneuver icon. The current
 * street comes from StreetNameManager callbacks, the upcoming street comes from the base class,
 * and both fall back to a name taken from the route when empty. resume registers the map-options
 * and street-name listeners and starts the street manager, and pause undoes this. The panel hides
 * while map options are visible.
 */
package com.here.guidance.widget.maneuverpanel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.search.Address;
import com.here.components.guidance.R;
import com.here.components.utils.ThemeUtils;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.PositioningObservable;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.utils.ManeuverHelper;
import com.here.guidance.utils.WalkManeuverResources;
import com.here.mapcanvas.mapoptions.MapOptionsViewController;

public class WalkManeuverPanelPresenter extends ManeuverPanelPresenter {
    /**
     * updateBottomManeuverPanel shows the next-next panel only when getIconId of the current
     * maneuver equals this value.
     */
    public static final int NEXT_NEXT_MANEUVER_ICON_ID = 0;

    public final WalkManeuverPanelView m_view;
    public final MapOptionsViewController m_mapOptionsViewController;
    public final StreetNameManager m_streetNameManager;

    /**
     * Only disableNextNextPanel changes this, and only to false, so once it is cleared every later
     * updateManeuverPanel hides the next-next panel.
     */
    public boolean m_nextNextPanelEnabled = true;

    /**
     * Set by the street-name listener or setCurrentStreetName. It is null before the first report
     * and empty after a reverse-geocode error, and in both cases getCurrentStreetName falls back
     * to the route.
     */
    @Nullable
    public String m_currentStreetName = null;
    /**
     * Written by getStreetName only outside continue mode, and read by setManeuverInstruction when
     * it builds the instruction text.
     */
    @Nullable
    public String m_nextStreetName = null;

    public final StreetNameManager.AddressListener m_streetNameListener =
            new StreetNameManager.AddressListener() {

                @Override
                public void onNewAddress(@NonNull final Address address) {
                    // An address is reduced to its street, so both callbacks share the same update
                    // path.
                    onNewStreetName(address.getStreet());
                }

                @Override
                public void onNewStreetName(@Nullable final String streetName) {
                    // A change counts only if a name was already known. A first report (null to
                    // "Main St") does not redraw the panel, but "Main St" to "Oak Ave" does, and
                    // so does a change from a name to null.
                    boolean hasChanged = m_currentStreetName != null &&
                            !m_currentStreetName.equals(streetName);

                    m_currentStreetName = streetName;

                    Maneuver nextManeuver = m_guidanceManager.getNextManeuver();
                    // The whole panel is redrawn because the instruction text takes the current
                    // street name.
                    if (hasChanged && nextManeuver != null) {
                        updateManeuverPanel(nextManeuver);
                    }

                    // In continue mode the street line shows the current street, so it is
                    // refreshed on every report, even when the name is unchanged.
                    if (m_continue) {
                        m_view.setManeuverStreetName(getCurrentStreetName());
                    }
                }

                @Override
                public void onReverseGeocodeError() {
                    // Setting the name to empty instead of null means the next successful name
                    // counts as a change and redraws the panel. Until then, getCurrentStreetName
                    // uses the route name.
                    m_currentStreetName = "";
                }

                @Override
                public void onUnknownAddress() {
                }
            };

    /**
     * Keeps the panel and the map options from showing at the same time; show also checks
     * isShowing.
     */
    public MapOptionsViewController.MapOptionsVisibilityListener m_mapOptionsListener = isVisible -> {
        if (isVisible) {
            hide();
        } else {
            show();
        }
    };

    public WalkManeuverPanelPresenter(@NonNull Context context, WalkManeuverPanelView view,
                                      GuidanceManager guidanceManager,
                                      PositioningManager positioningManager,
                                      PositioningObservable positioningObservable,
                                      @NonNull DistanceStringFormatter distanceFormatter,
                                      MapOptionsViewController mapOptionsViewController,
                                      StreetNameManager streetNameManager) {

        super(context, view, guidanceManager, positioningManager, positioningObservable,
                distanceFormatter);

        m_view = view;
        m_mapOptionsViewController = mapOptionsViewController;
        m_streetNameManager = streetNameManager;
    }

    @NonNull
    private String determineStreetNameFromRoute() {
        return ManeuverHelper.getNextAvailableStreetNameOnRoute(m_context, m_guidanceManager,
                false);
    }

    private String getCurrentStreetName() {
        // TextUtils.isEmpty treats null and "" the same, so both fall back to the route.
        return TextUtils.isEmpty(m_currentStreetName) ? determineStreetNameFromRoute() :
                m_currentStreetName;
    }

    private void setManeuverInstruction(Maneuver maneuver) {
        String maneuverTitle = WalkManeuverResources
                .getManeuverInstruction(m_context, maneuver, m_currentStreetName,
                        m_nextStreetName, m_continue);

        m_view.setManeuverInstruction(maneuverTitle);
    }


    private void updateBottomManeuverPanel(@NonNull Maneuver currentManeuver) {
        final Maneuver nextManeuver = m_guidanceManager.getNextManeuver();

        // Both conditions are needed: the current icon must match NEXT_NEXT_MANEUVER_ICON_ID and a
        // next maneuver must exist. Otherwise the panel is hidden.
        if (getIconId(currentManeuver) == NEXT_NEXT_MANEUVER_ICON_ID && nextManeuver != null) {
            // The next maneuver's icon enum is passed by ordinal to the base class's getIcon
            // lookup and then tinted with the theme's route color.
            Drawable nextNextManeuverIcon = getIcon(nextManeuver.getIcon().ordinal());
            m_view.setNextNextManeuverImage(nextNextManeuverIcon);
            m_view.setNextNextManeuverColorFilter(ThemeUtils.
                    getColor(m_context, R.attr.colorRoute));
            m_view.showNextNextPanel();
        } else {
            m_view.hideNextNextPanel();
        }
    }

    public void disableNextNextPanel() {
        m_nextNextPanelEnabled = false;
    }

    @Override
    @NonNull
    public String getStreetName(Maneuver maneuver) {
        // In continue mode the name shown is the street being walked, not the street after the
        // maneuver, and m_nextStreetName keeps its previous value.
        if (m_continue) {
            return getCurrentStreetName();
        }

        // The raw value, even if empty, is stored for the instruction text, while the returned
        // display value falls back to the route name.
        m_nextStreetName = super.getStreetName(maneuver);

        return TextUtils.isEmpty(m_nextStreetName) ? determineStreetNameFromRoute() :
                m_nextStreetName;
    }

    @Override
    public void pause() {
        super.pause();
        // Listeners are removed before the street manager stops; resume does the reverse order so
        // that early reports reach the listener.
        m_mapOptionsViewController.removeListener(m_mapOptionsListener);
        m_streetNameManager.removeListener(m_streetNameListener);
        m_streetNameManager.stop();
    }

    @Override
    public void resetManeuverPanel(Drawable maneuverImage, String message) {
        // Replaces the panel's text with the message and clears distance, instruction and the
        // next-next icon.
        m_view.setManeuverImage(maneuverImage);
        m_view.setManeuverStreetName(message);
        m_view.setManeuverInstruction("");
        m_view.setManeuverDistance("");
        m_view.hideNextNextPanel();
    }

    @Override
    public void resume() {
        super.resume();

        m_mapOptionsViewController.addListener(m_mapOptionsListener);
        m_streetNameManager.addListener(m_streetNameListener);
        m_streetNameManager.start();
    }

    public void setCurrentStreetName(String currentStreetName) {
        m_currentStreetName = currentStreetName;
    }

    @Override
    public void setNextManeuverDistance(String distance) {
        // An empty distance clears the field instead of being formatted into a template.
        if (distance.isEmpty()) {
            m_view.setManeuverDistance("");
        } else {
            // Continue mode and an upcoming maneuver use different string resources, each
            // formatted with the same distance text.
            if (m_continue) {
                m_view.setManeuverDistance(m_resources.
                        getString(R.string.guid_walk_maneuver_for_distance1_02q, distance));
            } else {
                m_view.setManeuverDistance(m_resources.
                        getString(R.string.guid_walk_maneuver_after_distance1_02w, distance));
            }
        }
    }

    @Override
    public final void show() {
        // While map options are showing the call does nothing; the map-options listener calls show
        // again once they close.
        if (!m_mapOptionsViewController.isShowing()) {
            super.show();
        }
    }

    @Override
    public boolean showContinue(GuidanceManager guidanceManager, Maneuver maneuver) {
        return ManeuverHelper.showContinueOnWalk(guidanceManager, maneuver);
    }

    @Override
    public void showError(String message) {
        m_view.setManeuverStreetName(message);
        m_view.hideNextNextPanel();
        m_view.hideDistance();
        m_view.hideInstruction();
    }

    @Override
    public void updateManeuverPanel(@NonNull Maneuver maneuver) {
        Drawable maneuverImage = getIcon(maneuver);
        m_view.setManeuverImage(maneuverImage);

        String streetName = getStreetName(maneuver);
        m_view.setManeuverStreetName(streetName);

        // Calls the inherited int overload, not the String override below.
        final int distance = m_guidanceManager.getNextManeuverDistance();
        setNextManeuverDistance(distance);

        // Must run after getStreetName, which refreshes m_nextStreetName for the instruction text.
        setManeuverInstruction(maneuver);

        if (m_nextNextPanelEnabled) {
            updateBottomManeuverPanel(maneuver);
        } else {
            m_view.hideNextNextPanel();
        }
    }
}

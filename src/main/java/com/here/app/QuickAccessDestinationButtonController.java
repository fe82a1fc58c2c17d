/*
 * Drives the home quick-access button and its long-press options menu. A tap either routes to the
 * stored home, asks for location settings first, or opens home setup when no home is stored. A
 * long press opens a menu to add a launcher shortcut, edit, set or remove home. onShow and onNew
 * read the home destination and then wire the button through setupQuickAccessButton, which also
 * subscribes to positioning fix changes so the button can dim itself; onHide undoes that wiring.
 * Each decision reads the home destination through the data store's getHome callback rather than
 * caching it.
 */
package com.here.app;

import android.content.DialogInterface;
import android.view.View;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.quickaccess.UserLocationStatusConverter;
import com.here.components.states.StatefulActivity;
import com.here.utils.Preconditions;
import com.here.components.widget.TransitionStyle;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.widget.QuickAccessDestinationButton;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.routeplanner.RoutePlannerDialogs;
import com.here.routeplanner.intents.HomeShortcutIntent;
import com.here.routeplanner.routeresults.HomeFloatingOptionsMenu;
import com.here.routeplanner.utils.HomeShortcutUtils;

import java.lang.ref.WeakReference;

public class QuickAccessDestinationButtonController {
    private final StatefulActivity m_activity;

    private final QuickAccessDestinationsDataStore m_quickAccessDataStore;

    /**
     * Not final because setQuickAccessDestinationButton can swap it; a replacement button gets no
     * listeners until onShow or onNew runs setupQuickAccessButton again.
     */
    private QuickAccessDestinationButton m_quickAccessButton;

    private final HomeFloatingOptionsMenu m_menu;

    /**
     * Registered on the menu once in the constructor, so every menu choice lands here.
     */
    private final HomeFloatingOptionsMenu.HomeFloatingOptionsMenuListener m_menuListener
            = new HomeFloatingOptionsMenu.HomeFloatingOptionsMenuListener() {

        @Override
        public void onAddShortcutClicked() {
            Analytics.log(new AnalyticsEvent.HomeShortcutLauncherCreated(
                    AnalyticsEvent.HomeShortcutLauncherCreated.EntryPoint
                            .LANDINGSCREENCONTEXTUALMENUINPALM));

            // With a shortcut manager the shortcut is pinned directly; otherwise an installation
            // broadcast is sent to the launcher.
            if (HomeShortcutUtils.isShortcutManagerAvailable()) {
                HomeShortcutUtils.addHomeAddressShortcutToHomeScreen(m_activity);
            } else {
                HomeShortcutIntent intent = HomeShortcutIntent.newInstallationIntent(m_activity);
                m_activity.sendBroadcast(intent);
            }
        }

        @Override
        public void onEditClicked() {
            Analytics.log(new AnalyticsEvent.SetHomeStarted(
                    false,
                    AnalyticsEvent.SetHomeStarted.EntryPoint.
                            LANDINGSCREENCONTEXTUALMENUINPALM));

            startHomeSetup();
        }

        @Override
        public void onRemoveClicked() {
            // Nothing is removed unless the user confirms. The stored home is cleared first, then
            // the shortcut is removed the same way it was added.
            RoutePlannerDialogs.showRemoveHomeConfirmationDialog(m_activity,
                    (DialogInterface dialog, int which) -> {
                        Analytics.log(new AnalyticsEvent.RemoveHome(
                                AnalyticsEvent.RemoveHome.EntryPoint
                                        .LANDINGSCREENCONTEXTUALMENUINPALM));

                        m_quickAccessDataStore.setEmptyHome();

                        if (HomeShortcutUtils.isShortcutManagerAvailable()) {
                            HomeShortcutUtils.removeHomeAddressShortcutFromHomeScreen(m_activity);
                        } else {
                            HomeShortcutIntent intent =
                                    HomeShortcutIntent.newUninstallationIntent(m_activity);
                            m_activity.sendBroadcast(intent);
                        }
                    });
        }

        @Override
        public void onSetClicked() {
            Analytics.log(new AnalyticsEvent.SetHomeStarted(
                    true,
                    AnalyticsEvent.SetHomeStarted.EntryPoint.
                            LANDINGSCREENCONTEXTUALMENUINPALM));

            startHomeSetup();
        }
    };

    private final View.OnLongClickListener m_longPressListener
            = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            // The menu is told whether home is set, so it can offer edit and remove or only set.
            // Returning true consumes the long press, so the tap listener does not also fire.
            m_quickAccessDataStore.getHome((QuickAccessDestination destination) ->
                    m_menu.show(destination.isSet()));

            return true;
        }
    };

    private final View.OnClickListener m_clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The external listener is notified on every tap, before the decision about routing or
            // setup.
            m_quickAccessDataStore.getHome((QuickAccessDestination destination) -> {
                if (m_buttonClickListener != null) {
                    m_buttonClickListener.onClick();
                }

                LocationPlaceLink placeLink = destination.getPlaceLink();
                if (placeLink != null) {
                    // Only an OUT_OF_SERVICE status diverts to the settings request; the tap
                    // analytics event is logged in both branches with the current location status.
                    if (isPositioningDisabled()) {
                        requestLocationSettings();
                    } else {
                        showRouteToHome(placeLink);
                    }

                    Analytics.log(new AnalyticsEvent.HomeShortcutTap(AnalyticsEvent
                            .HomeShortcutTap.EntryPoint.LANDINGSCREENBUTTONINPALM,
                            UserLocationStatusConverter
                                    .fromLocationStatus(getLocationStatus())));
                } else {
                    Analytics.log(new AnalyticsEvent.SetHomeStarted(
                            true, AnalyticsEvent.SetHomeStarted.EntryPoint.
                            LANDINGSCREENBUTTONINPALM));

                    startHomeSetup();
                }
            });
        }
    };

    /**
     * Only fix changes matter here, to refresh dimming. The field keeps this listener reachable,
     * because it is registered through a WeakReference.
     */
    private final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                      GeoPosition geoPosition, boolean b) {
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
            updatePositionStatusColor();
        }
    };

    /**
     * Optional; null means taps are handled without notifying anyone.
     */
    private ButtonClickListener m_buttonClickListener = null;

    public QuickAccessDestinationButtonController(StatefulActivity activity,
                                                  QuickAccessDestinationsDataStore
                                                          quickAccessDataStore,
                                                  QuickAccessDestinationButton
                                                          quickAccessDestinationButton) {
        // Production path that builds its own menu; the package-private constructor lets a
        // prepared menu be passed in.
        this(activity, quickAccessDataStore,
                quickAccessDestinationButton,
                new HomeFloatingOptionsMenu(activity));
    }

    /* Constructor for injecting the HomeFloatingOptionsMenu. */
    QuickAccessDestinationButtonController(StatefulActivity activity,
                                           QuickAccessDestinationsDataStore
                                                   quickAccessDataStore,
                                           QuickAccessDestinationButton
                                                   quickAccessDestinationButton,
                                           HomeFloatingOptionsMenu menu) {
        m_activity = activity;
        m_quickAccessDataStore = quickAccessDataStore;
        m_quickAccessButton = quickAccessDestinationButton;
        m_menu = menu;

        m_menu.setListener(m_menuListener);
    }

    private PositioningManager.LocationStatus getLocationStatus() {
        PositioningManager positioningManager = PositioningManager.getInstance();
        // Asks for the status of whichever location method the positioning manager currently uses.
        return positioningManager.getLocationStatus(positioningManager.getLocationMethod());
    }

    /**
     * Narrower than the dimming rule: a status that dims the button but is not OUT_OF_SERVICE
     * still lets the tap start routing.
     */
    private boolean isPositioningDisabled() {
        return getLocationStatus()
                == PositioningManager.LocationStatus.OUT_OF_SERVICE;
    }

    private void requestLocationSettings() {
        // Requires the location settings store to be registered with DataStoreProvider before a
        // tap reaches this path.
        LocationSettingsRequestDataStore locationSettingsDataStore =
                Preconditions.checkNotNull(DataStoreProvider
                        .getStore(LocationSettingsRequestDataStore.STORE));

        locationSettingsDataStore.requestAccess(m_activity,
                LocationSettingsRequestDataStore.RequestType.NORMAL,
                null);
    }

    /**
     * Runs on every show and new-intent path: it re-attaches both listeners, re-enables the button
     * and applies the current dimming at once, instead of waiting for the next fix change.
     */
    private void setupQuickAccessButton() {
        m_quickAccessButton.setOnLongClickListener(m_longPressListener);
        m_quickAccessButton.setOnClickListener(m_clickListener);
        m_quickAccessButton.setEnabled(true);
        updatePositionStatusColor();

        PositioningManager positioningManager = PositioningManager.getInstance();
        // Registered weakly; onHide removes it again when the button is hidden.
        positioningManager.addListener(new WeakReference<>(m_positionListener));
    }

    private void showRouteToHome(LocationPlaceLink placeLink) {
        GetDirectionsIntent intent = new GetDirectionsIntent();
        // Uses the same state flag as startHomeSetup. The route starts as soon as the planner is
        // shown, with the destination marked as home.
        intent.addStateFlags(256);
        intent.setStartRoutingOnShow(true);
        intent.setDestinationPlaceLink(placeLink);
        intent.setDestinationIsHome(true);
        m_activity.start(intent);
    }

    private void startHomeSetup() {
        // Fetches the current home again so setup receives it whether or not it is set. Set and
        // edit therefore share this one path.
        m_quickAccessDataStore.getHome((QuickAccessDestination destination) -> {
            GetDirectionsIntent intent = new GetDirectionsIntent();
            intent.addStateFlags(256);
            intent.setQuickAccessDestinationToSet(destination);
            m_activity.start(intent);
        });
    }

    private void updatePositionStatusColor() {
        // Dimmed for every status except AVAILABLE, for example while positioning is
        // OUT_OF_SERVICE.
        m_quickAccessButton.setDimmed(getLocationStatus()
                != PositioningManager.LocationStatus.AVAILABLE);
    }

    /**
     * Reverses setupQuickAccessButton: the menu is closed, the button is disabled so it ignores
     * input while hidden, and position updates stop.
     */
    public void onHide(TransitionStyle transitionStyle) {
        m_menu.dismiss();
        m_quickAccessButton.hide(transitionStyle);
        m_quickAccessButton.setEnabled(false);

        PositioningManager positioningManager = PositioningManager.getInstance();
        positioningManager.removeListener(m_positionListener);
    }

    public void onNew(final TransitionStyle transitionStyle) {
        // An unset home falls back to the normal show path. A set home is invalidated and the
        // button pops instead of running a show transition.
        m_quickAccessDataStore.getHome((QuickAccessDestination destination) -> {
            if (!destination.isSet()) {
                onShow(transitionStyle);
            } else {
                destination.invalidate();
                m_quickAccessButton.pop();
                setupQuickAccessButton();
            }
        });
    }

    public void onShow(final TransitionStyle transitionStyle) {
        // The destination's valid field decides the path: valid goes through onNew, anything else
        // shows the button with the given transition and wires it up.
        m_quickAccessDataStore.getHome((QuickAccessDestination destination) -> {
            if (destination.valid) {
                onNew(transitionStyle);
            } else {
                m_quickAccessButton.show(transitionStyle);
                setupQuickAccessButton();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the notification off.
     */
    public void setButtonClickListener(ButtonClickListener listener) {
        m_buttonClickListener = listener;
    }

    public void setQuickAccessDestinationButton(QuickAccessDestinationButton button) {
        m_quickAccessButton = button;
    }

    public interface ButtonClickListener {
        void onClick();
    }
}

/*
 * Binds a home quick-access button to the home destination store, the positioning status and a
 * floating options menu. A tap reads the stored home asynchronously. If a place is set, it routes
 * there, or asks for location settings when positioning is out of service; if not, it opens home
 * setup. A long press shows the menu, whose callbacks set, edit or remove the home and add the
 * launcher shortcut. onShow and onNew decide between showing and popping the button, then
 * setupQuickAccessButton attaches listeners and subscribes to position fix changes, which keep the
 * button dimmed unless location is available; onHide undoes this.
 */
package com.here.app.quickaccess;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.quickaccess.UserLocationStatusConverter;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TransitionStyle;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.widget.quickbuttons.QuickAccessDestinationButton;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.routeplanner.RoutePlannerDialogs;
import com.here.routeplanner.intents.HomeShortcutIntent;
import com.here.routeplanner.routeresults.HomeFloatingOptionsMenu;
import com.here.routeplanner.utils.HomeShortcutUtils;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;

public class QuickAccessDestinationButtonController {

    /**
     * Not final, because setQuickAccessDestinationButton can replace it; the new button gets
     * listeners only when setupQuickAccessButton next runs.
     */
    @NonNull
    public QuickAccessDestinationButton m_quickAccessButton;

    @NonNull
    public final HomeFloatingOptionsMenu m_menu;

    /**
     * Menu callbacks; edit and set both open home setup and differ only in the first analytics
     * flag, false for edit and true for set.
     */
    public final HomeFloatingOptionsMenu.HomeFloatingOptionsMenuListener m_menuListener =
            new HomeFloatingOptionsMenu.HomeFloatingOptionsMenuListener() {
        @Override
        public void onEditClicked() {
            Analytics.log(new AnalyticsEvent.SetHomeStarted(
                    false,
                    AnalyticsEvent.SetHomeStarted.EntryPoint.LANDINGSCREENCONTEXTUALMENUINPALM));
            startHomeSetup();
        }

        @Override
        @TargetApi(26)
        public void onRemoveClicked() {
            // Nothing is removed until the user confirms in the dialog.
            RoutePlannerDialogs.showRemoveHomeConfirmationDialog(m_activity,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Analytics.log(new AnalyticsEvent.RemoveHome(
                        AnalyticsEvent.RemoveHome.EntryPoint.LANDINGSCREENCONTEXTUALMENUINPALM));
                    m_quickAccessDataStore.setEmptyHome();
                    // With the shortcut manager available the shortcut is removed directly,
                    // otherwise an uninstall broadcast is sent, the reverse of
                    // onAddShortcutClicked.
                    if (HomeShortcutUtils.isShortcutManagerAvailable()) {
                        HomeShortcutUtils.removeHomeAddressShortcutFromHomeScreen(m_activity);
                    } else {
                        HomeShortcutIntent intent =
                                HomeShortcutIntent.newUninstallationIntent(m_activity);
                        m_activity.sendBroadcast(intent);
                    }
                }
            });
        }

        @Override
        public void onSetClicked() {
            Analytics.log(new AnalyticsEvent.SetHomeStarted(
                    true,
                    AnalyticsEvent.SetHomeStarted.EntryPoint.LANDINGSCREENCONTEXTUALMENUINPALM));
            startHomeSetup();
        }

        @Override
        @TargetApi(26)
        public void onAddShortcutClicked() {
            Analytics.log(new AnalyticsEvent.HomeShortcutLauncherCreated(
                    AnalyticsEvent.HomeShortcutLauncherCreated.EntryPoint.LANDINGSCREENCONTEXTUALMENUINPALM));
            if (HomeShortcutUtils.isShortcutManagerAvailable()) {
                HomeShortcutUtils.addHomeAddressShortcutToHomeScreen(m_activity);
            } else {
                HomeShortcutIntent intent = HomeShortcutIntent.newInstallationIntent(m_activity);
                m_activity.sendBroadcast(intent);
            }
        }
    };

    /**
     * The interface to notify when a button is pressed.
     */
    public interface ButtonClickListener {
        void onClick();
    }

    /**
     * Optional hook, called on every tap once the home is delivered, before routing or setup.
     */
    @Nullable
    public ButtonClickListener m_buttonClickListener;

    @NonNull
    public final StatefulActivity m_activity;

    /**
     * Only fix changes matter, and each one rechecks the dimmed state. The final field keeps this
     * listener reachable, so the weak reference registered with PositioningManager stays valid
     * while the controller lives.
     */
    public final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {

        @Override
        public void onPositionUpdated(
                PositioningManager.LocationMethod locationMethod,
                GeoPosition geoPosition,
                boolean b) {
            // not interested
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                         PositioningManager.LocationStatus locationStatus) {
            updatePositionStatusColor();
        }
    };

    public final View.OnClickListener m_clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The home arrives through a callback, so the work below runs when the store delivers
            // it, not necessarily inside onClick.
            m_quickAccessDataStore.getHome(destination -> {
                if (m_buttonClickListener != null) {
                    m_buttonClickListener.onClick();
                }
                LocationPlaceLink homePlace = destination.getPlaceLink();
                // A null place link means no home is set, so setup starts instead of routing.
                if (homePlace != null) {
                    // With status OUT_OF_SERVICE the user is asked to enable location instead of
                    // routing; the tap is still logged with that status.
                    if (isPositioningDisabled()) {
                        requestLocationSettings();
                    } else {
                        showRouteToHome(homePlace);
                    }
                    // Logged for both branches above, with the location status at tap time.
                    Analytics.log(new AnalyticsEvent.HomeShortcutTap(
                        AnalyticsEvent.HomeShortcutTap.EntryPoint.LANDINGSCREENBUTTONINPALM,
                        UserLocationStatusConverter.fromLocationStatus(getLocationStatus())));
                } else {
                    Analytics.log(new AnalyticsEvent.SetHomeStarted(
                            true,
                            AnalyticsEvent.SetHomeStarted.EntryPoint.LANDINGSCREENBUTTONINPALM));
                    startHomeSetup();
                }
            });
        }
    };

    @NonNull
    public final QuickAccessDestinationsDataStore m_quickAccessDataStore;

    public final View.OnLongClickListener m_longPressListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            m_quickAccessDataStore.getHome(destination ->
                    m_menu.show(destination.isSet()));
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    };

    public QuickAccessDestinationButtonController(@NonNull StatefulActivity activity,
                                                  @NonNull QuickAccessDestinationsDataStore quickAccessDataStore,
                                                  @NonNull QuickAccessDestinationButton quickAccessButton) {

        // Creates its own menu; the four-argument form takes one from the caller.
        this(activity, quickAccessDataStore, quickAccessButton,
                new HomeFloatingOptionsMenu(activity));
    }

    public QuickAccessDestinationButtonController(@NonNull StatefulActivity activity,
                                                  @NonNull QuickAccessDestinationsDataStore quickAccessDataStore,
                                                  @NonNull QuickAccessDestinationButton quickAccessButton,
                                                  @NonNull HomeFloatingOptionsMenu menu) {
        m_activity = activity;
        m_quickAccessDataStore = quickAccessDataStore;
        m_quickAccessButton = quickAccessButton;
        m_menu = menu;
        // The menu is wired once here, while the button listeners wait for setupQuickAccessButton.
        m_menu.setListener(m_menuListener);
    }

    /**
     * Listener to notify when the button is clicked.
     *
     * @param buttonClickListener button click listener
     */
    public void setButtonClickListener(@Nullable ButtonClickListener buttonClickListener) {
        m_buttonClickListener = buttonClickListener;
    }

    /**
     * Update the button with the provided button view.
     *
     * @param quickAccessButton quick access destination button
     */
    public void setQuickAccessDestinationButton(@NonNull QuickAccessDestinationButton quickAccessButton) {
        m_quickAccessButton = quickAccessButton;
    }

    /**
     * Runs from onShow and onNew each time the button appears. It re-enables the button and
     * registers the position listener. It also refreshes dimming at once instead of waiting for
     * the next fix change.
     */
    private void setupQuickAccessButton() {
        m_quickAccessButton.setOnLongClickListener(m_longPressListener);
        m_quickAccessButton.setOnClickListener(m_clickListener);
        m_quickAccessButton.setEnabled(true);
        updatePositionStatusColor();
        PositioningManager.getInstance().addListener(new WeakReference<>(m_positionListener));
    }

    private void requestLocationSettings() {
        LocationSettingsRequestDataStore store = Preconditions.checkNotNull(DataStoreProvider.getStore(
                LocationSettingsRequestDataStore.STORE));
        store.requestAccess(m_activity,
                            LocationSettingsRequestDataStore.RequestType.NORMAL,
                            null);
    }

    private PositioningManager.LocationStatus getLocationStatus() {
        PositioningManager positioningManager = PositioningManager.getInstance();
        // Status for the location method the manager is using right now.
        return positioningManager.getLocationStatus(positioningManager.getLocationMethod());
    }

    private boolean isPositioningDisabled() {
        // Only OUT_OF_SERVICE counts as disabled; any other status that is not AVAILABLE still
        // routes, though the button stays dimmed.
        return getLocationStatus() == PositioningManager.LocationStatus.OUT_OF_SERVICE;
    }

    private void showRouteToHome(@NonNull LocationPlaceLink placeLink) {
        final GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(256);
        // Routing starts as soon as the directions screen appears, with the place marked as home.
        intent.setStartRoutingOnShow(true);
        intent.setDestinationPlaceLink(placeLink);
        intent.setDestinationIsHome(true);
        m_activity.start(intent);
    }

    private void startHomeSetup() {
        // Passes the current home destination, set or not, to the directions screen as the one to
        // fill in.
        m_quickAccessDataStore.getHome(destination -> {
            GetDirectionsIntent intent = new GetDirectionsIntent();
            intent.addStateFlags(256);
            intent.putExtra(GetDirectionsIntent.quickAccessDestinationToSetExtra, destination);
            m_activity.start(intent);
        });
    }

    private void updatePositionStatusColor() {
        // Dimmed for every status except AVAILABLE.
        m_quickAccessButton
        .setDimmed(getLocationStatus() != PositioningManager.LocationStatus.AVAILABLE);
    }

    /**
     * Hides the button with given transition style.
     *
     * @param transitionStyle type of hide transition
     */
    public void onHide(@NonNull TransitionStyle transitionStyle) {
        // Dismisses any open menu, disables the button and unregisters the position listener, so
        // fix changes no longer touch the hidden button.
        m_menu.dismiss();
        m_quickAccessButton.hide(transitionStyle);
        m_quickAccessButton.setEnabled(false);
        PositioningManager.getInstance().removeListener(m_positionListener);
    }

    /**
     * Pops the button if the Home is set, otherwise shows it with given transition style.
     *
     * @param transitionStyle type of show transition
     */
    public void onNew(@NonNull TransitionStyle transitionStyle) {
        // onNew and onShow each read the home and may hand off to the other; onNew pops the button
        // only when a home is set.
        m_quickAccessDataStore.getHome(destination -> {
            if (!destination.isSet()) {
                onShow(transitionStyle);
            } else {
                //Resets flag when animation has run only once.
                destination.invalidate();
                m_quickAccessButton.pop();
                setupQuickAccessButton();
            }
        });
    }

    /**
     * Shows the button with given transition style.
     *
     * @param transitionStyle type of show transition
     */
    public void onShow(@NonNull TransitionStyle transitionStyle) {
        m_quickAccessDataStore.getHome(destination -> {
            // A destination flagged valid goes to onNew, so a set home gets the pop instead of the
            // plain show.
            if (destination.valid) {
                onNew(transitionStyle);
            } else {
                m_quickAccessButton.show(transitionStyle);
                setupQuickAccessButton();
            }
        });
    }
}

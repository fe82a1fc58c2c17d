/*
 * Keeps the main activity's side drawer in step with the app. Each menu tap logs an analytics
 * event where one applies, starts the matching activity state unless it is already showing, and
 * then hides the drawer. A state-change listener registered in the constructor moves the
 * highlighted item to follow whichever state becomes current. Two persistent boolean values drive
 * the offline toggle and the map-update indicator; their listeners are attached on resume and
 * detached on pause, and their current values are pushed into the view on each resume.
 */
package com.here.app;

import androidx.annotation.NonNull;

import com.here.app.collections.CollectionsBrowseIntent;
import com.here.app.menu.SideMenuMainContentView;
import com.here.app.states.AboutState;
import com.here.app.states.FeedbackState;
import com.here.app.states.MappingState;
import com.here.app.states.collections.HereCollectionDetailsState;
import com.here.app.states.collections.HereEditCollectionDetailsState;
import com.here.app.states.collections.HereSimpleCollectionsBrowseByPlaceState;
import com.here.app.states.collections.HereSimpleCollectionsBrowseState;
import com.here.app.states.guidance.HereFreeMapState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStatefulActivityListener;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivityListener;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.states.MapActivityState;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

public class HereSideMenuMainController extends HereSideMenuController {
    @NonNull
    public final MainActivity m_mainActivity;

    /**
     * Fires on each change to AllowOnlineConnection while registered; the view shows the inverse,
     * because the button marks offline mode.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> m_onlineConnectionListener
        = newAllowOnlineConnection -> setOfflineButtonChecked(newAllowOnlineConnection);

    /**
     * Shows or hides the menu's circle indicator when ShouldDisplayMapRequiresUpdateIndicator
     * changes, but only between resume and pause.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> m_mapRequiresUpdateListener
            = shouldDisplayListener -> displayMapRequiresUpdateIndicator(shouldDisplayListener);

    /**
     * Maps each new activity state to a menu item and selects it, so the highlight also moves when
     * a state is started without going through the menu.
     */
    @NonNull
    public final StatefulActivityListener m_stateChangeListener =
        new SimpleStatefulActivityListener() {
            @Override
            public void onStateChanged(@NonNull final ActivityState newActivityState) {
                ((SideMenuMainContentView) getMenu().getContentView()).selectItem(
                        getActivatedMenuItemForCurrentState(newActivityState));
            }
        };

    public HereSideMenuMainController(@NonNull final MainActivity mainActivity) {
        // MAPS is handed to the superclass constructor; it is the same item used as the fallback
        // for states that match no other item.
        super(mainActivity, SideMenuMainContentView.MenuItem.MAPS);

        this.m_mainActivity = mainActivity;
        // Registered once at construction, unlike the two preference listeners, which are tied to
        // resume and pause.
        m_mainActivity.addListener(m_stateChangeListener);
    }

    private void displayMapRequiresUpdateIndicator(boolean shouldDisplayListener) {
        ((SideMenuMainContentView) getMenu().getContentView())
                .setCircleIndicatorVisible(shouldDisplayListener);
    }

    /**
     * The checks run in order and the first match wins; any state not listed, including
     * MappingState, falls back to MAPS. Example: a HereTrackingState selects CAR_MODE, and a
     * HereEditCollectionDetailsState selects COLLECTIONS.
     */
    private SideMenuMainContentView.MenuItem getActivatedMenuItemForCurrentState(
            final ActivityState newActivityState) {
        if (newActivityState instanceof HereFreeMapState
            || newActivityState instanceof HereTrackingState) {
            return SideMenuMainContentView.MenuItem.CAR_MODE;
        } else if (newActivityState instanceof HereSimpleCollectionsBrowseState
            || newActivityState instanceof HereSimpleCollectionsBrowseByPlaceState
            || newActivityState instanceof HereCollectionDetailsState
            || newActivityState instanceof HereEditCollectionDetailsState) {
            return SideMenuMainContentView.MenuItem.COLLECTIONS;
        } else if (newActivityState instanceof AboutState) {
            return SideMenuMainContentView.MenuItem.ABOUT;
        } else if (newActivityState instanceof FeedbackState) {
            return SideMenuMainContentView.MenuItem.FEEDBACK;
        } else {
            return SideMenuMainContentView.MenuItem.MAPS;
        }
    }

    @NonNull
    @Override
    public SideMenuMainContentView.MenuListener createMenuListener() {
        return new SideMenuMainContentView.MenuListener() {
            @Override
            public void onMenuItemSelected(@NonNull final SideMenuMainContentView.MenuItem item) {

                // Read once before the switch, so the analytics and the already-showing checks all
                // see the state at the moment of the tap.
                MapActivityState currentState = m_mainActivity.getCurrentState();

                switch (item) {
                case MAPS:
                    Analytics.log(new AnalyticsEvent.MapsClick(getCurrentUi(currentState)));
                    startMapsState();
                    break;
                case COLLECTIONS:
                    Analytics.log(new AnalyticsEvent.CollectionsClick(
                        AnalyticsEvent.CollectionsClick.EntryPoint.HAMBURGERMENU)
                    );

                    // Only the plain browse state counts as already showing; from the by-place or
                    // details states, a new horizontal browse is started.
                    if (!(currentState instanceof HereSimpleCollectionsBrowseState)) {
                        CollectionsBrowseIntent intent = new CollectionsBrowseIntent();
                        intent.layout = CollectionsBrowseIntent.Layout.HORIZONTAL;
                        m_mainActivity.start(intent);
                    }

                    break;
                case CAR_MODE:
                    Analytics.log(new AnalyticsEvent.DriveClick(getCurrentUi(currentState)));
                    final boolean isGpsAvailable =
                            PositioningManagerAdapter.isGpsAvailable(m_mainActivity);
                    // Without GPS, the dialog is shown and no state starts. With GPS and tracking
                    // already current, nothing starts. Otherwise tracking is started with the
                    // side-menu entry point recorded for analytics.
                    if (!isGpsAvailable) {
                        m_mainActivity.showActivateDriveGpsDialog();
                    } else if (!(currentState instanceof HereTrackingState)) {
                        StateIntent intent = new StateIntent(HereTrackingState.class);
                        intent.setDriveAssistanceEntryPoint(
                                AnalyticsEvent.DriveAssistanceStarted.EntryPoint.SIDEMENU);
                        intent.addStateFlags(1024);
                        m_mainActivity.start(intent);
                    }

                    break;
                case OFFLINE:
                    toggleOfflineMode();
                    // Returns instead of breaking, so the drawer is not hidden after toggling
                    // offline mode.
                    return;
                case DOWNLOAD_MAPS:
                    Analytics.log(new AnalyticsEvent.DownloadMapsClick());
                    startMapLoader();
                    break;
                case SETTINGS:
                    Analytics.log(new AnalyticsEvent.SettingsClick());
                    startSettings();
                    break;
                case FEEDBACK:
                    // Feedback logs no analytics event; the state is started only when it is not
                    // already current.
                    if (!(currentState instanceof FeedbackState)) {
                        startFeedbackMenuState();
                    }
                    break;
                case ABOUT:
                    Analytics.log(new AnalyticsEvent.AboutClick());
                    if (!(currentState instanceof AboutState)) {
                        startAbout();
                    }
                    break;
                case SIGNIN:
                case SIGNOUT:
                    startSignInOrOut();
                    break;
                case TRY_SDK:
                    AboutState.tryNow(m_mainActivity);
                    break;
                default:
                    break;
                }
                // Reached for every item except OFFLINE, including unknown items that go through
                // the default branch.
                getMenu().setState(DrawerState.HIDDEN);
            }
        };
    }

    /**
     * Example: tapping Maps while in HereTrackingState logs INCAR; from any other state, null
     * included, it logs INPALM.
     */
    private AnalyticsEvent.CurrentUI getCurrentUi(ActivityState currentState) {
        return (currentState instanceof HereTrackingState) ?
                AnalyticsEvent.CurrentUI.INCAR : AnalyticsEvent.CurrentUI.INPALM;
    }

    @Override
    public void onActivityPaused(@NonNull final BaseActivity activity) {
        super.onActivityPaused(activity);
        // Detaching on pause stops preference changes from touching the view while the activity is
        // in the background; changes made in the meantime are caught up on the next resume.
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.removeListener(
                m_onlineConnectionListener);
        GeneralPersistentValueGroup.getInstance().ShouldDisplayMapRequiresUpdateIndicator.
                removeListener(m_mapRequiresUpdateListener);
    }

    @Override
    public void onActivityResumed(@NonNull final BaseActivity activity) {
        super.onActivityResumed(activity);
        final BooleanPersistentValue allowOnlineConnection =
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection;
        // The listener is attached and then the current value is applied, because changes made
        // while paused reached no listener.
        allowOnlineConnection.addListener(m_onlineConnectionListener);
        setOfflineButtonChecked(allowOnlineConnection.get());

        final BooleanPersistentValue shouldDownloadRouteMap =
                GeneralPersistentValueGroup.getInstance().ShouldDisplayMapRequiresUpdateIndicator;
        shouldDownloadRouteMap.addListener(m_mapRequiresUpdateListener);
        displayMapRequiresUpdateIndicator(shouldDownloadRouteMap.get());
    }

    /**
     * Inverts the flag: allowOnlineConnection true leaves the offline item unchecked, and false
     * checks it.
     */
    private void setOfflineButtonChecked(final boolean allowOnlineConnection) {
        ((SideMenuMainContentView) getMenu().getContentView()).setOfflineChecked(!allowOnlineConnection);
    }

    private void startMapsState() {
        MapActivityState currentState = m_mainActivity.getCurrentState();
        // Nothing is started when a MappingState is already current, so a repeated tap has no
        // effect.
        if (!(currentState instanceof MappingState)) {
            StateIntent intent = new StateIntent(MappingState.class);
            intent.setStateFlags(1024);
            m_mainActivity.start(intent);
        }
    }
}

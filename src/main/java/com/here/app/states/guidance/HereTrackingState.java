package com.here.app.states.guidance;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.components.states.StateIntent;
import com.here.guidance.drive.assistance.TrackingState;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.DriveAssistanceStarted;
import com.here.components.core.AppInitManager;
import com.here.components.routing.RouteStorage;
import com.here.components.states.ActivityState;
import com.here.utils.Preconditions;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.AttachableTopBarView;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.guidance.SimpleDriveStatisticTracker;
import com.here.guidance.dialogs.DialogIds;
import com.here.guidance.drive.assistance.TrackingDialogFragmentHandler;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.states.StateComposite;

/**
 * State that displays the standard Navigation view.
 */
public class HereTrackingState extends TrackingState {

    /**
     * Shown by the side menu while it switches to car mode; car mode has no title.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return 0;
        }
    };

    /**
     * Posts on the looper of the thread that builds the state. Used only to delay the switch to
     * free map, so a pan that ends within the delay leaves tracking in place.
     */
    @NonNull
    public final Handler handler = new Handler();

    /**
     * One shared instance, so removeCallbacks in onPanStart and onPanEnd matches exactly the
     * runnable that was posted.
     */
    @NonNull
    public final Runnable freeMapRunnable = this::startFreeMapState;

    public DrawerStateBehavior drawerBehavior;

    public HereTrackingState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @NonNull
    @Override
    public StateComposite createComponents() {
        // The behavior is built once and reused across calls. Only the drawer, the enabled flag
        // and the attachment are set again each time.
        if (null == drawerBehavior) {
            drawerBehavior = new DrawerStateBehavior(m_mapActivity, this);
            drawerBehavior.setDrawerLandingState(DrawerState.COLLAPSED);
            drawerBehavior.setMenuKeyAction(DrawerStateBehavior.MenuKeyAction.EXPAND_DRAWER);
            // Map gestures don't move the drawer: taps and pans are this state's own (see
            // onTapEvent and onPanStart).
            drawerBehavior.setUseDefaultMapInteractionBehavior(false);

        }
        drawerBehavior.setDrawer(dashboardDrawer);
        // In car-only mode the drawer behavior shows no side menu, and the side menu below is
        // still added but disabled.
        drawerBehavior.setEnableSideMenuOnShow(!isInCarOnly());
        drawerBehavior.startListeningState();
        final StateComposite components = super.createComponents();
        boolean addSideMenu = !isInCarOnly();
        Preconditions.checkNotNull(sideMenuContainer);
        final MenuContainerController sideMenuWidget =
                new MenuContainerController(sideMenuContainer);
        sideMenuWidget.setSideMenuEnabled(addSideMenu);

        // add skips an item equal to the new widget, so repeated calls do not stack side menus.
        components.add(sideMenuWidget);

        return components;
    }

    @NonNull
    @Override
    public TrackingDialogFragmentHandler getDialogHandler() {
        final TrackingDialogFragmentHandler dialogHandler =
                new TrackingDialogFragmentHandler(m_activity);
        final HereAlertDialogBuilder incorrectUriDialog = new HereAlertDialogBuilder(m_activity);
        incorrectUriDialog.setMessage(R.string.app_carmode_incorrect_uri);
        // A new handler is built on every call, and this dialog is registered under its id each
        // time.
        dialogHandler.setBuilder(DialogIds.CAR_MODE_INCORRECT_URI_DIALOG_ID, incorrectUriDialog);
        return dialogHandler;
    }

    @Override
    public boolean onTapEvent(PointF tapLocation) {
        // Any tap clears the map selection first and is always consumed.
        mapCanvasView.getLayers().getActiveMarkerLayer().clear();
        onTapDrawer();
        return true;
    }

    @Override
    public void onPanEnd() {
        handler.removeCallbacks(freeMapRunnable);
    }

    public final void onTapDrawer() {
        // Ignored while hidden, so a state that is not visible never opens the helicopter view.
        if (!isShown()) {
            return;
        }

        // When the drawer is expanded, the tap goes to the drawer only. Otherwise it opens the
        // helicopter view.
        if (dashboardDrawer.getState() == DrawerState.EXPANDED) {
            dashboardDrawer.collapse();
        } else {
            m_activity.start(new StateIntent(HelicopterViewState.class));
        }
    }

    @Override
    public boolean onBackPressed() {
        final CardDrawer drawer = dashboardDrawer;

        // Back is handled in this order: fullscreen drawer, expanded drawer, quitting the app in
        // car-only mode, popping the state. It always returns true.
        if (drawer.getState() == DrawerState.FULLSCREEN) {
            drawer.setState(DrawerState.EXPANDED);
        } else if (drawer.getState() == DrawerState.EXPANDED) {
            drawer.collapse();
        } else if (isInCarOnly()) {
            // cancel all notifications
            NotificationManager notoficationManager =
                    (NotificationManager) m_activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications are cancelled before quitting so none remain after the app exits in
            // car-only mode.
            notoficationManager.cancelAll();

            AppInitManager.exitApplication(m_activity);
        } else {
            m_activity.popState();
        }
        return true;
    }

    @Override
    public void onMultiFingerManipulationStart() {
        //start free map if someone pinches (e. g., to zoom) while guidance is shown
        super.onMultiFingerManipulationStart();
        m_activity.start(new StateIntent(HereFreeMapState.class));
    }

    @Override
    public boolean onDoubleTapEvent(PointF tapLocation) {
        onTapDrawer();
        return true;
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF point) {
        onTapDrawer();
        return true;
    }

    @Override
    public void onPanStart() {
        // Switches to the free map state after a 50 ms delay unless the pan ends first.
        if (isShown()) {
            handler.removeCallbacks(freeMapRunnable);
            // Removing first keeps at most one switch pending, and each new pan start restarts the
            // 50 ms window.
            handler.postDelayed(freeMapRunnable, 50);
        }
    }

    public final void startFreeMapState() {
        // super.onPanStart runs only once the delay has elapsed, not when the pan begins.
        super.onPanStart();
        StateIntent stateIntent = new StateIntent(HereFreeMapState.class);
        m_activity.start(stateIntent);
    }
    @Override
    public void onDoCreate() {
        super.onDoCreate();
        dashboardDrawer
                .setBackgroundCanvasWithFullDrawerAnimation(mapCanvasView);
        // With no intent or no entry point extra, the event is logged as NOTIMPLEMENTED.
        final StateIntent intent = getStateIntent();
        final DriveAssistanceStarted.EntryPoint entryPoint = intent == null ? null
                : (DriveAssistanceStarted.EntryPoint) intent
                        .getSerializableExtra("com.here.intent.extra.DRIVE_ASSISTANCE_ENTRY_POINT");
        Analytics.log(new DriveAssistanceStarted(entryPoint == null
                ? DriveAssistanceStarted.EntryPoint.NOTIMPLEMENTED : entryPoint));

    }

    @Override
    public void onDoDestroy() {
        handler.removeCallbacks(freeMapRunnable);
        // Clears every registered route, not just the route used by this state.
        RouteStorage.INSTANCE.clearRoutes();
    }

    @Override
    public void onDoHide(@NonNull TransitionStyle newState,
                            @Nullable Class<? extends ActivityState> transitionStateClass) {
        handler.removeCallbacks(freeMapRunnable);
        // Guidance ends only on a move to a MappingState or one of its subclasses. Other
        // transitions keep timing and navigation running.
        if (transitionStateClass != null
            && MappingState.class.isAssignableFrom(transitionStateClass)) {

            // Clear the place link extra
            getIntent().putExtra("com.here.intent.extra.PLACE_LINK", (Parcelable) null);
            // stop() acts only while the tracker runs, so it pairs with the start in onDoResume
            // and the listener is never removed twice.
            GuidanceLifecycleManager.INSTANCE.getDriveStatisticsTracker().stop();
            NavigationManager.getInstance().stop();
        }
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        m_activity.hideSoftKeyboard();
        SimpleDriveStatisticTracker tracker =
                GuidanceLifecycleManager.INSTANCE.getDriveStatisticsTracker();
        // Starting resets the driven time to 0 (the dashboard shows it). Timing starts at once
        // only if the car is driving already; a tracker that runs is left as it is.
        tracker.start();
        // Runs on every resume, even when the tracker was already attached.
        NavigationManager.getInstance().startTracking();
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle oldState,
                            @Nullable Class<? extends ActivityState> transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);
        shrinkViewportBottom(dashboardDrawer);
        final TopBarView topBarView = getTopBarView();
        // Throws if the top bar is absent. Otherwise the viewport shrinks at the top by the top
        // bar and at the bottom by the drawer.
        Preconditions.checkNotNull(topBarView);
        shrinkViewportTop((AttachableTopBarView) topBarView);
    }
}

package com.here.app.states.guidance;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.app.components.sidemenu.SideMenuComponent;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.components.states.StateIntent;
import com.here.guidance.drive.assistance.TrackingState;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.analytics.AnalyticsLogger;

import com.here.components.analytics.DriveAssistanceEvent;
import com.here.components.lifecycle.AppExit;
import com.here.components.routing.RouteRegistry;
import com.here.components.statemachine.State;
import com.here.utils.Preconditions;
import com.here.components.ui.DialogBuilder;
import com.here.components.ui.Drawer;
import com.here.components.widget.DrawerState;
import com.here.components.ui.StateHost;
import com.here.components.ui.TopBar;
import com.here.components.ui.ViewportBounds;
import com.here.experience.DrawerStateBehavior;
import com.here.guidance.GuidanceTimeTracker;
import com.here.guidance.components.StateComponents;
import com.here.guidance.dialog.DialogHandler;
import com.here.guidance.dialog.handler.GuidanceDialogHandler;
import com.here.guidance.managers.GuidanceManager;

/**
 * State that displays the standard Navigation view.
 */
public class HereTrackingState extends TrackingState {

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
    public StateComponents createComponents() {
        // The behavior is built once and reused across calls. Only the drawer, the enabled flag
        // and the attachment are set again each time.
        if (null == drawerBehavior) {
            drawerBehavior = new DrawerStateBehavior(m_mapActivity, this);
            drawerBehavior.defaultState = DrawerState.COLLAPSED;
            drawerBehavior.tapAction = DrawerStateBehavior.TapAction.EXPAND_DRAWER;
            drawerBehavior.swipeEnabled = false;
            drawerBehavior.tapEnabled = true;

        }
        drawerBehavior.setDrawer(dashboardDrawer);
        // In car-only mode the drawer behavior is disabled, and the side menu below is still added
        // but disabled.
        drawerBehavior.setEnabled(!isInCarOnly());
        drawerBehavior.state.attachedBehavior = drawerBehavior;
        final StateComponents components = super.createComponents();
        boolean addSideMenu = !isInCarOnly();
        Preconditions.checkNotNull(sideMenuContainer);
        final SideMenuComponent sideMenuWidget = new SideMenuComponent(sideMenuContainer);
        sideMenuWidget.enabled = addSideMenu;

        // Skips the add when the list already holds an item equal to the new widget, so repeated
        // calls do not stack side menus.
        if (!components.items.contains(sideMenuWidget)) {
            components.items.add(sideMenuWidget);
        }

        return components;
    }

    @NonNull
    @Override
    public DialogHandler getDialogHandler() {
        final GuidanceDialogHandler dialogHandler = new GuidanceDialogHandler(m_activity);
        final DialogBuilder incorrectUriDialog = new DialogBuilder(m_activity);
        incorrectUriDialog.setMessage(R.string.app_carmode_incorrect_uri);
        // A new handler is built on every call, and this dialog is registered under id 4108 each
        // time.
        dialogHandler.dialogs.put(4108, incorrectUriDialog);
        return dialogHandler;
    }

    @Override
    public boolean onTapEvent(PointF tapLocation) {
        // Any tap clears the map selection first and is always consumed.
        mapCanvasView.getLayers().selectionLayer.clearSelection();
        onTapDrawer();
        return true;
    }

    @Override
    public void onPanEnd() {
        handler.removeCallbacks(freeMapRunnable);
    }

    public final void onTapDrawer() {
        // Ignored while hidden, so a state that is not visible never opens the helicopter view.
        if (!visible) {
            return;
        }

        // When the drawer is expanded, the tap goes to the drawer only. Otherwise it opens the
        // helicopter view.
        if (dashboardDrawer.getState() == DrawerState.EXPANDED) {
            dashboardDrawer.e();
        } else {
            m_activity.start(new StateIntent(HelicopterViewState.class));
        }
    }

    @Override
    public boolean onBackPressed() {
        final Drawer drawer = dashboardDrawer;

        // Back is handled in this order: fullscreen drawer, expanded drawer, quitting the app in
        // car-only mode, popping the state. It always returns true.
        if (drawer.getState() == DrawerState.FULLSCREEN) {
            drawer.d(DrawerState.EXPANDED);
        } else if (drawer.getState() == DrawerState.EXPANDED) {
            drawer.e();
        } else if (isInCarOnly()) {
            // cancel all notifications
            NotificationManager notoficationManager =
                    (NotificationManager) m_activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications are cancelled before quitting so none remain after the app exits in
            // car-only mode.
            notoficationManager.cancelAll();

            AppExit.quit(m_activity);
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
        if (visible) {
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
        final DriveAssistanceEvent.EntryPoint entryPoint = intent == null ? null
                : (DriveAssistanceEvent.EntryPoint) intent
                        .getSerializableExtra("com.here.intent.extra.DRIVE_ASSISTANCE_ENTRY_POINT");
        AnalyticsLogger.log(new DriveAssistanceEvent(entryPoint == null
                ? DriveAssistanceEvent.EntryPoint.NOTIMPLEMENTED : entryPoint));

    }

    @Override
    public void onDoDestroy() {
        // Clears every registered route, not just the route used by this state.
        RouteRegistry.INSTANCE.routes.clear();
    }

    @Override
    public void onDoHide(@NonNull StateHost newState,
                            @Nullable Class<? extends State> transitionStateClass) {
        // Guidance ends only on a move to a MappingState or one of its subclasses. Other
        // transitions keep timing and navigation running.
        if (transitionStateClass != null
            && MappingState.class.isAssignableFrom(transitionStateClass)) {

            // Clear the place link extra
            intent.putExtra("com.here.intent.extra.PLACE_LINK", (Parcelable) null);
            GuidanceTimeTracker tracker = GuidanceManager.instance.timeTracker;
            // The attached flag keeps detach paired with the attach in onDoResume, so the listener
            // is never removed twice.
            if (tracker.attached) {
                tracker.source.listeners.remove(tracker);
                tracker.stopTiming();
                tracker.attached = false;
            }
            NavigationManager.getInstance().stop();
        }
    }

    @Override
    public void onDoResume() {
        super.onDoResume();
        m_activity.hideSoftKeyboard();
        GuidanceTimeTracker tracker = GuidanceManager.instance.timeTracker;
        // Attaching resets elapsed time to 0. Timing starts only if the source is active and no
        // timing is running yet.
        if (!tracker.attached) {
            tracker.elapsedTime = 0L;
            tracker.source.addListener(tracker);
            tracker.attached = true;
            if (tracker.source.active && !tracker.running) {
                tracker.startTime = System.currentTimeMillis();
                tracker.running = true;
            }
        }
        // Runs on every resume, even when the tracker was already attached.
        NavigationManager.getInstance().startTracking();
    }

    @Override
    public void onDoShow(@NonNull StateHost oldState,
                            @Nullable Class<? extends State> transitionStateClass) {
        super.onDoShow(oldState, transitionStateClass);
        shrinkViewportBottom(dashboardDrawer);
        final TopBar topBarView = getTopBarView();
        // Throws if the top bar is absent. Otherwise the viewport shrinks at the top by the top
        // bar and at the bottom by the drawer.
        Preconditions.checkNotNull(topBarView);
        shrinkViewportTop((ViewportBounds.TopProvider) topBarView);
    }
}

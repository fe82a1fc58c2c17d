/*
 * Directions state of the route planner that puts its drawer under a DrawerStateController started
 * in the landing state. The drawer opens fullscreen with closing disabled and keeps its scroll
 * position when collapsed. A back press is passed to the base class only while the waypoints are
 * valid.
 */
package com.here.app.states.routeplanner;

import com.here.app.MainActivity;
import com.here.app.MapStateFactory;
import com.here.app.components.widget.DrawerUi;
import com.here.app.states.DrawerStateController;
import com.here.components.widget.DrawerPosition;
import com.here.routeplanner.planner.GetDirectionsState;

public class HereGetDirectionsState extends GetDirectionsState implements DrawerStateController.DrawerStateListener {

    protected final static String LOG_TAG = HereGetDirectionsState.class.getSimpleName();
    public static final DrawerUi UI_STUB = new NoOpDrawerUi();

    private final MapStateFactory mapStateFactory;
    private DrawerStateController drawerController;

    public HereGetDirectionsState(MainActivity activity, MapStateFactory stateFactory) {
        super(activity, stateFactory.routePlannerSettings);
        this.mapStateFactory = stateFactory;
    }

    @Override
    protected boolean onBackPressed() {
        // the state can only be left while the waypoints are valid
        if (hasValidWayPoints()) {
            return super.onBackPressed();
        } else {
            // Without valid waypoints the base handler is skipped and false is returned.
            return false;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The controller reports back to this state as its listener. The initial position and the
        // close setting are applied before the drawer is attached and the controller is started.
        drawerController = new DrawerStateController(m_mapActivity, mapStateFactory, this, DrawerStateController.DrawerState.LANDING_STATE);

        drawerController.prepare();
        drawerController.setInitialPosition(DrawerPosition.FULLSCREEN);
        drawerController.setCloseEnabled(false);
        drawerController.attachDrawer(getDrawer());
        drawerController.start();
        getDrawer().setResetScrollPositionOnCollapse(false);
    }

    @Override
    public void onReadyToLoadContent() {}
}

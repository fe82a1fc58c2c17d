/*
 * Free-browsing map state during drive guidance that returns to the previous state on a map tap,
 * on back, or from the position button. createComponents creates its DrawerStateBehavior once,
 * with the side menu not enabled on show, and restarts its listening on every call. It also adds a
 * side menu controller that is disabled.
 */
package com.here.app.states.guidance;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.experience.DrawerStateBehavior;
import com.here.guidance.states.StateComposite;
import com.here.utils.Preconditions;

public class HereFreeMapState extends FreeMapState {

    public DrawerStateBehavior mapControlsHelper;

    /**
     * Constructs a HereFreeMapState object.
     *
     * @param mapActivity the hosting activity
     */
    public HereFreeMapState(@NonNull MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @NonNull
    @Override
    public AbstractGuidanceState.StateConfiguration getStateConfiguration() {
        return new AbstractGuidanceState.DriveStateConfiguration();
    }

    @Override
    public View.OnClickListener getPositionButtonClickHandler() {
        // The position button also pops back to the previous state.
        return backButtonListener;
    }

    /**
     * Held in a field, so getPositionButtonClickHandler returns the same listener instance every
     * time.
     */
    public final View.OnClickListener backButtonListener = v -> m_activity.popState();

    @NonNull
    @Override
    public StateComposite createComponents() {
        // The helper is made once and reused, but startListeningState runs on every call.
        if (mapControlsHelper == null) {
            mapControlsHelper = new DrawerStateBehavior(m_mapActivity, this);
            mapControlsHelper.setEnableSideMenuOnShow(false);
        }
        mapControlsHelper.startListeningState();
        StateComposite components = new StateComposite();

        // side menu
        HereSideMenuActivityContainer menuContainer = sideMenuContainer;
        // sideMenuContainer must be set before the components are built; the check fails
        // otherwise.
        Preconditions.checkNotNull(menuContainer);
        MenuContainerController sideMenuHandler = new MenuContainerController(menuContainer);
        sideMenuHandler.setSideMenuEnabled(false);
        components.add(sideMenuHandler);

        return components;
    }

    @Override
    public void onDoResume() {
        showMapControls();
        resetHideTimer();
        m_activity.hideSoftKeyboard();
    }

    /**
     * Tapping the map returns to the previous state.
     */
    @Override
    public boolean onTapEvent(PointF screenPoint) {
        // Back to previous state
        m_activity.popState();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back to previous state
        m_activity.popState();
        return true;
    }
}

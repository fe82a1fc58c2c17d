package com.here.app.states.guidance;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.states.MapStateActivity;

import app.core.components.util.Preconditions;
import app.core.guidance.components.GuidanceComponents;
import app.core.map.MapControlsHelper;
import app.core.ui.drive.components.SideMenuComponent;

public class HereFreeMapState extends FreeMapState {

    public MapControlsHelper mapControlsHelper;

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
        // The position button acts as back and pops this state.
        return backButtonListener;
    }

    public final View.OnClickListener backButtonListener = v -> m_activity.popState();

    @NonNull
    @Override
    public GuidanceComponents createComponents() {
        // The helper is created once and left disabled; its listener is reassigned on every call.
        if (mapControlsHelper == null) {
            mapControlsHelper = new MapControlsHelper(m_mapActivity, this);
            mapControlsHelper.setEnabled(false);
        }
        mapControlsHelper.controls.listener = this.mapControlsHelper;
        GuidanceComponents components = new GuidanceComponents();

        // side menu
        HereSideMenuActivityContainer menuContainer = sideMenuContainer;
        // sideMenuContainer must be set before components are created.
        Preconditions.checkNotNull(menuContainer);
        SideMenuComponent sideMenuHandler = new SideMenuComponent(menuContainer);
        // The side menu is added but disabled.
        sideMenuHandler.enabled = false;
        if(!components.items.contains(sideMenuHandler)) {
            components.items.add(sideMenuHandler);
        }

        return components;
    }

    @Override
    public void onDoResume() {
        // Each resume shows the controls, restarts their hide timer and hides the soft keyboard.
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

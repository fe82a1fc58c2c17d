package com.here.app.states.guidance;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.states.MapStateActivity;

import app.core.components.util.Preconditions;
import app.core.guidance.components.GuidanceComponents;
import app.core.map.MapControlsHelper;
import app.core.ui.drive.components.SideMenuComponent;

public class HereHelicopterViewState extends HelicopterViewState
{
    public MapControlsHelper mapControlsHelper;

    /**
     * Constructs a HereHelicopterViewState object.
     *
     * @param mapActivity the hosting activity
     */
    public HereHelicopterViewState(@NonNull MapStateActivity mapActivity)
    {
        super(mapActivity);
    }


    @NonNull
    @Override
    public GuidanceComponents createComponents() {
        // The helper is created once; its listener is set only at creation and its enabled state
        // is not changed here.
        if (mapControlsHelper == null) {
            mapControlsHelper = new MapControlsHelper(m_mapActivity, this);
            mapControlsHelper.controls.listener = this.mapControlsHelper;
        }

        GuidanceComponents components = new GuidanceComponents();

        // side menu
        HereSideMenuActivityContainer menuContainer = sideMenuContainer;
        // sideMenuContainer must be set before components are created; the side menu is added
        // disabled.
        Preconditions.checkNotNull(menuContainer);
        SideMenuComponent sideMenuHandler = new SideMenuComponent(menuContainer);
        sideMenuHandler.enabled = false;
        if(!components.items.contains(sideMenuHandler)) {
            components.items.add(sideMenuHandler);
        }

        return components;
    }
}

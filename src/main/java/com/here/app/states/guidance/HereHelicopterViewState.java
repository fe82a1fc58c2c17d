/*
 * Helicopter view state for guidance that sets up a DrawerStateBehavior once and adds a disabled
 * side menu controller each time its components are built.
 */
package com.here.app.states.guidance;

import androidx.annotation.NonNull;

import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.guidance.states.HelicopterViewState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.experience.DrawerStateBehavior;
import com.here.guidance.states.StateComposite;
import com.here.utils.Preconditions;

public class HereHelicopterViewState extends HelicopterViewState
{
    public DrawerStateBehavior mapControlsHelper;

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
    public StateComposite createComponents() {
        // Unlike HereFreeMapState, listening starts only when the helper is first created, so
        // later calls do not restart it.
        if (mapControlsHelper == null) {
            mapControlsHelper = new DrawerStateBehavior(m_mapActivity, this);
            mapControlsHelper.startListeningState();
        }

        StateComposite components = new StateComposite();

        // side menu
        HereSideMenuActivityContainer menuContainer = sideMenuContainer;
        // Fails early if sideMenuContainer has not been set before the components are built.
        Preconditions.checkNotNull(menuContainer);
        MenuContainerController sideMenuHandler = new MenuContainerController(menuContainer);
        sideMenuHandler.setSideMenuEnabled(false);
        components.add(sideMenuHandler);

        return components;
    }
}

/*
 * An activity that hosts the in-car destination-picking state on a map. doOnCreate runs the
 * superclass setup first and then setupContentView. setupContentView inflates the layout,
 * registers its map canvas and registers the single state class. getDefaultState and onCreateState
 * both name InCarSetDestinationState; onCreateState returns null for any other class. The state is
 * therefore both the start screen and the only state this activity builds itself.
 */
package com.here.routeplanner.planner.incar;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.routeplanner.R;
import com.here.components.states.ActivityState;

//-------------------------------------------------------------------------------------------------
// InCarSetDestinationActivity
//-------------------------------------------------------------------------------------------------
/**
 * Map-based activity which hosts Incar route planner states and views.
 */
public class InCarSetDestinationActivity extends MapStateActivity
{
    //---------------------------------------------------------------------------------------------
    // setupContentView
    //---------------------------------------------------------------------------------------------
    public void setupContentView()
    {
        setContentView(R.layout.select_destination);

        // The map canvas comes from the inflated layout, so setContentView has to run before this
        // lookup.
        registerMapCanvasView((MapCanvasView) findViewById(R.id.mapCanvas));

        // Only this one state class is registered here.
        registerState(InCarSetDestinationState.class);

        // Passes -1 to setStrictModeFlags.
        setStrictModeFlags(-1);
    }

    //---------------------------------------------------------------------------------------------
    // onCreate (Override)
    //---------------------------------------------------------------------------------------------
    @Override
    public void doOnCreate(Bundle savedInstanceState)
    {
        super.doOnCreate(savedInstanceState);

        // Content is set up after the superclass has finished its own creation work.
        setupContentView();
    }

    //---------------------------------------------------------------------------------------------
    // getDefaultState (Override)
    //---------------------------------------------------------------------------------------------
    @NonNull
    @Override
    public Class<? extends ActivityState> getDefaultState()
    {
        return InCarSetDestinationState.class;
    }

    //---------------------------------------------------------------------------------------------
    // onCreateState (Override)
    //---------------------------------------------------------------------------------------------
    @Override
    public ActivityState onCreateState(final Class<? extends ActivityState> state)
    {
        // Class objects are compared by identity, which is enough because each class has a single
        // Class instance.
        if (state == InCarSetDestinationState.class) {
            return new InCarSetDestinationState(this);
        } else {
            return null;
        }
    }
}

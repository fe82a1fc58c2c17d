/*
 * Base map activity that also acts as the map view for a lazily created MvpMapPresenter. The
 * presenter is bound in onStart and unbound in onStop, each after the superclass call. Map object
 * selections go to the superclass first and reach the presenter only when the superclass returns
 * false.
 */
package com.here.experience.map;

import com.here.components.states.StateIntent;
import com.here.mapcanvas.HereMapHolder;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MvpMapView;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.List;

public abstract class MvpMapActivity extends MapStateActivity implements MvpMapView {
    private MvpMapPresenter m_mapPresenter;

    protected MvpMapPresenter getMapPresenter() {
        // Created on first use from this activity's map, canvas view and resources; later calls
        // return the same instance.
        if (m_mapPresenter == null) {
            m_mapPresenter = new MvpMapPresenter(
                    HereMapHolder.getMap(this), getMapCanvasView(), getResources());
        }
        return m_mapPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        getMapPresenter().bindView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getMapPresenter().unbindView(this);
    }

    @Override
    public boolean onMapObjectsSelected(List<MapObjectView<?>> list) {
        return super.onMapObjectsSelected(list) || getMapPresenter().onMapObjectsSelected(list);
    }

    @Override
    public void startStateIntent(StateIntent stateIntent) {
        start(stateIntent);
    }

    @Override
    public MapScheme getMapScheme() {
        return getMapCanvasView().getMapScheme();
    }

    @Override
    public MapLayerCollection getMapLayers() {
        return getMap().getMapLayers();
    }
}

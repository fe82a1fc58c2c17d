/*
 * Map presenter that adds an inner DTI map presenter only when the DTI feature is enabled, and
 * forwards view binding, unbinding and map object selection to it. With the feature off the inner
 * presenter stays null, so each forwarding method checks it first and selection reports not
 * handled.
 */
package com.here.experience.map;

import android.content.res.Resources;

import com.here.automotive.dticlient.presenter.DtiMapPresenter;
import com.here.components.HereComponentsFeatures;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.utils.PlaceIconStorage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MvpMapView;
import com.here.mapcanvas.layer.DtiMarkerLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

public class MvpMapPresenter extends MvpPresenter<MvpMapView> {

    private DtiMapPresenter m_dtiMapPresenter;

    public MvpMapPresenter(HereMap map, MapCanvasView mapCanvasView, Resources resources) {
        super(resources);

        if (HereComponentsFeatures.isDtiEnabled()) {
            // The icon storage and marker layer are built from the canvas view's context and the
            // map, and are handed only to the DTI presenter.
            PlaceIconStorage iconStorage = new PlaceIconStorage(mapCanvasView.getContext());
            DtiMarkerLayer dtiMarkerLayer = new DtiMarkerLayer(map, iconStorage);
            m_dtiMapPresenter = new DtiMapPresenter(dtiMarkerLayer, mapCanvasView, resources);
        }
    }

    @Override
    public void bindView(MvpMapView view) {
        super.bindView(view);

        if (m_dtiMapPresenter != null) {
            m_dtiMapPresenter.bindView(view);
        }
    }

    @Override
    public void unbindView(MvpMapView view) {
        super.unbindView(view);

        if (m_dtiMapPresenter != null) {
            m_dtiMapPresenter.unbindView(view);
        }
    }

    public boolean onMapObjectsSelected(List<MapObjectView<?>> selectedObjects) {
        // Returns false when DTI is disabled; otherwise the DTI presenter decides whether the
        // selection was handled.
        return m_dtiMapPresenter != null && m_dtiMapPresenter.onMapObjectsSelected(selectedObjects);
    }
}

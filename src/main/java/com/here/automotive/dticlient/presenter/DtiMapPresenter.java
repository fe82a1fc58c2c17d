/*
 * Decides whether a map marker layer of traffic event messages should be on the map, and keeps its
 * markers in step with the session's message storage. The layer belongs on the map only when a
 * view is bound, the crowd-notification preference is on, the session is connected, the overlay
 * mode is not transit and the map configuration allows these markers. The session, preference,
 * overlay-mode and configuration listeners all lead to synchronizeDtiLayer, which attaches,
 * detaches or refills the layer. The storage listener instead patches single markers. bindView
 * registers every listener and unbindView removes them again, so they act only between those two
 * calls.
 */
package com.here.automotive.dticlient.presenter;

import android.content.res.Resources;
import android.util.Log;

import com.here.automotive.dticlient.DenmConverter;
import com.here.automotive.dticlient.DtiPersistentValueGroup;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Session;
import com.here.automotive.dtisdk.base.SessionListener;
import com.here.automotive.dtisdk.base.StorageListener;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.DtiLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.states.StateIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.MvpMapView;
import com.here.mapcanvas.layer.DtiMarkerLayer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.ArrayList;
import java.util.List;

public class DtiMapPresenter extends MvpPresenter<MvpMapView> {
    private static final String LOG_TAG = DtiMapPresenter.class.getSimpleName();

    private final DtiMarkerLayer m_dtiLayer;
    private final MapCanvasView m_mapCanvasView;
    private final BooleanPersistentValue m_crowdNotificationsEnabled;
    private final BooleanPersistentValue m_trafficEnabled;

    /**
     * Any session change re-checks attachment without forcing a refill. A session that becomes
     * connected gets the layer attached and filled, and one that leaves the connected state gets
     * it detached.
     */
    SessionListener m_sessionListener = new SessionListener() {
        @Override
        public void onSessionChanged(String session, Session.State state) {
            synchronizeDtiLayer(false);
        }

        @Override
        public void onMessageReceived(DENM denm) {
        }

        @Override
        public void onSessionError(RequestError error) {
            Log.e(LOG_TAG, "onSessionError: ", error.getCause());
        }
    };

    StorageListener m_storageListener = new StorageListener() {
        @Override
        public void onStorageChanged(DENM oldDenm, DENM newDenm) {
            DtiLink match;

            // The old message's marker is removed before the new one is added, so an updated
            // message replaces its marker instead of leaving a stale one beside it.
            if (oldDenm != null) {
                match = DenmConverter.toDtiLink(getResources(), oldDenm);
                m_dtiLayer.remove(match);
            }

            if (newDenm != null) {
                match = DenmConverter.toDtiLink(getResources(), newDenm);
                if (match != null) {
                    // As in updateMarkers, the address is resolved with the current connectivity
                    // mode before the link is added. Messages that do not convert to a link are
                    // skipped.
                    match.resolveAddress(DtiUtils.getConnectivityMode());
                    m_dtiLayer.add(match);
                }
            }
        }

        @Override
        public void onMessageExpired(DENM denm) {
        }
    };

    /**
     * Only the crowd-notification preference is registered with this listener. A change to the
     * traffic preference does not re-check the layer.
     */
    final PersistentValueChangeListener<Boolean> m_persistentValueChangeListener = new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(Boolean show) {
            synchronizeDtiLayer(false);
        }
    };

    final MapScheme.OverlayModeChangeListener m_overlayModeChangeListener = new MapScheme.OverlayModeChangeListener() {
        @Override
        public void onOverlayModeChanged(MapScheme.OverlayMode overlayMode, MapScheme.OverlayMode overlayMode1) {
            synchronizeDtiLayer(false);
        }
    };

    private final MapCanvasView.ConfigurationListener
            m_mapConfigurationChangeListener = new MapCanvasView.ConfigurationListener() {
        @Override
        public void onConfigurationChanged(MapViewConfiguration mapViewConfiguration) {
            synchronizeDtiLayer(false);
        }
    };

    /**
     * Takes both preferences directly. The public constructor below supplies the global preference
     * groups instead.
     */
    DtiMapPresenter(DtiMarkerLayer dtiMarkersLayer, MapCanvasView mapCanvasView,
                    Resources resources,
                    BooleanPersistentValue displayCrowdNotifications,
                    BooleanPersistentValue showTraffic) {
        super(resources);
        m_dtiLayer = dtiMarkersLayer;
        m_mapCanvasView = mapCanvasView;
        m_crowdNotificationsEnabled = displayCrowdNotifications;
        m_trafficEnabled = showTraffic;
    }

    public DtiMapPresenter(DtiMarkerLayer dtiMarkersLayer, MapCanvasView mapCanvasView,
                           Resources resources) {
        this(dtiMarkersLayer, mapCanvasView, resources,
                DtiPersistentValueGroup.getInstance().crowdNotificationsEnabled,
                GeneralPersistentValueGroup.getInstance().ShowTraffic);
    }

    @Override
    public void bindView(MvpMapView mapView) {
        super.bindView(mapView);
        // Passing true means a layer that is already attached is refilled from storage on every
        // bind. Without it, an attached layer would keep whatever markers it had.
        synchronizeDtiLayer(true);
        Session session = DTIClient.getSession();
        session.addListener(m_sessionListener);
        session.getMessageStorage().addStorageListener(m_storageListener);
        m_crowdNotificationsEnabled.addListener(m_persistentValueChangeListener);
        mapView.getMapScheme().addOverlayModeChangedListener(m_overlayModeChangeListener);
        m_mapCanvasView.addConfigurationListener(m_mapConfigurationChangeListener);
        // Only a traffic preference that has never been stored is set, asynchronously, to true. A
        // stored false is left alone.
        if (!m_trafficEnabled.isContained()) {
            m_trafficEnabled.setAsync(true);
        }
    }


    @Override
    public void unbindView(MvpMapView mapView) {
        super.unbindView(mapView);
        // Undoes each registration made in bindView. The layer's attachment and markers are left
        // as they are.
        DTIClient.getSession().removeListener(m_sessionListener);
        DTIClient.getSession().getMessageStorage().removeStorageListener(m_storageListener);
        m_crowdNotificationsEnabled.removeListener(m_persistentValueChangeListener);
        mapView.getMapScheme().removeOverlayModeChangedListener(m_overlayModeChangeListener);
        m_mapCanvasView.removeConfigurationListener(m_mapConfigurationChangeListener);
    }

    /**
     * Returns true only when a view is bound and DtiUtils builds a detail intent from the selected
     * objects. Otherwise the selection is left to other handlers.
     */
    public boolean onMapObjectsSelected(List<MapObjectView<?>> list) {
        boolean handled = false;
        MvpMapView view = getView();
        if (view == null) {
            return handled;
        }

        StateIntent intent = DtiUtils.getDtiDetailIntent(list, false);
        if (intent != null) {
            view.startStateIntent(intent);
            handled = true;
        }
        return handled;
    }

    /**
     * Three cases apply. The layer should be shown but is not attached: other layers of this kind
     * are detached, then this one is attached and filled. It is attached but should not be: it is
     * detached. It is attached, should be, and forced is true: it is only refilled. A listener
     * call (forced false) on an already attached layer that should stay does nothing, because the
     * storage listener keeps its markers current.
     */
    private void synchronizeDtiLayer(boolean forced) {
        boolean shouldBeAttached = shouldDtiLayerBeAttached();
        if (shouldBeAttached && !m_dtiLayer.isAttached()) {
            // Other DtiMarkerLayer instances on the map are detached first, so only this
            // presenter's layer shows event markers.
            detachPreviousLayers();
            attachLayer();
            updateMarkers();
        } else if (!shouldBeAttached && m_dtiLayer.isAttached()) {
            m_dtiLayer.detach();
        } else if (shouldBeAttached && forced) {
            updateMarkers();
        }
    }

    /**
     * Attaches only while a view is bound.
     */
    private void attachLayer() {
        MvpMapView mapView = getView();
        if (mapView != null) {
            m_dtiLayer.attach();
        }
    }

    private void updateMarkers() {
        List<DENM> denmList = DTIClient.getSession().getMessageStorage().getMessages();
        // Clearing first drops markers of messages that are no longer in storage. The layer is
        // then rebuilt from the full message list.
        m_dtiLayer.clear();
        for (DENM denm : denmList) {
            DtiLink dtiLink = DenmConverter.toDtiLink(getResources(), denm);
            if (dtiLink != null) {
                dtiLink.resolveAddress(DtiUtils.getConnectivityMode());
                m_dtiLayer.add(dtiLink);
            }
        }
    }

    private void detachPreviousLayers() {
        MvpMapView mapView = getView();
        if (mapView != null) {
            // The layers are collected first and detached afterwards, so no detaching happens
            // while the map's layer list is being iterated.
            List<DtiMarkerLayer> layers = new ArrayList<>();
            for (MapLayer layer : mapView.getMapLayers()) {
                if (layer instanceof DtiMarkerLayer) {
                    layers.add((DtiMarkerLayer) layer);
                }
            }
            for (DtiMarkerLayer layer : layers) {
                layer.detach();
            }
        }
    }

    /**
     * All five conditions must hold. Short-circuiting returns false for a missing view before its
     * map scheme is read.
     */
    private boolean shouldDtiLayerBeAttached() {
        MvpMapView map = getView();
        return map != null && m_crowdNotificationsEnabled.get()
                && DTIClient.getSession().getState() == Session.State.CONNECTED
                && map.getMapScheme().getOverlayMode() != MapScheme.OverlayMode.TRANSIT
                && m_mapCanvasView.getConfiguration().getDtiMarkersAllowed();
    }
}

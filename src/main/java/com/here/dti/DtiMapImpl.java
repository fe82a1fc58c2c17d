/*
 * Mirrors the client's received messages as markers on the map's DTI marker layer. New messages
 * are turned into links by DtiMapLinkBuilder and added. An update is handled as a removal followed
 * by an add, and a removal deletes every marker whose link id matches. The layer is cleared when
 * the client reaches DISCONNECTED and hidden while the map scheme name contains "transit".
 */
package com.here.dti;

import android.util.Log;

import com.here.components.data.DtiMapLink;
import com.here.iot.dtisdk2.ConnectionException;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.layer.DtiMapMarkerLayer;
import com.here.mapcanvas.mapobjects.DtiMapMarker;

class DtiMapImpl implements DtiMap, DtiClient.ConnectionListener, DtiClient.ReceivedMessageListener {
    private static final String TAG = "DtiMap";

    private final DtiClient m_client;
    private final HereMap m_hereMap;
    private final DtiMapMarkerLayer m_layer;
    private final DtiMapLinkBuilder m_builder;

    DtiMapImpl(DtiClient dtiClient, HereMap hereMap, DtiMapObjectProvider objectProvider) {
        // Takes the layer from the map and creates its own link builder; the four-argument
        // constructor accepts both directly.
        this(dtiClient, hereMap, hereMap.getMapLayers().getDtiLayer(), new DtiMapLinkBuilder(objectProvider));
    }

    DtiMapImpl(DtiClient dtiClient, HereMap hereMap, DtiMapMarkerLayer layer, DtiMapLinkBuilder builder) {
        m_client = dtiClient;
        m_hereMap = hereMap;
        m_layer = layer;
        m_builder = builder;
        m_client.addReceivedMessageListener(this);
        m_client.addConnectionListener(this);
        // Each scheme change re-evaluates visibility, so leaving a transit scheme shows the
        // markers again.
        m_hereMap.addSchemeChangedListener(scheme -> setMessagesVisibility(!scheme.contains("transit")));
    }

    @Override
    public void setMessagesVisibility(boolean visible) {
        m_layer.setVisible(visible);
    }

    @Override
    public boolean select(DtiMapLink<ReceivedMessage.Id> dtiMapLink, boolean isSelected) {
        boolean hasObjectSelected = false;
        for (DtiMapMarker mapMarker : m_layer.getObjects()) {
            if (mapMarker.getData().equals(dtiMapLink)) {
                mapMarker.setSelected(isSelected);
                mapMarker.setZIndex(isSelected ? 1 : 0);
                hasObjectSelected = true;
            } else if (isSelected) {
                mapMarker.setSelected(false);
                mapMarker.setZIndex(0);
            }
        }

        return hasObjectSelected;
    }

    @Override
    public DtiMapLink<ReceivedMessage.Id> getDtiMapLink(ReceivedMessage.Id dtiId) {
        return m_layer.getLink(dtiId);
    }

    @Override
    public void onNewMessage(ReceivedMessage newMessage) {
        addMessage(newMessage);
    }

    @Override
    public void onMessageUpdated(ReceivedMessage oldMessage, ReceivedMessage newMessage) {
        // Removing before adding replaces the marker even when the id stays the same.
        removeMessage(oldMessage);
        addMessage(newMessage);
    }

    @Override
    public void onMessageRemoved(ReceivedMessage removedMessage, boolean isExpired) {
        removeMessage(removedMessage);
    }

    @Override
    public void onConnectionStateChanged() {
        DtiClient.ConnectionState state = m_client.getState();
        if (state == DtiClient.ConnectionState.DISCONNECTED)
            m_layer.clear();
    }

    @Override
    public void onConnectionError(ConnectionException e, boolean fatal) {

    }

    @Override
    public void onSubscriptionAreaChanged() {

    }

    private void addMessage(ReceivedMessage message) {
        // Messages this client submitted itself are tagged USER, and all others UNKNOWN.
        DtiMapLink.ReportSource source = m_client.hasSubmittedMessage(message)
                ? DtiMapLink.ReportSource.USER : DtiMapLink.ReportSource.UNKNOWN;
        DtiMapLink<ReceivedMessage.Id> dtiMarker = m_builder.build(message, source);
        if (dtiMarker != null) {
            m_layer.add(dtiMarker);
        } else {
            Log.w(TAG, "Message cause not matched: " + message.cause());
        }
    }

    private void removeMessage(ReceivedMessage message) {
        // The loop does not stop at the first match, so every marker carrying the message id is
        // removed. The cast treats each marker's data as a link keyed by ReceivedMessage.Id.
        for (DtiMapMarker mapMarker : m_layer.getObjects()) {
            @SuppressWarnings("unchecked")
            DtiMapLink<ReceivedMessage.Id> dtiMapLink = (DtiMapLink<ReceivedMessage.Id>) mapMarker.getData();
            if (message.id().equals(dtiMapLink.getId())) {
                m_layer.remove(mapMarker);
            }
        }
    }
}

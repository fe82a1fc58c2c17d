/*
 * Creates map links for received messages and starts a reverse-geocoding request for each link's
 * position. The street name is written into the link only when its request succeeds, which can be
 * after build has returned. Pending requests are kept in a list so that clear can cancel them, and
 * each request removes itself from the list when its callback runs.
 */
package com.here.dti;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.DtiMapLink;
import com.here.components.data.DtiMapObject;
import com.here.components.location.AddressResolver;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;

import java.util.ArrayList;
import java.util.List;

class DtiMapLinkBuilder {
    private final DtiMapObjectProvider m_provider;
    private final List<DtiAddressRequest> m_dtiAddressRequests = new ArrayList<>();

    DtiMapLinkBuilder(DtiMapObjectProvider provider) {
        m_provider = provider;
    }

    DtiMapLink<ReceivedMessage.Id> build(ReceivedMessage message, DtiMapLink.ReportSource source) {
        final ReceivedMessage.Id id = message.id();
        final DtiLocation location = message.eventLocation();
        // The map object type is looked up from the provider by the message cause.
        DtiMapObject type = m_provider.get(message.cause());
        DtiMapLink<ReceivedMessage.Id> dtiMapLink = new DtiMapLink<>(id, location.latitude(), location.longitude(), type, source);
        // The request begins resolving inside its constructor, before it is added to the list.
        DtiAddressRequest addressRequest = requestAddress(dtiMapLink);
        m_dtiAddressRequests.add(addressRequest);
        return dtiMapLink;
    }

    void clear() {
        for (DtiAddressRequest request : m_dtiAddressRequests) {
            request.cancel();
        }

        m_dtiAddressRequests.clear();
    }

    DtiAddressRequest requestAddress(final DtiMapLink<ReceivedMessage.Id> link) {
        // The method reference removes the finished request from m_dtiAddressRequests.
        DtiAddressRequest.OnAddressRequestExecutedListener listener = m_dtiAddressRequests::remove;
        return new DtiAddressRequest(link, listener);
    }

    static class DtiAddressRequest {
        private final DtiMapLink<ReceivedMessage.Id> m_link;
        private final AddressResolver m_addressResolver;
        private OnAddressRequestExecutedListener m_listener;

        private DtiAddressRequest(DtiMapLink<ReceivedMessage.Id> link, OnAddressRequestExecutedListener listener) {
            // The listener is assigned only after the two-argument constructor has started
            // resolving. Requests built with that constructor directly have no listener at all.
            this(link, new AddressResolver(DtiUtils.getConnectivityMode()));
            m_listener = listener;
        }

        DtiAddressRequest(DtiMapLink<ReceivedMessage.Id> mapLink,
                          AddressResolver addressResolver) {
            m_link = mapLink;
            m_addressResolver = addressResolver;
            m_addressResolver.execute(m_link.getPosition(), (addressLocation, errorCode) -> {
                // The street is set only when there is no error and both the location and its
                // address exist; otherwise the link keeps its existing street name.
                if (errorCode == ErrorCode.NONE && addressLocation != null && addressLocation.getAddress() != null) {
                    m_link.setStreetName(addressLocation.getAddress().getStreet());
                }

                // The listener is notified after both successful and failed lookups.
                if (m_listener != null) {
                    m_listener.onExecuted(this);
                }
            });
        }

        void cancel() {
            m_addressResolver.cancel();
        }

        interface OnAddressRequestExecutedListener {
            void onExecuted(DtiAddressRequest request);
        }
    }
}

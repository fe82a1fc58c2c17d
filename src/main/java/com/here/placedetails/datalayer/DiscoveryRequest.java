/*
 * Wraps a DiscoveryLink as a request for transit stops, keyed in the cache by the link's id.
 * execute converts the link into an SDK discovery request and blocks in its own processor until a
 * result arrives. cancel stops both the request and the processor.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.DiscoveryLink;
import com.here.components.data.DiscoveryLinkImpl;

public class DiscoveryRequest extends Request<ResultFetchTransitStops> {

    @NonNull
    public final DiscoveryLink m_discoveryLink;
    public final DiscoveryRequestProcessor m_processor;

    public DiscoveryRequest(@NonNull DiscoveryLink discoveryLink) {
        super(ResultFetchTransitStops.class);
        m_discoveryLink = discoveryLink;
        // Each request gets its own processor, because a processor refuses a second request while
        // one is running.
        m_processor = RequestProcessorProxy.INSTANCE.createDiscoveryRequestProcessor();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancelling the processor releases a thread blocked in execute.
        m_processor.cancel();
    }

    @Override
    public String getCacheKey() {
        return m_discoveryLink.getId();
    }

    @Override
    public ResultFetchTransitStops execute() {
        DiscoveryLinkImpl ifc = new DiscoveryLinkImpl(m_discoveryLink);

        return m_processor.process(ifc.getDiscoveryRequest());
    }

    @NonNull
    @Override
    public String getRawResponse() {
        return "";
    }
}

/*
 * Turns a place link into a request for place details. The constructor gets a processor from
 * RequestProcessorProxy and builds the SDK place request from the link. execute hands that SDK
 * request to the processor, which does the fetch, and cancel stops both this request and the
 * processor. When no SDK request can be built, execute returns a BAD_REQUEST result and
 * getRawResponse returns an empty string.
 */
package com.here.placedetails.datalayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.RichTextFormatting;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceForeignId;
import com.here.components.data.PlaceLinkIfc;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;

public class PlaceRequest extends Request<ResultFetchPlaceDetails> {

    public static final String LOG_TAG = PlaceRequest.class.getName();

    public final PlaceLinkIfc m_placeLink;
    public final PlaceRequestProcessor m_processor;

    /**
     * Null when createMpaPlaceRequest finds no way to build a request; each use below checks for
     * null.
     */
    public final com.here.android.mpa.search.PlaceRequest m_mpaPlaceRequest;

    public PlaceRequest(@NonNull PlaceLinkIfc placeLink) {
        super(ResultFetchPlaceDetails.class);

        m_placeLink = placeLink;
        m_processor = RequestProcessorProxy.INSTANCE.createPlaceRequestProcessor(m_placeLink);
        m_mpaPlaceRequest = createMpaPlaceRequest(m_placeLink);
        if (m_mpaPlaceRequest != null) {
            // Asks for rich-text fields as plain text.
            m_mpaPlaceRequest.setRichTextFormatting(RichTextFormatting.PLAIN);
        }
    }

    /**
     * Sources are tried in order: the link's own details request, then a venue or venue-space
     * content id, then for a LocationPlaceLink its foreign id, href and id. For example, a
     * LocationPlaceLink without a foreign id but with a non-empty href gets an href request even
     * if it also has an id. Other link types without a details request or content id yield null.
     */
    private com.here.android.mpa.search.PlaceRequest createMpaPlaceRequest(@NonNull PlaceLinkIfc
                                                                                   placeLink) {
        com.here.android.mpa.search.PlaceRequest request = placeLink.getDetailsRequest();
        if (request != null) {
            return request;
        }

        if (placeLink instanceof VenuePlaceLink) {
            VenuePlaceLink venuePlaceLink = (VenuePlaceLink) placeLink;
            if (venuePlaceLink.contentId != null) {
                return Extras.RequestCreator.createVenuesRequest(
                        Extras.RequestCreator.VenuesType.CONTENT,
                        venuePlaceLink.contentId);
            }
        }

        if (placeLink instanceof VenueSpacePlaceLink) {
            VenueSpacePlaceLink venueSpacePlaceLink = (VenueSpacePlaceLink) placeLink;
            if (venueSpacePlaceLink.contentId != null) {
                return Extras.RequestCreator.createVenuesRequest(
                        Extras.RequestCreator.VenuesType.CONTENT,
                        venueSpacePlaceLink.contentId);
            }
        }

        if (!(placeLink instanceof LocationPlaceLink)) {
            return null;
        }

        LocationPlaceLink locationPlaceLink = (LocationPlaceLink) placeLink;
        final PlaceForeignId foreignId = locationPlaceLink.foreignId;
        final String sharedId = locationPlaceLink.getId();
        if (foreignId != null) {
            return new com.here.android.mpa.search.PlaceRequest(
                    foreignId.source, foreignId.foreignId);

        } else if (!TextUtils.isEmpty(locationPlaceLink.getHref())) {
            // Extras.RequestCreator is an internal class and should not be used!
            return Extras.RequestCreator.createPlaceRequestByHref(
                    locationPlaceLink.getHref());

        } else if (!TextUtils.isEmpty(sharedId)) {
            // An id is used only when there is neither a foreign id nor an href, and it is looked
            // up under the "sharing" source.
            return new com.here.android.mpa.search.PlaceRequest("sharing", sharedId);
        }

        return placeLink.getDetailsRequest();
    }

    @Override
    public void cancel() {
        super.cancel();
        // The processor's cancel also wakes a thread blocked inside its process call.
        m_processor.cancel();
    }

    @Override
    public String getCacheKey() {
        // Other link types with an empty id return the empty id unchanged.
        String cacheKey = m_placeLink.getId();
        if (TextUtils.isEmpty(cacheKey) && m_placeLink instanceof LocationPlaceLink) {
            // without a permanent ID, the link's hash (from its coordinate) is a temporary cache key
            cacheKey = String.valueOf(m_placeLink.hashCode());
        }
        return cacheKey;
    }

    public PlaceLinkIfc getPlaceLink() {
        return m_placeLink;
    }

    @Override
    @NonNull
    public String getRawResponse() {
        return m_mpaPlaceRequest == null
                ? ""
                : m_processor.getSearchJsonFromRequest(m_mpaPlaceRequest);
    }

    @Override
    public ResultFetchPlaceDetails execute() {
        if (m_mpaPlaceRequest == null) {
            return new ResultFetchPlaceDetails(
                    ResponseSource.NETWORK,
                    ErrorCode.BAD_REQUEST);
        }

        // Blocks until the processor has a result or is cancelled.
        return m_processor.process(m_mpaPlaceRequest);
    }
}

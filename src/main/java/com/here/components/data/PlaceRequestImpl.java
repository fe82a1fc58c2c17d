/*
 * Adapts a search PlaceRequest to PlaceRequestIfc. References and cancel are forwarded as they
 * are, and execute turns each Place result into a PlaceImpl before passing it on.
 */
package com.here.components.data;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.PlaceRequest;
import com.here.android.mpa.search.ResultListener;

import java.util.List;

public class PlaceRequestImpl implements PlaceRequestIfc{
    public final PlaceRequest m_request;

    public PlaceRequestImpl(final PlaceRequest request) {
        m_request = request;
    }

    @Override
    public void addReference(final String reference) {
        m_request.addReference(reference);
    }

    @Override
    public boolean cancel() {
        return m_request.cancel();
    }

    @Override
    public ErrorCode execute(final ResultListener<PlaceIfc> listener) {
        // The value returned is the native request's own start code; the converted place arrives
        // later through the listener.
        return m_request.execute(new ResultListener<Place>() {
            @Override
            public void onCompleted(Place data, ErrorCode error) {
                final PlaceIfc p;

                // A place is wrapped only when there is no error and data is present; in every
                // other case the listener receives null together with the original error code.
                if (error == ErrorCode.NONE && null != data) {
                    p = new PlaceImpl(data);
                } else {
                    p = null;
                }

                listener.onCompleted(p, error);
            }
        });
    }

    @Override
    public List<String> getReferences() {
        return m_request.getReferences();
    }
}

/*
 * Turns the resolver's callback-based reverse geocode into a blocking call. process starts the
 * resolver and then waits on a semaphore that the callback or cancel releases; it returns a single
 * response object that the instance shares. cancel may run on another thread, so the shared fields
 * are volatile. Each instance serves only one process call.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.utils.Preconditions;

import java.util.concurrent.Semaphore;

public class ReverseGeocodeRequestProcessor
        implements RequestProcessor<LocationPlaceLinkResolver, ResultFetchReverseGeocode> {

    public static final String LOG_TAG = "ReverseGeocodeRequestProcessor";

    @NonNull
    public final GeoCoordinate m_coordinate;
    /**
     * Starts as a NETWORK result with no error; process, the callback and cancel all change its
     * error code in place.
     */
    public final ResultFetchReverseGeocode m_response =
            new ResultFetchReverseGeocode(ResponseSource.NETWORK, ErrorCode.NONE);
    public volatile LocationPlaceLinkResolver m_reverseGeocodeResolver;
    public volatile boolean m_cancelled;
    public volatile Semaphore m_waitForResult;

    public ReverseGeocodeRequestProcessor(@NonNull GeoCoordinate coordinate) {
        m_coordinate = coordinate;
    }

    @Override
    public void cancel() {
        // CANCELLED is set before the flag, and the callback returns early once it sees the flag,
        // so the callback does not overwrite this code.
        m_response.setErrorCode(ErrorCode.CANCELLED);
        m_cancelled = true;
        // The semaphore is released only once a resolver is stored; before that point, process
        // sees m_cancelled at one of its two checks and returns without waiting.
        if (m_reverseGeocodeResolver != null) {
            m_reverseGeocodeResolver.cancel();
            m_waitForResult.release();
        }
    }

    @Override
    public ResultFetchReverseGeocode process(
            @NonNull LocationPlaceLinkResolver locationPlaceLinkResolver) {
        Preconditions.checkState(m_waitForResult == null, "Trying to process multiple request is not " +
                "allowed, can use only one request per processor!");

        // Created before the resolver is published, so once cancel sees a resolver it always finds
        // a semaphore to release.
        m_waitForResult = new Semaphore(0);

        if (m_cancelled) {
            return m_response;
        }

        m_reverseGeocodeResolver = locationPlaceLinkResolver;
        // Checked again after the resolver is stored: a cancel that falls between the two checks
        // saw no resolver and released nothing, so waiting here would never end.
        if (m_cancelled) {
            return m_response;
        }

        ErrorCode error = locationPlaceLinkResolver.execute(m_coordinate, (result, errorCode) -> {
            if (m_cancelled) {
                return; // ignore the result
            }

            m_response.setErrorCode(errorCode);
            m_response.setLocationPlaceLink(result);

            m_waitForResult.release();
        });

        // When starting the resolver fails, its code is returned at once without waiting.
        if (error != ErrorCode.NONE) {
            m_response.setErrorCode(error);
            return m_response;
        }

        try {
            m_waitForResult.acquire();
        } catch (InterruptedException exception) {
            // An interrupt ends the wait with INCOMPLETE and sets the thread's interrupt flag
            // again.
            m_response.setErrorCode(ErrorCode.INCOMPLETE);
            Thread.currentThread().interrupt();
        }

        m_reverseGeocodeResolver = null;
        return m_response;
    }
}

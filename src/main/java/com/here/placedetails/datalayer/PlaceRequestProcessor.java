/*
 * Runs one SDK place request synchronously on the calling thread. process adds image sizes and
 * starts the request with a listener that fills m_response with the place, its error and the
 * parsed station info. It then waits on a semaphore that the listener or cancel releases. cancel
 * may come from another thread at any point, and the synchronized blocks plus m_cancelled handle
 * it both before and after the request is stored. One instance runs one request at a time, which a
 * non-null m_waitForResult enforces.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Size;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceRequestImpl;
import com.here.components.transit.StationInfo;
import com.here.components.utils.HereLog;
import com.here.placedetails.utils.TransitUtils;
import com.here.utils.Preconditions;

import java.util.concurrent.Semaphore;

/**
 * Request processor which fetches details for a {@link com.here.android.mpa.search.Place}.
 */
public class PlaceRequestProcessor implements
        RequestProcessor<com.here.android.mpa.search.PlaceRequest,
                ResultFetchPlaceDetails> {

    public static final String LOG_TAG = PlaceRequestProcessor.class.getSimpleName();

    public static final int IMAGE_WIDTH = 600;
    public static final int IMAGE_HEIGHT = 0;

    /**
     * A single IMAGE_WIDTH by IMAGE_HEIGHT size is added to every request sent through the
     * one-argument process.
     */
    public static final Size[] DEFAULT_IMAGE_DIMENSIONS = new Size[]{
            new com.here.android.mpa.common.Size(IMAGE_WIDTH, IMAGE_HEIGHT)
    };

    /**
     * The same object is written by the listener and cancel and returned by every process call.
     */
    public final ResultFetchPlaceDetails m_response;
    /**
     * Reset at the start of each process; once set, the listener stops writing results.
     */
    public boolean m_cancelled;

    /**
     * Non-null only while process runs, which makes overlapping calls fail the checkState.
     */
    public Semaphore m_waitForResult;
    /**
     * Held only while the request is pending, so that cancel can reach it.
     */
    public PlaceRequestImpl m_placeRequest;

    public PlaceRequestProcessor() {
        m_response = new ResultFetchPlaceDetails(ResponseSource.NETWORK, ErrorCode.NONE);
    }

    /**
     * If cancel comes before the request is stored, it only sets the flag and process cancels when
     * storing; afterwards it marks m_response CANCELLED, stops the SDK request and wakes the
     * waiting thread.
     */
    @Override
    public void cancel() {
        synchronized (this) {
            if (m_placeRequest != null) {
                m_response.setErrorCode(ErrorCode.CANCELLED);
                m_placeRequest.cancel();
                m_waitForResult.release();
            }
            m_cancelled = true;
        }
    }

    public ErrorCode execute(@NonNull PlaceRequestImpl placeRequest,
                             @NonNull ResultListener<PlaceIfc> listener) {
        return placeRequest.execute(listener);
    }

    public String getSearchJsonFromRequest(com.here.android.mpa.search.PlaceRequest request) {
        return Extras.getSearchJsonResult(request);
    }

    /**
     * Parsing failures are logged and give null station info instead of failing the place result.
     */
    public StationInfo getStationInfo(PlaceIfc place, com.here.android.mpa.search.PlaceRequest request) {
        try {
            String json = getSearchJsonFromRequest(request);
            return TransitUtils.getStationInfo(place, json);
        } catch (Exception e) {
            HereLog.wtf(LOG_TAG, "Could not fetch station info for place request: " + e);
        }

        return null;
    }

    @Override
    public ResultFetchPlaceDetails process(
            @NonNull com.here.android.mpa.search.PlaceRequest mpaPlaceRequest) {

        return process(mpaPlaceRequest, DEFAULT_IMAGE_DIMENSIONS);
    }

    private ResultFetchPlaceDetails process(
            @NonNull com.here.android.mpa.search.PlaceRequest mpaPlaceRequest,
            Size[] imageDimensions) {

        Preconditions.checkState(m_waitForResult == null, "Trying to process multiple request, " +
                "use one processor per request!");
        m_cancelled = false;

        // create a new semaphore for each request
        final Semaphore semaphore = new Semaphore(0);
        m_waitForResult = semaphore;
        final PlaceRequestImpl placeRequest = new PlaceRequestImpl(mpaPlaceRequest);

        // A null array or null entries are skipped.
        if (imageDimensions != null) {
            for (Size imageDimension : imageDimensions) {
                if (imageDimension != null) {
                    mpaPlaceRequest.addImageDimensions(
                            imageDimension.width,
                            imageDimension.height);
                }
            }
        }

        // parse the station info as soon as the place result arrives
        ErrorCode errorCode = execute(placeRequest, (data, error) -> {
            // Station info is parsed before the cancel check, so parsing also happens for
            // cancelled requests.
            StationInfo stationInfo = getStationInfo(data, mpaPlaceRequest);
            // issue no more result if the process is cancelled
            if (!m_cancelled) {
                m_response.setErrorCode(error);
                m_response.setPlace(data);
                m_response.setStationInfo(stationInfo);
                semaphore.release();
            }
        });
        // A failure to start is returned at once without waiting, and m_waitForResult is cleared
        // so the processor can run again.
        if (errorCode != ErrorCode.NONE) {
            m_response.setErrorCode(errorCode);
            m_waitForResult = null;
            return m_response;
        }

        // place request is pending, store current placeRequest to be able to cancel if needed
        synchronized (this) {
            m_placeRequest = placeRequest;
            // A cancel between starting and storing only set the flag, so calling cancel again now
            // stops the request and releases the semaphore, and acquire below returns at once.
            if (m_cancelled) {
                cancel();
            }
        }
        try {
            // Blocks the calling thread until the listener or cancel releases the semaphore; an
            // interrupt cancels the request and returns m_response with CANCELLED.
            semaphore.acquire();
        } catch (InterruptedException ignore) {
            cancel();
            Thread.currentThread().interrupt();
        }
        // Clearing both lets the next process call pass its checkState and keeps a later cancel
        // from touching this finished request.
        m_placeRequest = null;
        m_waitForResult = null;

        return m_response;
    }
}

/*
 * Runs an SDK discovery request synchronously. process starts the request with a listener, then
 * blocks the calling thread on a semaphore. The listener, cancel or an immediate execute error
 * releases it. The listener stores only PlaceLink results, wrapped, plus the error code in the
 * shared m_response, which process returns. m_waitForResult marks a request in flight and allows
 * one at a time.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.PlaceLink;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.data.PlaceLinkImpl;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Class that executes a discovery request and waits for its result.
 */

public class DiscoveryRequestProcessor
        implements RequestProcessor
        <com.here.android.mpa.search.DiscoveryRequest, ResultFetchTransitStops> {
    public static final String LOG_TAG = "DiscoveryRequestProcessor";
    /**
     * The same object is returned by every process call, so its fields carry over between calls on
     * one processor.
     */
    public final ResultFetchTransitStops m_response = new ResultFetchTransitStops(ResponseSource.NETWORK,
            Preconditions.checkNotNull(ErrorCode.INCOMPLETE));
    public boolean m_cancelled;
    public Semaphore m_waitForResult;
    public com.here.android.mpa.search.DiscoveryRequest m_discoveryRequest;

    @Override
    public void cancel() {
        // m_discoveryRequest is set only while process waits, so before that cancel just sets the
        // flag.
        if (m_discoveryRequest != null) {
            m_response.setErrorCode(ErrorCode.CANCELLED);
            m_discoveryRequest.cancel();
            m_waitForResult.release();
        }

        m_cancelled = true;
    }

    public ErrorCode execute(@NonNull com.here.android.mpa.search.DiscoveryRequest request,
                             @NonNull ResultListener<DiscoveryResultPage> listener) {
        return request.execute(listener);
    }

    @Override
    public ResultFetchTransitStops process(@NonNull com.here.android.mpa.search.DiscoveryRequest
                                                   discoveryRequest) {
        Preconditions.checkState(m_waitForResult == null,
                "Trying to process multiple request, use one processor per request!");
        m_cancelled = false;
        Semaphore semaphore = new Semaphore(0);
        m_waitForResult = semaphore;

        ErrorCode executeError = execute(discoveryRequest, (data, errorCode) -> {
            // After a cancel, a late callback only releases, so the CANCELLED code is not
            // overwritten.
            if (m_cancelled) {
                semaphore.release();
                return;
            }

            List<PlaceLinkIfc> result = new ArrayList<>();
            // A null page or item list yields an empty result, and non-PlaceLink results are
            // dropped.
            if (data != null && data.getItems() != null) {
                for (DiscoveryResult discoveryResult : data.getItems()) {
                    if (discoveryResult instanceof PlaceLink) {
                        result.add(new PlaceLinkImpl((PlaceLink) discoveryResult));
                    }
                }
            }

            m_response.setErrorCode(errorCode);
            m_response.setDiscoveryResults(result);
            semaphore.release();
        });
        // If starting fails, the error is recorded and the semaphore released, so the acquire
        // below does not block.
        if (executeError != ErrorCode.NONE) {
            m_response.setErrorCode(executeError);
            semaphore.release();
        }

        m_discoveryRequest = discoveryRequest;
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            // On interruption the result is marked INCOMPLETE and the thread's interrupt flag is
            // restored.
            m_response.setErrorCode(ErrorCode.INCOMPLETE);
            Thread.currentThread().interrupt();
        }

        // Clearing these lets the next process call pass the single-request check.
        m_waitForResult = null;
        m_discoveryRequest = null;

        return m_response;
    }
}

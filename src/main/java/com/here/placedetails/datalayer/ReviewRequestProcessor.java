/*
 * Fetches the review page that follows a given page and blocks the calling thread until the page
 * request's listener reports back. process builds a new response, starts the next-page request
 * through execute, and waits on a semaphore that the listener or cancel releases. cancel may come
 * from another thread, so the shared fields are volatile. The semaphore field doubles as a busy
 * marker and is cleared on every return after it is set, so one instance can serve successive
 * calls.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.MediaCollectionPageRequest;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReviewMedia;
import com.here.utils.Preconditions;

import java.util.concurrent.Semaphore;

public class ReviewRequestProcessor implements
        RequestProcessor<MediaCollectionPage<ReviewMedia>, ResultFetchReviews> {

    public final static String LOG_TAG = "ReviewRequestProcessor";

    public volatile boolean m_cancelled;

    public volatile MediaCollectionPageRequest<ReviewMedia> m_reviewsRequest;

    public volatile Semaphore m_waitForResult;

    /**
     * Starts the page request and returns the code from that start; the page and its own code
     * reach the listener.
     */
    public ErrorCode execute(@NonNull MediaCollectionPageRequest<ReviewMedia> mediaPageRequest,
                             @NonNull ResultListener<MediaCollectionPage<ReviewMedia>> listener) {
        return mediaPageRequest.execute(listener);
    }

    @Override
    public ResultFetchReviews process(@NonNull MediaCollectionPage<ReviewMedia> mediaPage) {
        Preconditions.checkState(m_waitForResult == null, "Trying to process multiple request, use one " +
                "processor per request!");
        // Cleared at the start because cancel sets it and the instance can be reused; a leftover
        // true would make the listener drop the next result.
        m_cancelled = false;
        m_waitForResult = new Semaphore(0);
        // The local copy lets the listener release this call's semaphore even after the field has
        // been cleared or replaced.
        final Semaphore waitForResult = m_waitForResult;

        final ResultFetchReviews response = new ResultFetchReviews(
                ResponseSource.NETWORK,
                ErrorCode.NONE);

        MediaCollectionPageRequest<ReviewMedia> mediaPageRequest = mediaPage.getNextPageRequest();
        // With no next page there is nothing to fetch, so BAD_REQUEST is returned and the busy
        // marker is cleared.
        if (mediaPageRequest == null) {
            m_waitForResult = null;
            response.setErrorCode(ErrorCode.BAD_REQUEST);
            return response;
        }
        ErrorCode error = execute(mediaPageRequest,
                (result, errorCode) -> {
                    // When cancelled, the listener still releases, so process does not wait
                    // forever, but it leaves the response without a page.
                    if (m_cancelled) {
                        waitForResult.release();
                        return; // Ignore result
                    }
                    response.setMediaCollectionPage(result);
                    response.setErrorCode(errorCode);
                    waitForResult.release();
                }
        );

        if (error != ErrorCode.NONE) {
            m_waitForResult = null;
            response.setErrorCode(error);
            return response;
        }
        // Stored only after a successful start; a cancel before this point only sets the flag, and
        // the listener then sees the flag and releases the wait itself.
        m_reviewsRequest = mediaPageRequest;

        try {
            waitForResult.acquire();
        } catch (InterruptedException ignored) {
            // An interrupt also cancels the running request, then reports CANCELLED and sets the
            // thread's interrupt flag again.
            cancel();
            response.setErrorCode(ErrorCode.CANCELLED);
            Thread.currentThread().interrupt();
        }

        m_reviewsRequest = null;
        m_waitForResult = null;
        return response;
    }

    @Override
    public void cancel() {
        final MediaCollectionPageRequest<ReviewMedia> request = m_reviewsRequest;
        final Semaphore waitForResult = m_waitForResult;
        // Only when both are present is a request running with a waiter to wake; otherwise only
        // the flag is set.
        if (request != null && waitForResult != null) {
            request.cancel();
            waitForResult.release();
        }
        m_cancelled = true;
    }
}

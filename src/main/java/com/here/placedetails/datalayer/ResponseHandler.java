package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class manages request and a a series of handlers for processing of the request response.
 *
 */
public class ResponseHandler <T extends ResultFetch> {

    /**
     * Interface to be implemented by the response handlers.
     */
    public interface Handler <T extends ResultFetch> {
        /**
         * handle the response.
         *
         * @param request  request that generated the  response.
         * @param response response to the request.
         */
        void handle(@NonNull Request<?> request, @NonNull T response);
    }

    /**
     * Request to be processed.
     */
    public final @NonNull Request<?> m_request;

    /**
     * Response value.
     */
    public @Nullable T m_response;

    /**
     * List of handlers to be executed for the response value.
     */
    public final @NonNull CopyOnWriteArrayList<Handler<T>> m_responseHandlers =
            new CopyOnWriteArrayList<>();

    /**
     * Handlers for the untyped ResultFetch view of the response. complete() runs them after all
     * typed handlers.
     */
    public final @NonNull CopyOnWriteArrayList<Handler<ResultFetch>> m_rawResponseHandlers =
            new CopyOnWriteArrayList<>();

    /**
     * Default constructor for the class.
     *
     * @param request Request with which the response handler is associated.
     */
    public ResponseHandler(
            @NonNull final Request<?> request) {

        m_request = request;
    }

    /**
     * Cancel the request and unregister any handlers.
     */
    public void cancel() {
        m_request.cancel();
        // Handlers are dropped after the request is cancelled; those not yet run are never called.
        m_rawResponseHandlers.clear();
        m_responseHandlers.clear();
    }

    /**
     * call registered handlers with the response.
     *
     * @param request  request that generated the  response.
     * @param response response to the request.
     */
    public synchronized void complete(@NonNull final Request<?> request, @NonNull final T response) {
        // Must be called once, with the request this handler was built for.
        Preconditions.checkState(m_response == null,
                "Response set multiple times in " + getClass().getSimpleName());
        Preconditions.checkState(m_request == request, "Response belongs to different request. "
                + "Expected " + m_request + ". Got " + request);

        m_response = response;

        // Each handler is removed before it runs, so it is called at most once.
        while (m_responseHandlers.size() > 0) {
            m_responseHandlers.remove(0).handle(request, response);
        }

        while (m_rawResponseHandlers.size() > 0) {
            m_rawResponseHandlers.remove(0).handle(request, response);
        }
    }

    /**
     * register a handler to be executed in the event of a complete response.
     *
     * @param handler Handler to be invoked in the event of a response.
     * @return this instance.
     */
    public @NonNull
    synchronized ResponseHandler<T> onComplete(@NonNull final Handler<T> handler) {
        // A handler runs at once only if a response exists and no queued handlers remain, so a
        // late handler does not overtake earlier ones.
        if (m_response != null && m_responseHandlers.isEmpty()) {
            handler.handle(m_request, m_response);
        } else {
            // Adding the same handler twice has no effect.
            m_responseHandlers.addIfAbsent(handler);
        }

        return this;
    }

    /**
     * register a handler to be executed in the event of a complete response.
     *
     * @param handler Handler to be invoked in the event of a response.
     * @return this instance for chaining calls.
     */
    public @NonNull
    synchronized ResponseHandler<T> onRawComplete(@NonNull final Handler<ResultFetch> handler) {
        if (m_response != null && m_rawResponseHandlers.isEmpty()) {
            handler.handle(m_request, m_response);
        } else {
            m_rawResponseHandlers.addIfAbsent(handler);
        }

        return this;
    }
}

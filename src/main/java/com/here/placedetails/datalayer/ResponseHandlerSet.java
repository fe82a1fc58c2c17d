package com.here.placedetails.datalayer;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class is able to handles a set of requests and notifies the handlers when all the requests
 * have come back and calling a batch handler.
 *
 */

public class ResponseHandlerSet <T extends ResultFetch>
        implements ResponseHandler.Handler<T>{

    /**
     * Handler to be notified when all requests in the response set complete.
     */
    public interface HandlerSet <T extends ResultFetch> {
        void handle(@NonNull Set<Pair<? extends Request, T>> responses);
    }

    /**
     * The set of requests we are wanting to process the responses for.
     */
    public final @NonNull Set<? extends Request> m_requests;

    /**
     * The responses we have recieved for the set.
     */
    public final @NonNull Set<Pair<? extends Request, T>> m_responses;

    /**
     * The list of handlers to be caled when all requests complete.
     */
    public final @NonNull List<HandlerSet<T>> m_responseHandlers =
            new CopyOnWriteArrayList<>();

    /**
     * The list of handlers to be called when an individual request completes.
     */
    public final @NonNull List<ResponseHandler.Handler<T>> m_incompleteResponseHandlers =
            new CopyOnWriteArrayList<>();

    /**
     * constructor for the class that create dthe our set of expected requests.
     *
     * @param requests the requests to for which we expect to receive responses after the call.
     * @throws NullPointerException when {@code requests} is {@code null}.
     */
    public ResponseHandlerSet(@NonNull final Set<? extends Request> requests) {
        // A copy of the caller's set, so later changes to that set do not change the expected
        // count.
        m_requests = new HashSet<>(requests);
        m_responses = new HashSet<>(m_requests.size());
    }

    /**
     * are we done?.
     *
     * @return {@code true} if we are done else {@code false}
     */
    private boolean isDone() {
        // Done when every request has at least one response. An empty request set is done from
        // the start.
        final Set<Request> answered = new HashSet<>();
        for (Pair<? extends Request, T> pair : m_responses) {
            answered.add(pair.first);
        }
        return answered.containsAll(m_requests);
    }

    /**
     * mark the request as complete. Call handlers registered for the ndividual request or possilie
     * call handlers for the whole set.
     *
     * @param request  Request to process.
     * @param response response associated with the request.
     */
    public synchronized void complete(@NonNull final Request request, @NonNull final T response) {
        // Only requests from the constructor's set are accepted.
        Preconditions.checkState(
                m_requests.contains(request), "Request not part of the set");

        // A repeated identical pair is not counted again, since Pair compares both members.
        m_responses.add(new Pair<Request, T>(request, response));

        for (ResponseHandler.Handler<T> completeHandler: m_incompleteResponseHandlers) {
            completeHandler.handle(request, response);
        }

        // Set handlers stay registered and run on every complete() that leaves every request
        // answered.
        if (isDone()) {
            for (HandlerSet<T> completeHandler: m_responseHandlers) {
                completeHandler.handle(m_responses);
            }
        }
    }

    /**
     * Handle the individual responses.
     *
     * @param request  request that generated the  response.
     * @param response response to the request.
     */
    @Override
    public void handle(@NonNull final Request<?> request, @NonNull final T response) {
        complete(request, response);
    }

    /**
     * register handler to handle the complete set of requests.
     *
     * @param handler Handler to be invoked when all the requests in the set complete.
     * @return this instance.
     */
    public synchronized ResponseHandlerSet<T> onComplete(@NonNull final HandlerSet<T> handler) {
        // Otherwise the handler is stored and runs on a later complete() that finds the set done.
        if (isDone()) {
            handler.handle(m_responses);
        } else {
            if (!m_responseHandlers.contains(handler)) {
                m_responseHandlers.add(handler);
            }
        }

        return this;
    }

    /**
     * Register a handler to handle individual responses in and as well as the the full set of
     * responses in.
     *
     * @param handler Handler to be invoked for each incomming response.
     * @return this instance, for chaining operations.
     */
    public synchronized ResponseHandlerSet<T> onIntermediate(@NonNull final ResponseHandler.Handler<T> handler) {
        // Intermediate handlers see only responses that arrive after registration; earlier ones
        // are not replayed.
        if (!m_incompleteResponseHandlers.contains(handler)) {
            m_incompleteResponseHandlers.add(handler);
        }

        return this;
    }

}

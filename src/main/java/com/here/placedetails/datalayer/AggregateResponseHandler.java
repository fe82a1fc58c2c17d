/*
 * Waits for a set of response handlers to finish and then runs one action. addHandler stores each
 * distinct handler and registers this object as its raw completion callback. handle counts each
 * response whose request belongs to a held handler, and runs the action when the count reaches the
 * number of handlers. After that, or after cancel, further responses are ignored.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link ResponseHandler.Handler} responsible for waiting till every
 * pending response handler is complete before performing an action.
 */
public class AggregateResponseHandler implements ResponseHandler.Handler<ResultFetch> {

    // Fails when run, so an action has to be provided before completion.
    @NonNull
    public static final Runnable DEFAULT_ACTION = AggregateResponseHandler::throwMissingAction;

    /**
     * Matching is by request equality, not by handler identity, so a response counts if any held
     * handler's request equals it.
     */
    private boolean containsRequest(@NonNull Request<?> toFind) {
        for (ResponseHandler<?> responseHandler : m_responseHandlers) {
            if (responseHandler.m_request.equals(toFind)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public Runnable m_action;

    public int m_receivedResponses;

    public final List<ResponseHandler<?>> m_responseHandlers = new CopyOnWriteArrayList<>();

    public boolean m_complete;

    public AggregateResponseHandler() {
        this(DEFAULT_ACTION);
    }

    public static void throwMissingAction() {
        throw new RuntimeException(new IllegalStateException("No runnable provided"));
    }

    public AggregateResponseHandler(@NonNull Runnable action) {
        m_action = action;
    }

    public synchronized void addHandler(ResponseHandler<?> handler) {
        // Must not be complete yet. The same handler is added only once
        Preconditions.checkState(!m_complete, "Added ResponseHandler after the" +
                " handler finished and run the action.");

        // Duplicates are skipped so the list size, which is the target count in handle, includes
        // each handler once.
        if (m_responseHandlers.contains(handler)) {
            return;
        }

        m_responseHandlers.add(handler);
        // The handler is added to the list before registering, so the size already includes it if
        // handle is reached from this call.
        handler.onRawComplete(this);
    }

    public synchronized void cancel() {
        for (ResponseHandler<?> responseHandler : m_responseHandlers) {
            responseHandler.cancel();
        }
        m_responseHandlers.clear();
        // cancel drops the action and sets complete, so handle returns at once and the action
        // never runs.
        m_action = DEFAULT_ACTION;
        m_complete = true;
    }

    @Override
    public synchronized void handle(@NonNull Request<?> request, @NonNull ResultFetch result) {
        if (m_complete) {
            return;
        }

        if (containsRequest(request)) {
            // A response for a request no held handler owns is not counted but still reaches the
            // size check; e.g. with two handlers and one counted, 1 != 2 and nothing runs.
            ++m_receivedResponses;
        }

        // The count must never exceed the handler count; removing a handler after its response was
        // counted can break this.
        Preconditions.checkState(m_receivedResponses <= m_responseHandlers.size());

        // With three handlers, the third matching response makes 3 == 3, so the action runs once
        // and complete then blocks later calls; if the action throws, as the default one does,
        // complete stays false.
        if (m_receivedResponses == m_responseHandlers.size()) {
            m_action.run();
            m_complete = true;
        }
    }

    public synchronized void removeHandler(ResponseHandler<?> handler) {
        m_responseHandlers.remove(handler);
    }

    public synchronized void setAction(@NonNull Runnable action) {
        m_action = action;
    }
}

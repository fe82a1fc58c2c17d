/*
 * Generic wrapper around an SDK search Request. It keeps extra HTTP headers, runs the request, and
 * records when it ran, how long it took and whether online connections were allowed at that
 * moment. execute fills that state, and isOnlineRequest and getRequestDurationMsec read it back
 * after completion.
 */
package com.here.components.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class RequestProxy<X extends Request<V>, V> implements Cancellable {
    @NonNull
    public final Map<String, String> m_headers = new HashMap<>();
    public X m_request;
    public boolean m_isOnlineRequest;
    public long m_requestStartTimeMsec;
    public long m_requestDurationMsec;

    /**
     * Adds an HTTP header that is kept with this request proxy.
     *
     * @param header the header name.
     * @param value the header value.
     */
    public void addHeader(@NonNull String header, @NonNull String value) {
        m_headers.put(header, value);
    }

    /**
     * Cancels the underlying request.
     */
    @Override
    public boolean cancel() {
        return m_request.cancel();
    }

    public void clearHeaders() {
        m_headers.clear();
    }

    public void execute(final ResultListener<V> listener) {
        // A subclass must assign m_request first; cancel and getConnectivityMode also rely on it.
        Preconditions.checkState(
                m_request != null,
                "m_request must be initialized before calling execute()");
        m_requestStartTimeMsec = System.currentTimeMillis();
        // Captured for each execution, so the flag reflects the setting when this run started, not
        // any later change.
        m_isOnlineRequest = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
        executeRequest(m_request, (resultList, errorCode) -> {
            // The duration is measured on completion: for example, a start at 1000 ms and
            // completion at 1350 ms gives 350.
            m_requestDurationMsec = System.currentTimeMillis() - m_requestStartTimeMsec;
            listener.onCompleted(resultList, (errorCode == null ? ErrorCode.UNKNOWN : errorCode));
        });
    }

    /**
     * Subclasses can override this to change how the request is actually run.
     */
    public ErrorCode executeRequest(X request, ResultListener<V> listener) {
        return request.execute(listener);
    }

    @NonNull
    public Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        return Extras.RequestCreator.getRequestConnectivityMode(m_request);
    }

    @Nullable
    public String getHeader(@NonNull String header) {
        return m_headers.get(header);
    }

    public X getRequest() {
        return m_request;
    }

    public long getRequestDurationMsec() {
        return m_requestDurationMsec;
    }

    /**
     * True if online connections were allowed at the time of request execution.
     */
    public boolean isOnlineRequest() {
        return m_isOnlineRequest;
    }
}

/*
 * Runs one route request through a Router on AsyncTask's thread pool and reports the outcome to a
 * Listener. execute starts a single BackgroundTask. Its executeInBackground calls the router's
 * blocking getRoutesSync and stores any failure in m_routingError. doPostExecute then reads that
 * field to choose between onRoutingFailed and onRoutingDone, and onCancelled reports cancellation.
 * execute may be called only once per instance, and cancel only after it.
 */
package com.here.components.routing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * A component to run routing in a background thread.
 */
public class AsyncRouter {

    public static final String LOG_TAG = "AsyncRouter";

    @NonNull
    public final Context m_context;
    @NonNull
    public final RouteRequest m_routeRequest;
    @NonNull
    public final Router m_router;
    @Nullable
    public BackgroundTask m_backgroundTask;
    @NonNull
    public final Listener m_listener;
    /**
     * Written on the worker thread and read when the result is delivered, so it is volatile to
     * make the write visible across threads; null means the request succeeded.
     */
    @Nullable
    public volatile RoutingException m_routingError;

    public interface Listener {
        void onRoutingDone(
                @NonNull RouteRequest routeRequest,
                @NonNull RoutingResults routingResults);

        void onRoutingFailed(
                @NonNull RouteRequest routeRequest,
                @NonNull RoutingException error);

        void onRoutingCancelled(
                @NonNull RouteRequest routeRequest);
    }

    public AsyncRouter(
            @NonNull final Context context,
            @NonNull final RouteRequest routeRequest,
            @NonNull final Router router,
            @NonNull final Listener listener) {
        // keep only the application context so that no activity is leaked
        m_context = context.getApplicationContext();
        m_routeRequest = routeRequest;
        m_router = router;
        m_listener = listener;
    }

    public void cancel() {
        Preconditions.checkState(
                m_backgroundTask != null,
                "AsyncRouter is not started.");
        // Passing true lets AsyncTask interrupt the worker thread if getRoutesSync is already
        // running.
        m_backgroundTask.cancel(true);
    }

    public void execute() {
        Preconditions.checkState(
                m_backgroundTask == null,
                "AsyncRouter must be executed only once.");
        m_backgroundTask = new BackgroundTask();
        // The shared thread pool lets several routers run in parallel instead of queuing on
        // AsyncTask's serial default executor.
        m_backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public class BackgroundTask extends HereAsyncTask<Void, Void, RoutingResults> {
        public BackgroundTask() {
            super(AsyncRouter.class.getSimpleName());
        }

        @Override
        public RoutingResults executeInBackground(final Void... params) {
            // Stays null on failure; the error travels in m_routingError rather than in the
            // returned value.
            RoutingResults ret = null;
            try {
                final String message = "Starting a request for routes."
                        + " request="
                        + m_routeRequest.getFirstRouteOptions().toString();
                ret = m_router.getRoutesSync(m_context, m_routeRequest);
            } catch (final RoutingException e) {
                m_routingError = e;
            } catch (final RuntimeException e) {
                // any other failure is reported as an unknown routing error
                m_routingError = new RoutingException(RoutingError.UNKNOWN);
            }
            return ret;
        }

        @Override
        @SuppressFBWarnings("NP_NULL_PARAM_DEREF")
        public void doPostExecute(@NonNull final AsyncTaskResult<RoutingResults> data) {
            final String message = "doPostExecute()"
                    + " routingError=" + m_routingError
                    + " request=" + m_routeRequest.getFirstRouteOptions().toString();
            // The error check comes first because on failure data.result is null and must not
            // reach onRoutingDone.
            if (m_routingError != null) {
                m_listener.onRoutingFailed(m_routeRequest, m_routingError);
            } else {
                m_listener.onRoutingDone(m_routeRequest, data.result);
            }
        }

        @Override
        public void onCancelled() {
            m_listener.onRoutingCancelled(m_routeRequest);
        }
    }
}

/*
 * Re-verifies the user's access token every PERIODIC_TIMEOUT_MILLIS (15 minutes) while started,
 * with runs posted to the main looper. start schedules the first run one interval later, and each
 * run sends a verifyUser request. Only a success or a network error schedules the next run; any
 * other non-cancel error is passed to the listener and ends the cycle. stop cancels an unfinished
 * request and the scheduled run, after which start may be called again.
 */
package com.here.automotive.dticlient;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.model.AccessToken;
import com.here.automotive.dtisdk.model.UserInfo;
import com.here.utils.Preconditions;

/**
 * Class in charge of updating the authentication in a periodic way.
 */
public class DtiPeriodicVerification {

    private final static String LOG_TAG = DtiPeriodicVerification.class.getSimpleName();

    private final Listener m_listener;
    private final AccessToken m_accessToken;
    private final Handler m_handler;

    private boolean m_hasStarted;
    /**
     * The in-flight verification request, kept so that a new run or stop can cancel it.
     */
    private Response<UserInfo> m_verifyUser;

    DtiPeriodicVerification(final AccessToken accessToken, final Listener listener) {
        m_accessToken = accessToken;
        m_listener = listener;
        // Runs are posted to the main looper regardless of which thread calls start.
        m_handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts the periodic verification process.
     */
    public void start() {
        // Calling start a second time without stop in between fails this state check.
        Preconditions.checkState(!m_hasStarted, "Already started");
        m_hasStarted = true;
        m_handler.postDelayed(m_periodicRunnable, DtiConstants.PERIODIC_TIMEOUT_MILLIS);
    }

    /**
     * Stops the periodic verification process.
     */
    public void stop() {
        // The request is cancelled and cleared only while it is still unfinished. A finished
        // request stays referenced.
        if (m_verifyUser != null && !m_verifyUser.isDone()) {
            m_verifyUser.cancel(true);
            m_verifyUser = null;
        }
        m_handler.removeCallbacks(m_periodicRunnable);
        m_hasStarted = false;
    }

    public boolean hasStarted() {
        return m_hasStarted;
    }

    private final Runnable m_periodicRunnable = new Runnable() {
        @Override
        public void run() {

            // A request still pending from an earlier run is cancelled before the new request
            // replaces it.
            if (m_verifyUser != null && !m_verifyUser.isDone()) {
                m_verifyUser.cancel(true);
            }

            m_verifyUser = DTIClient.getSession().verifyUser(m_accessToken, new RequestCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // The next run is scheduled only from these callbacks, so the interval is
                    // counted from the response rather than from the start of the previous run.
                    m_handler.postDelayed(m_periodicRunnable, DtiConstants.PERIODIC_TIMEOUT_MILLIS);
                    Log.d(LOG_TAG, "onSuccess: " + userInfo);
                }

                @Override
                public void onFailure(boolean isCanceled, RequestError requestError) {
                    Log.e(LOG_TAG, "onFailure: ", requestError);

                    //Do not do anything in case of cancel
                    if (!isCanceled) {
                        if (requestError != null) {
                            // Network errors are retried after the usual interval. Other error
                            // types go to the listener, and nothing is rescheduled.
                            if (requestError.getType() == RequestError.Type.NETWORK_ERROR) {
                                m_handler.postDelayed(m_periodicRunnable, DtiConstants.PERIODIC_TIMEOUT_MILLIS);
                            } else {
                                m_listener.onVerificationFailed(requestError);
                            }
                        }
                    }
                }
            });
        }
    };

    public interface Listener {
        void onVerificationFailed(final RequestError requestError);
    }
}

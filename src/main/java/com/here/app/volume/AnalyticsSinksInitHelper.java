/*
 * Starts one background thread per process that initializes SCBE and its connection manager
 * synchronously, then installs four analytics sinks. The SegmentIoSink anonymous ID is then
 * registered with the SCBE backend as a hacId object. Once registration has succeeded and the user
 * is signed in, the hacId data is synchronized. Two persisted flags,
 * AnalyticsAnonymousIdRegistered and AnalyticsAnonymousIdSynced, gate these steps across runs. A
 * successful registration leads straight into the sync step, and an account observer starts the
 * sync when the user signs in later.
 */
package com.here.app.volume;

import android.app.Application;
import android.util.Log;

import com.here.app.AppPersistentValueGroup;
import com.here.app.SetupAnalyticsTask;
import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.analytics.AdjustSink;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsSink;
import com.here.components.analytics.AppboySink;
import com.here.components.analytics.ApptimizeSink;
import com.here.components.analytics.SegmentIoSink;
import com.here.components.appboy.AppboyAnalyticsHelper;
import com.here.components.appboy.HereAppboy;
import com.here.components.core.GeneralImprovementFeatureSwitches;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.hacId;
import com.here.components.network.NetworkManager;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.utils.Preconditions;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.here.scbedroid.datamodel.ScbeObject;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

/**
 * Register the analytics sinks, and associates the Segment.io anonymous ID with the SCBE
 * backend.
 * <p>
 * {@link AnalyticsSinksInitHelper#init(Application)} initializes Scbe and then sets up the
 * sinks on a background thread, once per process.
 */
public class AnalyticsSinksInitHelper {

    private static final String LOG_TAG = SetupAnalyticsTask.class.getSimpleName();
    /**
     * Static, so once set it stops every later init call in the process from starting another
     * thread.
     */
    private static Thread s_thread;
    private Application m_application;
    /**
     * Kept in a field so the observer can remove itself from inside its own update.
     */
    private Observer m_accountObserver;
    /**
     * Set before a sync request and cleared in the synchronize response, so a second sync attempt
     * made in between returns early.
     */
    private boolean m_duringSync;

    /**
     * Instantiates a analytics sinks initialization process.
     *
     * @param application Object used to access application to initialize Scbe, analytics, etc.
     */
    private AnalyticsSinksInitHelper(final Application application) {
        m_application = application;
    }

    /**
     * Initializes Scbe and Analytics on a background thread; later calls do nothing.
     *
     * @param application the application
     */
    public synchronized static void init(final Application application) {
        // The synchronized static method makes the null check and assignment atomic, so concurrent
        // callers start one thread.
        if (s_thread == null) {
            s_thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // SCBE and the connection manager are set up first because registration and
                    // sync fetch ScbeConnectionManager.instance() through checkNotNull.
                    ScbeProxy.INSTANCE.initSync(application);

                    ScbeConnectionManager.init(application);

                    new AnalyticsSinksInitHelper(application).initAnalyticsAsync();
                }
            });
            s_thread.start();
        }
    }

    private static void setAnalyticsSinks(final AnalyticsSink... analyticsSinks) {
        Analytics.setSinks(Arrays.asList(analyticsSinks));
    }

    /**
     * To be executed from a Runnable, it setups all the analytics sinks and associate the right
     * anonymous ID between Segment.io and Scbe.
     */
    private void initAnalyticsAsync() {
        SegmentIoSink segmentSink = new SegmentIoSink(m_application);
        AdjustSink adjustSink = new AdjustSink(m_application);
        AppboySink appboySink = new AppboySink(m_application);
        ApptimizeSink apptimizeSink = new ApptimizeSink();
        // Sinks are installed before registration, which requires Analytics.isInitialized().
        setAnalyticsSinks(segmentSink, adjustSink, appboySink, apptimizeSink);

        registerAnalyticsAnonymousId(segmentSink);
        // Called here as well as after registration, so an ID already registered in an earlier run
        // goes straight to sync.
        syncAnalyticsAnonymousIdWhenLoggedIn();

        AppboyAnalyticsHelper.checkReceivedCampaign();
    }

    private void registerAnalyticsAnonymousId(final SegmentIoSink segmentSink) {
        // Read before the registration gate so it is also passed to HereAppboy below when
        // registration is skipped.
        final String segmentAnonymousId = segmentSink.getAnonymousId();

        // Registers only when the analytics switch is on, the persisted flag says the ID is not
        // yet registered, and Analytics is initialized.
        if (GeneralImprovementFeatureSwitches.ANALYTICS.isEnabled()
                && !AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdRegistered
                .get() && Analytics.isInitialized()) {

            final hacId hacId = new hacId();
            hacId.anonymousId = segmentAnonymousId;

            final ScbeConnectionManager scbeConnectionManager = Preconditions.checkNotNull(
                    ScbeConnectionManager.instance());

            // On Completed the persisted flag is set and sync is attempted; any other status is
            // only logged, leaving the flag false so the next process start tries again.
            scbeConnectionManager.getService().register(hacId,
                    new ScbeService.ResponseTListener() {
                        @Override
                        public <T extends ScbeObject> void onResponse(
                                final ScbeResponseT<T> scbeResponseT) {
                            if (scbeResponseT.Status
                                    != ScbeResponseBase.ScbeResponseStatus.Completed) {
                                String errorMessage =
                                        "Register Analytics anonymous id failed. Scbe response:"
                                                + scbeResponseT.Status;

                                Log.e(LOG_TAG, errorMessage);
                            } else {
                                AppPersistentValueGroup.getInstance()
                                        .AnalyticsAnonymousIdRegistered.set(true);
                                syncAnalyticsAnonymousIdWhenLoggedIn();
                            }
                        }
                    });
        }

        if (segmentAnonymousId != null) {
            HereAppboy.setExternalUserId(m_application, segmentAnonymousId);
        }
    }

    private void syncAnalyticsAnonymousIdWhenLoggedIn() {
        // Sync requires the analytics switch and a registered ID; otherwise nothing happens.
        if (!GeneralImprovementFeatureSwitches.ANALYTICS.isEnabled() ||
                !AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdRegistered.get()) {
            return;
        }

        if (!HereAccountManager.isSignedIn()) {
            // When not signed in, each account change is checked; the first signed-in update
            // removes the observer and syncs once.
            m_accountObserver = new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    if (HereAccountManager.isSignedIn()) {
                        HereAccountObservable.getInstance().deleteObserver(m_accountObserver);

                        syncAnalyticsAnonymousId();
                    }
                }
            };
            HereAccountObservable.getInstance().addObserver(m_accountObserver);
        } else {
            syncAnalyticsAnonymousId();
        }
    }

    /**
     * Synchronized so the flag check and set stay atomic between the observer callback, the
     * registration callback and the init thread.
     */
    private synchronized void syncAnalyticsAnonymousId() {
        if (m_duringSync) {
            return;
        }

        m_duringSync = true;

        // Goes on only when the ID is registered but not yet synced, online connections are
        // allowed, the network is connected and it is not roaming.
        if (!isAnonymousIdReady() || !isSafelyConnected()) {
            return;
        }

        final ScbeConnectionManager scbeConnectionManager =
                Preconditions.checkNotNull(ScbeConnectionManager.instance());

        // Opens a pending operation under this key; the response callback closes it with the same
        // key.
        scbeConnectionManager.newPendingOp(LOG_TAG + ".syncAnalyticsAnonymousId");

        scbeConnectionManager.getService().synchronize(hacId.class,
                new ScbeService.ResponseSyncListener() {
                    @Override
                    public <T extends ScbeObject> void onResponse(
                            final ScbeSynchronizeResponse<T> scbeResponse) {
                        ScbeResponseBase.ScbeResponseStatus status = scbeResponse.Status;

                        if (status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                            logSynchronizationError(scbeResponse);
                        } else {
                            // Once set, isAnonymousIdReady returns false, so a successful sync is
                            // not repeated in later runs.
                            AppPersistentValueGroup.getInstance()
                                    .AnalyticsAnonymousIdSynced.set(true);
                        }

                        m_duringSync = false;
                        scbeConnectionManager.completePendingOp(
                                LOG_TAG + ".syncAnalyticsAnonymousId");
                    }
                });
    }

    private <T extends ScbeObject> void logSynchronizationError(
            final ScbeSynchronizeResponse<T> scbeResponse) {
        // Puts the status and the exception on separate log lines.
        final String ln = System.getProperty("line.separator");

        String errorMessage =
                "Synchronize Analytics anonymous id failed. Scbe response:"
                        + scbeResponse.Status + ln
                        + "ErrorException: " + scbeResponse.ErrorException;

        Log.e(LOG_TAG, errorMessage);
    }

    private boolean isAnonymousIdReady() {
        // Registered=true and synced=false gives true; after a successful sync, synced=true gives
        // false.
        return AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdRegistered.get()
                && !AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdSynced.get();
    }

    private boolean isSafelyConnected() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance().isConnected() && !NetworkManager.getInstance()
                .isRoaming();
    }
}

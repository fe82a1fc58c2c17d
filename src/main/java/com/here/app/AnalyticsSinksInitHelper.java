/*
 * Starts the analytics sinks on a background thread, then ties their anonymous id to the backend.
 * The thread sets up the Scbe proxy and connection manager, installs the Amplitude and NPS sinks
 * with Analytics and initializes them. When Amplitude's init callback runs, its anonymous id goes
 * to the NPS sink and to Analytics as the external user id. While the improvement-program switch
 * is on, the id is registered with the Scbe service and later synchronized once the user is signed
 * in and may connect without roaming. The persistent flags AnalyticsAnonymousIdRegistered and
 * AnalyticsAnonymousIdSynced carry this progress across launches.
 */
package com.here.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.here.app.ftu.activities.UpdatedTermsUtil;

import com.here.components.account.HereAccountManager;
import com.here.components.account.HereAccountObservable;
import com.here.components.analytics.AmplitudeSink;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.ConditionalAnalyticsSink;
import com.here.components.analytics.NPSAmplitudeSink;
import com.here.components.core.GeneralImprovementFeatureSwitches;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.hacId;
import com.here.components.network.NetworkManager;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.utils.Preconditions;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

/**
 * Initialize analytics sinks in own thread to not block main thread.
 */
public class AnalyticsSinksInitHelper {

    /**
     * Prefix of the pending-operation name opened and closed on ScbeConnectionManager around a
     * sync.
     */
    public static final String LOG_TAG = SetupAnalyticsTask.class.getSimpleName();

    @NonNull
    public final Application m_application;
    /**
     * True while a synchronize request is outstanding; it is set inside the synchronized
     * syncAnalyticsAnonymousId and cleared in that request's response.
     */
    public boolean m_duringSync;

    @NonNull
    public final Observer m_accountObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            if (HereAccountManager.isSignedIn()) {
                HereAccountObservable.getInstance().deleteObserver(m_accountObserver);
                syncAnalyticsAnonymousId();
            }
        }
    };

    /**
     * Each call builds a fresh helper, so each call starts its own thread with its own
     * m_duringSync flag.
     */
    public static void init(@NonNull Application application) {
        AnalyticsSinksInitHelper setupAnalyticsTask = new AnalyticsSinksInitHelper(application);
        setupAnalyticsTask.init();
    }

    /**
     * Starts the analytics sinks once the user has accepted the terms, those of the first run and
     * any updated ones.
     */
    public static void initIfUserAcceptedTerms(@NonNull Application application) {
        // Both the stored terms acceptance and the absence of a pending updated-terms dialog are
        // required; otherwise nothing starts here and a later call must start the sinks.
        if (AppPersistentValueGroup.getInstance().TosAccepted.get()
                && !UpdatedTermsUtil.shouldShowUpdatedtermsDialog()) {
            init(application);
        }
    }

    public AnalyticsSinksInitHelper(@NonNull Application application) {
        m_application = application;
    }

    public void init() {
        // The class lock covers only creating and starting the thread, not the work the thread
        // does.
        synchronized (AnalyticsSinksInitHelper.class) {
            Thread initThread = createThread();
            initThread.start();
        }
    }

    @NonNull
    private Thread createThread() {
        return new Thread(() -> {
            // Runs before the sinks are set up because the registration and sync steps later fetch
            // ScbeConnectionManager.instance() through checkNotNull, which throws if the instance
            // is null.
            ScbeProxy.INSTANCE.initSync(m_application);
            ScbeConnectionManager.init();

            initializeSinks();
        });
    }

    private void initializeSinks() {
        AmplitudeSink amplitudeSink = AmplitudeSink.getInstance();
        ConditionalAnalyticsSink npsSink = NPSAmplitudeSink.getInstance();

        // The sinks are handed to Analytics before either is initialized. NPS gets no callback;
        // Amplitude's callback does the id work and the first-session flush.
        setAnalyticsSinks(amplitudeSink, npsSink);

        npsSink.init(m_application, null);
        amplitudeSink.init(m_application, () -> {
            initExternalUserId(amplitudeSink);
            AnalyticsSinksInitHelper.logFirstSessionEventIfNeeded();
        });
    }

    /**
     * With a null anonymous id the id steps are skipped, but the sync is still tried; it only acts
     * if an id was registered on an earlier launch.
     */
    private void initExternalUserId(@NonNull AmplitudeSink amplitudeSink) {
        String anonymousId = amplitudeSink.getAnonymousId();
        if (anonymousId != null) {
            NPSAmplitudeSink.getInstance().setUserId(anonymousId);
            registerAnalyticsAnonymousId(anonymousId);
            setExternalUserId(m_application, anonymousId);
        }

        syncAnalyticsAnonymousIdWhenLoggedIn();
    }

    /**
     * Registers at most once across launches through the persistent flag, and only when Analytics
     * is initialized. UserId is stored before the request goes out, whatever its outcome. Only a
     * Completed response sets the flag and moves on to the sync, so after a failure the next
     * launch tries again.
     */
    private void registerAnalyticsAnonymousId(@NonNull String anonymousId) {
        if (GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled()) {
            if(!AppPersistentValueGroup.getInstance().
                    AnalyticsAnonymousIdRegistered.get() && Analytics.isInitialized()) {
                hacId hacId = new hacId();
                hacId.anonymousId = anonymousId;
                GeneralPersistentValueGroup.getInstance().UserId.set(anonymousId);
                Preconditions.checkNotNull(
                        ScbeConnectionManager.instance()).getService().register(hacId,
                        new ScbeService.ResponseTListener() {
                            @Override
                            public <T extends ScbeObject> void onResponse(
                                    ScbeResponseT<T> response) {
                                if (response.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                                    String errorLog = "Register Analytics anonymous id failed. Scbe response:" + response.Status;
                                } else {
                                    AppPersistentValueGroup.getInstance()
                                            .AnalyticsAnonymousIdRegistered.set(true);
                                    syncAnalyticsAnonymousIdWhenLoggedIn();
                                }
                            }
                        });
            }
        }
    }

    /**
     * True only between registration and a successful sync; once AnalyticsAnonymousIdSynced is
     * true, no further sync is attempted.
     */
    private boolean isAnonymousIdReady() {
        return AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdRegistered.get() &&
                !AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdSynced.get();
    }

    /**
     * Needs the user's permission to go online, an active connection and no roaming, all three at
     * once.
     */
    private boolean isSafelyConnected() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                && NetworkManager.getInstance().isConnected()
                && !NetworkManager.getInstance().isRoaming();
    }

    /**
     * A call made while a request is outstanding returns at once. The pending op is opened before
     * the request and completed in both response branches, so each open has a matching close.
     */
    private synchronized void syncAnalyticsAnonymousId() {
        if (m_duringSync) {
            return;
        }

        if (isAnonymousIdReady() && isSafelyConnected()) {
            m_duringSync = true;

            ScbeConnectionManager scbeConnectionManager =
                    Preconditions.checkNotNull(ScbeConnectionManager.instance());
            scbeConnectionManager.newPendingOp(LOG_TAG + ".syncAnalyticsAnonymousId");

            ScbeService.ResponseSyncListener scbeListener = new ScbeService.ResponseSyncListener() {
                @Override
                public <T extends ScbeObject> void onResponse(
                        ScbeSynchronizeResponse<T> response) {
                    if (response.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
                        logSynchronizationError(response);
                    } else {
                        AppPersistentValueGroup.getInstance()
                                .AnalyticsAnonymousIdSynced.set(true);
                    }

                    // Cleared on success and on failure alike, so a later call can retry while the
                    // synced flag is still false.
                    m_duringSync = false;
                    scbeConnectionManager.completePendingOp(LOG_TAG + ".syncAnalyticsAnonymousId");
                }
            };
            scbeConnectionManager.getService().synchronize(
                    hacId.class, scbeListener);
        }
    }

    /**
     * Called after the id is handed out and again after a successful registration. Unless the user
     * is signed in, it defers the sync to m_accountObserver.
     */
    private void syncAnalyticsAnonymousIdWhenLoggedIn() {
        if (GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled() &&
                AppPersistentValueGroup.getInstance().AnalyticsAnonymousIdRegistered.get()) {
            if (!HereAccountManager.isSignedIn()) {
                HereAccountObservable.getInstance().addObserver(m_accountObserver);
            } else {
                syncAnalyticsAnonymousId();
            }
        }
    }

    public static void setExternalUserId(@NonNull Context context, @NonNull String anonymousId) {
        Analytics.setExternalUserId(context, anonymousId);
    }

    /**
     * The flag is cleared before the flush, so the first-session event is flushed only while the
     * stored flag is still true.
     */
    public static void logFirstSessionEventIfNeeded() {
        if (AppPersistentValueGroup.getInstance().FirstTimeSession.get()) {
            AppPersistentValueGroup.getInstance().FirstTimeSession.set(false);
            Analytics.getInstance().flushFirstTimeSessionEvent();
        }
    }

    /**
     * Analytics receives the sinks in argument order: Amplitude first, then NPS.
     */
    private void setAnalyticsSinks(ConditionalAnalyticsSink... sinks) {
        Analytics.setSinks(Arrays.asList(sinks));
    }

    private <T extends ScbeObject> void logSynchronizationError(
            @NonNull ScbeSynchronizeResponse<T> response) {
        String newline = System.getProperty("line.separator");
        String errorLog = "Synchronize Analytics anonymous id failed. Scbe response:" + response.Status +
                newline + "ErrorException: " + response.ErrorException;
    }
}

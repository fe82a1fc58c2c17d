/*
 * Drives the report screen: it keeps the reportable causes, records a location and time when a
 * view attaches, and submits at most one report per attach. It tracks a message id that is changed
 * by speech callbacks, permission results and a timer. From that id it builds a cached view model
 * that says whether the microphone shows and records. Each change clears the cache and tells the
 * attached view, which pulls a fresh model. A selection, by tap or by recognized speech, submits
 * through the client and then asks the view to animate the tile. The report listener is told only
 * when that animation ends.
 */
package com.here.dti.driving;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.util.Log;

import com.here.automotive.dticlient.R;
import com.here.components.data.DtiMapObject;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.permissions.Permission;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.voice.SpeechTextEngine;
import com.here.dti.DtiManager;
import com.here.dti.DtiMapObjectProvider;
import com.here.dti.DtiPersistentValueGroup;
import com.here.dti.DtiTimer;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.DtiLocation;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DtiReportViewPresenter extends HerePresenter<DtiReportViewContract.View>
        implements SpeechTextEngine.Listener, DtiReportViewContract.Presenter {

    private static final String TAG = "DtiReportViewPresenter";
    /**
     * Countdown length handed to the view, 10 seconds as 10000 ms.
     */
    private static final long TIMER_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private final DtiReportViewContract.Presenter.ReportListener m_reportListener;
    private final DtiTimer m_timer;
    private final PermissionsHelper m_permissionHelper;
    private final DtiClient m_client;
    private final DtiVoiceParser m_voiceParser;
    /**
     * A LinkedHashMap keeps the provider's order, which the view's grid and its in-place tile
     * updates depend on.
     */
    private final HashMap<DtiCause, DtiMapObject> m_reportableMap;

    /**
     * Captured on attach and cleared after one submission. While null, onCauseSelected ignores
     * every selection, so each attach allows at most one report.
     */
    private DtiLocation m_reportLocation;
    private boolean m_showPermissionSettings;
    private long m_reportTimeMs = 0L;
    private DtiReportViewContract.Presenter.ViewModel m_viewModel;
    /**
     * This id sets the shown text and also whether the microphone records, since recording happens
     * only while it equals the listening message.
     */
    private int m_messageId = R.string.dtimod_voice_listening;

    public DtiReportViewPresenter(final ReportListener reportListener,
                                  final PermissionsHelper permissionHelper,
                                  final DtiVoiceParser voiceParser) {
        // Wires the presenter to the shared DtiManager client and object provider and a new
        // DtiTimer.
        this(reportListener,
                permissionHelper,
                voiceParser,
                DtiManager.getInstance().getClient(),
                DtiManager.getInstance().getObjectProvider(),
                new DtiTimer(1));
    }

    private DtiReportViewPresenter(final ReportListener reportListener,
                           final PermissionsHelper permissionHelper,
                           final DtiVoiceParser voiceParser,
                           final DtiClient client,
                           final DtiMapObjectProvider objectProvider,
                           final DtiTimer timer) {
        m_reportListener = reportListener;
        m_permissionHelper = permissionHelper;
        m_voiceParser = voiceParser;
        m_client = client;
        m_timer = timer;
        m_reportableMap = new LinkedHashMap<>();
        // A repeated cause keeps its first position in the map but holds the object from its last
        // put.
        for (final DtiCause cause : objectProvider.getReportableCauses()) {
            m_reportableMap.put(cause, objectProvider.get(cause));
        }
    }

    @Override
    public void attachView(final DtiReportViewContract.View reportView) {
        super.attachView(reportView);

        // Each attach starts in the listening state, whatever message was left from an earlier
        // attach.
        m_messageId = R.string.dtimod_voice_listening;
        m_reportLocation = m_client.getLocationProvider().getLocation();
        // Without a location no model is pushed to the view, and selections stay ignored until a
        // later attach finds one.
        if (m_reportLocation == null) {
            Log.w(TAG, "Opened report view without location");
            return;
        }
        m_reportTimeMs = System.currentTimeMillis();
        notifyView();
    }

    @Override
    public DtiReportViewContract.Presenter.ViewModel getViewModel() {
        // Rebuilt only after notifyView has cleared the cache, so the timer is rescheduled once
        // per change and not on every call.
        if (m_viewModel == null) {
            final boolean isVoiceEnabled = DtiPersistentValueGroup.getInstance().voiceInputEnabled.get();
            final boolean isListeningState = m_messageId == R.string.dtimod_voice_listening;

            // For example, voice enabled with the recognizing message gives false, so the view
            // stops listening.
            boolean isRecording = isVoiceEnabled && isListeningState;
            final SpeechTextEngine.Listener speechListener = isVoiceEnabled ? this : null;
            // Clears any pending revert so that at most one is queued at a time.
            m_timer.clear();
            // A missing microphone permission overrides any other message and turns recording off.
            if (!m_permissionHelper.isPermissionGranted(Permission.RECORD_AUDIO)) {
                m_messageId = R.string.dtimod_voice_missing_permission;
                isRecording = false;
            } else if (!isRecording) {
                m_timer.schedule(() -> {
                    m_messageId = R.string.dtimod_voice_listening;
                    notifyView();
                });
            }

            // The microphone is shown exactly when voice input is enabled in the persistent
            // settings.
            m_viewModel = new ViewModel(m_reportableMap,
                    m_messageId,
                    isVoiceEnabled,
                    isRecording,
                    TIMER_MILLIS,
                    speechListener);
        }
        return m_viewModel;
    }

    @Override
    public void onCauseSelected(final DtiCause cause, final boolean isVoiceEntry) {
        // Ignores selections made before a location exists or after a report was already submitted
        // during this attach.
        if (m_reportLocation == null) {
            return;
        }
        m_client.submitMessage(cause, m_reportLocation, m_reportTimeMs);
        m_reportLocation = null;
        m_reportTimeMs = 0L;

        // When no view is attached, the cause is still submitted, but the report listener is never
        // called.
        if (isAttached()) {
            // A cut short animation ends too (after its cancel), so the end alone reports, once.
            getView().animateCause(cause, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    m_reportListener.onCauseReported(cause, isVoiceEntry);
                }
            });
        }
    }

    /**
     * For microphone clicked events, only respond to taps when missing a permission.
     */
    @Override
    public void onMicrophoneClicked() {
        if (m_permissionHelper.isPermissionGranted(Permission.RECORD_AUDIO)) {
            return;
        }
        // Records the explanation flag before asking for permission. A denial opens settings only
        // if the flag was false both before the request and after the denial.
        m_showPermissionSettings = !m_permissionHelper.shouldShowExplanation(Permission.RECORD_AUDIO);
        m_permissionHelper.requestPermissions(Collections.singletonList(Permission.RECORD_AUDIO));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
        final int[] grantResults) {
        // Walks the results until the first record-audio entry, handles that entry alone and
        // returns; other permissions are ignored.
        for (int i = 0, len = grantResults.length; i < len; ++i) {
            final boolean isAudioPermission = Permission.lookup(permissions[i]) == Permission.RECORD_AUDIO;
            if (isAudioPermission) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Only open system settings if user checked "Never Ask Again".
                    if (!m_permissionHelper.shouldShowExplanation(Permission.RECORD_AUDIO)
                            && m_showPermissionSettings) {
                      m_permissionHelper.requestPermanentDeniedPermissions();
                    }
                } else {
                    // A grant returns to listening. The rebuilt model then sees the permission and
                    // records.
                    m_messageId = R.string.dtimod_voice_listening;
                    notifyView();
                }
                return;
            }
        }
    }

    // Implement SpeechTextEngine.Listener methods.

    @Override
    public void onReady() {
        m_messageId = R.string.dtimod_voice_listening;
        notifyView();
    }

    @Override
    public void onSpeechStarted() {
        m_messageId = R.string.dtimod_voice_listening;
        notifyView();
    }

    @Override
    public void onSpeechEnded() {
        // The recognizing message makes the next model non-recording, and getViewModel schedules
        // the timer that returns to listening.
        m_messageId = R.string.dtimod_voice_recognizing;
        notifyView();
    }

    @Override
    public void onSoundReceived(final float rmsdB) { }

    @Override
    public void onResultsReceived(final List<String> results) {
        // Results are tried in list order, and the first one the parser maps to a cause wins.
        DtiCause matchedCause = null;
        for (final String text : results) {
            matchedCause = m_voiceParser.identifyCause(text);
            if (matchedCause != null) {
                break;
            }
        }
        if (matchedCause != null) {
            onCauseSelected(matchedCause, true);
        } else {
            m_messageId = R.string.dtimod_voice_error_not_recognized;
            notifyView();
        }
    }

    @Override
    public void onError(final SpeechTextEngine.ErrorCode errorCode) {
        switch (errorCode) {
            case ERROR_NETWORK:
            case ERROR_NETWORK_TIMEOUT:
                m_messageId = R.string.dtimod_voice_error_network;
                break;
            case ERROR_INSUFFICIENT_PERMISSIONS:
                m_messageId = R.string.dtimod_voice_error_permissions;
                break;
            case ERROR_NO_MATCH:
            case ERROR_SPEECH_TIMEOUT:
                m_messageId = R.string.dtimod_voice_error_not_recognized;
                break;
            // Any other error code leaves the message and the view unchanged.
            default:
                return;
        }
        notifyView();
    }

  private void notifyView() {
        // Only invalidates the cache; the new model is built lazily when the view calls
        // getViewModel from onViewModelChanged.
        m_viewModel = null;
        if (isAttached()) {
          getView().onViewModelChanged();
        }
    }
}

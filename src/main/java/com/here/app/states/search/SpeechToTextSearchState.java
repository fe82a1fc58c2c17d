/*
 * Drives a voice search screen. It records microphone audio, streams it through a chain of audio
 * pipes into a cloud recognizer, extracts a search phrase from the result and opens a search for
 * that phrase. Lifecycle calls gate the flow: onCreate adds a permission overlay when audio
 * recording is not granted, and onResume either re-attaches that overlay or builds the cloud
 * objects and starts a listening attempt. The recorder, speech detection, recognizer and handler
 * callbacks all read m_sessionState and check it before moving the session from IDLE through
 * LISTENING and RECOGNIZING to RECOGNIZED. A Handler defers UI work: it animates the level circle
 * and opens results after a retry window, and onPause removes its pending messages before
 * disposing the session.
 */
package com.here.app.states.search;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.LongDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.NuanceEnvironment;
import com.here.components.backends.Servers;
import com.here.components.permissions.Permission;
import com.here.components.permissions.PermissionsContract;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.permissions.PermissionsView;
import com.here.components.permissions.RecordAudioPermissionsPresenter;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.HereLinearGradientCircle;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereTextView;
import com.here.components.widget.SweepGradientCircleProgress;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;
import com.nuance.dragon.toolkit.a.b.a_2;
import com.nuance.dragon.toolkit.a.b.b_2;
import com.nuance.dragon.toolkit.a.e;
import com.nuance.dragon.toolkit.a.q;
import com.nuance.dragon.toolkit.audio.a.d;
import com.nuance.dragon.toolkit.audio.b.c;
import com.nuance.dragon.toolkit.audio.g;
import com.nuance.dragon.toolkit.audio.h;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use audio recorder to capture speech data from the microphone and send to Nuance cloud.
 */

@SuppressWarnings("PMD.GodClass")
public class SpeechToTextSearchState extends HereMapActivityState<HereMapOverlayView>
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Routes state intents that carry the speech-to-text search action to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SpeechToTextSearchState.class) {

        @Override
        public final void initialize() {
            addActions("com.here.intent.action.SPEECH_TO_TEXT_SEARCH");
        }
    };

    /**
     * Header name paired with the recognizer's session id in performSearch, so the search request
     * carries that id.
     */
    public static final String CUSTOM_HEADER_NUANCE_SESSION_ID = "NSID";

    /**
     * Energy level that normalizeSoundLevel maps to 100 percent; higher levels are capped at 100.
     */
    private static final float VOICE_LEVEL_MAX_VALUE = 0.4f;

    private static final String LOG_TAG = SpeechToTextSearchState.class.getSimpleName();

    private static final String COMMAND_NAME = "DRAGON_NLU_ASR_CMD";

    private static final g AUDIO_TYPE = g.d;
    /**
     * Milliseconds, as sendMessageDelayed counts them, that a recognized phrase stays on screen
     * before the search opens. A tap in this window cancels the pending search and retries.
     */
    private static final long TAP_TO_RETRY_DELAY = 3000;
    /**
     * Distinct message ids let removeMessages cancel the pending search and the queued level
     * animations independently of each other.
     */
    private static final int HANDLE_MSG_ID_OPEN_SEARCH_RESULTS = 2;
    private static final int HANDLE_MSG_ID_START_LISTENING_ANIMATION = 1;

    /**
     * Passed to the timeout pipe built for each attempt. When it fires, listening stops and the
     * error state is started.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Limits m_sessionState to the six session constants that follow.
     */
    @Retention(RetentionPolicy.SOURCE)
    @LongDef({STATE_IDLE, STATE_LISTENING, STATE_RECOGNIZING, STATE_RECOGNIZED, STATE_CANCELED, STATE_ERROR})
    @interface State {

    }


    private static final int STATE_IDLE = 0; // The session is not currently active.
    private static final int STATE_LISTENING = 1; // The session is listening for audio.
    private static final int STATE_RECOGNIZING = 2; // The session has detected end of speech.
    private static final int STATE_RECOGNIZED = 3; // The session succeeded with a recognition result.
    private static final int STATE_CANCELED = 4; // The session was canceled.
    private static final int STATE_ERROR = 5; // The session was canceled because of an error.

    /**
     * Created anew in initSpeechToText on every resume. setState calls a on it each time the
     * CANCELED state is entered.
     */
    @Nullable
    private com.nuance.dragon.toolkit.a.b.c m_cloudRecognizer;
    @Nullable
    private e m_cloudServices;

    /**
     * Last link of the audio chain, and the one handed to the recognizer in startListening.
     * prepareForListening rebuilds all pipe fields for each attempt, and cleanupPipes nulls them.
     */
    @Nullable
    private d m_endPointerPipe;
    @Nullable
    private com.nuance.dragon.toolkit.audio.a.h<com.nuance.dragon.toolkit.audio.b_2> m_timeoutPipe;
    @Nullable
    private com.nuance.dragon.toolkit.audio.a.c<com.nuance.dragon.toolkit.audio.b_2, com.nuance.dragon.toolkit.audio.b_2> m_encoderPipe;
    @Nullable
    private com.nuance.dragon.toolkit.audio.a.a_2 m_audioEnergyCalculatorPipe;

    /**
     * Null whenever no recording is in progress. stopListening tests it, so a second call skips
     * the teardown.
     */
    @Nullable
    private c m_recorderSource;

    /**
     * Rebuilt for each attempt, so every attempt sends a new random application session id.
     */
    @Nullable
    private com.nuance.dragon.toolkit.a.b.d m_recogSpec;

    private FrameLayout m_microphoneIcon;
    private HereLinearGradientCircle m_hereLinearGradientCircle;
    private SweepGradientCircleProgress m_sweepGradientCircleAnimation;
    private HereTextView m_infoAndRecognizedText;
    private HereTextView m_tapToRetryText;

    /**
     * The value can be one of the following: STATE_IDLE, STATE_LISTENING, ...
     */
    @State
    private int m_sessionState;
    private final PermissionsHelper m_permissionsHelper;
    private View m_rootView;
    @Nullable
    private PermissionsContract.Presenter m_permissionsPresenter;
    private PermissionsView m_permissionsView;

    /**
     * Starts in IDLE. Views and the speech session are only created later, in onCreate and
     * onResume.
     */
    public SpeechToTextSearchState(@NonNull MapStateActivity context) {
        super(context);
        m_permissionsHelper = new PermissionsHelper(m_activity);
        m_sessionState = STATE_IDLE;
    }

    /**
     * initState runs whether or not the permission overlay was added, so the microphone views
     * exist before onResume starts a session.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!m_permissionsHelper.isPermissionGranted(Permission.RECORD_AUDIO)) {
            initRecordAudioPermissionCheck();
        }
        initState();
    }

    private void initState() {
        m_rootView = registerView(R.layout.speech_to_text_search_state);
        m_hereLinearGradientCircle = findViewById(R.id.microphoneIconVoiceAnimation);
        m_sweepGradientCircleAnimation = findViewById(R.id.microphoneIconWaitAnimation);
        m_infoAndRecognizedText = findViewById(R.id.infoAndRecognizedText);
        m_tapToRetryText = findViewById(R.id.tapToRetryText);
        m_microphoneIcon = findViewById(R.id.microphoneIcon);
        m_microphoneIcon.setOnClickListener(m_onClickListener);
    }

    /**
     * Disables the activity container if there is one. It then creates fresh services and a fresh
     * recognizer before starting the first attempt, so each resume replaces the previous ones.
     */
    private void initSpeechToText() {
        HereSideMenuActivityContainer activityContainer = getActivityContainer();
        if (null != activityContainer) {
            activityContainer.setEnabled(false);
        }
        m_cloudServices = createCloudServices(m_activity);
        m_cloudRecognizer = createCloudRecognizer(m_cloudServices);

        startListening();
    }

    /**
     * If the overlay was created and permission is still missing, the overlay is re-attached
     * instead of starting a session. Once permission is granted, or if it was already granted at
     * create time, each resume starts listening.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != m_permissionsPresenter && !m_permissionsHelper.isPermissionGranted(Permission.RECORD_AUDIO)) {
            m_permissionsPresenter.attachView(m_permissionsView);
        } else {
            initSpeechToText();
        }
    }

    /**
     * Pending messages are removed first, so no search opens and no level animation plays after
     * pause. The session passes through CANCELED inside disposeSpeechSession and ends in IDLE.
     */
    @Override
    public void onPause() {
        super.onPause();
        m_handler.removeMessages(HANDLE_MSG_ID_START_LISTENING_ANIMATION);
        m_handler.removeMessages(HANDLE_MSG_ID_OPEN_SEARCH_RESULTS);
        disposeSpeechSession();
        setState(STATE_IDLE);
    }

    @Override
    public void onStop() {
        // Pairs with the re-attach in onResume, so the presenter never holds the overlay while the
        // state is stopped.
        super.onStop();
        if (null != m_permissionsPresenter) {
            m_permissionsPresenter.detachView();
        }
    }

    @Override
    public boolean onLongPressEvent(PointF point) {
        // Consume the long press event
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Logs the close tap, then leaves back handling to the base state.
        Analytics.log(new AnalyticsEvent.VoiceSearchCloseTapped());
        return super.onBackPressed();
    }

    /**
     * Releases the recorder source, then the pipes, then the cloud services. It finally enters
     * CANCELED, so setState also calls a on the recognizer. Every release step checks for null, so
     * parts that are already released are skipped.
     */
    protected void disposeSpeechSession() {
        if (null != m_recorderSource) {
            m_recorderSource.h();
            m_recorderSource = null;
        }

        cleanupPipes();

        if (m_cloudServices != null) {
            m_cloudServices.a();
        }

        setState(STATE_CANCELED);
    }

    /**
     * Every state change goes through here. Entering CANCELED while a recognizer exists also calls
     * a on it, and disposeSpeechSession relies on this.
     */
    private void setState(@State int state) {
        m_sessionState = state;
        if (STATE_CANCELED == m_sessionState && null != m_cloudRecognizer) {
            m_cloudRecognizer.a();
        }
    }

    /**
     * The app key arrives from the environment as hex text and is converted to bytes; an
     * odd-length key throws IllegalArgumentException here. Host, port, app id and key feed the
     * config builder, and the built config backs the returned services object.
     */
    protected e createCloudServices(Context context) {
        com.nuance.dragon.toolkit.e.a_2 codecContextFactory = new com.nuance.dragon.toolkit.e.a_2(
                new com.nuance.dragon.toolkit.d.b.c(m_activity));

        final NuanceEnvironment nuanceEnvironment = Servers.getNuanceEnvironment();
        final byte[] appKey = convertStringAppKeyToBytes(nuanceEnvironment.getAppKey(context));

        com.nuance.dragon.toolkit.a.d.a_2 configBuilder = new com.nuance.dragon.toolkit.a.d.a_2(nuanceEnvironment.getServerHost(), nuanceEnvironment.getServerPort(), nuanceEnvironment.getAppId(context), appKey, g.g_2, g.g_2);

        configBuilder.a = "HERESampleApp";
        configBuilder.n = true;
        configBuilder.o = null;
        configBuilder.p = null;

        com.nuance.dragon.toolkit.a.d serverConfig = configBuilder.a();

        return new com.nuance.dragon.toolkit.a.w(codecContextFactory, serverConfig, null, false,
                null, null);
    }

    /**
     * prepareForListening and initSpeechToText obtain every toolkit object through protected
     * factories like this one, so a subclass can substitute any of them.
     */
    protected com.nuance.dragon.toolkit.a.b.c createCloudRecognizer(e cloudServices) {
        return new com.nuance.dragon.toolkit.a.b.c(cloudServices);
    }

    protected c createRecorderSource() {
        return new com.nuance.dragon.toolkit.audio.b.a_2(AUDIO_TYPE);
    }

    protected com.nuance.dragon.toolkit.audio.a.g createEncoderPipe() {
        return new com.nuance.dragon.toolkit.audio.a.g();
    }

    protected com.nuance.dragon.toolkit.audio.a.h<com.nuance.dragon.toolkit.audio.b_2> createTimeoutPipe() {
        // The callback stops listening and opens the error state without checking m_sessionState
        // first.
        return new com.nuance.dragon.toolkit.audio.a.h<>(TIMEOUT, new com.nuance.dragon.toolkit.audio.a.h.a_2() {
            @Override
            public void onTimeout() {
                stopListening();
                onRecognizedWithError();
            }
        });
    }

    protected d createEndPointerPipe() {
        // End-of-speech events from this pipe reach m_speechDetectionListener.
        return new d(m_speechDetectionListener);
    }

    protected com.nuance.dragon.toolkit.audio.a.a_2 createAudioEnergyCalculatorPipe() {
        // Energy readings from this pipe reach m_audioEnergyListener, which turns them into level
        // animation messages.
        return new com.nuance.dragon.toolkit.audio.a.a_2(m_audioEnergyListener);
    }

    protected com.nuance.dragon.toolkit.a.b.d createRecogSpec() {
        // Builds the recognition command from two parts. The first is a correlation dictionary
        // holding the locale, the UI language, the dictation language and a fresh random session
        // UUID. The second is a REQUEST_INFO parameter that wraps an app-server dictionary and is
        // appended to the spec's d list.
        final Locale locale = Locale.getDefault();

        com.nuance.dragon.toolkit.b.b.a_2.c correlationIdAndLocation = new com.nuance.dragon.toolkit.b.b.a_2.c();
        correlationIdAndLocation.a("application", "DEMO_AUTO_HERE");
        correlationIdAndLocation.a("location", "<45.492871, -73.577156> +/- 150.0m");
        correlationIdAndLocation.a("locale", locale.getDisplayCountry());
        correlationIdAndLocation.a("ui_language", locale.getLanguage());
        correlationIdAndLocation.a("application_session_id", UUID.randomUUID().toString());
        correlationIdAndLocation.a("dictation_type", "ccpoi_nav");
        // Dictation language in three-letter form; for example, Locale.US gives eng-USA.
        correlationIdAndLocation.a("dictation_language", getIso3LocaleString(locale));

        com.nuance.dragon.toolkit.a.b.d recogSpec = new com.nuance.dragon.toolkit.a.b.d(
                COMMAND_NAME,
                correlationIdAndLocation,
                "AUDIO_INFO");

        // Data for the application server
        com.nuance.dragon.toolkit.b.b.a_2.c appServerData = new com.nuance.dragon.toolkit.b.b.a_2.c();
        appServerData.a("timezone", "");
        appServerData.a("action_mode", "default");
        appServerData.a("actions", new com.nuance.dragon.toolkit.b.b.a_2.g());
        appServerData.a("persona", "");
        appServerData.a("grammar_list", new com.nuance.dragon.toolkit.b.b.a_2.g());

        // Request info parameter of the recognition command
        com.nuance.dragon.toolkit.b.b.a_2.c requestInfo = new com.nuance.dragon.toolkit.b.b.a_2.c();
        requestInfo.a("text", "");
        requestInfo.a("start", 0);
        requestInfo.a("end", 0);
        requestInfo.a("appserver_data", appServerData);
        requestInfo.a("enable_profanity_filtering", 1);
        requestInfo.a("grammar_list", new com.nuance.dragon.toolkit.b.b.a_2.g());

        com.nuance.dragon.toolkit.a.h reqParamData = new com.nuance.dragon.toolkit.a.h("REQUEST_INFO",
                requestInfo);

        com.nuance.dragon.toolkit.d.a.a.a_2.a("param", reqParamData);
        recogSpec.d.add(reqParamData);

        return recogSpec;
    }

    protected com.nuance.dragon.toolkit.a.b.c.a_2 getCloudRecognizerListener() {
        return m_cloudRecognizerListener;
    }

    protected c.a_2 getRecorderListener() {
        return m_recorderListener;
    }

    /**
     * onResult reads the parser through this getter, so overriding it changes how a result becomes
     * a phrase.
     */
    protected CloudRecognitionResultsParser getCloudRecognitionResultsParser() {
        return m_cloudRecognitionResultsParser;
    }

    protected h getSpeechDetectionListener() {
        return m_speechDetectionListener;
    }

    /**
     * Holds the state only through a weak reference, so queued or delayed messages do not keep a
     * discarded state reachable. Both message handlers check for null before acting.
     */
    private static class InnerHandler extends Handler {

        private final WeakReference<SpeechToTextSearchState>
                m_speechToTextSearchStateWeakReference;

        private InnerHandler(SpeechToTextSearchState speechToTextSearchState) {
            m_speechToTextSearchStateWeakReference = new WeakReference<>(speechToTextSearchState);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case HANDLE_MSG_ID_OPEN_SEARCH_RESULTS:
                    onHandleOpenSearchResultsMessage(msg);
                    break;

                case HANDLE_MSG_ID_START_LISTENING_ANIMATION:
                    onHandleStartListeningAnimationMessage(msg);
                    break;

                default:
                    Log.e(LOG_TAG, "Unknown handler message id: " + msg.what);
                    break;
            }
        }

        /**
         * A null payload opens the error state. Otherwise the spinner is hidden and a search opens
         * with the recognized text, using the recognizer's e_3 value read at delivery time as the
         * session id.
         */
        private void onHandleOpenSearchResultsMessage(final Message msg) {
            SpeechToTextSearchState speechToTextSearchState = m_speechToTextSearchStateWeakReference.get();
            if (null != speechToTextSearchState) {
                if (null == msg.obj) {
                    speechToTextSearchState.onRecognizedWithError();
                } else {
                    RecognitionResults recognitionResults = (RecognitionResults) msg.obj;

                    speechToTextSearchState.m_sweepGradientCircleAnimation.setVisibility(View.GONE);
                    speechToTextSearchState.performSearch(recognitionResults.getText(), speechToTextSearchState.m_cloudRecognizer.e_3);
                }
            }
        }

        /**
         * arg1 carries the level from 0 to 100. Messages that arrive in any state other than
         * LISTENING are dropped, so the circle stops reacting once speech has ended.
         */
        private void onHandleStartListeningAnimationMessage(Message msg) {
            SpeechToTextSearchState speechToTextSearchState = m_speechToTextSearchStateWeakReference.get();
            if (null != speechToTextSearchState && STATE_LISTENING == speechToTextSearchState.m_sessionState) {
                speechToTextSearchState.m_hereLinearGradientCircle.animateToPercent(msg.arg1);
            }
        }
    }

    /**
     * Created while the state is being constructed, so it uses the looper of the constructing
     * thread.
     */
    private final Handler m_handler = new InnerHandler(this);

    /**
     * Only onStarted acts. It enters LISTENING, which enables level animation and end-of-speech
     * handling, shows the prompt and level circle, and hides the retry text and spinner.
     */
    private final c.a_2 m_recorderListener = new c.a_2() {
        @Override
        public void onStarted(
                c recorder) {
            Analytics.log(new AnalyticsEvent.VoiceSearchRecordingStarted());
            setState(STATE_LISTENING);
            m_infoAndRecognizedText.setText(R.string.nuance_voice_whereto);
            m_hereLinearGradientCircle.setVisibility(View.VISIBLE);
            m_tapToRetryText.setVisibility(View.GONE);
            m_sweepGradientCircleAnimation.setVisibility(View.GONE);
        }

        @Override
        public void onStopped(
                c recorder) {

        }

        @Override
        public void onError(
                c recorder) {

        }
    };



    private final com.nuance.dragon.toolkit.audio.h m_speechDetectionListener =
            new com.nuance.dragon.toolkit.audio.h() {
                @Override
                public void onStartOfSpeech() {
                    // Do nothing
                }

                @Override
                public void onEndOfSpeech() {
                    Analytics.log(new AnalyticsEvent.VoiceSearchRecordingStopped());
                    if (STATE_LISTENING == m_sessionState) {
                        stopListening();
                        startRecognizing();
                    }
                }
            };

    private final com.nuance.dragon.toolkit.audio.c m_audioEnergyListener = new
            com.nuance.dragon.toolkit.audio.c() {
                @Override
                public void onEnergyLevelAvailable(float energyLevel, boolean speechDetected) {
                    int normalizedEnergyLevel = normalizeSoundLevel(energyLevel);
                    m_handler.sendMessage(m_handler.obtainMessage(HANDLE_MSG_ID_START_LISTENING_ANIMATION, normalizedEnergyLevel, 0));
                }
            };

    private final com.nuance.dragon.toolkit.a.b.c.a_2 m_cloudRecognizerListener =
            new com.nuance.dragon.toolkit.a.b.c.a_2() {
                @Override
                public void onTransactionIdGenerated(
                        String transactionId) {
                    // Do nothing
                }

                @Override
                public void onResult(b_2 result) {
                    // Convert result to String
                    String responseResult = "";

                    try {

                        responseResult = getCloudRecognitionResultsParser().parse(result);
                        Analytics.log(new AnalyticsEvent.VoiceSearchSuccessfulResponse());
                        onRecognizedWithSuccess(responseResult, m_cloudRecognizer.e_3);

                    } catch (final JSONException jsonException) {
                        Analytics.log(new AnalyticsEvent.VoiceSearchFailedResponse(jsonException.getMessage()));
                        if (m_sessionState == STATE_RECOGNIZING) {
                            onRecognizedWithError();
                        }
                    }
                }

                @Override
                public void onError(a_2 error) {
                    Analytics.log(new AnalyticsEvent.VoiceSearchFailedResponse(error.a.a));
                    if (m_sessionState == STATE_RECOGNIZING) {
                        onRecognizedWithError();
                    }
                }
            };

    private CloudRecognitionResultsParser m_cloudRecognitionResultsParser = new CloudRecognitionResultsParser() {
        @Override
        public String parse(b_2 result) throws JSONException {
            if (result == null) {
                throw new JSONException("Result is null");
            }
            final com.nuance.dragon.toolkit.d.a.b.a_2 nluResyltJson = new com.nuance.dragon.toolkit.d.a.b.a_2();

            q nluResult = result.a;
            final com.nuance.dragon.toolkit.d.a.b.a_2 nluAursJson = new com.nuance.dragon.toolkit.d.a.b.a_2();
            if (nluResult.a != null) {
                nluAursJson.a("res", nluResult.a.a());
            }

            nluAursJson.a("session", nluResult.b);
            nluResyltJson.a("res", nluAursJson);

            final JSONObject recognitionResults = nluResyltJson.getJSONObject("res");

            // Descends through the app-server payload to the first action and its first instance,
            // then returns the literal value of the Search-phrase slot.
            return recognitionResults.getJSONObject("res").
                    getJSONObject("value").getJSONObject("appserver_results").
                    getJSONObject("value").getJSONObject("payload").getJSONObject("value").
                    getJSONObject("actions").getJSONArray("value").getJSONObject(0).
                    getJSONObject("value").getJSONObject("Instances").getJSONArray("value").
                    getJSONObject(0).getJSONObject("value").
                    getJSONObject("nlu_slot_details").getJSONObject("value").
                    getJSONObject("Search-phrase").getJSONObject("value").
                    getJSONObject("literal").getString("value");
        }
    };

    /**
     * Needs m_cloudRecognizer from initSpeechToText. The spec and the end-pointer pipe must come
     * from the prepareForListening call on the line above, because cleanup nulls them after each
     * attempt.
     */
    private void startListening() {
        prepareForListening();

        m_cloudRecognizer.a(m_recogSpec, m_endPointerPipe, m_cloudRecognizerListener);
    }

    /**
     * Set up the recording pipeline and the recognition spec
     */
    private void prepareForListening() {
        // The state stays IDLE until the recorder reports onStarted.
        setState(STATE_IDLE);

        m_encoderPipe = createEncoderPipe();
        m_audioEnergyCalculatorPipe = createAudioEnergyCalculatorPipe();

        m_recorderSource = createRecorderSource();
        m_endPointerPipe = createEndPointerPipe();
        m_timeoutPipe = createTimeoutPipe();

        // Links each pipe to the one before it, giving source, energy calculator, timeout,
        // encoder, then end pointer. The end pointer is the only piece handed to the recognizer.
        m_recorderSource.a(m_recorderListener);
        m_audioEnergyCalculatorPipe.a(m_recorderSource);
        m_timeoutPipe.a(m_audioEnergyCalculatorPipe);
        m_encoderPipe.a(m_timeoutPipe);
        m_endPointerPipe.a(m_encoderPipe);

        m_recogSpec = createRecogSpec();
    }

    /**
     * Utility method that returns a hardware-independent representation of the supplied user
     * locale.
     *
     * @param locale The user's current locale.
     * @return A pattern indicating the current locale.
     */

    public static String getIso3LocaleString(Locale locale) {
        // For example, Locale.US gives eng-USA. getISO3Language and getISO3Country throw
        // MissingResourceException when a locale has no three-letter code.
        return String.format("%s-%s", locale.getISO3Language(), locale.getISO3Country());
    }

    private int normalizeSoundLevel(float unNormalizedSoundLevel) {
        // Divides by VOICE_LEVEL_MAX_VALUE and caps the quotient at 100 before truncating. An
        // energy of 20 gives 50, and 60 gives 150, which is capped to 100. Anything below 0.4
        // gives a quotient under 1, which the cast truncates to 0.
        final float maxSoundLevelValue = VOICE_LEVEL_MAX_VALUE;
        // A HERE progress bar supports value between 0 and 100
        final int maxHereProgressSoundLevelValue = 100;

        // Scale the sound level and cap it at maxHereProgressSoundLevelValue
        float soundLevel = unNormalizedSoundLevel / maxSoundLevelValue;

        return (int) Math.min(soundLevel, maxHereProgressSoundLevelValue);
    }

    /**
     * Stop recording
     */
    private void stopListening() {
        // Teardown runs only when both a spec and a recorder source exist: it calls b on the
        // recognizer, calls h on the source, then releases the pipes. The level circle is reset to
        // 0 in every case.
        setState(STATE_IDLE);

        if (null != m_recogSpec && null != m_recorderSource) {
            m_cloudRecognizer.b();
            m_recorderSource.h();
            m_recorderSource = null;

            cleanupPipes();
        }
        m_hereLinearGradientCircle.animateToPercent(0);
    }

    private void cleanupPipes() {
        // Releases from the end pointer back toward the energy calculator, the reverse of the
        // linking order. The null checks let repeat calls skip pipes that are already released.
        if (null != m_endPointerPipe) {
            m_endPointerPipe.a();
            m_endPointerPipe = null;
        }

        if (null != m_timeoutPipe) {
            m_timeoutPipe.a();
            m_timeoutPipe = null;
        }

        if (null != m_encoderPipe) {
            m_encoderPipe.a();
            m_encoderPipe = null;
        }

        if (null != m_audioEnergyCalculatorPipe) {
            m_audioEnergyCalculatorPipe.a();
            m_audioEnergyCalculatorPipe = null;
        }
    }

    private void startRecognizing() {
        // Swaps the level circle for the rotating spinner. The RECOGNIZING state set here is the
        // one onResult and onError check before reporting errors.
        setState(STATE_RECOGNIZING);

        m_hereLinearGradientCircle.setVisibility(View.GONE);
        m_sweepGradientCircleAnimation.setVisibility(View.VISIBLE);
        m_sweepGradientCircleAnimation.startRotate();
    }

    private void onRecognizedWithSuccess(String responseResult, String cloudSessionId) {
        // Shows the phrase with the retry hint and queues the search behind TAP_TO_RETRY_DELAY.
        // The RECOGNIZED state lets a tap in that window cancel the message and restart.
        setState(STATE_RECOGNIZED);

        m_hereLinearGradientCircle.setVisibility(View.GONE);
        m_infoAndRecognizedText.setText(responseResult);
        m_tapToRetryText.setVisibility(View.VISIBLE);

        Message msg = m_handler.obtainMessage(HANDLE_MSG_ID_OPEN_SEARCH_RESULTS, new RecognitionResults(responseResult, cloudSessionId));
        m_handler.sendMessageDelayed(msg, TAP_TO_RETRY_DELAY);
    }

    private void onRecognizedWithError() {
        // Enters RECOGNIZED, the same state as success, so a microphone tap can still restart
        // listening. It then hides both animations and starts the error state.
        setState(STATE_RECOGNIZED);

        m_hereLinearGradientCircle.setVisibility(View.GONE);
        m_sweepGradientCircleAnimation.setVisibility(View.GONE);
        m_activity.start(new StateIntent("com.here.intent.action.ACTION_SPEECH_TO_TEXT_SEARCH_ERROR"));
    }

    private void performSearch(String phrase, String cloudSessionId) {
        // Opens a fresh search for the phrase and shows place details for an exact match. The
        // session id travels as a custom header under CUSTOM_HEADER_NUANCE_SESSION_ID.
        SearchResultIntent intent = new SearchResultIntent();
        intent.setNewQuery(true);
        intent.setSearchQuery(phrase);
        intent.setShowPlaceDetailsForExactResult();
        intent.addStateFlags(1024);
        Pair<String, String> extendedCorrelationId = new Pair<>(CUSTOM_HEADER_NUANCE_SESSION_ID, cloudSessionId);
        intent.setCustomHeaders(extendedCorrelationId);
        m_mapActivity.start(intent);
    }

    private final View.OnClickListener m_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Analytics.log(new AnalyticsEvent.VoiceSearchRetryTapped());
            // Taps are ignored while listening, recognizing, canceled or in error. Removing the
            // queued search first keeps a retry from being followed by the old phrase's search.
            if (m_sessionState == STATE_IDLE || m_sessionState == STATE_RECOGNIZED) {
                m_handler.removeMessages(HANDLE_MSG_ID_OPEN_SEARCH_RESULTS);
                // An attempt whose recorder has not yet reported start is released first.
                stopListening();
                startListening();
            }
        }
    };

    /**
     * Reads two hex digits per byte, so 0aFF gives the bytes 10 and -1. An odd length throws
     * IllegalArgumentException, and a non-hex digit makes Integer.parseInt throw
     * NumberFormatException.
     */
    private byte[] convertStringAppKeyToBytes(final String hexString) {
        // Sanity check
        if ((hexString.length() % 2) != 0) {
            throw new IllegalArgumentException("The hex string cannot have an odd number of digits.");
        }

        // Parse the String as a continuous stream of Hex digits.
        byte[] byteData = new byte[hexString.length() / 2];
        for (int i = 0; i < byteData.length; ++i) {
            final String hexByte = hexString.substring(i * 2, (i * 2) + 2);
            byteData[i] = (byte) (Integer.parseInt(hexByte, 16) & 0xFF);
        }
        return byteData;
    }

    private void removePermissionViewIfNeeded() {
        // Detaches the overlay only when its parent is a ViewGroup; otherwise it does nothing.
        if (m_permissionsView != null && m_permissionsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) m_permissionsView.getParent()).removeView(m_permissionsView);
        }
    }

    public void initRecordAudioPermissionCheck() {
        // The overlay removes itself once permission is granted, and it passes permission requests
        // to the helper. It is added full-screen over the activity content and attached to the
        // presenter at once.
        m_permissionsPresenter = new RecordAudioPermissionsPresenter(m_permissionsHelper);
        m_permissionsView = new PermissionsView(m_activity, R.style.Theme_Here_Splash, m_permissionsPresenter) {
            @Override
            public void showPermissionsGranted() {
                super.showPermissionsGranted();
                removePermissionViewIfNeeded();
            }

            @Override
            public void showPermissionsRequest(List<Permission> permissions) {
                super.showPermissionsRequest(permissions);
                m_permissionsHelper.requestPermissions(permissions);
            }
        };

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        m_activity.addContentView(m_permissionsView, layoutParams);
        m_permissionsPresenter.attachView(m_permissionsView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not inspected. Results reach the presenter only if the overlay was
        // created in onCreate.
        if (m_permissionsPresenter != null) {
            m_permissionsPresenter.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    /**
     * Immutable carrier placed in the open-results message. The handler reads only its text.
     */
    public static class RecognitionResults {
        private final String m_text;
        private final String m_sessionId;

        public RecognitionResults(String text, String sessionId) {
            m_text = text;
            m_sessionId = sessionId;
        }

        public String getText() {
            return m_text;
        }

        public String getSessionId() {
            return m_sessionId;
        }
    }

    /**
     * Implementations return the search phrase or throw JSONException, and onResult routes that
     * exception to the error path.
     */
    public interface CloudRecognitionResultsParser {
        String parse(b_2 result) throws JSONException;
    }
}

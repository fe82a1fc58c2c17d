/*
 * Wraps the platform SpeechRecognizer behind SpeechTextEngine. The constructor fixes one
 * recognition Intent. start() creates a recognizer on first use, attaches the inner
 * RecognitionListener and begins listening, and that listener turns platform callbacks into
 * Listener calls. m_listener is the shared state: start() sets it, each callback reads it, stop()
 * leaves it so final results still arrive, and clear() drops it together with the recognizer.
 * After clear(), the next start() builds a new recognizer.
 */
package com.here.components.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.utils.MathUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Simplifies usages of Android Speech Recognition API
 *
 * By default it will search results from web and will provide no partial results
 */
public class AndroidSpeechEngine implements SpeechTextEngine {

    /**
     * Default upper bound on candidate transcriptions, requested through EXTRA_MAX_RESULTS by the
     * one-argument constructor.
     */
    public static final int MAX_RESULTS = 3;

    @NonNull
    public final Intent m_intent;

    @NonNull
    public final Context m_context;

    /**
     * Receives translated events; while it is null, every recognizer callback is ignored.
     */
    @Nullable
    public Listener m_listener;

    /**
     * Created lazily by start() and reused across sessions until clear() destroys it.
     */
    @Nullable
    public SpeechRecognizer m_speechRecognizer;

    /**
     * Scale passed with each RMS value to MathUtils.percent before the result reaches
     * onSoundReceived.
     */
    @VisibleForTesting
    public static final float MAX_RMSDB = 10;

    /**
     * Bridges platform callbacks to m_listener; the buffer, event and partial-results callbacks
     * stay empty because the intent switches partial results off.
     */
    @NonNull
    public final RecognitionListener m_recognitionListener = new RecognitionListener() {
        @Override
        public void onBeginningOfSpeech() {
            if (m_listener != null) {
                m_listener.onSpeechStarted();
            }
        }

        @Override
        public void onBufferReceived(final byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            if (m_listener != null) {
                m_listener.onSpeechEnded();
            }
        }

        @Override
        public void onError(final int error) {
            if (m_listener != null) {
                m_listener.onError(convertToErrorCode(error));
            }
        }

        @Override
        public void onEvent(final int loopback, final Bundle params) {

        }

        @Override
        public void onPartialResults(final Bundle results) {

        }

        @Override
        public void onReadyForSpeech(final Bundle params) {
            if (m_listener != null) {
                m_listener.onReady();
            }
        }

        @Override
        public void onResults(final Bundle results) {
            notifyResults(results);
        }

        @Override
        public void onRmsChanged(final float value) {
            if (m_listener != null) {
                m_listener.onSoundReceived(MathUtils.percent(value, MAX_RMSDB));
            }
        }
    };

    /**
     * Creates the engine with the default locale, the web search model and MAX_RESULTS results.
     */
    public AndroidSpeechEngine(@NonNull final Context context) {
        this(context, Locale.getDefault(), RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH, MAX_RESULTS);
    }

    /**
     * Creates the object to build intents using the provided parameters.
     *
     * @param context  The base context from where we make the intent
     * @param language The language to recognize
     * @param model    Supported models: {@link RecognizerIntent}, default is LANGUAGE_MODEL_WEB_SEARCH
     * @param results  The maximum number for the number of desired matches
     */
    public AndroidSpeechEngine(@NonNull final Context context,
                               @NonNull final Locale language, @NonNull final String model,
                               final int results) {
        // Keeps the application context rather than the caller's possibly shorter-lived one; it is
        // set before createIntent() runs, so an override of createIntent() can already use
        // m_context.
        m_context = context.getApplicationContext();
        m_intent = createIntent();
        m_intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model);
        m_intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.toLanguageTag());
        m_intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, results);
        m_intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        m_intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
    }

    @Override
    public void clear() {
        // Does nothing when no recognizer exists, so m_listener is then left as it is.
        if (m_speechRecognizer != null) {
            // Detaching the callback first means any callback that stopListening or cancel would
            // trigger reaches no listener.
            m_speechRecognizer.setRecognitionListener(null);
            m_speechRecognizer.stopListening();
            m_speechRecognizer.cancel();
            m_speechRecognizer.destroy();
            m_speechRecognizer = null;
            m_listener = null;
        }
    }

    @NonNull
    @VisibleForTesting
    public SpeechRecognizer createEngine() {
        return SpeechRecognizer.createSpeechRecognizer(m_context);
    }

    @NonNull
    @VisibleForTesting
    public Intent createIntent() {
        return new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    }

    @NonNull
    private ErrorCode convertToErrorCode(final int error) {
        // Maps platform error constants one to one onto ErrorCode; any code not listed here
        // becomes ERROR_CLIENT.
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return ErrorCode.ERROR_NETWORK_TIMEOUT;
            case SpeechRecognizer.ERROR_NETWORK:
                return ErrorCode.ERROR_NETWORK;
            case SpeechRecognizer.ERROR_AUDIO:
                return ErrorCode.ERROR_AUDIO;
            case SpeechRecognizer.ERROR_SERVER:
                return ErrorCode.ERROR_SERVER;
            case SpeechRecognizer.ERROR_CLIENT:
                return ErrorCode.ERROR_CLIENT;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return ErrorCode.ERROR_SPEECH_TIMEOUT;
            case SpeechRecognizer.ERROR_NO_MATCH:
                return ErrorCode.ERROR_NO_MATCH;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return ErrorCode.ERROR_RECOGNIZER_BUSY;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return ErrorCode.ERROR_INSUFFICIENT_PERMISSIONS;
            default:
                return ErrorCode.ERROR_CLIENT;
        }
    }

    @Override
    public boolean isAvailable() {
        // Queries the platform on every call, so each start() rechecks availability.
        return SpeechRecognizer.isRecognitionAvailable(m_context);
    }

    /**
     * Forwards the RESULTS_RECOGNITION list; a bundle without that list produces no callback, so
     * the listener never receives null.
     */
    private void notifyResults(@NonNull final Bundle results) {
        if (m_listener != null) {
            final ArrayList<String> arrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (arrayList != null) {
                m_listener.onResultsReceived(arrayList);
            }
        }
    }

    @Override
    public void start(@NonNull final Listener listener) {
        // Unavailability is reported straight to the given listener as ERROR_CLIENT, without
        // storing the listener or creating a recognizer.
        if (!isAvailable()) {
            listener.onError(ErrorCode.ERROR_CLIENT);
            return;
        }

        m_listener = listener;
        if (m_speechRecognizer == null) {
            m_speechRecognizer = createEngine();
        }

        // Cancelling first aborts any session still running on the reused recognizer before the
        // new session starts with the same intent.
        m_speechRecognizer.cancel();
        m_speechRecognizer.setRecognitionListener(m_recognitionListener);
        m_speechRecognizer.startListening(m_intent);
    }

    @Override
    public void stop() {
        if (m_speechRecognizer != null) {
            // We don't clear the listener so onResultsReceived can still be called
            m_speechRecognizer.stopListening();
        }
    }
}

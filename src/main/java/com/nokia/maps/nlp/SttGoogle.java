/*
 * Wraps the platform SpeechRecognizer as an SttBase engine, destroying the recognizer after each
 * session and building a new one for the next. startListening asks for up to four results in
 * NavigationConstants.language, and recognizer callbacks are relayed to the matching SttBase
 * events. A listening flag lets at most one result list reach resultsEvent per session.
 * stopTimeout runs cancel and is passed to UIDispatcher.a with a 1500 ms delay at the end of
 * speech.
 */
package com.nokia.maps.nlp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.nokia.maps.UIDispatcher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Google Speech Recognizer.
 */
public class SttGoogle implements SttBase {

    private Context context = null;
    /**
     * Null between sessions: createRecognizer builds it and stopListening destroys it.
     */
    private volatile SpeechRecognizer recognizer = null;
    /**
     * Cleared before the first result is delivered, so a later onResults in the same session fires
     * nothing.
     */
    private boolean listening = false;
    /**
     * Latest partial-result bundle waiting for resultsDelivery; each new one replaces the previous
     * one.
     */
    Bundle partialResults = null;

    private int mode = -1;
    private int flags = -1;
    private int option = -1;

    SttGoogle(Context context, int stt_mode, int stt_flags, int stt_option) {
        this.context = context;
        mode = stt_mode;
        flags = stt_flags;
        option = stt_option;
        createRecognizer();
    }

    /**
     * Builds a recognizer only when none exists and attaches the shared listener, so repeated
     * calls reuse the current one.
     */
    private synchronized void createRecognizer() {
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(recognitionListener);
        }
    }

    /**
     * Starts listening.
     */
    @Override public final synchronized void startListening() {
        // Destroys any previous recognizer so each session starts with a fresh one.
        stopListening();
        createRecognizer();

        UIDispatcher.b(stopTimeout);

        new StringBuilder("*** Default language:").append(Locale.getDefault().toString());
        new StringBuilder("*** Enforced language:").append(NavigationConstants.language);

        final Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechIntent.putExtra("android.speech.extra.DICTATION_MODE", false);
        speechIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", false);
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
        speechIntent.putExtra("android.speech.extra.LANGUAGE", NavigationConstants.language);
        speechIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", NavigationConstants.language);
        speechIntent.putExtra("android.speech.extra.MAX_RESULTS", 4);

        // If starting throws, cancel destroys the recognizer, listening stays false and stateEvent
        // is not fired.
        try {
            recognizer.startListening(speechIntent);
            listening = true;
            stateEvent.onEvent(this, null);

        } catch (final Exception e) {
            cancel();
        }
    }

    /**
     * Destroys the recognizer; it is created again before the next use.
     */
    @Override public final synchronized boolean stopListening() {
        // Returns true only when a recognizer existed and was destroyed. Clearing listening stops
        // any later onResults from delivering.
        boolean canceled = false;
        if (recognizer != null) {
            listening = false;
            UIDispatcher.b(stopTimeout);
            recognizer.destroy();
            recognizer = null;
            canceled = true;
        }
        return canceled;
    }

    @Override public final synchronized void cancel() {
        stopListening();
    }

    private final RecognitionListener recognitionListener = new RecognitionListener() {
        @Override public void onRmsChanged(float arg0) {
        }

        // Handles final results, and partial ones passed on to it. The listening flag limits
        // delivery to once per session, and the recognizer is destroyed whether or not anything
        // was delivered.
        @Override public void onResults(final Bundle results) {
            synchronized (SttGoogle.this) {
                UIDispatcher.b(stopTimeout);
                final ArrayList<String> tmpData = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (listening) {
                    listening = false;
                    resultsEvent.onEvent(SttGoogle.this, tmpData);
                }
                stopListening();
            }
        }

        @Override public void onReadyForSpeech(final Bundle bundle) {
            synchronized (SttGoogle.this) {
                readyForSpeechEvent.onEvent(SttGoogle.this, bundle);
            }
        }

        // Online, a partial result is treated as final at once. Offline, the bundle is stored and
        // resultsDelivery is passed to UIDispatcher.a with a 700 ms delay, so whichever bundle is
        // stored when it runs is the one delivered.
        @Override public void onPartialResults(final Bundle bundle) {
            ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            for (String s : data) {
            }
            if (Utils.isOnline()) {
                recognitionListener.onResults(bundle);
            } else {
                synchronized (resultsDelivery) {
                    // deliver the latest partial results after a short delay
                    partialResults = bundle;
                    UIDispatcher.b(resultsDelivery);
                    UIDispatcher.a(resultsDelivery, 700L);
                }
            }
        }

        @Override public void onEvent(int arg0, Bundle arg1) {
        }

        // A no-match error plays a beep and a busy recognizer is cancelled. Every error code then
        // goes to errorEvent outside the lock.
        @Override public void onError(int error) {
            synchronized (SttGoogle.this) {
                switch (error) {
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        Utils.playBeep();
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        cancel();
                        break;
                    default:
                        break;
                }
            }
            errorEvent.onEvent(SttGoogle.this, error);
        }

        // Fires endOfSpeechEvent, then passes stopTimeout to UIDispatcher.a with a 1500 ms delay.
        @Override public void onEndOfSpeech() {
            synchronized (SttGoogle.this) {
                endOfSpeechEvent.onEvent(SttGoogle.this, null);
                UIDispatcher.a(stopTimeout, 1500L);
            }
        }

        @Override public void onBufferReceived(byte[] arg0) {
        }

        @Override public void onBeginningOfSpeech() {
            synchronized (SttGoogle.this) {
                beginningOfSpeechEvent.onEvent(SttGoogle.this, null);
            }
        }
    };

    private Runnable stopTimeout = new Runnable() {
        @Override public void run() {
            cancel();
        }
    };

    /**
     * Locks on itself, as onPartialResults does while storing, so it never reads partialResults in
     * the middle of an update.
     */
    private Runnable resultsDelivery = new Runnable() {
        @Override public void run() {
            synchronized (resultsDelivery) {
                recognitionListener.onResults(partialResults);
            }
        }
    };
}

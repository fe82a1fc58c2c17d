/*
 * Shows the state of a voice interaction and drives a SpeechTextEngine. startListening() starts
 * the engine with m_speechListener. Its callbacks switch between a rotating wait indicator and a
 * level circle, then forward each event to the optional m_speechTextListener. m_isListening blocks
 * a second start until an error, the end of speech, stopListening() or clear() resets it.
 * Detaching the view from its window releases the engine.
 */
package com.here.components.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.widget.HereLinearGradientCircle;
import com.here.components.widget.SweepGradientCircleProgress;
import com.here.maps.components.R;

import java.util.List;

/**
 * Provides visual representation of the audio interaction.
 */

public class MicrophoneView extends FrameLayout {

    public static final String TAG = "MicrophoneView";

    @NonNull
    public final HereLinearGradientCircle m_voiceFeedback;

    /**
     * Rotating indicator shown while the engine starts up and while speech is being recognized.
     */
    @NonNull
    public final SweepGradientCircleProgress m_waitFeedback;

    @NonNull
    public SpeechTextEngine m_engine;

    /**
     * Results can still arrive after this turns false, since onSpeechEnded clears it before they
     * are delivered.
     */
    public boolean m_isListening;

    @Nullable
    public SpeechTextEngine.Listener m_speechTextListener;

    @SuppressWarnings("WeakerAccess")
    public MicrophoneView(final Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public MicrophoneView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public MicrophoneView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.microphone_view, this);
        m_voiceFeedback = findViewById(R.id.microphone_voice_feedback);
        m_waitFeedback = findViewById(R.id.microphone_wait_feedback);

        // In the layout editor no engine is created, so there the view only shows its inflated
        // layout.
        if (isInEditMode()) {
            return;
        }

        m_engine = createSpeechTextEngine();
    }

    @NonNull
    @VisibleForTesting
    public SpeechTextEngine createSpeechTextEngine() {
        return new AndroidSpeechEngine(getContext());
    }

    /**
     * Hides the wait spinner and shows the level circle; used once the engine is ready or hears
     * speech.
     */
    private void showListening() {
        m_waitFeedback.stopRotate();
        m_waitFeedback.setVisibility(GONE);
        m_voiceFeedback.setVisibility(VISIBLE);
    }

    /**
     * Reverses showListening and first resets the level to 0, so the circle starts empty in the
     * next session.
     */
    private void showRecognizing() {
        m_waitFeedback.setVisibility(VISIBLE);
        m_waitFeedback.startRotate();
        m_voiceFeedback.animateToPercent(0);
        m_voiceFeedback.setVisibility(GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Releases the engine's recognizer once the view leaves the window.
        m_engine.clear();
    }

    @NonNull
    public final SpeechTextEngine.Listener m_speechListener = new SpeechTextEngine.Listener() {
        @Override
        public void onError(@NonNull final SpeechTextEngine.ErrorCode code) {
            m_isListening = false;
            if (m_speechTextListener != null) {
                m_speechTextListener.onError(code);
            }
        }

        @Override
        public void onReady() {
            showListening();
            if (m_speechTextListener != null) {
                m_speechTextListener.onReady();
            }
        }

        @Override
        public void onResultsReceived(@NonNull final List<String> list) {
            if (m_speechTextListener != null) {
                m_speechTextListener.onResultsReceived(list);
            }
        }

        @Override
        public void onSoundReceived(final float percentage) {
            // The float level is truncated for the circle, e.g. 42.9 becomes 42, while the
            // listener gets the exact value.
            m_voiceFeedback.animateToPercent((int) percentage);
            if (m_speechTextListener != null) {
                m_speechTextListener.onSoundReceived(percentage);
            }
        }

        @Override
        public void onSpeechEnded() {
            m_isListening = false;
            showRecognizing();
            if (m_speechTextListener != null) {
                m_speechTextListener.onSpeechEnded();
            }
        }

        @Override
        public void onSpeechStarted() {
            showListening();
            if (m_speechTextListener != null) {
                m_speechTextListener.onSpeechStarted();
            }
        }
    };

    /**
     * Told every speech event after this view has handled it; null for none.
     */
    public void setSpeechTextListener(@Nullable final SpeechTextEngine.Listener listener) {
        m_speechTextListener = listener;
    }

    /**
     * Releases the recognizer; the next startListening() creates a new one.
     */
    public void clear() {
        m_isListening = false;
        m_engine.clear();
    }

    public void startListening() {
        // Repeated calls while a session is active are ignored rather than restarting the engine.
        if (m_isListening) {
            return;
        }
        m_isListening = true;

        // The spinner shows until onReady or onSpeechStarted switches the view to the level
        // circle.
        m_waitFeedback.setVisibility(VISIBLE);
        m_waitFeedback.startRotate();
        m_engine.start(m_speechListener);
    }

    public void stopListening() {
        m_isListening = false;
        m_engine.stop();
    }
}

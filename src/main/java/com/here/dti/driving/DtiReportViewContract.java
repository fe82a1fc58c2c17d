package com.here.dti.driving;

import android.animation.Animator;
import androidx.core.app.ActivityCompat;

import com.here.components.data.DtiMapObject;
import com.here.components.mvp.view.HereContract;
import com.here.components.voice.SpeechTextEngine;
import com.here.iot.dtisdk2.DtiCause;

import java.util.Map;

/**
 * Contract interface for Driver Traffic Incidents Report View
 * <p/>
 * This Report View displays the DTI causes that the user may select to report.
 * <p/>
 * When in the Reporting state of the Activity, this View will start the speech recognizer
 * to interpret the causes the user wants to report via voice.
 * <p/>
 * Based on the recognized text, this Presenter will decides when to report a incident, or to ask
 * the use to repeat the text.
 */
public interface DtiReportViewContract {
    /**
     * The presenter calls onViewModelChanged, and the view then pulls the current model from
     * getViewModel.
     */
    interface View extends HereContract.View {
        void onViewModelChanged();
        /**
         * The listener receives the animation's callbacks, so reporting completes only if a
         * matching cause is shown.
         */
        void animateCause(DtiCause cause, final Animator.AnimatorListener listener);
    }

    interface Presenter extends ActivityCompat.OnRequestPermissionsResultCallback, HereContract.Presenter<View> {
        ViewModel getViewModel();

        void onCauseSelected(final DtiCause cause, final boolean isVoiceEntry);

        void onMicrophoneClicked();

        /**
         * An immutable snapshot of what the report view shows. The causes map is stored as given.
         */
        class ViewModel {
            private final Map<DtiCause, DtiMapObject> m_causes;
            private final long m_countDownDuration;
            private final SpeechTextEngine.Listener m_speechListener;
            private final int m_messageId;
            private final boolean m_microphoneRecording;
            private final boolean m_microphoneVisible;

            /**
             * Argument order differs from field order: the message comes before the visible flag,
             * and the duration before the listener.
             */
            ViewModel(
                      final Map<DtiCause, DtiMapObject> causes,
                      final int messageId,
                      final boolean microphoneVisible,
                    final boolean microphoneRecording,
                      final long countDownDuration,
                      final SpeechTextEngine.Listener speechListener) {
                m_causes = causes;
                m_countDownDuration = countDownDuration;
                m_speechListener = speechListener;
                m_messageId = messageId;
                m_microphoneRecording = microphoneRecording;
                m_microphoneVisible = microphoneVisible;
            }

            Map<DtiCause, DtiMapObject> getCauses() {
                return m_causes;
            }

            SpeechTextEngine.Listener getSpeechListener() {
                return m_speechListener;
            }

            int getMessageId() {
                return m_messageId;
            }

            boolean isMicrophoneVisible() {
                return m_microphoneVisible;
            }

            boolean isMicrophoneRecording() {
                return m_microphoneRecording;
            }

            long getCountDownDuration() {
                return m_countDownDuration;
            }
        }

        /**
         * Notified once a submitted cause has finished animating.
         */
        interface ReportListener {
            void onCauseReported(DtiCause cause, final boolean isVoiceEntry);
        }
    }
}

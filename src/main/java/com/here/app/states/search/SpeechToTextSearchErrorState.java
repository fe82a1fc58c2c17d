/*
 * A map state for the speech-to-text error action that blocks map interaction and disables the
 * side menu container on resume. The layout's microphoneIcon view acts as the retry control:
 * tapping it logs an analytics event and pops this state.
 */
package com.here.app.states.search;

import android.view.View;
import android.widget.FrameLayout;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * This state is shown when failed to recognize a spoken utterance with Speech To Text service
 */
public class SpeechToTextSearchErrorState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Ties this state to intents carrying the error action string.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(SpeechToTextSearchErrorState.class) {
                @Override
                public final void initialize() {
                    addActions("com.here.intent.action.ACTION_SPEECH_TO_TEXT_SEARCH_ERROR");
                }
            };

    private FrameLayout m_retryButton;
    private View m_rootView;

    private final View.OnClickListener m_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.log(new AnalyticsEvent.VoiceSearchRetryTapped());
            // Retry is handled by popping this state, not by starting a new one.
            popState();
        }
    };

    public SpeechToTextSearchErrorState(MapStateActivity activity) {
        super(activity);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        m_rootView = registerView(R.layout.speech_to_text_search_error_state);
        m_retryButton = (FrameLayout) m_rootView.findViewById(R.id.microphoneIcon);
        m_retryButton.setOnClickListener(m_onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        HereSideMenuActivityContainer activityContainer = getActivityContainer();
        // getActivityContainer can return null, so the side menu container is disabled only when
        // one exists.
        if (activityContainer != null) {
            activityContainer.setEnabled(false);
        }
    }

    @Override
    public boolean allowMapInteractions() {
        // Returning false keeps the map beneath the overlay from reacting while the error is
        // shown.
        return false;
    }

}

/*
 * Shows the recognized speech text with a circular countdown, then searches for that text unless
 * the state is left first. The text and a session id come from the
 * SpeechToTextSearchFeedbackStateIntent that started the state. onResume starts the countdown and
 * onPause cancels it. In the animation-end callback, m_countdownCancelled decides whether the
 * search runs. Tapping the retry layout pops the state instead.
 */
package com.here.app.states.search;

import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.here.app.maps.R;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.utils.Preconditions;
import com.here.components.widget.HereFullCircleProgress;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereTextView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;

/**
 * When successfully recognizing a spoken utterance to text, this state is shown temporarily and
 * search is performed automatically.
 */
public class SpeechToTextSearchFeedbackState extends HereMapActivityState<HereMapOverlayView> {

    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(SpeechToTextSearchFeedbackState.class) {
                @Override
                public final void initialize() {
                    addActions("com.here.intent.action.ACTION_SPEECH_TO_TEXT_SEARCH_FEEDBACK");
                }
            };
    /**
     * Milliseconds, used as the animation duration, so it is also the wait before the search
     * starts.
     */
    private static final long SEARCH_DELAY = 2000;
    /**
     * Header name that carries the session id with the search request.
     */
    private static final String CUSTOM_HEADER_NUANCE_SESSION_ID = "NSID";

    private FrameLayout m_retryButtonLayout;
    private HereTextView m_recognizedText;
    private HereFullCircleProgress m_retryButton;
    private Animation m_fullCircleAnimation;
    private View m_rootView;
    private boolean m_countdownCancelled;

    private final View.OnClickListener m_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popState();
        }
    };

    private final Animation.AnimationListener m_animationListener =
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // onAnimationEnd can also run when onPause cancels the animation, so this flag
                    // keeps a cancelled countdown from starting a search.
                    if (!m_countdownCancelled) {
                        performSearch(extractRecognizedTextFromIntent());
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

    public SpeechToTextSearchFeedbackState(MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        m_rootView = registerView(R.layout.speech_to_text_search_feedback_state);
        m_retryButtonLayout = (FrameLayout) findViewById(R.id.retryButtonLayout);
        m_retryButtonLayout.setOnClickListener(m_onClickListener);

        m_retryButton = (HereFullCircleProgress) m_rootView.findViewById(R.id.retryButtonAnimation);
        m_recognizedText = (HereTextView) m_rootView.findViewById(R.id.recognizedText);
        m_recognizedText.setText(extractRecognizedTextFromIntent());

        // the search starts when this animation ends
        m_fullCircleAnimation = m_retryButton.new RotateAnimation(-90, 360);
        // The animation is built once here and restarted on every resume, so returning to this
        // state runs the full 2000 ms again.
        m_fullCircleAnimation.setDuration(SEARCH_DELAY);
        m_fullCircleAnimation.setAnimationListener(m_animationListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        HereSideMenuActivityContainer activityContainer = getActivityContainer();
        if (activityContainer != null) {
            activityContainer.setEnabled(false);
        }
        // Reset before starting, since the previous pause left it true.
        m_countdownCancelled = false;
        m_retryButton.startAnimation(m_fullCircleAnimation);
    }

    @Override
    public void onPause() {
        // The flag must be set before cancel, because cancelling can fire onAnimationEnd;
        // reversing these lines would start a search while the state is pausing.
        m_countdownCancelled = true;
        m_fullCircleAnimation.cancel();
        super.onPause();
    }

    private SpeechToTextSearchFeedbackStateIntent getSpeechToTextSearchFeedbackStateIntent() {
        // The cast assumes the state was started with this intent type; any other StateIntent
        // subclass throws ClassCastException.
        return (SpeechToTextSearchFeedbackStateIntent) Preconditions.checkNotNull(getStateIntent());
    }

    protected String extractRecognizedTextFromIntent() {
        return getSpeechToTextSearchFeedbackStateIntent().getRecognizedString();
    }

    protected String extractNuanceSessionIdFromIntent() {
        return getSpeechToTextSearchFeedbackStateIntent().getNuanceSessionId();
    }

    private void performSearch(String queryText) {
        SearchResultIntent searchResultIntent = new SearchResultIntent();

        searchResultIntent.setNewQuery(true);
        searchResultIntent.setSearchQuery(queryText);
        searchResultIntent.setShowPlaceDetailsForExactResult();
        searchResultIntent.addStateFlags(1024);
        // Pairs the session id with the NSID header name so the search request carries it
        // alongside the query.
        searchResultIntent.setCustomHeaders(new Pair<>(CUSTOM_HEADER_NUANCE_SESSION_ID,
                extractNuanceSessionIdFromIntent()));
        m_mapActivity.start(searchResultIntent);
    }
}

package com.here.automotive.dticlient.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dticlient.R;
import com.here.automotive.dticlient.model.DtiEvent;
import com.here.utils.Preconditions;
import com.here.components.voice.MicrophoneView;
import com.here.components.voice.SpeechTextEngine;
import com.here.components.widget.HereTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Offers up to ITEM_IDS.length choices, a draining countdown bar and optional selection by voice.
 * A choice reaches the listener only after its icon pulse animation.
 */
public class DtiEventsScreen extends RelativeLayout {
    /**
     * Peak scale target for the chosen icon. The mirrored interpolator never reaches it: with the
     * default factor the fraction peaks at 0.25, so the icon grows to 1.125 and returns to 1.0.
     */
    private static final float SCALE_UP_FACTOR = 1.5f;

    /**
     * Pause between a failed recognition and the next listening attempt, leaving the error text
     * readable.
     */
    private static final int RESTART_LISTENING_DELAY_MILLIS = 1000;

    /**
     * Interface shared between button item and button pane. This way button can notify pane
     * whenever it was clicked.
     */
    public interface OnItemClickListener {
        /**
         * Triggered when an item was chosen, by click or by voice.
         * @param event Event executed by clicking button.
         */
        void onItemClick(@NonNull DtiEvent event);
    }

    /** Listener notified when one of the event is chosen. */
    private OnItemClickListener m_listener;
    /** Displays a progress adjusted to the amount of seconds left after which user confirmation
        will be initiated. */
    private ProgressBar m_countdownProgressBar;
    /** Animates the progression of countdown bar. */
    private final ObjectAnimator m_countDownAnimator;
    /** Represents a microphone ready for listening to user commands. */
    private final MicrophoneView m_microphoneView;
    /** Informs the user about current state of the speech recognition,
        e.g. "Listening" or "Setup microphone permission". */
    private final HereTextView m_speechInfoText;

    /** List of views for possible user choices. */
    private View[] m_items;
    /** List of events available for user to choose from. */
    private List<DtiEvent> m_events = new ArrayList<>();

    /** IDs of the all the items Views assigned to their view instances. */
    private static final int[] ITEM_IDS = new int[] {
        R.id.reportButton0,
        R.id.reportButton1,
        R.id.reportButton2,
    };

    /**
     * Main constructor.
     * @param context Context used for creation of this View.
     * @param attrs Other passed attributes.
     * @param defStyle Resource identifier of a style for this View.
     */
    public DtiEventsScreen(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before any lookup. The layout has to provide every id below; only
        // the progress bar is checked, so a missing item, microphone or text view fails later with
        // a null pointer.
        inflate(getContext(), R.layout.dti_report_pane, this);
        // m_items[i] belongs to ITEM_IDS[i]; setEvents walks both arrays with the same index.
        m_items = new View[ITEM_IDS.length];

        for (int i = 0; i < ITEM_IDS.length; i++) {
            m_items[i] = findViewById(ITEM_IDS[i]);
        }

        m_countdownProgressBar = Preconditions.checkNotNull(findViewById(R.id.countdownProgressBar));
        m_microphoneView = findViewById(R.id.report_microphone);
        m_speechInfoText = findViewById(R.id.report_info_speech_text);
        // Has to run after the progress bar lookup, because the animator reads the bar's maximum
        // once, here.
        m_countDownAnimator = createCountdownAnimator();
    }

    public DtiEventsScreen(@NonNull final Context context) {
        this(context, null);
    }

    public DtiEventsScreen(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates animator object for the countdown progressbar.
     * Note that the progressbar will be only animated if countdown period has been specified.
     * @return Configured animator object.
     */
    @NonNull
    private ObjectAnimator createCountdownAnimator() {
        // Counts down from the bar maximum to 0. With a maximum of 100 and a 10 second countdown
        // the linear interpolator removes 10 per second.
        final ObjectAnimator objectAnimator = ObjectAnimator
                .ofInt(
                        m_countdownProgressBar,
                        "progress",
                        m_countdownProgressBar.getMax(),
                        0
                );
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Shows the screen with user choices simultaneously activating the microphone and countdown.
     * @param events The list of possible user choices.
     * @param countdownSeconds Number of seconds after which a user confirmation will be triggered,
     * choosing default action from the list.
     * @param shouldEnableMicrophone Whether user should be able to choose definition using voice.
     */
    public void show(
            @NonNull final List<DtiEvent> events,
            final int countdownSeconds,
            final boolean shouldEnableMicrophone) {
        // No more events than item views; an empty list is allowed and hides every item.
        Preconditions.checkArgument(events.size() <= ITEM_IDS.length);

        setEvents(events);
        setVisibility(View.VISIBLE);
        enableMicrophone(shouldEnableMicrophone);

        if (countdownSeconds > 0) {
            // E.g. 5 seconds becomes a 5000 ms duration; calling show() again restarts the bar
            // from full.
            m_countDownAnimator.setDuration(TimeUnit.SECONDS.toMillis(countdownSeconds));
            m_countDownAnimator.start();
        } else {
            // A zero or negative countdown ends the animator, leaving the bar at its end value of
            // 0 instead of a stale position.
            m_countDownAnimator.end();
        }
    }

    /**
     * Updates rendering of the pane to match given list of events.
     * @param events List of possible user choices.
     */
    private void setEvents(@NonNull final List<DtiEvent> events) {
        //Apply text, icon and listener for each item.
        m_events = new ArrayList<>(events);
        // m_events is a copy, so changes to the caller's list do not affect voice matching or the
        // shown items.
        for (int i=0; i < ITEM_IDS.length; i++) {
            View itemView = m_items[i];
            if (i < m_events.size()) { //Check if Item at this position should be visible.
                final DtiEvent event = m_events.get(i);
                final TextView text = itemView.findViewById(R.id.dti_event_item_title);
                final ImageView icon = itemView.findViewById(R.id.dti_event_item_icon);
                // The event supplies resource ids for title, icon and color, not literal values.
                text.setText(event.getTitleId());
                icon.setImageResource(event.getIconId());

                // The icon background must be a shape, gradient or color drawable, otherwise
                // setDrawableColor throws.
                setDrawableColor(
                    icon.getBackground(),
                        ResourcesCompat.getColor(
                                getResources(),
                                event.getColor(),
                                null
                        )
                );

                // notifyEvent finds the item by comparing this tag with ==, so the event passed
                // there must be this very instance from m_events.
                itemView.setTag(event);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        notifyEvent(event);
                    }
                });
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides screen and its components.
     */
    public void hide() {
        //Remove pending restart of listening.
        removeCallbacks(m_startListeningRunnable);

        // The listener is detached first, so speech results arriving after the screen is gone
        // select nothing.
        m_microphoneView.setSpeechTextListener(null);
        m_microphoneView.clear();
        //Show "..." rather than last text.
        m_speechInfoText.setText("...");
        //Animate the upcoming layout changes.
        TransitionManager.beginDelayedTransition(this);

        // Stops the countdown and sets the bar to 0 while hidden.
        m_countDownAnimator.end();
        setVisibility(View.GONE);
    }

    /**
     * Sets callback notified about clicks on items.
     * @param listener The listener notified about item clicks.
     */
    public void setOnItemClickListener(@Nullable final OnItemClickListener listener) {
        m_listener = listener;
    }

    /**
     * Adjusts the microphone and speech recognition depending on if voice listening was requested.
     * @param voiceListeningRequested True if voice listening should be enabled,
     * false otherwise.
     */
    private void enableMicrophone(final boolean voiceListeningRequested) {
        // The speech listener is attached before listening starts, so the first callbacks are
        // delivered.
        if (voiceListeningRequested) {
            m_microphoneView.setVisibility(View.VISIBLE);
            m_speechInfoText.setVisibility(View.VISIBLE);
            m_microphoneView.setSpeechTextListener(m_speechListener);
            m_microphoneView.startListening();
        } else {
            m_microphoneView.setVisibility(View.GONE);
            m_speechInfoText.setVisibility(View.GONE);
            removeCallbacks(m_startListeningRunnable);
            // Disabling detaches the listener and clears the microphone, so results from an
            // earlier show() are not applied.
            m_microphoneView.setSpeechTextListener(null);
            m_microphoneView.clear();
        }
    }

    /**
     * An accelerate interpolator mirrored around the middle, so the animated value
     * goes out and comes back to its start.
     * <pre>
     * y = f(x) = super(x),     x <= 1/2
     * y = f(x) = super(1 - x), x > 1/2
     * </pre>
     */
    private final AccelerateInterpolator m_reverseInterpolator = new AccelerateInterpolator() {
        @Override
        public float getInterpolation(float x) {
            // With the default factor super(x) is x², giving 0.0625 at x = 0.25, 0.25 at 0.5,
            // 0.0625 at 0.75 and 0 at 1, so the value ends where it started.
            if (x <= 0.5f) {
                return super.getInterpolation(x);
            } else {
                return super.getInterpolation(Math.abs(x - 1.0f));
            }
        }
    };

    /**
     * Changes the color of the drawable.
     * @param backgroundDrawable Drawable which background will have its color changed.
     * @param color Color to be set for the drawable.
     */
    private static void setDrawableColor(@NonNull final Drawable backgroundDrawable,
                                         @ColorInt final int color) {
        // Same drawable types as the alert card's icon background; anything else throws.
        if (backgroundDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) backgroundDrawable).getPaint().setColor(color);
        } else if (backgroundDrawable instanceof GradientDrawable) {
            ((GradientDrawable) backgroundDrawable).setColor(color);
        } else if (backgroundDrawable instanceof ColorDrawable) {
            ((ColorDrawable) backgroundDrawable).setColor(color);
        } else {
            throw new IllegalArgumentException("The drawable is incompatible for this view");
        }
    }

    /**
     * Notifies listener about user choice.
     * @param button Choice which the user made.
     */
    private void notifyEvent(@NonNull final DtiEvent button) {
        // Matches by identity. An event not attached to any item view is ignored and the listener
        // is never called.
        for (View otherView : m_items) {
            if (otherView.getTag() == button) {
                // The listener is called from the animation callbacks rather than here, so
                // selection is reported after the pulse, whether the pulse ends or is cancelled.
                otherView.findViewById(R.id.dti_event_item_icon)
                        .animate()
                        .setDuration(
                                getResources().getInteger(android.R.integer.config_longAnimTime))
                        .scaleX(SCALE_UP_FACTOR).scaleY(SCALE_UP_FACTOR)
                        .setListener(getNotifyAnimationListener(button))
                        .setInterpolator(m_reverseInterpolator);
                break;
            }
        }
    }

    /**
     * Creates an animation listener which will eventually perform callback on {@link #m_listener}.
     * @param button Event which was chosen.
     * @return Animator listener performing callback on button's listener.
     */
    private AnimatorListenerAdapter getNotifyAnimationListener(
            @NonNull final DtiEvent button) {
        return new AnimatorListenerAdapter() {
            private boolean m_notified;

            @Override
            public void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                if (m_listener != null && !m_notified) {
                    m_notified = true;
                    m_listener.onItemClick(button);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (m_listener != null && !m_notified) {
                    m_notified = true;
                    m_listener.onItemClick(button);
                }
            }
        };
    }

    /**
     * Posted on this view's queue. restartListening and hide() remove it first, so at most one
     * restart is pending.
     */
    private final Runnable m_startListeningRunnable = new Runnable() {
        @Override
        public void run() {
            m_microphoneView.startListening();
        }
    };

    /**
     * Informs the user that speech was not recognized and starts listening again after a delay.
     */
    private void restartListening() {
        m_speechInfoText.setText(R.string.dtimod_voice_error_not_recognized);
        removeCallbacks(m_startListeningRunnable);
        postDelayed(m_startListeningRunnable, RESTART_LISTENING_DELAY_MILLIS);
    }

    private final SpeechTextEngine.Listener m_speechListener =
            new SpeechTextEngine.Listener() {
        @Override
        public void onReady() {
            m_speechInfoText.setText(R.string.dtimod_voice_listening);
        }

        @Override
        public void onSpeechStarted() {
            m_speechInfoText.setText(R.string.dtimod_voice_listening);
        }

        @Override
        public void onSpeechEnded() {
            m_speechInfoText.setText(R.string.dtimod_voice_recognizing);
        }

        @Override
        public void onSoundReceived(final float v) {
        }

        @Override
        public void onResultsReceived(final List<String> keywords) {
            Resources r = getResources();
            for (String keyword : keywords) {
                // Keywords are tried in order and the first one matching a shown event wins. An
                // empty list goes straight to a retry.
                DtiEvent event = DtiUtils.matchTextToDtiEvent(r, keyword, m_events);

                if (event != null) {
                    notifyEvent(event);
                    return;
                }
            }

            // Nothing matched: show the not-recognized text and listen again after
            // RESTART_LISTENING_DELAY_MILLIS.
            restartListening();
        }

        @Override
        public void onError(final SpeechTextEngine.ErrorCode errorCode) {
            final String errorText;
            // Network, permission and other errors show a message and stop listening. No match and
            // speech timeout retry as if the speech had not been recognized.
            switch (errorCode) {
                case ERROR_NETWORK: // fall through
                case ERROR_NETWORK_TIMEOUT:
                    errorText = getResources().getString(R.string.dtimod_voice_error_network);
                    break;
                case ERROR_INSUFFICIENT_PERMISSIONS:
                    errorText = getResources().getString(R.string.dtimod_voice_error_permissions);
                    break;
                case ERROR_NO_MATCH: // fall through
                case ERROR_SPEECH_TIMEOUT:
                    restartListening();
                    return;
                default:
                    errorText = getResources().getString(R.string.dtimod_voice_error_default);
                    break;
            }
            m_speechInfoText.setText(errorText);
        }
    };
}

/*
 * Schedules, shows and hides a prompt that asks the user to set a home destination, and persists
 * how the user answered. scheduleShow checks the data store, persisted flags and connectivity,
 * picks a delay from the session count or a two-day rule, and posts a runnable that any user
 * interaction cancels before it fires. Once the prompt is shown, a map touch listener dismisses it
 * on touches outside the prompt, YES starts the directions flow and LATER marks it never to show
 * again. m_promptState moves from HIDDEN to SCHEDULED_SHOW to SHOWN and back to HIDDEN, and is
 * shared by the handler callback, the listeners, dismiss and onClick. Every analytics event
 * carries the rule label computed once in the constructor.
 */
package com.here.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.AnimationOffsetDuration;
import com.here.components.animation.BounceScale;
import com.here.components.animation.HereAnticipateAltDecelerateInterpolator;
import com.here.components.animation.HereAnticipateDecelerateInterpolator;
import com.here.components.animation.HereDecelerateAltInterpolator;
import com.here.components.animation.HereDecelerateInterpolator;
import com.here.components.animation.HereOvershootInterpolator;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.utils.Preconditions;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.TransitionStyle;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.widget.QuickAccessDestinationButton;
import com.here.experience.widget.QuickAccessDestinationPrompt;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.Date;

/**
 * A controller class which displays quick access destination prompt window and set destination task
 * upon user's permission.
 */
public class QuickAccessDestinationPromptController implements
        QuickAccessDestinationButtonController.ButtonClickListener {
    /**
     * Delay in milliseconds before showing, indexed by the pre-increment session count: session 0
     * waits 5000, session 1 waits 3000, session 2 shows at once. scheduleShow only indexes it when
     * the count is below 3, so the index stays in 0..2.
     */
    static final int[] WAIT_TO_SHOW_INTERVAL_PER_SESSION = new int[] {5000, 3000, 0};
    /**
     * Two days in milliseconds: 1000*60*60*24*2 = 172,800,000. It is computed in int arithmetic,
     * which fits below Integer.MAX_VALUE before widening to long.
     */
    static final long WAIT_TO_SHOW_AGAIN_INTERVAL = 1000 * 60 * 60 * 24 * 2;
    /**
     * Label logged with each analytics event. It is fixed at construction, so later changes made
     * by scheduleShow to the session count or dismissal time do not alter it.
     */
    private final String m_ruleForShowing;
    /**
     * Start delay of the grow animation. The prompt is already VISIBLE at zero scale during this
     * second.
     */
    private static final long START_DELAY = 1000;
    private final MapStateActivity m_activity;
    private final QuickAccessDestinationPrompt m_quickAccessPrompt;
    private final QuickAccessDestinationButton m_quickAccessButton;
    private final Handler m_handler;
    private final QuickAccessDestinationsDataStore m_quickAccessDataStore;
    private final QuickAccessDestinationPersistentValueGroup m_quickAccessPersistentValueGroup;
    /**
     * The following variables are synchronized on this lock:
     * {@link #m_promptState}.
     */
    private final Object m_delayedShowLockObject = new Object();

    /**
     * Read and written both inside and outside the lock by the runnable, the listeners and the
     * public methods.
     */
    private PromptState m_promptState = PromptState.HIDDEN;

    /**
     * Posted by scheduleShow. It removes the interaction listener first, so that a later
     * interaction cannot call cancelShow and hide a prompt that is already shown.
     */
    private final Runnable m_showPromptRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (m_delayedShowLockObject) {
                m_activity.removeUserInteractionListener(m_userInteractionPromptListener);
            }
            m_promptState = PromptState.SHOWN;
            showAnimated();

            // When the prompt is shown we want to monitor touches. Touch outside of the prompt
            // will dismiss it. touches inside of the prompt will be handled by the prompt as normal.
            m_activity.getMapCanvasView().addTouchListener(m_promptDismissListener);
        }
    };

    /**
     * Registered only while a show is pending. Any user interaction during the waiting delay
     * cancels the scheduled show.
     */
    private final MapStateActivity.ActivityUserInteractionListener
            m_userInteractionPromptListener = new MapStateActivity.ActivityUserInteractionListener() {
        @Override
        public void onUserInteraction() {
            cancelShow();
        }
    };

    /**
     * Added when the prompt is shown and removed in hide, so taps on the map only dismiss a
     * visible prompt.
     */
    private final MapCanvasView.TouchListener m_promptDismissListener =
            new MapCanvasView.TouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            handleImplicitDismiss(event);
        }

    };

    private static final long SCALE_X_ANIMATION_DURATION = 400;
    /**
     * 2 * 400 / 3 in long arithmetic gives 266 ms, because integer division truncates 800/3.
     */
    private static final long SCALE_Y_ANIMATION_DURATION = 2 * SCALE_X_ANIMATION_DURATION / 3;
    /**
     * 400 / 4 gives 100 ms, so the vertical shrink starts after the horizontal one and ends at 366
     * ms.
     */
    private static final long HIDE_SCALE_Y_DELAY = SCALE_X_ANIMATION_DURATION / 4;

    private enum PromptState {SCHEDULED_SHOW, SHOWN, HIDDEN}

    /**
     * Takes all collaborators explicitly, wires the YES and LATER buttons, and derives the
     * analytics rule label.
     */
    QuickAccessDestinationPromptController(MapStateActivity activity, Handler handler,
            QuickAccessDestinationButton quickAccessButton,
            QuickAccessDestinationPrompt quickAccessPrompt,
            QuickAccessDestinationsDataStore quickAccessDataStore,
            QuickAccessDestinationPersistentValueGroup quickAccessPersistentValueGroup) {
        m_activity = activity;
        m_handler = handler;
        m_quickAccessButton = quickAccessButton;
        m_quickAccessPrompt = quickAccessPrompt;
        m_quickAccessDataStore = quickAccessDataStore;
        m_quickAccessPersistentValueGroup = quickAccessPersistentValueGroup;

        m_quickAccessPrompt.getButton(QuickAccessDestinationPrompt.ButtonType.YES).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.log(
                                new AnalyticsEvent.SetHomePrompt(
                                        AnalyticsEvent.SetHomePrompt.Action.SETHOMEVIAPOSITIVEBUTTON,
                                        m_ruleForShowing));
                        Analytics.log(
                                new AnalyticsEvent.SetHomeStarted(true,
                                        AnalyticsEvent.SetHomeStarted.EntryPoint.SETHOMEPROMPT)
                        );

                        // Persisted before hiding and starting setup, so scheduleShow will not
                        // schedule the prompt again, even if the setup flow is abandoned.
                        m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
                        // Hidden without animation before the directions screen is started.
                        hide(TransitionStyle.INSTANT);
                        startHomeSetup();
                    }
                }
        );

        m_quickAccessPrompt.getButton(QuickAccessDestinationPrompt.ButtonType.LATER).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideOnExplicitDismiss();
                    }
                }
        );

        final int sessionCount = m_quickAccessPersistentValueGroup.HomeSessionCount.get();
        // Rule label examples: a count of 1 gives "Session1". A count of 3 with an implicit
        // dismissal more than two days ago gives "ShowAfterTwoDays". Any other case gives
        // "DoNotShow".
        if (m_quickAccessPersistentValueGroup.HomeSessionCount.get() < 3) {
            m_ruleForShowing = "Session" + sessionCount;
        } else if (shouldShowAfterImplicitDismissal()) {
            m_ruleForShowing = "ShowAfterTwoDays";
        } else {
            m_ruleForShowing = "DoNotShow";
        }
    }

    /**
     * Builds a Handler on the activity's main looper, so the delayed show runs on the UI thread.
     * The data store is looked up and required to be non-null.
     */
    public QuickAccessDestinationPromptController(MapStateActivity activity,
            QuickAccessDestinationButton quickAccessButton,
            QuickAccessDestinationPrompt quickAccessPrompt) {
        this(activity, new Handler(activity.getMainLooper()),
                quickAccessButton, quickAccessPrompt,
                Preconditions.checkNotNull(
                        DataStoreProvider.<QuickAccessDestinationsDataStore>getStore(
                                QuickAccessDestinationsDataStore.STORE)),
                QuickAccessDestinationPersistentValueGroup.getInstance());
    }

    /**
     * Cancel showing prompt.
     */
    private void cancelShow() {
        // Unregisters the interaction listener and drops the pending runnable. If the runnable has
        // already run, removeCallbacks has no effect.
        synchronized (m_delayedShowLockObject) {
            m_activity.removeUserInteractionListener(m_userInteractionPromptListener);
            m_handler.removeCallbacks(m_showPromptRunnable);
        }
        Analytics.log(
                new AnalyticsEvent.SetHomePrompt(
                        AnalyticsEvent.SetHomePrompt.Action.CANCELLEDSHOWINGBYUSERINTERACTION,
                        m_ruleForShowing));

        m_promptState = PromptState.HIDDEN;
        // Set straight to GONE with no animation, since a scheduled prompt has not grown yet.
        m_quickAccessPrompt.setVisibility(View.GONE);
    }

    /**
     * Handler to implicitly dismiss the prompt window when detect valid user touch.
     *
     * @param event Event holding the touched point, it is not null.
     */
    private void handleImplicitDismiss(MotionEvent event) {
        // Coordinates are tested relative to the map canvas view. Touches inside the prompt are
        // left to its own buttons.
        if (!ViewUtils.isPointInsideView(event.getX(),
                event.getY(), m_quickAccessPrompt, m_activity.getMapCanvasView())) {
            hideOnImplicitDismiss(TransitionStyle.ANIMATED);
        }
    }

    /**
     * Hide prompt.
     * @param transitionStyle Can be one of these <code>INSTANT</code>, <code>ANIMATED</code>
     */
    private void hide(final TransitionStyle transitionStyle) {
        // The state is set first and the touch listener removed, so later map touches cannot
        // trigger another implicit dismissal and analytics event.
        m_promptState = PromptState.HIDDEN;
        m_activity.getMapCanvasView().removeTouchListener(m_promptDismissListener);
        if (transitionStyle == TransitionStyle.ANIMATED) {
            hideAnimated();
        } else {
            m_quickAccessPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Hide prompt with animated transition.
     */
    private void hideAnimated() {
        // Configure the button to be the pivot of the animation.
        float pivotXDelta = (1.f-((float)Math.sqrt(2)/2.f))*m_quickAccessButton.getMeasuredWidth()/2;
        // The pivot sits at the prompt's right edge. The vertical pivot is the button top relative
        // to the prompt, plus the inset from a bounding-box corner to the 45-degree point of a
        // circle of the button's width. For a 56 px button that inset is (1 - 0.7071) * 56 / 2,
        // about 8.2 px.
        m_quickAccessPrompt.setPivotX(m_quickAccessPrompt.getMeasuredWidth());
        m_quickAccessPrompt.setPivotY(m_quickAccessButton.getTop()
                - m_quickAccessPrompt.getTop()  + pivotXDelta);

        AnimatorSet set = new AnimatorSet();

        final TimeInterpolator scaleXShowArgumentInterpolator = new HereAnticipateAltDecelerateInterpolator.Builder().scale(1f, 0f, BounceScale.NEGATIVE_TINY, AnimationOffsetDuration.SHORT_BOUNCE, SCALE_X_ANIMATION_DURATION);
        // Collapses the width over 400 ms. Its end listener sets the prompt GONE, after the
        // vertical shrink has finished at 366 ms.
        ObjectAnimator shrinkXAnimator = ObjectAnimator.ofFloat(m_quickAccessPrompt,"scaleX", 0f);
        shrinkXAnimator.setDuration(SCALE_X_ANIMATION_DURATION);
        shrinkXAnimator.setInterpolator(scaleXShowArgumentInterpolator);
        shrinkXAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                    m_quickAccessPrompt.setVisibility(View.GONE);
            }
        });

        ObjectAnimator shrinkYAnimator = ObjectAnimator.ofFloat(m_quickAccessPrompt, "scaleY", 0f);
        shrinkYAnimator.setDuration(SCALE_Y_ANIMATION_DURATION);
        shrinkYAnimator.setInterpolator(new HereDecelerateAltInterpolator());
        shrinkYAnimator.setStartDelay(HIDE_SCALE_Y_DELAY);


        // Apply an animation to the button that is very similar to the dismiss of the dialog.
        final TimeInterpolator scaleButtonInterpolator = new HereAnticipateDecelerateInterpolator.Builder().scale(1f, 0.9f, BounceScale.NEGATIVE_SMALL, AnimationOffsetDuration.SHORT_BOUNCE, SCALE_X_ANIMATION_DURATION);

        // The button dips from 1 to 0.9 and back on both axes, starting 166 ms in and ending at
        // 566 ms.
        ObjectAnimator scaleXButtonAnimator = ObjectAnimator.ofFloat(m_quickAccessButton, "scaleX", 1, 0.9f, 1);
        scaleXButtonAnimator.setStartDelay(166);
        scaleXButtonAnimator.setDuration(SCALE_X_ANIMATION_DURATION);
        scaleXButtonAnimator.setInterpolator(scaleButtonInterpolator);


        ObjectAnimator scaleYButtonAnimator = ObjectAnimator.ofFloat(m_quickAccessButton, "scaleY", 1, 0.9f, 1);
        scaleYButtonAnimator.setStartDelay(166);
        scaleYButtonAnimator.setDuration(SCALE_X_ANIMATION_DURATION);
        scaleYButtonAnimator.setInterpolator(scaleButtonInterpolator);

        // All four run in one set, and each keeps its own start delay.
        set.playTogether(shrinkXAnimator, shrinkYAnimator, scaleXButtonAnimator, scaleYButtonAnimator);
        set.start();
    }

    /**
     * Explicitly hide prompt and mark that it should not be shown again.
     */
    private void hideOnExplicitDismiss() {
            // LATER path: it logs, then persists that the prompt must never be shown again, then
            // shrinks it with animation.
            Analytics.log(new AnalyticsEvent.SetHomePrompt(
                    AnalyticsEvent.SetHomePrompt.Action.EXPLICITDISMISSVIANEGATIVEBUTTON,
                    m_ruleForShowing));

        m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
        hide(TransitionStyle.ANIMATED);
    }

    /**
     * Implicitly hide prompt and remember the time of the implicit dismissal.
     */
    private void hideOnImplicitDismiss(TransitionStyle transitionStyle) {
        Analytics.log(new AnalyticsEvent.SetHomePrompt(
                AnalyticsEvent.SetHomePrompt.Action.IMPLICITDISMISSBYUSERINTERACTION,
                m_ruleForShowing));

        // Written asynchronously. shouldShowAfterImplicitDismissal later reads it, and zero means
        // no implicit dismissal is pending.
        m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.setAsync(
                System.currentTimeMillis());
        hide(transitionStyle);
    }

    /**
     * True only when a nonzero dismissal time exists and more than two days have passed. For
     * example, dismissed at T and checked at T + 172,800,001 ms gives true, while a stored 0
     * always gives false.
     */
    private boolean shouldShowAfterImplicitDismissal() {
        final long lastShownTime =
                m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.get();
        Date dismissDate = new Date(lastShownTime + WAIT_TO_SHOW_AGAIN_INTERVAL);
        Date currentDate = new Date();
        return lastShownTime != 0 && currentDate.after(dismissDate);
    }

    /**
     * Show prompt with animated transition.
     */
    private void showAnimated() {
        // Configure the button to be the pivot of the animation
        float pivotDelta = (1.f - ((float) Math.sqrt(2) / 2.f))
                * m_quickAccessButton.getMeasuredWidth() / 2;
        // Adds the gap between the prompt's right edge and the button's right edge, so the grow
        // pivot lands on the button even when the prompt extends past it.
        float pivotXDelta = pivotDelta + (m_quickAccessPrompt.getRight()
                - m_quickAccessButton.getRight());

        m_quickAccessPrompt.setPivotX(m_quickAccessPrompt.getMeasuredWidth() - pivotXDelta);
        m_quickAccessPrompt.setPivotY(m_quickAccessButton.getTop()
                - m_quickAccessPrompt.getTop() + pivotDelta);

        // Made visible at zero scale and full alpha before the delayed set starts, so
        // isPromptHidden already returns false.
        m_quickAccessPrompt.setVisibility(View.VISIBLE);
        m_quickAccessPrompt.setScaleX(0f);
        m_quickAccessPrompt.setScaleY(0f);
        m_quickAccessPrompt.setAlpha(1f);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(START_DELAY);

        final TimeInterpolator scaleXShowArgumentInterpolator = new HereOvershootInterpolator.Builder().scale(0f, 1f, BounceScale.TINY, AnimationOffsetDuration.SHORT_BOUNCE, SCALE_X_ANIMATION_DURATION);
        ObjectAnimator growXAnimator = ObjectAnimator.ofFloat(m_quickAccessPrompt,"scaleX", 1f);
        growXAnimator.setDuration(SCALE_X_ANIMATION_DURATION);
        growXAnimator.setInterpolator(scaleXShowArgumentInterpolator);

        ObjectAnimator growYAnimator = ObjectAnimator.ofFloat(m_quickAccessPrompt, "scaleY", 1f);
        growYAnimator.setDuration(SCALE_Y_ANIMATION_DURATION);
        growYAnimator.setInterpolator(new HereDecelerateInterpolator());

        set.playTogether(growXAnimator, growYAnimator);
        set.start();
    }

    private void startHomeSetup() {
        // Asynchronous. The callback passes whatever destination the store returns, including
        // null, into the directions intent.
        m_quickAccessDataStore.getHome(new QuickAccessDestinationsDataStore.GetHomeCallback() {
            @Override
            public void onGetHomeCompleted(QuickAccessDestination destinationOrNull) {
                final GetDirectionsIntent intent = new GetDirectionsIntent();
                intent.addStateFlags(256);
                intent.setQuickAccessDestinationToSet(destinationOrNull);
                m_activity.start(intent);
            }
        });
    }

    /**
     * A shown prompt counts as an implicit dismissal and records its time, so the two-day rule can
     * show it once more later. A pending show is cancelled. A hidden prompt is left alone.
     */
    public void dismiss() {
        switch (m_promptState) {
            case SHOWN:
                hideOnImplicitDismiss(TransitionStyle.INSTANT);
                break;
            case SCHEDULED_SHOW:
                cancelShow();
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Check if prompt is hidden.
     * @return true if the prompt is hidden, false otherwise.
     */
    public boolean isPromptHidden() {
        // Both conditions are needed. During hideAnimated the state is already HIDDEN, but the
        // view stays VISIBLE until the horizontal shrink ends, so this returns false until then.
        synchronized (m_delayedShowLockObject) {
            return (m_promptState == PromptState.HIDDEN
                    && m_quickAccessPrompt.getVisibility() != View.VISIBLE);
        }
    }

    @Override
    public void onClick() {
        // Reacts only while the prompt is shown. In any other state the click is ignored here.
        if (m_promptState == PromptState.SHOWN) {
            Analytics.log(
                    new AnalyticsEvent.SetHomePrompt(
                            AnalyticsEvent.SetHomePrompt.Action.SETHOMEVIAHOMEBUTTON,
                            m_ruleForShowing));

            m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
            hide(TransitionStyle.INSTANT);
        }
    }

    public void scheduleShow() {
        // Skips scheduling while the prompt is still visible, including while a hide animation is
        // running.
        if ((m_quickAccessPrompt.getVisibility() != View.VISIBLE)) {
            int showInterval = -1;
            if (!m_quickAccessDataStore.wasHomeSet()
                    && !m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.get()
                    && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                    && NetworkManager.getInstance().isConnected()) {
                // Read before incrementAsync, so the first qualifying session uses index 0 and
                // waits 5000 ms.
                final int sessionCount = m_quickAccessPersistentValueGroup.HomeSessionCount.get();
                m_quickAccessPersistentValueGroup.HomeSessionCount.incrementAsync();

                final long lastShownTimeImplicitly =
                        m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.get();
                // The first three sessions use the per-session delays only if there has been no
                // implicit dismissal. Otherwise, the two-day rule clears the stored time, forbids
                // future shows and shows immediately, which allows exactly one re-show.
                if ((sessionCount < 3) && (lastShownTimeImplicitly == 0)) {
                    showInterval = WAIT_TO_SHOW_INTERVAL_PER_SESSION[sessionCount];
                } else if (shouldShowAfterImplicitDismissal()) {
                    m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.setAsync(0);
                    m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
                    showInterval = 0;
                }

                // -1 means no rule matched. For example, a fourth session with no stored dismissal
                // time does not show the prompt.
                if (showInterval != -1) {
                    synchronized (m_delayedShowLockObject) {
                        // The state, the interaction listener and the posted runnable are set
                        // together under the lock, so that cancelShow, which takes the same lock,
                        // removes both the listener and the runnable.
                        m_promptState = PromptState.SCHEDULED_SHOW;
                        m_activity.addUserInteractionListener(m_userInteractionPromptListener);
                        m_handler.postDelayed(m_showPromptRunnable, showInterval);
                    }
                }
            }
        }
    }
}

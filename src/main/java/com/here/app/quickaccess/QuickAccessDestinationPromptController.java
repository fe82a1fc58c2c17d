/*
 * Decides when to schedule, show and hide a prompt beside the quick access button that asks the
 * user to set a home destination. scheduleShow checks persisted flags, the online setting,
 * connectivity and a persisted session count. It then posts a delayed runnable on the handler and
 * listens for user interaction on the activity, and any interaction cancels the pending show. When
 * the runnable fires, the state becomes SHOWN, the prompt scales in, and a map touch listener
 * treats touches outside the prompt as an implicit dismissal, which records a timestamp. The YES
 * and LATER buttons, and a quick access button click while shown, set a persisted flag that stops
 * future prompts; YES also starts home setup.
 */
package com.here.app.quickaccess;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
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
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.TransitionStyle;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.widget.QuickAccessDestinationPrompt;
import com.here.experience.widget.quickbuttons.QuickAccessDestinationButton;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

import java.util.Date;

public class QuickAccessDestinationPromptController implements
        QuickAccessDestinationButtonController.ButtonClickListener {
    /**
     * Delay in milliseconds before the prompt's vertical collapse starts in hideAnimated, so the
     * horizontal shrink leads. It is also the base delay for the button's bounce.
     */
    public static final long HIDE_SCALE_Y_DELAY = 100L;
    public static final long SCALE_X_ANIMATION_DURATION = 400L;
    public static final long SCALE_Y_ANIMATION_DURATION = 266L;
    /**
     * Applied to the show animator set. After the runnable makes the prompt visible at scale zero,
     * the scale-in waits 1000 ms.
     */
    public static final long START_DELAY = 1000L;
    /**
     * 172800000 ms is 48 hours. shouldShowAfterImplicitDismissal adds it to the stored implicit
     * dismissal timestamp.
     */
    public static final long WAIT_TO_SHOW_AGAIN_INTERVAL = 172800000L;
    /**
     * Indexed by the session count read before it is incremented. scheduleShow only reads indexes
     * 1 and 2, so the second session waits 5000 ms and the third waits 3000 ms.
     */
    public static final int[] WAIT_TO_SHOW_INTERVAL_PER_SESSION = {0, 5000, 3000, 0};
    @NonNull
    public final Object m_delayedShowLockObject = new Object();
    @NonNull
    public final Handler m_handler;
    @NonNull
    public final MapStateActivity m_activity;
    @NonNull
    public final QuickAccessDestinationButton m_quickAccessButton;
    @NonNull
    public final QuickAccessDestinationsDataStore m_quickAccessDataStore;
    @NonNull
    public final QuickAccessDestinationPrompt m_quickAccessPrompt;
    @NonNull
    public final QuickAccessDestinationPersistentValueGroup
            m_quickAccessPersistentValueGroup;
    /**
     * Registered only while a show is scheduled. Any user interaction in that window cancels the
     * pending show.
     */
    @NonNull
    public final MapStateActivity.ActivityUserInteractionListener
            m_userInteractionPromptListener =
            () -> cancelShow();

    /**
     * Added when the prompt is shown and removed in hide, so touches only count as dismissals
     * while the prompt is up.
     */
    @NonNull
    public final MapCanvasView.TouchEventListener m_promptDismissListener =
            event -> handleImplicitDismiss(event);

    /**
     * Stops listening for interaction first, so later touches no longer cancel a prompt that is
     * already showing. Then it marks SHOWN, starts the scale-in and begins watching map touches.
     */
    @NonNull
    public final Runnable m_showPromptRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (m_delayedShowLockObject) {
                m_activity.removeUserInteractionListener(m_userInteractionPromptListener);
            }

            m_promptState = PromptState.SHOWN;
            showAnimated();
            m_activity.getMapCanvasView().addListener(m_promptDismissListener);
        }
    };

    /**
     * Moves HIDDEN to SCHEDULED_SHOW in scheduleShow, then to SHOWN in the runnable, and back to
     * HIDDEN in hide or cancelShow.
     */
    public PromptState m_promptState = PromptState.HIDDEN;

    /**
     * Label attached to every analytics event, fixed at construction. For example, a session count
     * of 2 gives "Session2", and a count of 5 with an implicit dismissal older than 48 hours gives
     * "ShowAfterTwoDays".
     */
    @NonNull
    public final String m_ruleForShowing;

    /**
     * CTOR
     * @param activity is the activity whose home prompt this object manages. The object
     *                 registers itself as a listener for user interaction events of this
     *                 activity while a prompt is scheduled.
     * @param quickAccessButton is button associated with this object
     * @param quickAccessPrompt is prompt associated with this object
     */
    public QuickAccessDestinationPromptController(@NonNull final MapStateActivity activity,
                                                  @NonNull final QuickAccessDestinationButton quickAccessButton,
                                                  @NonNull final QuickAccessDestinationPrompt quickAccessPrompt) {
        // The handler uses the activity's main looper, so the show runnable runs on the UI thread.
        // The data store comes from the provider after a not-null check.
        this(activity, new Handler(activity.getMainLooper()), quickAccessButton, quickAccessPrompt,
                Preconditions.checkNotNull(
                        DataStoreProvider.getStore(QuickAccessDestinationsDataStore.STORE)),
                QuickAccessDestinationPersistentValueGroup.getInstance());
    }

    /**
     * Lets tests inject the handler and stores. It wires the prompt's two buttons and computes
     * m_ruleForShowing once.
     */
    @VisibleForTesting
    public QuickAccessDestinationPromptController(@NonNull final MapStateActivity activity,
                                           @NonNull final Handler handler,
                                           @NonNull final QuickAccessDestinationButton quickAccessButton,
                                           @NonNull final QuickAccessDestinationPrompt prompt,
                                           @NonNull final QuickAccessDestinationsDataStore quickAccessDestinationsDataStore,
                                           @NonNull final QuickAccessDestinationPersistentValueGroup quickAccessPersistentValueGroup) {
        m_activity = activity;
        m_handler = handler;
        m_quickAccessButton = quickAccessButton;
        m_quickAccessPrompt = prompt;
        m_quickAccessDataStore = quickAccessDestinationsDataStore;
        m_quickAccessPersistentValueGroup = quickAccessPersistentValueGroup;

        prompt.getButton(QuickAccessDestinationPrompt.ButtonChoice.YES).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Logs the positive-button choice and a set-home-started event with the
                        // prompt as entry point. It then persists the flag so the prompt never
                        // returns, hides instantly and opens home setup.
                        Analytics.log(new AnalyticsEvent.SetHomePrompt(
                                AnalyticsEvent.SetHomePrompt.Action.SETHOMEVIAPOSITIVEBUTTON,
                                m_ruleForShowing));
                        AnalyticsEvent.SetHomeStarted event =
                            new AnalyticsEvent.SetHomeStarted(true,
                                AnalyticsEvent.SetHomeStarted.EntryPoint.SETHOMEPROMPT);
                        Analytics.log(event);
                        m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(
                                true);
                        hide(TransitionStyle.INSTANT);
                        startHomeSetup();
                    }
                });

        // An explicit dismissal. It also suppresses future prompts, but hides with animation.
        prompt.getButton(QuickAccessDestinationPrompt.ButtonChoice.LATER).setOnClickListener(
                view -> hideOnExplicitDismiss());

        // Read before any scheduleShow in this instance increments it. Counts 0, 1 and 2 all fall
        // in the first branch here, so a first session is labelled "Session0".
        final int sessionCount = m_quickAccessPersistentValueGroup.HomeSessionCount.get();
        if (m_quickAccessPersistentValueGroup.HomeSessionCount.get() < 3) {
            m_ruleForShowing = "Session" + sessionCount;
        } else if (shouldShowAfterImplicitDismissal()) {
            m_ruleForShowing = "ShowAfterTwoDays";
        } else {
            m_ruleForShowing = "DoNotShow";
        }
    }

    /**
     * A quick access button click while the prompt is visible counts as acceptance: it is logged,
     * future prompts are suppressed and the prompt hides instantly. In any other state the click
     * does nothing here.
     */
    @Override
    public void onClick() {
        if (m_promptState == PromptState.SHOWN) {
            final BaseAnalyticsEvent event = new AnalyticsEvent.SetHomePrompt(
                    AnalyticsEvent.SetHomePrompt.Action.SETHOMEVIAHOMEBUTTON, m_ruleForShowing);
            Analytics.log(event);
            m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
            hide(TransitionStyle.INSTANT);
        }
    }

    /**
     * Dismiss/hide any quick access destination prompt that may be visible/scheduled.
     */
    public void dismiss() {
        // A scheduled show is cancelled. A visible prompt counts as an implicit dismissal hidden
        // instantly, which records the time so it may come back after the wait interval. HIDDEN
        // needs nothing.
        switch (m_promptState) {
            case SCHEDULED_SHOW:
                cancelShow();
                break;
            case SHOWN:
                hideOnImplicitDismiss(TransitionStyle.INSTANT);
                break;
            default:
                break;
        }
    }

    /**
     * @return true if prompt is hidden( not visible and not scheduled to show)
     */
    public boolean isPromptHidden() {
        synchronized (m_delayedShowLockObject) {
            // Both checks are needed because hide sets the state to HIDDEN at once, while
            // hideAnimated keeps the view visible until its scale animation ends.
            return (m_promptState == PromptState.HIDDEN) &&
                    (m_quickAccessPrompt.getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Schedule the HOME_PROMPT to show but only if the conditions for doing so are satisfied i.e.
     * <ul>
     * <li>Home was not set, the prompt was not asked to stay hidden, online connection is
     * allowed and the device is connected.</li>
     * <li>The current HomeSessionCount is 1 or 2 and no implicit dismissal has occurred
     * (HomeSessionCount is incremented on the data store on every call), or</li>
     * <li>the prompt was implicitly dismissed earlier and the wait interval after that has
     * passed; the prompt is then shown one last time.</li>
     * </ul>
     * <p>
     * The prompt appears after a delay that depends upon the current session; any user
     * interaction before that cancels it.
     * </p>
     */
    public void scheduleShow() {
        // not showing prompt on top of an ongoing prompt
        if (m_quickAccessPrompt.getVisibility() == View.VISIBLE) {
            // Also returns while a hide animation is still running, because the view stays visible
            // until it ends.
            return;
        }

        // Returning here skips the session count increment below, so sessions are only counted
        // while the prompt is still eligible.
        if (m_quickAccessDataStore.wasHomeSet()
                || m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.get()
                || !GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                || !NetworkManager.getInstance().isConnected()) {
            // If user already set home or if asked not to be shown again or if offline,
            // do nothing
            return;
        }

        // Determine the delay before showing based on user session
        final int sessionCount = m_quickAccessPersistentValueGroup.HomeSessionCount.get();
        // The local sessionCount keeps the pre-increment value. For example, a first eligible call
        // reads 0, and no per-session delay applies to it.
        m_quickAccessPersistentValueGroup.HomeSessionCount.incrementAsync();
        final long homePromptDismissedImplicitlyTime =
                m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.get();

        final int delayMillis;
        // Example: a count of 1 with no recorded implicit dismissal gives a 5000 ms delay. Counts
        // of 0, or 3 and above, fall through to the implicit-dismissal rule.
        if (sessionCount > 0 && sessionCount < 3 && homePromptDismissedImplicitlyTime == 0) {
            // Show on the 2nd and 3rd session
            delayMillis = WAIT_TO_SHOW_INTERVAL_PER_SESSION[sessionCount];
        } else if (shouldShowAfterImplicitDismissal()) {
            // User previously implicitly dismissed this prompt and the wait interval has
            // passed. Show it once more, reset the implicit dismissal time and stop
            // any further prompt shows.
            m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.setAsync(0);
            // After this final scheduling, every later scheduleShow returns at the early check.
            m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
            delayMillis = 0;
        } else {
            // Sentinel meaning no show is scheduled.
            delayMillis = -1;
        }

        if (delayMillis != -1) {
            // The state change, listener registration and post happen together under the lock, so
            // cancelShow never finds a registered listener without a posted runnable.
            synchronized (m_delayedShowLockObject) {
                m_promptState = PromptState.SCHEDULED_SHOW;
                m_activity.addUserInteractionListener(m_userInteractionPromptListener);
                m_handler.postDelayed(m_showPromptRunnable, delayMillis);
            }
        }
    }

    /**
     * Undoes scheduleShow: it removes the listener and the pending runnable, logs the cancellation
     * and resets the state. Persisted flags are left alone, so a later scheduleShow may try again.
     */
    private void cancelShow() {
        synchronized (m_delayedShowLockObject) {
            m_activity.removeUserInteractionListener(m_userInteractionPromptListener);
            m_handler.removeCallbacks(m_showPromptRunnable);
        }

        final BaseAnalyticsEvent analyticsEvent = new AnalyticsEvent.SetHomePrompt(
                AnalyticsEvent.SetHomePrompt.Action.CANCELLEDSHOWINGBYUSERINTERACTION,
                m_ruleForShowing);
        Analytics.log(analyticsEvent);

        m_promptState = PromptState.HIDDEN;
        m_quickAccessPrompt.setVisibility(View.GONE);
    }

    /**
     * Handles the implicit dismissal of the prompt: hides it if the user touch occurs
     * outside of the prompt.
     */
    private void handleImplicitDismiss(@NonNull final MotionEvent event) {

        // Touches inside the prompt are ignored, so its YES and LATER buttons still receive taps.
        if (!ViewUtils.isPointInsideView(event.getX(), event.getY(),
                m_quickAccessPrompt, m_activity.getMapCanvasView())) {
            hideOnImplicitDismiss(TransitionStyle.ANIMATED);
        }
    }

    /**
     * The state is set and the touch listener removed first, so no further implicit dismissals
     * fire during the hide.
     */
    public void hide(final TransitionStyle transitionStyle) {
        m_promptState = PromptState.HIDDEN;
        m_activity.getMapCanvasView().removeListener(m_promptDismissListener);

        if (transitionStyle == TransitionStyle.ANIMATED) {
            hideAnimated();
        } else {
            m_quickAccessPrompt.setVisibility(View.GONE);
        }
    }

    private void hideAnimated() {
        // Treats half the button's measured width as a radius r and takes r times (1 − √2/2), the
        // inset of the 45° point on a circle from its bounding box corner. For example, a width of
        // 100 gives 50 × 0.2929 ≈ 14.6.
        final float radiusCornerOffset =
                (1 - (float) Math.sqrt(2) / 2) * m_quickAccessButton.getMeasuredWidth() / 2f;
        // Pivots at the prompt's right edge, level with the button's top plus the corner inset, so
        // the prompt collapses toward the button.
        m_quickAccessPrompt.setPivotX(m_quickAccessPrompt.getMeasuredWidth());
        m_quickAccessPrompt.setPivotY(
                (m_quickAccessButton.getTop() - m_quickAccessPrompt.getTop()) +
                        radiusCornerOffset);

        final AnimatorSet hideAnimatorSet = new AnimatorSet();

        final TimeInterpolator scalePromptInterpolator =
                new HereAnticipateAltDecelerateInterpolator.Builder().scale(
                        1.f, 0.f, BounceScale.NEGATIVE_TINY, AnimationOffsetDuration.SHORT_BOUNCE,
                        SCALE_X_ANIMATION_DURATION);

        // Runs 0–400 ms, while the Y collapse runs 100–366 ms, so this listener sets GONE only
        // after both prompt scales finish.
        final ObjectAnimator hideScaleXPromptAnim = ObjectAnimator
                .ofFloat(m_quickAccessPrompt, "scaleX", 0.f);
        hideScaleXPromptAnim.setDuration(SCALE_X_ANIMATION_DURATION);
        hideScaleXPromptAnim.setInterpolator(scalePromptInterpolator);
        hideScaleXPromptAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                m_quickAccessPrompt.setVisibility(View.GONE);
            }
        });

        final ObjectAnimator hideScaleYPromptAnim = ObjectAnimator
                .ofFloat(m_quickAccessPrompt, "scaleY", 0.f);
        hideScaleYPromptAnim.setDuration(SCALE_Y_ANIMATION_DURATION);
        hideScaleYPromptAnim.setInterpolator(new HereDecelerateAltInterpolator());
        hideScaleYPromptAnim.setStartDelay(HIDE_SCALE_Y_DELAY);

        //Home button scale animation
        final TimeInterpolator scaleButtonInterpolator =
                new HereAnticipateDecelerateInterpolator.Builder().scale(
                        1f, 0.9f, BounceScale.NEGATIVE_SMALL, AnimationOffsetDuration.SHORT_BOUNCE,
                        SCALE_X_ANIMATION_DURATION);

        final ObjectAnimator scaleXButtonAnim = ObjectAnimator
                .ofFloat(m_quickAccessButton, "scaleX", 1f, 0.9f, 1f);
        // 266 / 4 is 66 in long division, so the button bounce runs from 166 ms to 566 ms and
        // outlasts the prompt's collapse.
        scaleXButtonAnim.setStartDelay(HIDE_SCALE_Y_DELAY + SCALE_Y_ANIMATION_DURATION / 4);
        scaleXButtonAnim.setDuration(SCALE_X_ANIMATION_DURATION);
        scaleXButtonAnim.setInterpolator(scaleButtonInterpolator);

        final ObjectAnimator scaleYButtonAnim = ObjectAnimator
                .ofFloat(m_quickAccessButton, "scaleY", 1f, 0.9f, 1f);
        scaleYButtonAnim.setStartDelay(HIDE_SCALE_Y_DELAY + SCALE_Y_ANIMATION_DURATION / 4);
        scaleYButtonAnim.setDuration(SCALE_X_ANIMATION_DURATION);
        scaleYButtonAnim.setInterpolator(scaleButtonInterpolator);

        hideAnimatorSet.playTogether(hideScaleXPromptAnim, hideScaleYPromptAnim,
                scaleXButtonAnim, scaleYButtonAnim);
        hideAnimatorSet.start();
    }

    /**
     * Logs the negative-button choice and permanently suppresses the prompt before the animated
     * hide.
     */
    private void hideOnExplicitDismiss() {
        final BaseAnalyticsEvent analyticsEvent = new AnalyticsEvent.SetHomePrompt(
                AnalyticsEvent.SetHomePrompt.Action.EXPLICITDISMISSVIANEGATIVEBUTTON,
                m_ruleForShowing);
        Analytics.log(analyticsEvent);

        m_quickAccessPersistentValueGroup.HomePromptShouldNotShowAgain.set(true);
        hide(TransitionStyle.ANIMATED);
    }

    /**
     * Stores the current time instead of the do-not-show flag, which leaves scheduleShow one more
     * chance after the wait interval.
     */
    private void hideOnImplicitDismiss(final TransitionStyle transitionStyle) {
        final BaseAnalyticsEvent analyticsEvent = new AnalyticsEvent.SetHomePrompt(
                AnalyticsEvent.SetHomePrompt.Action.IMPLICITDISMISSBYUSERINTERACTION,
                m_ruleForShowing);
        Analytics.log(analyticsEvent);

        m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.setAsync(
                System.currentTimeMillis());
        hide(transitionStyle);
    }

    /**
     * A stored value of 0 means no dismissal is recorded, and that always returns false. For a
     * dismissal at time T, it returns true only once now is after T + 172800000.
     */
    private boolean shouldShowAfterImplicitDismissal() {
        final long homePromptDismissedImplicitlyTime =
                m_quickAccessPersistentValueGroup.HomePromptDismissedImplicitlyTime.get();
        final Date deadlineDate = new Date(
                homePromptDismissedImplicitlyTime + WAIT_TO_SHOW_AGAIN_INTERVAL);
        final Date currentDate = new Date();
        return homePromptDismissedImplicitlyTime != 0 &&
                currentDate.after(deadlineDate);
    }

    /**
     * Shows the prompt by scaling it up from 0 to 1 around a point near the button's top-right
     * corner, so it appears to grow out of the button.
     */
    private void showAnimated() {
        final float radiusCornerOffset =
                (1 - (float) Math.sqrt(2) / 2) * m_quickAccessButton.getMeasuredWidth() / 2f;
        // Example: with prompt right 300 and left 0, button right 280 and width 100, this is 20 +
        // 14.6 = 34.6, giving pivotX 300 − 34.6 = 265.4.
        final float xTranslation =
                m_quickAccessPrompt.getRight() - m_quickAccessButton.getRight() +
                        radiusCornerOffset;
        m_quickAccessPrompt.setPivotX(m_quickAccessPrompt.getMeasuredWidth() - xTranslation);
        m_quickAccessPrompt.setPivotY(
                (m_quickAccessButton.getTop() - m_quickAccessPrompt.getTop()) +
                        radiusCornerOffset);

        // Visible at scale zero with full opacity, so nothing shows until the delayed scale-in
        // starts.
        m_quickAccessPrompt.setVisibility(View.VISIBLE);
        m_quickAccessPrompt.setScaleX(0.f);
        m_quickAccessPrompt.setScaleY(0.f);
        m_quickAccessPrompt.setAlpha(1.f);

        final AnimatorSet showAnimatorSet = new AnimatorSet();
        showAnimatorSet.setStartDelay(START_DELAY);

        final TimeInterpolator scaleInterpolator =
                new HereOvershootInterpolator.Builder().scale(0f, 1f, BounceScale.TINY,
                        AnimationOffsetDuration.SHORT_BOUNCE, SCALE_X_ANIMATION_DURATION);

        final ObjectAnimator showScaleXAnim = ObjectAnimator.ofFloat(m_quickAccessPrompt,
                "scaleX", 1.f);
        showScaleXAnim.setDuration(SCALE_X_ANIMATION_DURATION);
        showScaleXAnim.setInterpolator(scaleInterpolator);

        final ObjectAnimator showScaleYAnim = ObjectAnimator.ofFloat(m_quickAccessPrompt,
                "scaleY", 1.f);
        showScaleYAnim.setDuration(SCALE_Y_ANIMATION_DURATION);
        showScaleYAnim.setInterpolator(new HereDecelerateInterpolator());

        showAnimatorSet.playTogether(showScaleXAnim, showScaleYAnim);
        showAnimatorSet.start();
    }

    /**
     * Fetches the home destination through the data store's callback, puts it on a directions
     * intent and starts that intent through the activity.
     */
    private void startHomeSetup() {
        m_quickAccessDataStore.getHome(destination -> {
            final GetDirectionsIntent getDirectionsIntent = new GetDirectionsIntent();
            getDirectionsIntent.addStateFlags(256);
            getDirectionsIntent.putExtra(GetDirectionsIntent.quickAccessDestinationToSetExtra, destination);
            m_activity.start(getDirectionsIntent);
        });
    }

    /**
     * Lifecycle states of the prompt, kept in m_promptState.
     */
    public enum PromptState {
        SCHEDULED_SHOW,
        SHOWN,
        HIDDEN
    }
}

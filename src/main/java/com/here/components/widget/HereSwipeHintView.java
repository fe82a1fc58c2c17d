package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.here.components.preferences.IntegerPersistentValue;

/**
 * A swipe hint that stops scheduling itself once displayCounter reaches maxSwipeHelpShowCount.
 */
public class HereSwipeHintView extends SwipeHintView {

    @Nullable
    public IntegerPersistentValue displayCounter;

    public int maxSwipeHelpShowCount = 3;

    public HereSwipeHintView(Context context) {
        super(context);
    }

    public HereSwipeHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSwipeHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onUserInteractionDone() {
        // Dismissing the hint sets the counter straight to the limit, so showSwipeHintDelayed
        // refuses from then on.
        super.onUserInteractionDone();

        // should not display swipe help anymore.
        if (displayCounter != null) {
            displayCounter.set(maxSwipeHelpShowCount);
        }
    }

    @Override
    public void onHintFinished() {
        super.onHintFinished();

        // increase the show count.
        if (displayCounter != null) {
            // Each finished hint counts as one show toward the limit.
            displayCounter.set(displayCounter.get() + 1);
        }
    }

    public void setMaxSwipeHelpShowCount(int maxSwipeHelpShowCount) {
        this.maxSwipeHelpShowCount = maxSwipeHelpShowCount;
    }

    public void setSwipeHintDisplayCounter(@Nullable IntegerPersistentValue displayCounter) {
        this.displayCounter = displayCounter;
    }

    /**
     * Schedules swipe hint show if needed and allowed.
     *
     * @return {@code true} if swipe hint was scheduled to be launched.
     */
    @Override
    public boolean showSwipeHintDelayed() {
        // Without a counter there is no limit, and the hint can be scheduled every time.
        if (displayCounter != null && displayCounter.get() >= maxSwipeHelpShowCount) {
            return false;
        }

        // Scheduled only while no hint is active. The hint appears 2000 ms later.
        if (!m_animator.isRunning()) {
            final int DELAY_TO_SHOW_SWIPE_HELP_MS = 2000;

            postDelayed(m_swipeHelpAnimatorRunnable, DELAY_TO_SHOW_SWIPE_HELP_MS);
            return true;
        }

        return false;
    }
}

/*
 * Shows a swipe hint over a horizontally scrolling view and can move that view along with it.
 * showSwipeHintDelayed posts m_swipeHelpAnimatorRunnable. When it runs, showSwipeHint asks the
 * adapter whether a hint may show, cancels any previous run and starts SwipeHintViewAnimator
 * through maybeStartSwipeHintAnimator, which first records the view's offset in m_startPosition.
 * The scroll listener records that offset again whenever scrolling settles. Once it sees a real
 * scroll, it marks user interaction, and after that no further hint is scheduled. A touch on the
 * target view ends a running hint and drops a pending one.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeHintView extends FrameLayout {
    /**
     * Wait in milliseconds between showSwipeHintDelayed and the hint's attempt to start.
     */
    public static final int SWIPE_HELP_DELAY_MSEC = 2000;
    public final @NonNull Runnable m_swipeHelpAnimatorRunnable = () -> showSwipeHint();

    public final @NonNull SwipeHintViewAnimator m_animator;

    public @Nullable SwipeHintViewAdapter m_viewAdapter;

    /**
     * Set once a scroll is seen and never cleared here; while it is true, showSwipeHintDelayed
     * schedules nothing.
     */
    public boolean m_userInteractionDone;
    /**
     * Raised by showSwipeHint so that the next maybeStartSwipeHintAnimator call starts the
     * animation. That call clears it, so onScrollSettled on its own only updates m_startPosition.
     */
    public boolean m_showHelpAfterViewPositioned;
    /**
     * Target view offset at the moment the hint last started or scrolling last settled;
     * setTargetViewOffset moves the view relative to it.
     */
    public int m_startPosition;

    public SwipeHintView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeHintView(@NonNull Context context,
                         @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SwipeHintView(@NonNull Context context,
                         @Nullable AttributeSet attributeSet,
                         int defStyle) {
        super(context, attributeSet, defStyle);

        // Inflation must come before the animator is created, because SwipeHintViewAnimator looks
        // up the arrow and circle views. The view stays hidden until a hint plays.
        inflate(context, R.layout.here_swipe_hint_view, this);
        setVisibility(GONE);

        m_animator = new SwipeHintViewAnimator(this);
    }

    public @NonNull HorizontalListView.ScrollListener m_onScrollChangedListener =
            new HorizontalListView.ScrollListener() {
        @Override
        public void onScrollStart(@NonNull HorizontalListView view) {

        }

        @Override
        public void onScrolled(@NonNull HorizontalListView view) {
            // Only a scroll actually in progress counts as user interaction; once the flag is set,
            // later calls are skipped.
            if (!m_userInteractionDone
                    && view.isScrollInProgress()) {
                onUserInteractionDone();
            }
        }

        @Override
        public void onScrollEnd(@NonNull HorizontalListView view) {

        }

        @Override
        public void onTouchReleased(@NonNull HorizontalListView view) {

        }

        @Override
        public void onScrollSettled() {
            maybeStartSwipeHintAnimator();
        }
    };

    private void maybeStartSwipeHintAnimator() {
        m_startPosition = m_viewAdapter != null ? m_viewAdapter.getViewOffsetX() : 0;

        if (m_showHelpAfterViewPositioned) {
            m_showHelpAfterViewPositioned = false;
            startSwipeHintAnimator();
        }
    }

    private void showSwipeHint() {
        // Removes any further pending posts of this runnable, for example when
        // showSwipeHintDelayed was called twice, so only one of them triggers the hint.
        removeCallbacks(m_swipeHelpAnimatorRunnable);
        if (m_viewAdapter != null
                && m_viewAdapter.shouldShowHint()) {
            m_animator.setRotation(m_viewAdapter.getRotation());
            // Cancelling stops any running hint and hides the view before the new run is set up.
            m_animator.cancel();
            m_showHelpAfterViewPositioned = true;
            maybeStartSwipeHintAnimator();
        }
    }

    public void cancelSwipeHintAnimator() {
        m_animator.cancel();
        removeCallbacks(m_swipeHelpAnimatorRunnable);
    }

    @Nullable
    public View getArrow() {
        return findViewById(R.id.arrow);
    }

    @Nullable
    public View getCircle() {
        return findViewById(R.id.circle);
    }

    public int getTargetViewMeasuredWidth() {
        return m_viewAdapter != null ? m_viewAdapter.getViewWidth() : 0;
    }

    public void onUserInteractionDone() {
        m_userInteractionDone = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setAdapter(@NonNull SwipeHintViewAdapter adapter) {
        m_viewAdapter = adapter;
        m_viewAdapter.setOnTouchListener((v, event) -> {
            // A touch ends a running hint by jumping it to its final state and removes a start
            // that is still pending. Returning false lets the target view handle the touch as
            // usual.
            if (m_animator.isRunning()) {
                m_animator.end();
            }
            removeCallbacks(m_swipeHelpAnimatorRunnable);
            return false;
        });
    }

    /**
     * Creates a default adapter for the provided view, then associates it with the view and itself.
     *
     * @param listView the HorizontalListView for the hint view to attach itself.
     */
    public void setTargetView(@NonNull HorizontalListView listView) {
        setAdapter(new SwipeHintViewAdapter() {
            @Override
            public float getRotation() {
                return 0;
            }

            @Override
            public int getViewOffsetX() {
                return listView.getCurrentScrollPosition();
            }

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void setOnTouchListener(@Nullable View.OnTouchListener listener) {
                listView.setOnTouchListener(listener);
            }

            @Override
            public void setViewOffsetX(int offset) {
                listView.animateScrollTo(offset, 0);
            }

            @Override
            public boolean shouldShowHint() {
                // No hint unless there is more than one item to swipe to and the list reports that
                // it is idle.
                return listView.getCount() > 1
                        && listView.isIdleNotified();
            }

            @Override
            public int getViewWidth() {
                return listView.getMeasuredWidth();
            }
        });
        // Registering the listener lets scrolling both stop future hints and refresh
        // m_startPosition.
        listView.addScrollListener(m_onScrollChangedListener);
    }

    public void setTargetViewOffset(int offset) {
        if (m_viewAdapter != null) {
            // Offsets are measured back from m_startPosition: with a start position of 300 and an
            // offset of 40, the view is moved to 260.
            m_viewAdapter.setViewOffsetX(m_startPosition - offset);
        }
    }

    /**
     * @return true if animation was scheduled.
     */
    public boolean showSwipeHintDelayed() {
        if (!m_userInteractionDone) {
            postDelayed(m_swipeHelpAnimatorRunnable, SWIPE_HELP_DELAY_MSEC);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called when a hint has played to its end.
     */
    public void onHintFinished() {
    }

    public void startSwipeHintAnimator() {
        m_animator.start();
    }

}

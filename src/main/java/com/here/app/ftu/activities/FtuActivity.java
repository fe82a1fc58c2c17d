/*
 * Runs the first-run pager and moves it forward automatically when the user stays idle on a page.
 * One Runnable on a main-thread Handler is posted with an eight-second delay when the activity
 * resumes or any page but the last is selected. It is removed on every page change and on pause.
 * When it fires it logs the timeout with the current page index and moves one page forward, which
 * triggers the page listener and so restarts the timer. A dump argument can switch the first-run
 * flow off.
 */
package com.here.app.ftu.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.here.app.maps.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class FtuActivity extends AppCompatActivity {
    /**
     * 8 × 1000 ms = 8000 ms of inactivity on a page before it advances.
     */
    public static final long PAGE_IDLING_TIMEOUT = 8 * DateUtils.SECOND_IN_MILLIS;

    public FtuLayout m_ftuLayout;

    public @NonNull final Handler m_mainThreadHandler = new Handler();

    public @NonNull final Runnable m_transitionCommand = new Runnable() {
        @Override
        public void run() {
            FtuAnalyticsLogger.logFtuTimeout(m_ftuLayout.getCurrentPageIndex());
            m_ftuLayout.toNextPage();
        }
    };

    private void scheduleTimeoutTransition() {
        m_mainThreadHandler.postDelayed(m_transitionCommand, PAGE_IDLING_TIMEOUT);
    }

    private void cancelTimeoutTransition() {
        m_mainThreadHandler.removeCallbacks(m_transitionCommand);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        // The second argument must equal skipFTU exactly; with fewer than two arguments nothing
        // changes.
        if (args.length > 1 && "skipFTU".equals(args[1])) {
            FtuStateController.enableFtu(false);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_FIRST_USER marks a back-out, as distinct from the RESULT_OK that handleCompleted
        // sets.
        setResult(RESULT_FIRST_USER);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.repositioning_ftu_activity);
        m_ftuLayout = findViewById(R.id.ftuLayout);

        m_ftuLayout.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page change, by the user or by the timer, restarts the idle timer from zero.
                // The last page gets no timer because toNextPage does nothing there.
                cancelTimeoutTransition();
                if (!m_ftuLayout.atLastPage()) {
                    scheduleTimeoutTransition();
                }
            }
        });

        // The logger keeps its own persisted guard, so even repeated creations send the started
        // event once.
        if (FtuStateController.isFtuNeeded()) {
            FtuAnalyticsLogger.triggerLoggingFTUStarted();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the timer from turning pages while the activity is not in the foreground.
        cancelTimeoutTransition();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!m_ftuLayout.atLastPage()) {
            scheduleTimeoutTransition();
        }
    }
}

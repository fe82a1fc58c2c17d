/*
 * Defers list refreshes in the route results view until no touch gesture is in progress.
 * onTimeChanged marks the data invalid and tries to post a refresh. dispatchTouchEvent blocks
 * posting from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, then retries. Subclasses choose the
 * active adapter that receives the refresh. The error and hint views are looked up in
 * onFinishInflate, so they are unset before it runs.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routeplanner.R;

/**
 * Base view for the route results.
 */
public abstract class RouteResultsView extends RelativeLayout {

    @Nullable
    public BaseAdapter m_activeAdapter;
    public RoutingErrorView m_errorView;
    public RoutingHintView m_routingHintView;
    public boolean m_handlingMotionEvent;
    public boolean m_dataSetInvalid;

    /**
     * Runs later on the view's message queue. If no adapter is set by then, nothing is refreshed,
     * even though the invalid flag was already cleared.
     */
    public final Runnable m_notifyDataSetChanged = new Runnable() {
        @Override
        public void run() {
            if (m_activeAdapter != null) {
                m_activeAdapter.notifyDataSetChanged();
            }
        }
    };

    public RouteResultsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tracks whether a touch gesture is in progress so that notifyDataSetChanged is only posted
     * once the gesture has ended or been cancelled.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                m_handlingMotionEvent = true;
                break;
            case MotionEvent.ACTION_UP:
                // Fall through
            case MotionEvent.ACTION_CANCEL:
                m_handlingMotionEvent = false;
                postNotifyDataSetChanged();
                break;
        }
        // Tracking never consumes the event, so children still receive the whole gesture.
        return super.dispatchTouchEvent(event);
    }

    public RoutingErrorView getErrorView() {
        return m_errorView;
    }

    public abstract void setOnItemClickListener(
            AdapterView.OnItemClickListener onRecyclerItemClickListener);

    @NonNull
    public RoutingHintView getRoutingHintView() {
        return m_routingHintView;
    }

    public abstract void setProgressOverlayVisibility(int visible);

    public abstract void setProgressVisibility(int visible, @NonNull BaseAdapter tabPageAdapter);

    public abstract void setProgressSubtitleVisibility(int visible);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_errorView = findViewById(R.id.errorView);
        m_routingHintView = findViewById(R.id.routingHint);
    }

    /**
     * Called when the time for the route search changes.
     */
    public void onTimeChanged() {
        m_dataSetInvalid = true;
        postNotifyDataSetChanged();
    }

    public void setActiveAdapter(@Nullable final BaseAdapter activeAdapter) {
        m_activeAdapter = activeAdapter;
    }

    private void postNotifyDataSetChanged() {
        // For example, if the time changes during a drag, the flag stays true and nothing is
        // posted. On ACTION_UP it is retried and one refresh is posted.
        if (m_dataSetInvalid && !m_handlingMotionEvent) {
            // Remove task first as it might have been already scheduled
            removeCallbacks(m_notifyDataSetChanged);
            post(m_notifyDataSetChanged);
            // The flag is cleared only once a post happens. Later gesture ends with no new change
            // then post nothing.
            m_dataSetInvalid = false;
        }
    }
}

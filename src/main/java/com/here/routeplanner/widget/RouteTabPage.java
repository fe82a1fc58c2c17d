/*
 * Base view for one tab of route results that switches between a route list and an error view as
 * its RouteTabPageModel reports updates. onFinishInflate looks up the swipe-refresh container, the
 * error view, the hint view and the route list. These fields stay null until inflation finishes,
 * and the other methods depend on them. On each onUpdated call, the model's state decides whether
 * the list or the error view is visible and whether progress shows. The hint is refreshed every
 * time, and the pull-to-refresh indicator is set through a posted SetRefreshing.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.routeresults.RouteTabPageModel;
import com.here.routeplanner.routeresults.RoutingErrorView;
import com.here.routeplanner.routeresults.RoutingHintView;

import java.util.Collection;
import java.util.Collections;

/**
 * Subclasses fill the route list in setModel and drive the progress display through showProgress
 * and hideProgress.
 */
public abstract class RouteTabPage extends LinearLayout implements RouteTabPageModel.UpdateObserver {
    /**
     * Handed to the error view whenever errors are shown; if it is null, the error view gets no
     * listener.
     */
    @Nullable
    public RoutingErrorActionListener m_errorActionListener;
    public RoutingErrorView m_errorView;
    public RoutingHintView m_routingHintView;
    public SwipeRefreshLayout m_swipeRefreshLayout;
    public View m_routeList;

    public RouteTabPage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Reads three theme colours from the context at call time, for use as the refresh indicator's
     * colour sequence.
     */
    private int[] getRefreshIndicatorColors() {
        return new int[]{
                ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent3),
                ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1),
                ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent1)
        };
    }

    /**
     * Wraps the model's single transport mode for the error view: an empty set when the mode is
     * null, otherwise a one-element list.
     */
    @NonNull
    public static Collection<TransportMode> getTransportModes(
            @NonNull final RouteTabPageModel model) {
        @Nullable final TransportMode transportMode = model.getTransportMode();
        return (transportMode == null) ?
                Collections.emptySet() : Collections.singletonList(transportMode);
    }

    public abstract boolean isEmpty();

    public abstract void setRouteClickListener(@NonNull AdapterView.OnItemClickListener listener);

    public abstract void setModel(@NonNull RouteTabPageModel model);

    public abstract void showProgress();

    public abstract void hideProgress();

    /**
     * Hides progress and the list before showing errors, and rebinds the listener each time so
     * that a listener set after inflation is picked up.
     */
    private void showErrorView(@NonNull final RouteTabPageModel model) {
        hideProgress();
        m_routeList.setVisibility(GONE);
        m_errorView.setListener(m_errorActionListener);
        m_errorView.setVisibility(VISIBLE);
        m_errorView.setErrors(model.getErrors(), getTransportModes(model));
    }

    /**
     * Detaches the listener from the hidden error view, then passes the model to the subclass to
     * bind.
     */
    private void showRouteList(@NonNull final RouteTabPageModel model) {
        m_errorView.setListener(null);
        m_errorView.setVisibility(GONE);
        m_routeList.setVisibility(VISIBLE);
        setModel(model);
    }

    public final void disableSwipeToRefresh() {
        m_swipeRefreshLayout.setEnabled(false);
    }

    public final void enableSwipeToRefresh() {
        m_swipeRefreshLayout.setEnabled(true);
    }

    public RoutingHintView getHintView() {
        return m_routingHintView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_swipeRefreshLayout = findViewById(R.id.routesSwipeRefreshContainer);
        m_swipeRefreshLayout.setColorSchemeColors(getRefreshIndicatorColors());

        m_errorView = findViewById(R.id.errorView);
        m_routingHintView = findViewById(R.id.routingHint);
        m_routeList = findViewById(R.id.routeList);
    }

    @Override
    public void onUpdated(@NonNull final RouteTabPageModel model) {
        // Example: CALCULATING with isRefreshing true shows the list with progress and turns the
        // refresh indicator off. ERROR with isRefreshing true shows the errors and keeps the
        // indicator on.
        RouteTabPageModel.RouteCalculationState state = model.getState();
        if (state == RouteTabPageModel.RouteCalculationState.ERROR) {
            showErrorView(model);
        } else {
            showRouteList(model);
            if (state == RouteTabPageModel.RouteCalculationState.CALCULATING) {
                showProgress();
            } else {
                hideProgress();
            }
        }
        m_routingHintView.showHint(model.getHint());

        // the pull-to-refresh indicator is shown only while the model is refreshing
        // and routes are not being calculated
        boolean keepRefresh = model.isRefreshing() &&
                (state != RouteTabPageModel.RouteCalculationState.CALCULATING);

        // The refreshing flag goes through the view's message queue, so it takes effect after this
        // call returns rather than right away.
        post(new SetRefreshing(keepRefresh));
    }

    public void setErrorActionListener(@NonNull final RoutingErrorActionListener listener) {
        m_errorActionListener = listener;
    }

    public void setRefreshListener(final SwipeRefreshLayout.OnRefreshListener refreshListener) {
        m_swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * An inner class, so run can reach the enclosing page's swipe-refresh layout; it carries the
     * flag captured when it was posted.
     */
    public class SetRefreshing implements Runnable {
        public final boolean m_refreshing;

        public SetRefreshing(final boolean refreshing) {
            m_refreshing = refreshing;
        }

        @Override
        public void run() {
            m_swipeRefreshLayout.setRefreshing(m_refreshing);
        }
    }
}

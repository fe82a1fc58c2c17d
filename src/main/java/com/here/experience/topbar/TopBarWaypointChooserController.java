package com.here.experience.topbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.TopBarView;

import e.a.b.b.g.h_2;

import app.modules.base.analytics.MyLocationSelectedEvent;
import app.modules.base.analytics.WaypointActionEvent;
import app.modules.base.analytics.WaypointsSwappedEvent;
import com.here.components.utils.ThemeUtils;
import app.modules.base.util.Preconditions;
import app.modules.features.layout.ContentLayout;
import app.modules.features.topbar.ViewController;
import app.modules.features.topbar.WaypointBackAction;
import app.modules.features.topbar.WaypointMenuAction;
import app.modules.features.topbar.WaypointPanel;
import app.modules.features.topbar.WaypointPanel.WaypointRow.RowKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Controls the waypoint panel shown in the TopBarView and provides layout params sized to the
 * panel's height.
 */
public class TopBarWaypointChooserController extends ViewController<TopBarView>
        implements ContentLayout.ParamsProvider {

    @NonNull
    public final StatefulActivity activity;
    @NonNull
    public final WaypointPanel waypointPanel;
    public final int shadowHeight;
    @NonNull
    public final WaypointListModel waypointList;
    @NonNull
    public final WaypointCallback waypointCallback;
    @NonNull
    public final TopBarView.CallbackAction.Callback layoutParamsProvider =
            () -> applyLayoutParams(getContentLayoutParams());
    @NonNull
    public final WaypointPanel.SelectionProvider selectionProvider = new WaypointPanel.SelectionProvider() {

        // One-shot: a stored selection is handed out once and then cleared. With nothing stored,
        // null is returned.
        @Nullable
        @Override
        public WaypointPanel.Selection consumeSelection() {
            if (pendingSelection == null) {
                return null;
            }

            WaypointPanel.Selection selection = pendingSelection;
            pendingSelection = null;

            if (needsAdvance) {
                // Move the selection to the first waypoint that has no valid coordinate yet.
                int numberToAdvance = selection.position;
                WaypointListModel m = TopBarWaypointChooserController.this.waypointList;
                int index = -1;

                // Only advance when the waypoint at the selected position already has a valid
                // coordinate.
                Iterator<RouteWaypoint> iterator = m.waypoints.iterator();

                if (numberToAdvance < 0) {
                    throw new IndexOutOfBoundsException("position (" + numberToAdvance
                            + ") must not be negative");
                }
                if (iterator == null) {
                    throw new NullPointerException();
                }

                h_2.b(numberToAdvance >= 0, "numberToAdvance must be nonnegative");
                int remaining = numberToAdvance;
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }

                if (!iterator.hasNext()) {
                    throw new IndexOutOfBoundsException("position (" + numberToAdvance + ") must"
                            + " be less than the number of elements that remained ("
                            + (numberToAdvance - remaining) + ")");
                }

                RouteWaypoint r = iterator.next();
                Preconditions.checkNotNull(r);
                if (r.hasValidCoordinate()) {
                    // Finds the first waypoint in the list without a valid coordinate. When every
                    // waypoint has one, index stays -1 and the selection keeps its position.
                    index = h_2.b(waypointList.waypoints.iterator(),
                            candidate -> {
                                if (candidate == null) {
                                    throw new NullPointerException();
                                }
                                return !candidate.hasValidCoordinate();
                            });
                }

                if (index != -1) {
                    selection.position = index;
                }

                // Advancing happens at most once per request from reset or setWaypoints.
                needsAdvance = false;
            }

            return selection;
        }
    };

    @Nullable
    public View shadowView;

    @Nullable
    public TopBarView.BackAction observer;

    @Nullable
    public TopBarView.IconCustomAction menuObserver;

    @Nullable
    public WaypointListener waypointListener;

    @Nullable
    public WaypointPanel.Selection pendingSelection;

    public boolean needsAdvance;
    public boolean isUpdating;

    /**
     * Inside this constructor, waypointCallback names the parameter, which hides the field. The
     * wrapper and the listeners below therefore call the caller's callback, never the wrapper
     * itself.
     */
    public TopBarWaypointChooserController(@NonNull StatefulActivity activity,
                                           @NonNull WaypointCallback waypointCallback) {

        this.activity = activity;

        observer = new WaypointBackAction(this, activity);
        menuObserver = new WaypointMenuAction(this, activity);

        waypointList = new WaypointListModel();
        this.waypointCallback = new WaypointCallback() {

            @Override
            public void onSwapWaypoints() {
                WaypointListModel waypointForm = waypointList;
                // Reverses in place, so the model and the data sent on refer to the same swapped
                // list. For example [A, B] becomes [B, A].
                Collections.reverse(waypointForm.waypoints);
                waypointCallback.onWaypointsChanged(
                        new RouteWaypointData(waypointList.waypoints));
                h_2.a(new WaypointsSwappedEvent());
                // Listeners are told the new order before they are told a swap happened.
                waypointCallback.onSwapWaypoints();
            }

            @Override
            public void onWaypointsChanged(@NonNull RouteWaypointData routeWaypointData) {
                waypointCallback.onWaypointsChanged(routeWaypointData);
            }

            @Override
            public void onClose() {
                waypointCallback.onClose();
            }
        };
        waypointPanel = new WaypointPanel(layoutParamsProvider,
                this.waypointCallback,
                new WaypointListener() {
                    @Override
                    public void onTextChanged(@NonNull WaypointKey key) {
                        // Writing panel text in setWaypoints fires this callback again. The flag
                        // stops that echo from overwriting the model with the text it was just
                        // given.
                        if (isUpdating) {
                            return;
                        }
                        isUpdating = true;

                        WaypointListModel m = waypointList;
                        RowKey rowKey = (RowKey) key;
                        m.waypoints.set(rowKey.position, new QueryWaypoint(rowKey.getText()));
                        waypointCallback.onWaypointsChanged(new RouteWaypointData(m.waypoints));
                        // Cleared before the outer listener runs, so that listener may call
                        // setWaypoints.
                        isUpdating = false;

                        if (waypointListener != null) {
                            waypointListener.onTextChanged(key);
                        }
                    }

                    @Override
                    public void onEditStarted(@NonNull WaypointKey key) {
                        // A row holding my location is emptied when editing starts, so the user
                        // types into a blank query instead of the location label.
                        if (waypointList.isFilled(key)) {
                            WaypointListModel m = waypointList;
                            m.waypoints.set(((RowKey) key).position, new QueryWaypoint(""));
                            waypointCallback.onWaypointsChanged(new RouteWaypointData(m.waypoints));
                        }

                        if (waypointListener != null) {
                            waypointListener.onEditStarted(key);
                        }
                    }

                    @Override
                    public void onEditStopped(@NonNull WaypointKey key) {
                        if (waypointListener != null) {
                            waypointListener.onEditStopped(key);
                        }
                    }

                    @Override
                    public void onSubmit(@NonNull WaypointKey key) {
                        if (waypointListener != null) {
                            waypointListener.onSubmit(key);
                        }
                    }
                },
                selectionProvider,
                key -> {
                    // Picking my location replaces the row with a MY_LOCATION waypoint, notifies,
                    // and then commits the row.
                    h_2.a(new MyLocationSelectedEvent(Preconditions.toEventValue(key)));
                    WaypointListModel m = waypointList;
                    RowKey rowKey = (RowKey) key;
                    RouteWaypoint waypoint = new RouteWaypoint();
                    waypoint.type = RouteWaypoint.Type.MY_LOCATION;
                    m.waypoints.set(rowKey.position, waypoint);
                    waypointCallback.onWaypointsChanged(new RouteWaypointData(m.waypoints));
                    rowKey.commit();
                },
                key -> h_2.a(new WaypointActionEvent(Preconditions.toEventValue(key))));

        shadowHeight =
                activity.getResources().getDimensionPixelSize(R.dimen.topbar_bottom_shadow_height);
    }

    @Override
    public void onActivated(@NonNull TopBarView topBarView) {
        WaypointPanel wp = waypointPanel;
        if (wp.currentKey != null) {
            WaypointPanel.Selection sel = wp.getSelection();
            // The panel's selection is stored before the refresh. The panel reads it back once
            // through selectionProvider.
            pendingSelection = sel;

            ((RowKey) wp.currentKey).refresh();
        }
        wp.focusView.requestFocus();
    }

    /**
     * Resets the waypoint panel and its input views.
     */
    public void clearPanel() {
        WaypointPanel wp = waypointPanel;
        wp.reset();
        for (View v : wp.inputViews) {
            Preconditions.setEnabled(v, false);
        }
        wp.actionButton.setOnClickListener(null);
    }

    @Override
    @NonNull
    public ViewGroup.LayoutParams getContentLayoutParams() {
        WaypointPanel wp = waypointPanel;
        // -1 marks the height as not yet measured. The content is measured once with no constraint
        // and the result is cached.
        if (wp.expandedHeight == -1) {
            int i = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            wp.contentView.measure(i, i);
            wp.expandedHeight = wp.contentView.getMeasuredHeight();
        }
        int expandedHeight = wp.expandedHeight;
        // The container is tall enough for the content plus its bottom shadow. For example, 200 px
        // of content and an 8 px shadow give 208 px.
        int height = expandedHeight + shadowHeight;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        if (shadowView != null) {
            // The top padding equals the content height, so the shadow starts right below the
            // panel.
            shadowView.setPadding(shadowView.getPaddingLeft(),
                    expandedHeight,
                    shadowView.getPaddingRight(),
                    shadowView.getPaddingBottom());
        }
        return layoutParams;
    }

    public void setWaypoints(@NonNull RouteWaypointData waypoints, boolean myLocationEnabled) {
        // Re-entry from text callbacks fired by setWaypointText is ignored.
        if (isUpdating) {
            return;
        }
        isUpdating = true;

        WaypointListModel m = waypointList;
        m.myLocationEnabled = myLocationEnabled;
        List<RouteWaypoint> newWaypoints = waypoints.waypoints;
        // An empty list restores the two empty query rows and requests an advance.
        if (newWaypoints.isEmpty()) {
            m.reset();
        } else {
            // The model only grows through reset. Incoming data may fill at most its existing
            // rows, and null entries keep the current waypoint.
            Preconditions.checkArgument(newWaypoints.size() <= m.waypoints.size(),
                    "Waypoint list contains too many waypoints");
            for (int i = 0; i < newWaypoints.size(); i++) {
                RouteWaypoint waypoint = newWaypoints.get(i);
                if (waypoint != null) {
                    WaypointPanel.Selection sel = pendingSelection;
                    // The pending row just gained a coordinate, so the next consumeSelection moves
                    // on to the first row still lacking one.
                    if (sel != null && sel.position == i && !m.waypoints.get(i).hasValidCoordinate() &&
                            waypoint.hasValidCoordinate()) {
                        needsAdvance = true;
                    }
                    m.waypoints.set(i, waypoint);
                }
            }
        }

        boolean hasMyLocation = false;
        WaypointPanel wp = waypointPanel;
        for (int i = 0; i < m.waypoints.size(); i++) {
            RouteWaypoint w = m.waypoints.get(i);
            Preconditions.checkNotNull(w, "Waypoint #" + i);
            wp.setWaypointText(w.getDisplayName(activity), i);
            boolean isMyLocation = w.isMyLocation();
            // Only an enabled my-location row uses the location colour. Every other row uses the
            // inverse text colour.
            int colorResource = isMyLocation && m.myLocationEnabled
                    ? R.attr.colorLocation : R.attr.colorTextInverse;
            int textColor = ThemeUtils.getColor(wp.contentView.getContext(), colorResource);
            wp.getTitleView(i).setTextColor(textColor);
            wp.getSubtitleView(i).setTextColor(textColor);
            if (isMyLocation) {
                hasMyLocation = true;
            }
        }

        WaypointPanel wp1 = waypointPanel;
        // The my-location button is offered only while no row already holds my location.
        wp1.myLocationButtonEnabled = !hasMyLocation && m.myLocationEnabled;

        if (wp1.currentKey != null) {
            View currentButton = wp1.myLocationButton;
            // Button visibility is recomputed only for the row being edited.
            int visibility = wp1.getMyLocationButtonVisibility(
                    wp1.inputFields.get(((RowKey) wp1.currentKey).position));
            if (currentButton != null) {
                currentButton.setVisibility(visibility);
            }
        }

        isUpdating = false;
    }

    @Override
    public void onConfigure(@NonNull TopBarView topBarView) {
        // All slots are hidden first, so only the panel, menu and back actions set here remain
        // visible.
        topBarView.hideAllSlots();
        topBarView.setAction(waypointPanel);
        if (menuObserver != null) {
            topBarView.setAction(menuObserver);
        }
        if (observer != null) {
            topBarView.setAction(observer);
        }
    }

    /**
     * Adds a change notification that carries the full waypoint list.
     */
    public interface WaypointCallback extends WaypointPanel.Callback {
        void onWaypointsChanged(@NonNull RouteWaypointData routeWaypointData);
    }

    public interface WaypointKey {
    }

    public interface WaypointListener extends WaypointPanel.Listener {
    }

    /**
     * Ordered waypoint rows of the panel. It always holds at least the two rows created by reset.
     */
    public class WaypointListModel {
        @NonNull
        public final List<RouteWaypoint> waypoints = new ArrayList<>();
        public boolean myLocationEnabled;

        public WaypointListModel() {
            reset();
        }

        /**
         * True only when the row exists and holds my location. A position past the end gives
         * false.
         */
        public boolean isFilled(@NonNull WaypointKey key) {
            int position = ((RowKey) key).position;
            return waypoints.size() > position  && waypoints.get(position).isMyLocation();
        }

        @NonNull
        public WaypointListModel reset() {
            waypoints.clear();
            Collections.addAll(waypoints, new QueryWaypoint(""), new QueryWaypoint(""));
            // Writes the outer controller's flag, so a new or reset model asks for the first
            // selection to be advanced.
            needsAdvance = true;
            return this;
        }
    }

    /**
     * Route waypoint that only holds the text the user typed into the panel.
     */
    public static class QueryWaypoint extends RouteWaypoint {
        @NonNull
        public final String query;

        public QueryWaypoint() {
            this.query = "";
        }

        @VisibleForTesting
        public QueryWaypoint(@NonNull String query) {
            this.query = query;
        }

        @NonNull
        @Override
        public String getDisplayName(@NonNull Context context) {
            return query;
        }

        /**
         * Query waypoints are never added to recents.
         */
        @Override
        public void addToRecents(@NonNull RecentsManager recents,
                                 @NonNull RecentsContext recentsContext) {
        }

        /**
         * Equality and hash depend only on the typed text. Two empty queries are equal whatever
         * else the waypoints hold.
         */
        @Override
        public boolean equals(Object object) {
            if (!(object instanceof QueryWaypoint)) {
                return false;
            }

            QueryWaypoint that = (QueryWaypoint) object;
            return this.query.equals(that.query);
        }

        @Override
        public int hashCode() {
            return this.query.hashCode();
        }
    }
}

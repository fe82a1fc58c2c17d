package com.here.routeplanner.routeview.inpalm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.RouteAnalyticsUtils;
import com.here.routeplanner.routeview.ManeuverListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of route maneuvers between an optional header and footer view. It reports the
 * clicked maneuver's index and the scroll direction to analytics.
 */
public final class RouteCardManeuverList extends RecyclerView {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MANEUVER = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Receiver of maneuver selections in the list
     */
    public interface Listener {
        /**
         * @param position index of the maneuver in the list given to setManeuvers.
         */
        void onManeuverSelected(int position);
    }

    @NonNull
    public final ManeuverListAdapter m_maneuverAdapter;

    @Nullable
    public View m_headerView;

    @Nullable
    public View m_footerView;

    @NonNull
    public List<ManeuverItemData> m_maneuvers = new ArrayList<>();

    @Nullable
    public Listener m_listener;

    public RouteCardManeuverList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteCardManeuverList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        m_maneuverAdapter = new ManeuverListAdapter(context);
        // A maneuver view sits in its holder frame, so the frame's adapter position tells the
        // clicked maneuver.
        m_maneuverAdapter.setOnItemClickListener(v -> {
            int position = getChildAdapterPosition((View) v.getParent()) - headerCount();
            if (m_listener != null && position >= 0 && position < m_maneuvers.size()) {
                m_listener.onManeuverSelected(position);
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new ItemAdapter());

        addOnScrollListener(new OnScrollListener() {

            private int scrollState = SCROLL_STATE_IDLE;
            private int firstVisiblePosition = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When a scroll starts from idle, record the first visible item as the baseline;
                // when it settles back to idle, the new first visible item is compared with it.
                if (scrollState == SCROLL_STATE_IDLE && newState != SCROLL_STATE_IDLE) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                }
                // No event is sent while the list shows no route.
                if (newState == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE
                        && !m_maneuvers.isEmpty()) {
                    RouteAnalyticsUtils.logManeuverListScrolled(m_maneuvers.get(0).getRoute(),
                            firstVisiblePosition, layoutManager.findFirstVisibleItemPosition());
                }
                scrollState = newState;
            }
        });
    }

    /**
     * Binding adapter: replaces the header, maneuvers and footer of the list.
     */
    public static void setManeuvers(@NonNull RouteCardManeuverList list, @Nullable View header,
                                    @Nullable List<ManeuverItemData> maneuvers,
                                    @Nullable View footer) {
        list.m_headerView = header;
        list.m_footerView = footer;
        // A null list is treated as empty, so the list is still cleared.
        list.m_maneuvers = maneuvers != null ? maneuvers : new ArrayList<>();
        list.m_maneuverAdapter.setManeuvers(list.m_maneuvers);
        list.getAdapter().notifyDataSetChanged();
    }

    /**
     * Binding adapter: clicks do nothing while the listener is null.
     */
    public static void setOnItemSelectedListener(@NonNull RouteCardManeuverList list,
                                                 @Nullable Listener listener) {
        list.m_listener = listener;
    }

    private int headerCount() {
        return m_headerView != null ? 1 : 0;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            return position - headerCount() < m_maneuvers.size() ? TYPE_MANEUVER : TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return headerCount() + m_maneuvers.size() + (m_footerView != null ? 1 : 0);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Header and footer views sit in a holder frame, since the same view may be bound
            // again after a data change.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            android.widget.FrameLayout frame = (android.widget.FrameLayout) holder.itemView;
            frame.removeAllViews();
            int type = getItemViewType(position);
            View child;
            if (type == TYPE_HEADER) {
                child = m_headerView;
            } else if (type == TYPE_FOOTER) {
                child = m_footerView;
            } else {
                child = m_maneuverAdapter.getView(position - headerCount(), null, frame);
            }
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            frame.addView(child);
        }
    }
}

/*
 * Adapts a list of nearby transit stations to a RecyclerView. setItems replaces the adapter's own
 * copy and refreshes every row. Each bound row shows the station's icon, name and walk time, then
 * up to four transit lines that still have upcoming departures, plus a "more" count for any
 * further lines. Binding has side effects: it rewrites each line's departure times to drop past
 * ones. A station left with no upcoming departures is removed from the list by a runnable posted
 * to the row. Row clicks pass the station to the Listener given at construction.
 */
package com.here.app.states.nearby;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.here.app.components.widget.nearby.LineNearbyRow;
import com.here.app.maps.R;
import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.transit.nearby.NearbyStation;
import com.here.utils.Preconditions;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TintedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for nearby stations list.
 */
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder> {
    /**
     * The adapter owns this list; setItems copies references into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<NearbyStation> m_items = new ArrayList<>();
    private final Listener m_listener;

    /**
     * Interface definition for a callback to be invoked when item of nearby list is clicked.
     */
    interface Listener {
        /**
         * Called when item of the list has been clicked.
         *
         * @param nearbyStation selected object
         */
        void onRowClick(NearbyStation nearbyStation);
    }

    public NearbyAdapter(Listener listener) {
        m_listener = listener;
    }

    /**
     * Passing a null list makes addAll throw NullPointerException after the old items are already
     * cleared.
     */
    public void setItems(List<NearbyStation> items) {
        m_items.clear();
        m_items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public NearbyAdapter.NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new NearbyAdapter.NearbyViewHolder(inflater.inflate(R.layout.row_nearby, parent, false));
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, int position) {
        // The holder reads the station from m_items by position, so the list must not change
        // during binding.
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    /**
     * A non-static inner class, so the holder can reach m_items, m_listener and notifyItemRemoved.
     */
    final class NearbyViewHolder extends RecyclerView.ViewHolder {
        private final TintedImageView m_tintedImageView;
        private final HereTextView m_stationTextView;
        private final HereTextView m_distanceTextView;
        private final LineNearbyRow m_firstLine;
        private final LineNearbyRow m_secondLine;
        private final LineNearbyRow m_thirdLine;
        private final LineNearbyRow m_fourthLine;
        private final HereTextView m_moreTextView;

        NearbyViewHolder(View itemView) {
            super(itemView);
            m_tintedImageView = (TintedImageView) itemView.findViewById(R.id.icon_nearbyRow);
            m_stationTextView = (HereTextView) itemView.findViewById(R.id.station_nearbyRow);
            m_distanceTextView = (HereTextView) itemView.findViewById(R.id.distant_nearbyRow);
            m_firstLine = (LineNearbyRow) itemView.findViewById(R.id.line_nearbyRow);
            m_secondLine = (LineNearbyRow) itemView.findViewById(R.id.line2_nearbyRow);
            m_thirdLine = (LineNearbyRow) itemView.findViewById(R.id.line3_nearbyRow);
            m_fourthLine = (LineNearbyRow) itemView.findViewById(R.id.line4_nearbyRow);
            m_moreTextView = (HereTextView) itemView.findViewById(R.id.more_nearbyRow);
        }

        public final void setItem(final int position) {
            // An empty list hides the row instead of indexing into m_items.
            if (m_items.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                final NearbyStation nearbyStation = m_items.get(position);

                // The station's transit type is used directly as a drawable resource id.
                m_tintedImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), nearbyStation.getTransitType()));
                m_stationTextView.setText(nearbyStation.getName());
                m_distanceTextView.setText(itemView.getContext().getString(R.string.experience_gettingaround_card_walkdistance,
                        nearbyStation.getDurationMinutes()));
                // A station with no departures from now on is removed from m_items after binding,
                // since the list may not change while it binds, and its row removal is notified.
                // getLines must not return null.
                if (!showLines(Preconditions.checkNotNull(nearbyStation.getLines()))) {
                    itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The index is looked up again when the runnable runs, because earlier
                            // removals may have shifted positions. It is -1 if the station is
                            // already gone, for example after setItems replaced the list, and the
                            // runnable then does nothing.
                            final int index = m_items.indexOf(nearbyStation);
                            if (index >= 0) {
                                m_items.remove(index);
                                notifyItemRemoved(index);
                            }
                        }
                    });
                }
                // Set again on every bind, so a recycled row reports the station it currently
                // shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NearbyAdapter.this.m_listener.onRowClick(nearbyStation);
                    }
                });
            }
        }

        /**
         * Returns false when no line has a future departure; the caller then removes the station.
         * The filter predicate mutates each line, replacing its departure times with the future
         * ones, so the station's own line objects end up trimmed. With six qualifying lines, rows
         * one to four are filled and the more text gets "2". With three qualifying lines, the
         * fourth row and the more text are hidden.
         */
        private boolean showLines(final List<NearbyLine> lines) {
            final List<NearbyLine> filterNearbyLines = Lists.newArrayList(Iterators.filter(lines.iterator(), new Predicate<NearbyLine>() {
                @Override
                public boolean apply(NearbyLine nearbyLine) {
                    nearbyLine.setDepartureTimes(filterPastTimes(nearbyLine.getDepartureTimes()));
                    return nearbyLine.getDepartureTimes().size() > 0;
                }
            }));

            int linesSize = filterNearbyLines.size();

            if (linesSize == 0) {
                return false;
            }

            // The first row is always filled when any line qualifies; this method never changes
            // its visibility.
            m_firstLine.set(filterNearbyLines.get(0));
            if (linesSize > 1) {
                m_secondLine.set(filterNearbyLines.get(1));
                m_secondLine.setVisibility(View.VISIBLE);
            } else {
                m_secondLine.setVisibility(View.GONE);
            }

            if (linesSize > 2) {
                m_thirdLine.set(filterNearbyLines.get(2));
                m_thirdLine.setVisibility(View.VISIBLE);
            } else {
                m_thirdLine.setVisibility(View.GONE);
            }

            if (linesSize > 3) {
                m_fourthLine.set(filterNearbyLines.get(3));
                m_fourthLine.setVisibility(View.VISIBLE);
            } else {
                m_fourthLine.setVisibility(View.GONE);
            }

            // Lines beyond the fourth are not shown; only their count, linesSize minus 4, appears
            // in the more text.
            if (linesSize <= 4) {
                m_moreTextView.setVisibility(View.GONE);
            } else {
                m_moreTextView.setText(itemView.getContext().getString(R.string.experience_gettingaround_card_more, Integer.toString(linesSize - 4)));
                m_moreTextView.setVisibility(View.VISIBLE);
            }
            return true;
        }

        private List<DepartureTime> filterPastTimes(List<DepartureTime> departureTimes) {
            // The cutoff is taken once, so every departure in this call is compared against the
            // same instant.
            final long millis = System.currentTimeMillis();
            return Lists.newArrayList(Iterators.filter(departureTimes.iterator(), new Predicate<DepartureTime>() {
                @Override
                public boolean apply(DepartureTime departureTime) {
                    // A departure at exactly the cutoff millisecond counts as upcoming, because
                    // the comparison is >=.
                    return departureTime.getAvailableTime().getTime() >= millis;
                }
            }));
        }
    }
}

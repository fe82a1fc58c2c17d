/*
 * Shows nearby transit stations in a RecyclerView, one row per station with its icon, name,
 * walking time, up to four upcoming lines and a count of the rest. setItems replaces the station
 * list and samples the network status, while setOffline forces the offline flag; both redraw every
 * row. When a row is bound, lines with no departures left at the current time are dropped before
 * the rows are filled, and clicking a row passes its station to the listener.
 */
package com.here.experience.nearby;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterators;

import com.here.components.network.NetworkManager;
import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TintedImageView;
import com.here.experience.R;
import com.here.utils.Preconditions;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder> {
    @NonNull
    public final List<NearbyStation> m_items = new ArrayList<>();

    /**
     * Passed to each line row on bind, so a change shows only after notifyDataSetChanged redraws
     * the rows.
     */
    public boolean m_online;

    @NonNull
    public final Listener m_listener;

    public interface Listener {
        void onRowClick(@NonNull NearbyStation station);
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    public NearbyAdapter(@NonNull Listener listener) {
        this.m_listener = listener;
    }

    public void setItems(@NonNull final List<NearbyStation> nearbyStations) {
        m_items.clear();
        m_items.addAll(nearbyStations);
        // The online state is sampled once for each setItems call, not on every bind.
        m_online = NetworkManager.getInstance().isAppAndDeviceOnline();
        notifyDataSetChanged();
    }

    public void setOffline() {
        m_online = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder viewHolder, final int position) {
        // The holder reads the station from m_items by position.
        viewHolder.setItem(position);
    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nearby,
                        parent,
                        false));
    }

    /**
     * Non-static so that binding can read the adapter's items, online flag and listener.
     */
    public final class NearbyViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final TintedImageView m_tintedImageView;

        @NonNull
        public final HereTextView m_stationTextView;

        @NonNull
        public final HereTextView m_distanceTextView;

        @NonNull
        public final LineNearbyRow m_firstLine;

        @NonNull
        public final LineNearbyRow m_secondLine;

        @NonNull
        public final LineNearbyRow m_thirdLine;

        @NonNull
        public final LineNearbyRow m_fourthLine;

        @NonNull
        public final HereTextView m_moreTextView;

        public NearbyViewHolder(@NonNull View itemView) {
            super(itemView);
            m_tintedImageView = itemView.findViewById(R.id.icon_nearbyRow);
            m_stationTextView = itemView.findViewById(R.id.station_nearbyRow);
            m_distanceTextView = itemView.findViewById(R.id.distant_nearbyRow);
            m_firstLine = itemView.findViewById(R.id.line_nearbyRow);
            m_secondLine = itemView.findViewById(R.id.line2_nearbyRow);
            m_thirdLine = itemView.findViewById(R.id.line3_nearbyRow);
            m_fourthLine = itemView.findViewById(R.id.line4_nearbyRow);
            m_moreTextView = itemView.findViewById(R.id.more_nearbyRow);
        }

        @NonNull
        private List<DepartureTime> filterPastTimes(@NonNull List<DepartureTime> departureTimes) {
            // Keeps departures at or after the current time; one falling exactly on now stays.
            long now = System.currentTimeMillis();
            return Lists.newArrayList(Iterators.filter(departureTimes.iterator(),
                    (Predicate<DepartureTime>) departureTime -> departureTime.getAvailableTime().getTime() >= now));
        }

        private void showLines(@NonNull List<NearbyLine> lines) {
            // Besides filtering, this writes the pruned times back into each NearbyLine, so the
            // station's line objects lose past departures; lines left with none are dropped only
            // from this local list.
            lines = Lists.newArrayList(Iterators.filter(lines.iterator(), (Predicate<NearbyLine>) line -> {
                line.setDepartureTimes(filterPastTimes(line.getDepartureTimes()));
                return line.getDepartureTimes().size() > 0;
            }));

            // Each of the four slots is bound and shown only when that many lines remain, and
            // hidden otherwise, so a recycled row never keeps an earlier line.
            int lineCount = lines.size();
            if (lineCount > 0) {
                m_firstLine.bind(lines.get(0), m_online);
                m_firstLine.setVisibility(View.VISIBLE);
            } else {
                m_firstLine.setVisibility(View.GONE);
            }

            if (lineCount > 1) {
                m_secondLine.bind(lines.get(1), m_online);
                m_secondLine.setVisibility(View.VISIBLE);
            } else {
                m_secondLine.setVisibility(View.GONE);
            }

            if (lineCount > 2) {
                m_thirdLine.bind(lines.get(2), m_online);
                m_thirdLine.setVisibility(View.VISIBLE);
            } else {
                m_thirdLine.setVisibility(View.GONE);
            }

            if (lineCount > 3) {
                m_fourthLine.bind(lines.get(3), m_online);
                m_fourthLine.setVisibility(View.VISIBLE);
            } else {
                m_fourthLine.setVisibility(View.GONE);
            }

            // With seven remaining lines, four are shown and the more text receives 3.
            if (lineCount > 4) {
                m_moreTextView.setText(itemView.getContext().getString(
                        R.string.experience_gettingaround_card_more,
                        Integer.toString(lineCount - 4)));
                m_moreTextView.setVisibility(View.VISIBLE);
            } else {
                m_moreTextView.setVisibility(View.GONE);
            }
        }

        /**
         * The click listener captures this station and is set again on each bind, so a recycled
         * row reports its current station.
         */
        public void setItem(final int position) {
            final NearbyStation item = m_items.get(position);

            m_tintedImageView.setImageDrawable(ContextCompat.getDrawable(
                    itemView.getContext(), item.getTransitType()));
            m_stationTextView.setText(item.getName());
            m_distanceTextView.setText(itemView.getContext().getString(
                    R.string.experience_gettingaround_card_walkdistance,
                    item.getDurationMinutes()));

            // A station whose lines list is null fails here, before any line row is changed.
            showLines(Preconditions.checkNotNull(item.getLines()));

            itemView.setOnClickListener(view -> m_listener.onRowClick(item));
        }
    }
}

/*
 * Adapts a list of booked RideDetails to RecyclerView rows. Each row shows a booking details
 * section with its contact section enabled, plus a cancel view wired to the one cancel listener
 * given at construction. Tapping a row passes its ride to an optional OnRideClickListener.
 * setItems replaces the list and deleteItem removes one entry. Both refresh every row.
 */
package com.here.app.states.bookedrides;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.here.app.maps.R;
import com.here.components.mobility.model.RideDetails;
import com.here.experience.mobility_taxi.MobilityBookingDetailsSection;
import com.here.experience.mobility_taxi.cancellation.MobilityCancelView;

import java.util.ArrayList;
import java.util.List;

public class BookedRidesAdapter extends RecyclerView.Adapter<BookedRidesAdapter.BookedRidesViewHolder>{

    @NonNull
    public final MobilityCancelView.OnCancelRideListener m_listener;

    /**
     * May stay null; the row click checks it before calling.
     */
    public OnRideClickListener m_onRideDetailsClickListener;

    /**
     * Owned by the adapter: setItems copies the given elements in, so later changes to the
     * caller's list do not affect it.
     */
    public final List<RideDetails> m_items = new ArrayList<>();

    public final class BookedRidesViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final MobilityBookingDetailsSection m_detailsSection;

        @NonNull
        public final MobilityCancelView m_cancel;

        public BookedRidesViewHolder(@NonNull View itemView) {
            super(itemView);
            m_detailsSection = itemView.findViewById(R.id.details);
            m_detailsSection.setContactSectionEnabled(true);
            m_cancel = itemView.findViewById(R.id.llCancel);
        }

        /**
         * The click lambda captures the bound position and looks the item up when tapped. Every
         * list change triggers a full refresh, which binds rows again.
         */
        public void setItem(final int position) {
            RideDetails details = m_items.get(position);
            m_detailsSection.setBookedRideDetails(details);
            m_cancel.setRideDetails(details);
            m_cancel.setOnCancelRideListener(m_listener);
            itemView.setOnClickListener(unused -> {
                if (m_onRideDetailsClickListener != null) {
                    m_onRideDetailsClickListener.onRideClick(m_items.get(position));
                }
            });
        }
    }

    public BookedRidesAdapter(@NonNull final MobilityCancelView.OnCancelRideListener listener) {
        this.m_listener = listener;
    }

    public void setOnRideDetailsClickListener(OnRideClickListener listener) {
        m_onRideDetailsClickListener = listener;
    }

    public void setItems(@NonNull List<RideDetails> items) {
        m_items.clear();
        m_items.addAll(items);
        // Refreshes all rows, so positions captured in click handlers are reassigned on the next
        // bind.
        notifyDataSetChanged();
    }

    public void deleteItem(@NonNull RideDetails item) {
        // Removes the first element equal to item by RideDetails.equals. If nothing matches, the
        // list is unchanged but a refresh is still triggered.
        m_items.remove(item);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return m_items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    @NonNull
    @Override
    public BookedRidesViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
            final int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_booked_rides, parent, false);
        return new BookedRidesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BookedRidesViewHolder holder, int pos) {
        holder.setItem(pos);
    }
}

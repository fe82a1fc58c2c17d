/*
 * Backs a RecyclerView with a fixed list of six cancellation reasons shown as radio-button rows.
 * Tapping a row clears every selection, marks that row and reports its reason to the listener, so
 * through the adapter at most one row is selected at a time; unselectAll lets a caller clear the
 * rows when a reason outside the list is chosen.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.here.components.mobility.model.UserCancellationReason;
import com.here.experience.R;

import java.util.ArrayList;
import java.util.List;

public class MobilityCancellationAdapter extends RecyclerView.Adapter<MobilityCancellationAdapter.CancellationReasonViewHolder> {

    public interface OnCancelReasonSelected {

        void onReasonSelected(@NonNull UserCancellationReason reason);
    }

    public final OnCancelReasonSelected m_listener;

    /**
     * Filled once in the constructor and not changed by the adapter afterwards, which keeps the
     * positions captured at bind time valid.
     */
    public final List<MobilityCancelReason> m_items = new ArrayList<>();

    public MobilityCancellationAdapter(@NonNull OnCancelReasonSelected listener) {
        m_listener = listener;
        //otherReason is going to have a special behavior
        m_items.add(new MobilityCancelReason(UserCancellationReason.DRIVER_NO_SHOW));
        m_items.add(new MobilityCancelReason(UserCancellationReason.PRICE_CHANGED));
        m_items.add(new MobilityCancelReason(UserCancellationReason.ETA_CHANGED));
        m_items.add(new MobilityCancelReason(UserCancellationReason.CHANGED_MY_PLANS));
        m_items.add(new MobilityCancelReason(UserCancellationReason.DRIVER_BEHAVED_INAPPROPRIATELY));
        m_items.add(new MobilityCancelReason(UserCancellationReason.UNSUITABLE_VEHICLE));
    }

    /**
     * Clearing first keeps the single-selection rule; notifyDataSetChanged redraws every row so
     * the previously checked radio button turns off.
     */
    private void selectItem(int itemPosition, @NonNull UserCancellationReason reason) {
        unselectAll();
        m_items.get(itemPosition).setSelected(true);
        notifyDataSetChanged();
        if (m_listener != null) {
            m_listener.onReasonSelected(reason);
        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    public boolean isEmpty() {
        return m_items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull CancellationReasonViewHolder holder, final int position) {
        final MobilityCancelReason reason = m_items.get(position);
        holder.m_title.setText(reason.getReasonString(holder.itemView.getContext()));

        holder.m_radioButton.setChecked(reason.isSelected());
        // The bound position is captured in the click lambda; this holds because the list order is
        // fixed, and each rebind replaces the listener.
        holder.itemView.setOnClickListener(view ->
                selectItem(position, reason.getUserCancellationReason()));

    }

    @Override
    @NonNull
    public CancellationReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.mobility_cancel_reason_item, parent, false);

        return new CancellationReasonViewHolder(view);
    }

    /**
     * Used by selectItem before marking a row and by the fragment when a typed reason replaces the
     * list choice.
     */
    public void unselectAll() {
        for (final MobilityCancelReason item : m_items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public final class CancellationReasonViewHolder extends RecyclerView.ViewHolder {

        public TextView m_title;
        public RadioButton m_radioButton;

        /**
         * Looks up the title and radio button once per inflated row so binding does not repeat
         * findViewById.
         */
        public CancellationReasonViewHolder(View itemView) {
            super(itemView);

            m_title = itemView.findViewById(R.id.txtvTitle);
            m_radioButton = itemView.findViewById(R.id.radio_button);

        }
    }
}

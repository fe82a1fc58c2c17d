/*
 * List adapter for a dialog in which the user picks a phone country prefix. It binds each
 * CountryPrefix to a row showing the country name and prefix text. The row's radio button is
 * checked when its country code matches the selected code, ignoring case. Taps report the row
 * position to the listener supplied by the base adapter, and getSelectedItemPosition gives the
 * position of the selected code.
 */
package com.here.routeplanner.taxi_mobility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereAlertDialogListAdapter;
import com.here.components.widget.HereRadioButton;
import com.here.routeplanner.utils.CountryPrefix;

import java.util.List;

public class CountryPrefixAdapter extends HereAlertDialogListAdapter<CountryPrefixAdapter.ViewHolder> {
    public final List<CountryPrefix> m_prefixes;
    public final String m_selectedPrefixCountryCode;

    public CountryPrefixAdapter(@NonNull final List<CountryPrefix> prefixes,
                                @Nullable final String selectedPrefixCountryCode) {
        m_prefixes = prefixes;
        m_selectedPrefixCountryCode = selectedPrefixCountryCode;
    }

    // Index of the first prefix with the given country code, or 0 if none matches
    private int findIndexOf(@Nullable final String countryCode) {
        int index = 0;
        for (final CountryPrefix element : m_prefixes) {
            // equalsIgnoreCase is called on the element's code, so a null selected code matches
            // nothing, but every element must have a non-null code.
            if (element.getCountryCode().equalsIgnoreCase(countryCode)) {
                return index;
            }
            index++;
        }
        // Falling back to 0 makes an unmatched or null code report the first row, the same
        // position as a real match at the first row.
        return 0;
    }

    @Override
    public int getItemCount() {
        return m_prefixes.size();
    }

    @Override
    public int getSelectedItemPosition() {
        return findIndexOf(m_selectedPrefixCountryCode);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CountryPrefix prefix = m_prefixes.get(position);
        holder.m_name.setText(prefix.getCountryName());
        holder.m_prefix.setText(prefix.getPrefix());

        // A duplicate country code would check more than one row, while getSelectedItemPosition
        // still returns only the first match.
        holder.m_radioButton.setChecked(prefix.getCountryCode().equalsIgnoreCase(m_selectedPrefixCountryCode));

        // The bound position is captured here, but the listener is fetched at click time, so a
        // listener set after binding still receives taps; with no listener set, the tap is
        // ignored.
        holder.m_item.setOnClickListener((v) -> {
            final OnItemSelectedListener listener = getListener();
            if (listener != null) {
                listener.onSelected(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_code_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public HereRadioButton m_radioButton;
        public AppCompatTextView m_name;
        public AppCompatTextView m_prefix;
        public View m_item;

        public ViewHolder(View itemView) {
            super(itemView);

            m_item = itemView.findViewById(R.id.item);
            m_name = itemView.findViewById(R.id.country_name);
            m_prefix = itemView.findViewById(R.id.phone_prefix);
            m_radioButton = itemView.findViewById(R.id.radio_button);
        }
    }
}

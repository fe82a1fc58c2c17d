/*
 * Shows a preference's available voices as a single-choice list and checks the entry that matches
 * the preference's pending or current value. onFinishInflate builds the adapter and the list view
 * and adds the list to this layout, so setData must be called after inflation. setData stores the
 * preference, fills the list and registers this view as a listener. onItemsChanged and
 * onValueChanged each reload the whole list from the preference, which redraws the rows and
 * applies the check again in getView.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.here.base.res.R;
import com.here.components.map.loader.VoiceEntry;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.app.menu.preferences.VoiceGuidancePreference;
import com.here.components.widget.ExpandedListView;

import java.util.Collection;

public class VoiceGuidancePreferenceView extends LinearLayout implements
        PreferenceChangeListener<VoiceEntry>,
        PreferenceWidget<VoiceGuidancePreference> {

    private static final String logTag = VoiceGuidancePreferenceView.class.getSimpleName();

    VoiceGuidancePreference data;

    BooleanItemAdapter adapter;
    private ExpandedListView listView;

    public VoiceGuidancePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null collection leaves the current rows untouched; otherwise the list is replaced, not
     * merged.
     */
    private void updateDataList(final Collection<VoiceEntry> listData) {
        if (listData != null) {
            adapter.clear();
            adapter.addAll(listData);

            Log.d(logTag, "updateDataList(): " + listData);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        adapter = new BooleanItemAdapter(getContext(),
                R.layout.preferences_drive_boolean_item);

        if (listView == null) {
            listView = new ExpandedListView(getContext());
            listView.setExpanded(true);
            // In single choice mode, setItemChecked on one row clears any other checked row.
            listView.setChoiceMode(ExpandedListView.CHOICE_MODE_SINGLE);
        }

        addView(listView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(
                new VoiceItemClickListener(this));
    }

    @Override
    public void onItemsChanged() {
        // These callbacks arrive only after setData has registered this view, so data is already
        // set here.
        updateDataList(data.getAvailableVoices());
    }

    @Override
    public void onValueChanged(VoiceEntry newItem) {
        updateDataList(data.getAvailableVoices());
    }

    @Override
    public void setData(VoiceGuidancePreference voiceGuidancePreference) {
        data = voiceGuidancePreference;
        updateDataList(data.getAvailableVoices());

        data.addListener(this);
    }

    @Override
    public VoiceGuidancePreference getData() {
        return data;
    }

    @Override
    public ExpandedListView getScrollableContainer() {
        return listView;
    }

    final class BooleanItemAdapter extends ArrayAdapter<VoiceEntry> {

        private final LayoutInflater inflater;

        public BooleanItemAdapter(Context context, int itemViewId) {
            super(context, itemViewId);

            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public View getView(int position, View recycledView, ViewGroup parent) {
            BooleanItemDriveView itemView;
            if (recycledView instanceof BooleanItemDriveView) {
                itemView = (BooleanItemDriveView) recycledView;
            } else {
                itemView = (BooleanItemDriveView) inflater
                        .inflate(R.layout.preferences_drive_boolean_item, parent, false);
            }

            final VoiceEntry item = getItem(position);
            itemView.setTitleText(item.getTitle());
            itemView.setSubtitleText(item.getSubtitle());

            final VoiceEntry selectedItem;

            // A pending value wins when present and non-null, so an unsaved selection shows as
            // checked; otherwise the saved value is used.
            if (data.hasPendingValue() && data.getPendingValue() != null) {
                selectedItem = (VoiceEntry) data.getPendingValue();

            } else {
                selectedItem = (VoiceEntry) data.getValue();
            }

            // Entries are matched by id rather than by object identity, and a null selection
            // checks nothing.
            final boolean isChecked
                    = selectedItem != null && selectedItem.getId().equals(item.getId());
            // Rows are only ever checked here, never unchecked; single choice mode clears the
            // previous check when another row is set.
            if (isChecked) {
                ((ListView) parent).setItemChecked(position, isChecked);
            }

            return itemView;
        }
    }
}

/*
 * Lists the choices of a MediaInfoPreference as radio rows and turns a tap on a row into a request
 * to make that item the value. onFinishInflate creates the adapter and the expanded list and adds
 * the list to this layout. setData must come afterwards, because filling the list uses the
 * adapter. Both value and config change callbacks reload every row from getChoices, which also
 * redraws the radio states. Each row compares its item's mediaPath with the current value's path.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.ExpandedListView;
import com.here.components.widget.HereTextView;

import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.ScrollableView;
import java.util.Collection;

/**
 * Lists storage mount points as radio items; clicking an item makes it the preference value.
 */
public class MediaInfoPreferenceView extends LinearLayout implements ScrollableView<ExpandedListView>,
        DataAssignableView<MediaInfoPreference>, PreferenceChangeListener<StorageMediaManager.MediaInfo> {

    public static final String TAG = MediaInfoPreferenceView.class.getSimpleName();
    /**
     * Kept from the constructor for building the adapter, the list and each row's inflater.
     */
    public final Context context;
    public MediaInfoItemAdapter adapter;
    /**
     * Created in onFinishInflate only when still null.
     */
    public ExpandedListView listView;
    public MediaInfoPreference data;


    public MediaInfoPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The list is filled before this view registers as listener.
     */
    @Override
    public void setData(@NonNull MediaInfoPreference data) {
        this.data = data;
        // Uses the adapter, which exists only after onFinishInflate, so calling setData before
        // inflation finishes fails here.
        updateDataList(data.getChoices());
        this.data.setListener(this);
    }

    @Override
    public void onPreferenceValueChanged(StorageMediaManager.MediaInfo item) {
        reloadData();
    }

    public MediaInfoPreference getData() {
        return data;
    }

    @Override
    public ExpandedListView getScrollableContainer() {
        return listView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout id given to the adapter does not drive the rows, because getView inflates its
        // own layout.
        adapter = new MediaInfoItemAdapter(context, R.layout.preferences_boolean_item);

        if (listView == null) {
            listView = new ExpandedListView(context);
            listView.setExpanded(true);
        }

        // The list is appended after any children already inflated into this layout.
        addView(listView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // ArrayAdapter reports the position as the item id, so id selects the tapped item. The
            // radio rows redraw only when a listener callback reloads the list.
            data.requestChangeValue(adapter.getItem((int) id));
        });
    }

    @Override
    public void onPreferenceConfigChanged() {
        reloadData();
    }

    public void reloadData() {
        updateDataList(data.getChoices());
    }

    /**
     * A null list leaves the current rows as they are, while a non-null list replaces all of them;
     * an empty list clears the view.
     */
    public final void updateDataList(@Nullable Collection<StorageMediaManager.MediaInfo> list) {
        if (list != null) {
            adapter.clear();
            adapter.addAll(list);

            String message = "updateDataList(): " + list;
        }
    }

    public class MediaInfoItemAdapter extends ArrayAdapter<StorageMediaManager.MediaInfo> {
        public MediaInfoItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StorageMediaManager.MediaInfo item = getItem(position);
            boolean hasMountPointAllowed = true;

            // Reuses a recycled row when one is offered and inflates a new one otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                                            .inflate(R.layout.preferences_boolean_item, parent, false);
            }
            HereTextView tv = (HereTextView) convertView
                    .findViewById(R.id.appsettings_menuitem_content);
            RadioButton cb = (RadioButton) convertView
                    .findViewById(R.id.appsettings_menuitem_right_radio_button);

            // Example: with three mount points and no value set, all three rows show checked.
            tv.setText(data.getMemoryText(item));
            // Checked when no value is set or the selected path equals this item's path
            hasMountPointAllowed = data.getValue() == null ||
                    data.getValue().mediaPath.equals(item.mediaPath);
            // This is an exact match. With a selected path of /mnt/sdcard, only the item
            // /mnt/sdcard shows checked.
            cb.setChecked(hasMountPointAllowed);

            return convertView;
        }
    }
}

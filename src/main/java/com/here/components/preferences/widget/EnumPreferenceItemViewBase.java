/*
 * Shows an enum preference as a single-choice list: the preference's choice map becomes a list of
 * key and UI data pairs, an adapter inflates a subclass-chosen row layout for each, and subclasses
 * fill each row through setViewContent. A tap asks the preference to change to the tapped key and
 * checks that row; later value changes come back through onPreferenceValueChanged and move the
 * check. Because list positions follow the map's iteration order, one index serves both the
 * adapter and getSelectedIndex. The list comes from inflation and the preference from setData, in
 * either order, since applySetting waits until both are present.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.EnumPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.data.PreferenceUIData;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.ExpandedListView;
import com.here.components.widget.ScrollableView;
import com.here.maps.components.R;
import com.here.components.preferences.EnumPersistentValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class EnumPreferenceItemViewBase<E extends Enum<E>, T>
    extends LinearLayout
    implements DataAssignableView<EnumPreference<E, ?>>, PreferenceChangeListener<E>,
               ScrollableView<ExpandedListView> {

    public static final String LOG_TAG = EnumPreferenceItemViewBase.class.getSimpleName();

    /**
     * Kept from the last applySetting; onPreferenceValueChanged looks up positions in it, so it
     * must be set before value changes arrive.
     */
    public LinkedHashMap<E, PreferenceUIData> m_map;
    public EnumPreference<E, ?> m_setting;
    public EnumAdapter m_adapter;
    public ExpandedListView m_list;

    /**
     * Class used as data for the list of items.
     */
    public class EnumItem {
        public E key;
        public PreferenceUIData data;

        public EnumItem(final E key,
                         final PreferenceUIData data) {

            this.key = key;
            this.data = data;
        }
    }

    /**
     * Internal list adapter.
     */
    public class EnumAdapter extends BaseAdapter {
        /**
         * Filled by copying the given list, so later changes to that list do not reach the
         * adapter.
         */
        public final List<EnumItem> m_data = new ArrayList<>();
        public final Context m_context;
        public final int m_layoutId;

        public EnumAdapter(final Context context,
                           final List<EnumItem> data,
                           final int layoutId) {
            super();

            this.m_context = context;
            m_data.addAll(data);
            this.m_layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return m_data.size();
        }

        @Override
        public EnumItem getItem(final int index) {
            return m_data.get(index);
        }

        @Override
        public long getItemId(final int index) {
            // The position doubles as the id, since items carry no id of their own.
            return index;
        }

        @Override
        public View getView(final int index,
                                final View convertView,
                                final ViewGroup parent) {

            View retView = convertView;

            // A recycled row is reused as it is, and only its content is refreshed below.
            if (retView == null) {
                final LayoutInflater mInflater = LayoutInflater.from(m_context);
                retView = mInflater.inflate(m_layoutId, parent, false);
            }

            final EnumItem item = getItem(index);

            if (retView != null && item != null) {
                setViewContent(retView, item);
            }

            return retView;
        }
    }

    /**
     * Standard constructor.
     */
    public EnumPreferenceItemViewBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigns the corresponding preference.
     *
     * @param setting <b>EnumPreference</b> with the setting to be implemented by this list
     *                item.
     */
    private void applySetting(final EnumPreference<E, ?> setting) {
        // Called from both setData and onFinishInflate; whichever runs first may return here, and
        // the later call builds the list once both pieces exist.
        if (setting == null || m_list == null) {
            // Nothing to do
            return;
        }

        final List<EnumItem> items = new ArrayList<>();
        m_setting = setting;
        m_map = m_setting.getChoices();

        // Items follow the map's iteration order, which for a LinkedHashMap is insertion order, so
        // adapter positions match what getSelectedIndex counts.
        for (final E key:m_map.keySet()) {
            items.add(new EnumItem(key, m_map.get(key)));
        }

        // A fresh adapter each time, so the rows reflect the current choices.
        m_adapter = new EnumAdapter(getContext(), items, getEnumItemLayoutId());

        m_list.setAdapter(m_adapter);
        m_list.setChoiceMode(ExpandedListView.CHOICE_MODE_SINGLE);
        final int index = getSelectedIndex(m_setting.getValue(), m_map);
        m_list.setItemChecked(index, true);
        // Every child is enabled unless the preference status is DISABLED.
        ViewUtils.setViewGroupEnabledStatus(m_setting.getStatus() != PreferenceStatus.DISABLED,
                this);
    }

    /**
     * Get the selected index in the list.
     *
     * @param value The given value.
     * @param map   The linked hash map.
     * @return -1 if the item was not found, otherwise the corresponding index.
     */
    private int getSelectedIndex(final E value, final HashMap<E, PreferenceUIData> map) {
        // Counts keys in iteration order until one equals value; with keys A, B, C and value C it
        // returns 2, and for a value not in the map it returns -1.
        int index = 0;
        for (final E key : map.keySet()) {
            if (key.equals(value)) {
                return index;
            }

            index++;
        }

        return -1;
    }

    /**
     * Gets the Enum Preference data.
     *
     * @return <b>EnumPreference</b> with the setting to be displayed.
     */
    public EnumPreference<E, EnumPersistentValue<E>> getData() {
        // Returns the assigned preference, cast to the persistent value type the callers expect.
        return (EnumPreference<E, EnumPersistentValue<E>>) m_setting;
    }

    /**
     * Sets the user interface content of the list item.
     *
     * <p>Anonymous implementation allows to define the entire content of the list item widget.
     * </p>
     *
     * @param item <b>EnumItem</b> to be displayed.
     */
    public abstract void setViewContent(@NonNull final View view, @NonNull final EnumItem item);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Looked up before the edit-mode check, so the field is set even in a layout editor.
        m_list = findViewById(R.id.appsettings_dialog_choice_list);

        if (isInEditMode()) {
            return;
        }

        m_list.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter is read from the parent at click time, so position maps onto the items
            // of the adapter currently set.
            final EnumAdapter adapter = (EnumAdapter) parent.getAdapter();
            final EnumItem choice = adapter.getItem(position);

            try {
                m_setting.requestChangeValue(choice.key);
                // The row is checked only after the change request returns without throwing.
                m_list.setItemChecked(position, true);
            } catch (final NullPointerException e) {
                // Ignored when no preference is assigned.
            }
        });

        // Picks up a preference assigned through setData before inflation finished.
        applySetting(m_setting);
    }

    @Override
    public void setData(@NonNull final EnumPreference<E, ?> forData) {
        m_setting = forData;
        applySetting(m_setting);
    }

    @Override
    public void onPreferenceValueChanged(final E value) {
        // Relies on m_map and m_list from a completed applySetting.
        m_list.setItemChecked(getSelectedIndex(value, m_map), true);
    }

    @Override
    public void onPreferenceConfigChanged() {

    }

    @Override
    public ExpandedListView getScrollableContainer() {
        return m_list;
    }

    /**
     * Row layout the adapter inflates for each item.
     */
    public abstract int getEnumItemLayoutId();
}

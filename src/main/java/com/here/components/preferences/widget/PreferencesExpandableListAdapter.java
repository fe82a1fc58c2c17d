/*
 * Backs an Android ExpandableListView with a flat list of preference items. Each top-level item is
 * a group row, and a PreferenceGroup in flat mode also exposes its own preferences as child rows.
 * Positions are resolved to items through getGroupAtPos and getItem. The item's class is then
 * mapped to a view type by walking up its superclasses in one of two DataViewBinders, and getView
 * inflates that type's layout and hands the item to the view.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.DataViewBinder;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class PreferencesExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Child position meaning the group row itself; getItem treats any child position below zero
     * this way.
     */
    public static final int NO_ITEM=-1;

    public final Context m_context;
    /**
     * Own copy of the caller's list, so later changes to that list do not reach the adapter; only
     * addAll and clear change it.
     */
    public final List<BaseUIPreferenceItem> m_data;

    @NonNull
    public final DataViewBinder m_groupsViewBinder;

    @NonNull
    public final DataViewBinder m_itemsViewBinder;

    public PreferencesExpandableListAdapter(Context context, List<BaseUIPreferenceItem> data,
                                            @NonNull DataViewBinder groupsViews,
                                            @NonNull DataViewBinder itemsViews) {
        m_context = context;
        m_data = new ArrayList<>(data);
        m_groupsViewBinder = groupsViews;
        m_itemsViewBinder = itemsViews;
    }

    /**
     * Returns null for an empty list and for items that are not groups; a position outside a
     * non-empty list still throws from List.get.
     */
    @Nullable
    private PreferenceGroup getGroupAtPos(int groupPosition) {
        if (m_data.isEmpty()) {
            return null;
        }

        final BaseUIPreferenceItem preferenceItem = m_data.get(groupPosition);
        return (preferenceItem instanceof PreferenceGroup) ?
                (PreferenceGroup) preferenceItem : null;
    }

    /**
     * With a group and a child position of zero or more it returns that child; otherwise,
     * including NO_ITEM, it returns the top-level item at groupPosition, group or not.
     */
    @Nullable
    private BaseUIPreferenceItem getItem(int groupPosition, int childPosition) {
        if (m_data.size()==0)
            return null;
        final PreferenceGroup group = getGroupAtPos(groupPosition);
        if (group != null && childPosition>-1) {
            return group.getPreferences().get(childPosition);
        }
        return m_data.get(groupPosition);
    }

    /**
     * A given convertView is reused as is, so it must already hold the layout of the same view
     * type; every inflated root must implement DataAssignableView or the cast fails.
     */
    private View getView(int groupPosition, int childPosition, @Nullable View convertView,
                         int layout, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(m_context).inflate(layout, parent, false);
        }
        final BaseUIPreferenceItem prefItem = getItem(groupPosition, childPosition);
        if(prefItem != null)
            ((DataAssignableView) convertView).setData(prefItem);
        return convertView;
    }

    /**
     * Looks the class up and, on -1, retries with its superclass until BaseUIPreferenceItem is
     * reached. For example, a subclass of BooleanPreference with no entry of its own gets
     * BooleanPreference's type; -1 comes back when nothing up to BaseUIPreferenceItem is
     * registered.
     */
    private int getViewTypeForClosestClass(@NonNull DataViewBinder viewBinder,
                                           @NonNull Class<?> dataClass) {

        // Keeps the recursion bounded: a class outside BaseUIPreferenceItem's hierarchy would
        // never reach the stop class.
        Preconditions.checkState(BaseUIPreferenceItem.class.isAssignableFrom(dataClass),
                dataClass + " does not extend " + BaseUIPreferenceItem.class);

        int result = viewBinder.getViewType(dataClass);
        if ((result == -1)
                && (dataClass != BaseUIPreferenceItem.class)) {
            result = getViewTypeForClosestClass(viewBinder, dataClass.getSuperclass());
        }
        return result;
    }

    @Override
    public int getChildType(final int groupPosition, final int childPosition) {
        final BaseUIPreferenceItem item = getItem(groupPosition, childPosition);
        return item == null
                ? -1
                : getViewTypeForClosestClass(m_itemsViewBinder, item.getClass());
    }

    @Override
    public int getChildTypeCount() {
        return m_itemsViewBinder.size();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A -1 type or missing DataView yields null instead of a view, so each child class needs a
        // registered class somewhere on its superclass chain.
        int type = getChildType(groupPosition, childPosition);
        if (type == -1) {
            return null;
        }
        final DataViewBinder.DataView dataView = m_itemsViewBinder.getDataViewByType(type);
        if (dataView == null) {
            return null;
        }

        return getView(groupPosition, childPosition, convertView, dataView.layoutId, parent);
    }

    /**
     * Only flat-mode groups have children; other groups and plain items report zero, so they never
     * expand.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        final PreferenceGroup group = getGroupAtPos(groupPosition);
        if (group != null && group.getFlatMode())
            return group.getPreferences().size();
        else
            return 0;
    }

    @Override
    public int getGroupCount() {
        return m_data.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        BaseUIPreferenceItem data = getItem(groupPosition, NO_ITEM);
        return data == null
                ? -1
                : getViewTypeForClosestClass(m_groupsViewBinder, data.getClass());
    }

    @Override
    public int getGroupTypeCount() {
        return m_groupsViewBinder.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        int type = getGroupType(groupPosition);
        if (type == -1) {
            return null;
        }
        final DataViewBinder.DataView dataView = m_groupsViewBinder.getDataViewByType(type);
        if (dataView == null) {
            return null;
        }

        return getView(groupPosition, NO_ITEM, convertView, dataView.layoutId, parent);
    }


    @Override
    public BaseUIPreferenceItem getChild(int groupPosition, int childPosition) {
        final PreferenceGroup group = getGroupAtPos(groupPosition);
        if (group != null && group.getFlatMode() && childPosition>NO_ITEM)
            return group.getPreferences().get(childPosition);
        else
            return null;
    }

    @Override
    public BaseUIPreferenceItem getGroup(int groupPosition) {
        return m_data.get(groupPosition);
    }

    /**
     * A null child hashes to 0; an id stays the same as long as the same object sits at that
     * position, which hasStableIds relies on.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return System.identityHashCode(getChild(groupPosition, childPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return System.identityHashCode(m_data.get(groupPosition));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Neither method notifies observers; the list shows the change only once notifyDataSetChanged
     * is called.
     */
    public void addAll(List<BaseUIPreferenceItem> preferenceItems) {
        m_data.addAll(preferenceItems);
    }

    public void clear() {
        m_data.clear();
    }
}

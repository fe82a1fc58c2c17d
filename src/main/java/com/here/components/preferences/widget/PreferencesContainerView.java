package com.here.components.preferences.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.CompositePreference;
import com.here.components.preferences.data.DataViewBinder;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.data.UINotifier;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;
import com.here.maps.components.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference group view, holding settings items.
 */
public class PreferencesContainerView extends LinearLayout implements UINotifier {

    public DataViewBinder itemViews;
    public DataViewBinder groupViews;
    public ExpandableListView listView;
    public View footerView;
    public PreferencesExpandableListAdapter adapter;
    @Nullable
    public CompositePreference compositePreference;
    public List<BaseUIPreferenceItem> preferences;

    /**
     * Container views are usually inflated using views from the resources module.
     *
     * @param context Context to use.
     * @param attrs   Attributes.
     */
    public PreferencesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataChanged() {
        refreshPreferences();
    }

    public void refreshPreferences() {

        // Does nothing unless more than one preference is set, so a list of zero or one item never
        // rebuilds its rows. A non-null list and an adapter from setPreferences are required here.
        if (preferences.size() > 1) {
            List<BaseUIPreferenceItem> items = getActivePreferences();
            // The adapter list is replaced only when the visible items differ from the adapter's.
            // notifyDataSetChanged runs in both cases, so a status change that keeps the items
            // still redraws.
            if (!adapter.m_data.equals(items)) {
                // For updating status (enabled, hidden, disabled)
                adapter.clear();
                adapter.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Call as soon as the view is no longer used to release the list and the preferences.
     */
    public void release() {
        if (listView != null) {
            // The cast selects the ExpandableListView overload. The plain ListAdapter overload
            // throws on ExpandableListView.
            listView.setAdapter((ExpandableListAdapter) null);
            listView.removeFooterView(footerView);
        }

        if (adapter != null) {
            adapter.clear();
        }
        if (preferences != null) {
            for (BaseUIPreferenceItem preference : preferences) {
                // Each preference is hidden and stops listening, and its notifier (this
                // container) is cleared, so nothing points at this view afterwards.
                preference.onAboutToHidePreferencesView();
                preference.stopListening();
                preference.setNotifier(null);
            }
        }
        // After release, getActivePreferences returns an empty list, and refreshPreferences must
        // not be called until setPreferences runs again.
        preferences = null;
    }

    public void setPreferences(@NonNull Context context, @NonNull CompositePreference compositePreference) {
        this.compositePreference = compositePreference;
        // The composite's list is copied, so changes to this container's list do not affect the
        // composite.
        setPreferences(context, new ArrayList<>(compositePreference.getPreferences()));
    }

    public void setPreferences(@NonNull Context context, @NonNull List<BaseUIPreferenceItem> newPreferences) {
        // Stored as given, not copied; later changes by the caller are seen here.
        preferences = newPreferences;

        // Without grouped preferences the item views are used for the groups as well.
        DataViewBinder group = itemViews;
        DataViewBinder child = itemViews;
        // The group factory is used only when at least one visible item is a PreferenceGroup. A
        // hidden group does not switch the factory.
        List<BaseUIPreferenceItem> items = getActivePreferences();
        for (BaseUIPreferenceItem item : items) {
            if (item instanceof PreferenceGroup) {
                group = groupViews;
                child = itemViews;
                break;
            }
        }
        // All preferences are attached, hidden ones included, so they can later become visible
        // through refreshPreferences.
        for (BaseUIPreferenceItem preference : preferences) {
            preference.onAboutToShowPreferencesView(context);
            preference.setNotifier(this);
        }

        // With no item factory set, nothing is built. setItemViews, and setGroupViews when groups
        // are present, must be called before this.
        if (child != null && group != null) {
            // The footer cannot be selected and carries no data. release removes it again.
            listView.addFooterView(footerView, null /*data*/, false /*isSelectable*/);

            adapter = new PreferencesExpandableListAdapter(context, items, group, child);

            listView.setAdapter(adapter);

            // Only the first visible item decides the padding. A plain item or a collapsed group
            // counts as a title. An expanded group counts only if its title resource is non-zero
            // and resolves to non-empty text. An empty list keeps this false, so padding is added.
            boolean hasTitle = false;
            for (int index = 0; index < items.size(); index++) {
                BaseUIPreferenceItem item = items.get(index);

                if (item instanceof PreferenceGroup) {
                    PreferenceGroup groupedPreference = (PreferenceGroup) item;
                    if (groupedPreference.getFlatMode()) {
                        if (index == 0) {
                            int titleResId = groupedPreference.getTitle();
                            hasTitle = !TextUtils.isEmpty(
                                    titleResId == 0 ? "" : getContext().getString(titleResId));
                        }
                        // Indexes refer to the visible items, which match the adapter's group
                        // positions.
                        listView.expandGroup(index);
                    } else {
                        if (index == 0) {
                            hasTitle = true;
                        }
                    }
                } else {
                    if (index == 0) {
                        hasTitle = true;
                    }
                }
            }

            // Add top padding if the first group is expanded and has no title
            if (!hasTitle) {
                int paddingTop = ThemeUtils
                        .getDimensionPixelSize(context, R.attr.contentPaddingLargeVertical);
                listView.setPadding(listView.getPaddingLeft(), paddingTop, listView.getPaddingRight(), listView.getPaddingBottom());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        listView = (ExpandableListView) findViewById(R.id.expandable_list);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The list view is only used for the layout params, the footer is not attached here
        footerView = inflater.inflate(R.layout.preferences_footer, listView, false);

        // GroupList should be totally flat, for child menu items only, so we
        // basically block the receiving of the click event, since it wouldn't
        // react to clicks.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    /**
     * @return List of preferences that are not HIDDEN
     */
    private List<BaseUIPreferenceItem> getActivePreferences() {
        List<BaseUIPreferenceItem> items = new ArrayList<>();
        if (preferences == null) return items;

        for (int index = 0; index < preferences.size(); index++) {
            BaseUIPreferenceItem preference = preferences.get(index);
            // Order is kept, and DISABLED items stay in the list; only HIDDEN ones are left out.
            if (preference.getStatus() != PreferenceStatus.HIDDEN) {
                items.add(preference);
            }
        }
        return items;
    }

    /**
     * Sets the control's itemViews.
     *
     * @param views Itemviews to use.
     */
    public void setItemViews(DataViewBinder views) {
        itemViews = views;
    }

    /**
     * Sets the group views to use.
     *
     * @param views The group views.
     */
    public void setGroupViews(DataViewBinder views) {
        groupViews = views;
    }

    /**
     * See {@link ListView#setFooterDividersEnabled(boolean)}
     *
     * @param footerDividersEnabled Whether the list draws dividers before its footer.
     */
    public void setFooterDividersEnabled(boolean footerDividersEnabled) {
        // Fails when called before inflation has found the list.
        Preconditions.checkNotNull(listView, "Tried to set divider on empty list!");
        listView.setFooterDividersEnabled(footerDividersEnabled);
    }

    /**
     * @return Composite preference object, optionally containing a list of further preference
     * objects.
     */
    @Nullable
    public CompositePreference getCompositePreference() {
        return compositePreference;
    }

    @Nullable
    public ListView getList() {
        return listView;
    }

    /**
     * @return Parent of the list, may be the group root for example.
     */
    @Nullable
    public ViewParent getListParent() {
        // Null before onFinishInflate has run.
        return listView != null ? listView.getParent() : null;
    }

    public List<BaseUIPreferenceItem> getPreferences() {
        return preferences;
    }
}

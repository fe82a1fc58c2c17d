/*
 * Builds a two-level list of category names from a flat list. The constructor splits the list into
 * groups, which are the categories without a parent, and per-group child lists. These are kept as
 * two parallel lists indexed by group position. The adapter callbacks then read those lists by
 * position, and both row kinds are drawn by one helper that fills a platform text layout with the
 * category's name. The lists do not change after construction.
 */
package com.here.app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.data.Category;
import com.here.components.data.CategoryIfc;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists categories by name: each category without a parent in the list is a group, and the
 * categories whose parent it is are its children, in the order given.
 */
class CategoryListAdapter extends BaseExpandableListAdapter {

    @NonNull
    private final LayoutInflater m_inflater;
    private final List<Category> m_groups = new ArrayList<>();
    /**
     * Group i's children sit at index i here; the first loop grows both lists together, so the
     * indices stay in step.
     */
    private final List<List<Category>> m_children = new ArrayList<>();

    CategoryListAdapter(@NonNull Context context, @NonNull List<Category> categories) {
        m_inflater = LayoutInflater.from(context);
        for (Category category : categories) {
            if (category.getParent() == null) {
                m_groups.add(category);
                m_children.add(new ArrayList<>());
            }
        }
        // This second pass runs after all groups exist, so a child listed before its parent still
        // finds its group.
        for (Category category : categories) {
            final CategoryIfc parent = category.getParent();
            if (parent == null) {
                continue;
            }
            for (int i = 0; i < m_groups.size(); i++) {
                // Parents are matched by id, not by reference. A child whose parent is not a group
                // is dropped, so for A, B (parent A) and C (parent B) only group A with child B is
                // shown. If two groups share an id, the child is added under each.
                if (m_groups.get(i).getId().equals(parent.getId())) {
                    m_children.get(i).add(category);
                }
            }
        }
    }

    Category getGroupCategory(int groupPosition) {
        return m_groups.get(groupPosition);
    }

    Category getChildCategory(int groupPosition, int childPosition) {
        return m_children.get(groupPosition).get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return m_groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return m_children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupCategory(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildCategory(groupPosition, childPosition);
    }

    /**
     * Ids are plain positions and change whenever the data does, which is why hasStableIds returns
     * false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return bind(getGroupCategory(groupPosition), android.R.layout.simple_expandable_list_item_1,
                convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return bind(getChildCategory(groupPosition, childPosition),
                android.R.layout.simple_list_item_1, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View bind(Category category, int layoutId, View convertView, ViewGroup parent) {
        // Both platform layouts used here are a single TextView, so the cast holds for new and
        // recycled rows alike.
        final TextView view = (TextView) (convertView != null ? convertView
                : m_inflater.inflate(layoutId, parent, false));
        view.setText(category.getCategory().getName());
        return view;
    }
}

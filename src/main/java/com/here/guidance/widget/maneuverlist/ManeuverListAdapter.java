/*
 * Backs the maneuver ListView with a list of ManeuverItemData. getView asks the content view which
 * layout each position uses. It reuses a recycled row only if that row was inflated from the same
 * layout, and passes rows implementing ManeuverListItemView to the presenter for binding.
 * setPresenter must run before the list is drawn, because getView calls the presenter.
 */
package com.here.guidance.widget.maneuverlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManeuverListAdapter extends BaseAdapter {
    public ManeuverListContentView m_view;
    public final LayoutInflater m_layoutInflater;
    public List<ManeuverItemData> m_maneuverItems;
    public ManeuverListContentPresenter m_contentPresenter;

    public ManeuverListAdapter(final ManeuverListContentView view, final LayoutInflater layoutInflater) {
        m_view = view;
        m_layoutInflater = layoutInflater;
        m_maneuverItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return m_maneuverItems == null ? 0 : m_maneuverItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (m_maneuverItems != null && position >= 0 && position < getCount()) {
            return m_maneuverItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ManeuverItemData getManeuverItemData(int position) {
        return (ManeuverItemData) getItem(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ManeuverItemData maneuverItemData = getManeuverItemData(position);
        // The layout can depend on both position and count, so a row at one position, such as the
        // last, may use a different layout from the others.
        final int resourceId = m_view.getListItemViewResourceId(position, getCount());

        // The tag records the layout id a row was inflated from. A recycled row from a different
        // layout is inflated again instead of being bound with the wrong views.
        if (view == null
                || view.getTag() == null
                || !view.getTag().equals(resourceId)) {
            view = m_layoutInflater.inflate(resourceId, parent, false);
            view.setTag(resourceId);
        }

        // Rows that do not implement the item interface are returned without binding.
        if (view instanceof ManeuverListItemView) {
            m_contentPresenter.setListItemViewData((ManeuverListItemView)view, maneuverItemData);
        }

        return view;
    }

    /**
     * Replaces the contents of the same list object. A null argument just empties it.
     */
    public void setManeuvers(List<ManeuverItemData> maneuvers){
        m_maneuverItems.clear();
        if (maneuvers != null){
            m_maneuverItems.addAll(maneuvers);
        }
        notifyDataSetChanged();
    }

    public void setPresenter(ManeuverListContentPresenter presenter) {
        m_contentPresenter = presenter;
    }
}

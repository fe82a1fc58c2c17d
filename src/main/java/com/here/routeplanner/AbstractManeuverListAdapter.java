/*
 * Base list adapter that shows one ManeuverItemData per maneuver of a Route, built by index in
 * createManeuverItemData or copied in through setManeuvers. Both setters notify the list view. A
 * null item list counts as empty, so getCount and getItem stay usable before any data is set.
 */
package com.here.routeplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.here.components.routing.Route;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractManeuverListAdapter extends BaseAdapter {

    public final Context m_context;
    public List<ManeuverItemData> m_maneuverItems;
    public LayoutInflater m_layoutInflater;

    public AbstractManeuverListAdapter(Context context) {
        m_context = context;
    }

    /**
     * Returns null for a null route, which setRoute stores, leaving the adapter empty; for a route
     * with three maneuvers it builds items for indices 0, 1 and 2.
     */
    public List<ManeuverItemData> createManeuverItemData(Context context, Route route) {
        if (route == null) {
            return null;
        }
        final int itemCount = route.getManeuvers().size();
        final List<ManeuverItemData> maneuverItemsData = new ArrayList<>(itemCount);

        for (int i = 0; i < itemCount; ++i) {
            maneuverItemsData.add(new ManeuverItemData(context, route, i));
        }

        return maneuverItemsData;
    }

    @Override
    public int getCount() {
        return m_maneuverItems == null ? 0 : m_maneuverItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing, so getManeuverItemData can return
        // null too.
        if (m_maneuverItems == null || position < 0 || position >= getCount()) {
            return null;
        }
        return m_maneuverItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LayoutInflater getLayoutInflater() {
        // Created lazily on first use from the constructor's context and then reused.
        if (m_layoutInflater == null)
            m_layoutInflater = LayoutInflater.from(m_context);

        return m_layoutInflater;
    }

    public ManeuverItemData getManeuverItemData(int position) {
        return (ManeuverItemData) getItem(position);
    }

    @CallSuper
    public void setManeuvers(@NonNull List<ManeuverItemData> maneuverItems) {
        if (m_maneuverItems == null) {
            m_maneuverItems = new ArrayList<>();
        }
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not show up here.
        m_maneuverItems.clear();
        m_maneuverItems.addAll(maneuverItems);
        notifyDataSetChanged();
    }

    @CallSuper
    public void setRoute(Route route) {
        m_maneuverItems = createManeuverItemData(m_context, route);
        notifyDataSetChanged();
    }
}

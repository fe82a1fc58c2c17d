package com.here.components.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.here.components.converters.Converter;
import com.here.components.models.RouteListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a generic adapter for the {@link RouteListItem}. It accepts a custom data class as
 * input and uses a custom converter instance for mapping the data into the
 * {@link RouteListItemModel} class. Each instance of the data class will be converted in an
 * individual instance of the {@link RouteListItemModel} which is used for binding view objects.
 * After construction and subsequent data setting calling the {@link #getView(int, View, ViewGroup)}
 * method converts the input data on the fly for consumption by the {@link RouteListItem#bind
 * (RouteListItemModel)} method.
 *
 * @param <T> data class containing the route data
 */
public class RouteListItemAdapter<T> extends BaseAdapter {

    @NonNull
    public final LayoutInflater m_layoutInflater;
    @NonNull
    public final Converter<T, RouteListItemModel> m_converter;
    /**
     * Holds its own copy. setData copies the caller's list, so later changes to that list do not
     * show here.
     */
    @NonNull
    public final List<T> m_data;

    public RouteListItemAdapter(@NonNull LayoutInflater layoutInflater,
                                @NonNull Converter<T, RouteListItemModel> converter) {
        m_layoutInflater = layoutInflater;
        m_converter = converter;
        m_data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return m_data.size();
    }

    @Override
    public T getItem(int position) {
        return m_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteListItem cellView;
        // A recycled view is reused only if it is a RouteListItem. Otherwise a new one is inflated
        // without attaching, leaving the parent to add it.
        if (convertView instanceof RouteListItem) {
            cellView = (RouteListItem) convertView;
        } else {
            cellView = (RouteListItem) m_layoutInflater.inflate(R.layout.route_list_item, parent, false);
        }

        // The converter runs on every bind. Nothing is cached between calls.
        cellView.bind(m_converter.convert(getItem(position)));

        return cellView;
    }

    public void setData(@NonNull List<T> data) {
        m_data.clear();
        m_data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        m_data.clear();
        notifyDataSetChanged();
    }
}

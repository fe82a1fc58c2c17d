/*
 * Binds an array of traffic event wrappers to list rows: each row is a details view inflated from
 * the given layout, or the old row the list hands back, filled with the event at its position.
 */
package com.here.components.traffic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

/**
 * An adapter showing each traffic event in a {@link TrafficEventDetailsView} inflated from the
 * given layout.
 */
public class TrafficEventsAdapter extends ArrayAdapter<TrafficEventWrapper> {

    public final LayoutInflater m_inflater;
    public final @LayoutRes int m_layoutId;

    public TrafficEventsAdapter(@NonNull final Context context, @LayoutRes final int layoutId,
                                @NonNull final TrafficEventWrapper[] trafficEvents) {
        super(context, layoutId, trafficEvents);
        m_inflater = LayoutInflater.from(context);
        m_layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // The cast needs the root view of m_layoutId to be a TrafficEventDetailsView, else it
        // throws ClassCastException.
        TrafficEventDetailsView detailsView = (TrafficEventDetailsView) convertView;

        if (detailsView == null) {
            // The parent supplies layout params, but false leaves attaching the row to the list.
            detailsView = (TrafficEventDetailsView) m_inflater.inflate(m_layoutId, parent, false);
        }
        detailsView.setTrafficEvent(Preconditions.checkNotNull(getItem(position)));
        return detailsView;
    }
}

/*
 * Shows a venue's levels in a list view, top floor first, building or reusing a VenueFloorItemView
 * per row that shows the floor synonym. The constructor reverses the given list once into an
 * array. getLevelIndex maps a level back to its row by floor number, so a caller can check the
 * current floor.
 */
package com.here.app.states.venues;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.here.android.mpa.venues3d.Level;

import java.util.List;

public class FloorAdapter extends BaseAdapter {
    public Level[] m_levels;

    public FloorAdapter(@NonNull List<Level> levels) {
        // Stored top floor first, the reverse of the given order
        m_levels = new Level[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            m_levels[levels.size() - i - 1] = levels.get(i);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return m_levels.length;
    }

    @Override
    public Object getItem(int position) {
        return m_levels[position];
    }

    public int getLevelIndex(Level level) {
        for (int i = 0; i < m_levels.length; ++i) {
            // Matches by floor number, not identity, so a Level obtained elsewhere still finds its
            // row; returns -1 when no floor matches.
            if (m_levels[i].getFloorNumber() == level.getFloorNumber()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VenueFloorItemView venueFloorItemView;
        if (!(convertView instanceof VenueFloorItemView)) {
            venueFloorItemView = new VenueFloorItemView(parent.getContext());
        } else {
            venueFloorItemView = (VenueFloorItemView) convertView;
        }
        venueFloorItemView.setText(m_levels[position].getFloorSynonym());
        // A separator is drawn under floor 0 unless it is the last row; e.g. rows 2,1,0,-1 put
        // floor 0 at position 2 of 4, which gets one, but rows 2,1,0 put it last, so it gets none.
        venueFloorItemView.setShowSeparator((m_levels[position].getFloorNumber() == 0
                && position != m_levels.length - 1));
        return venueFloorItemView;
    }
}

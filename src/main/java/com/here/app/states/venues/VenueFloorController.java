/*
 * Keeps a floor picker list in step with the venue layer. When a venue is selected it fills the
 * list with a FloorAdapter and shows it; when unselected it hides it; when the floor changes it
 * moves the list's checked row. A tap on a row selects the matching level in the venue layer.
 * attachListeners and detachListeners register and unregister with the layer manager and the list.
 * setListView may be called at any time and fills a new list from the venue already selected.
 */
package com.here.app.states.venues;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.venues3d.Level;
import com.here.mapcanvas.SimpleVenueSelectionListener;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.List;

public class VenueFloorController extends SimpleVenueSelectionListener
        implements AdapterView.OnItemClickListener, VenueLayerManager.VenueFloorChangedListener {

    @NonNull
    public final VenueLayerManager m_venueLayerManager;

    @Nullable
    public ListView m_floorListView;

    public VenueFloorController(@NonNull VenueLayerManager venueLayerManager) {
        m_venueLayerManager = venueLayerManager;
    }

    public void attachListeners() {
        m_venueLayerManager.addVenueSelectionListener(this);
        m_venueLayerManager.addFloorChangedListener(this);
        // setListView does not install the click listener itself, so a list set after this call
        // gets no click listener until attachListeners runs again.
        if (m_floorListView != null) {
            m_floorListView.setOnItemClickListener(this);
        }
    }

    public void detachListeners() {
        m_venueLayerManager.removeVenueSelectionListener(this);
        m_venueLayerManager.removeFloorChangedListener(this);
        if (m_floorListView != null) {
            m_floorListView.setOnItemClickListener(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final VenuePlaceLink venuePlaceLink = m_venueLayerManager.getSelectedVenue();
        final List<Level> levels = m_venueLayerManager.getLevels(venuePlaceLink);
        // The index mirrors FloorAdapter's reversal: with 4 levels, tapped position 0 maps to
        // levels.get(3), the last given level and the top row.
        if (levels != null) {
            // The list shows the levels in reverse order, top floor first
            final Level level = Preconditions.checkNotNull(
                    levels.get(levels.size() - 1 - position));
            // The row is checked before the level change is requested from the layer manager.
            selectItem(position);
            m_venueLayerManager.selectLevel(level);
        }
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public void onVenueSelected(@NonNull VenuePlaceLink venuePlaceLink) {
        final List<Level> levels = m_venueLayerManager.getLevels(venuePlaceLink);
        if (levels != null && m_floorListView != null) {
            FloorAdapter floorAdapter = new FloorAdapter(levels);
            // A new adapter is built per selection, so the list always holds the levels of the
            // venue just selected.
            m_floorListView.setAdapter(floorAdapter);
            // Must follow setAdapter, since updateSelectedLevel casts the list's adapter to
            // FloorAdapter to find the row.
            updateSelectedLevel();
            m_floorListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVenueUnselected(@NonNull VenuePlaceLink venuePlaceLink) {
        if (m_floorListView != null) {
            m_floorListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFloorChanged(Level oldLevel, Level newLevel) {
        updateSelectedLevel();
    }

    public void setListView(@Nullable ListView floorListView) {
        // Passing the same list does nothing. A new non-null list replaces the old one without
        // hiding it. Null hides and drops the current list.
        if (m_floorListView != floorListView) {
            if (floorListView != null) {
                m_floorListView = floorListView;
                final VenuePlaceLink venuePlaceLink = m_venueLayerManager.getSelectedVenue();
                if (venuePlaceLink != null) {
                    onVenueSelected(venuePlaceLink);
                }
            } else if (m_floorListView != null) {
                m_floorListView.setVisibility(View.GONE);
                m_floorListView = null;
            }
        }
    }

    private void updateSelectedLevel() {
        if (m_floorListView == null) {
            return;
        }
        final Level selectedLevel = m_venueLayerManager.getSelectedLevel();
        if (selectedLevel != null) {
            FloorAdapter floorAdapter = (FloorAdapter)m_floorListView.getAdapter();
            // getLevelIndex returns -1 when the selected level's floor number is not in the list,
            // and selectItem then ignores it.
            int position = floorAdapter.getLevelIndex(selectedLevel);
            selectItem(position);
        }
    }

    private void selectItem(int itemIndex) {
        // -1 is the not-found value from getLevelIndex and is skipped here.
        if (itemIndex != -1 && m_floorListView != null) {
            m_floorListView.setSelection(itemIndex);
            m_floorListView.smoothScrollToPosition(itemIndex);
            m_floorListView.setItemChecked(itemIndex, true);
        }
    }
}

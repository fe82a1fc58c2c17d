/*
 * Flattens a venue's levels into one list. Each level with spaces becomes a disabled header
 * followed by its sorted spaces, and each space is drawn as a place list item whose distance text
 * is replaced by the floor name. Filtering is handled by a VenuesAdapterFilter given the same
 * levels. Its published results replace m_data and store the query, which then highlights matches
 * in each space row. m_levelsPositions maps floor numbers to positions in the unfiltered data, so
 * callers can scroll to a level.
 */
package com.here.app.states.venues;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Space;
import com.here.app.maps.R;
import com.here.components.data.Category;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.Strings;
import com.here.components.widget.PlaceListItem;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that maps {@link com.here.android.mpa.venues3d.Level} and
 * {@link com.here.android.mpa.venues3d.Space} objects to {@link VenueFloorSectionView}s and
 * {@link PlaceListItem}s respectively.
 */
public class VenueLevelsAdapter extends BaseAdapter implements Filterable {

    public static final int TYPE_SPACE = 0;
    public static final int TYPE_FLOOR = 1;
    /**
     * Count of view types used for recycling; both types must stay below this value.
     */
    public static final int TYPE_MAX_COUNT = TYPE_FLOOR + 1;
    public static final int LAYOUT_ID_SPACE_ITEM = R.layout.common_place_list_item;
    public static final int LAYOUT_ID_LEVEL_ITEM = R.layout.venue_floor_section_view;
    public final String m_floorNameFormatString;
    @NonNull
    public final Context m_context;
    public final LayoutInflater m_inflater;
    public ArrayList<Object> m_data = new ArrayList<>();
    public CharSequence m_filterText;
    /**
     * Filled once from the initial data and not updated when filtering swaps m_data, so its
     * positions refer to the unfiltered list.
     */
    public final SparseIntArray m_levelsPositions = new SparseIntArray();

    @NonNull
    public final VenuesAdapterFilter m_filter = new VenuesAdapterFilter() {
        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            VenueLevelsAdapter.this.m_filterText = constraint;
            // Replaces the list wholesale. The values must be an ArrayList of Level and Space
            // objects, since getView casts items by type.
            m_data = (ArrayList<Object>) filterResults.values;
            notifyDataSetChanged();
        }
    };

    public VenueLevelsAdapter(Context context,
            @NonNull List<Level> levels) {
        super();
        m_context = Preconditions.checkNotNull(context);
        initData(levels);
        m_filter.setContext(context);
        m_filter.setLevels(levels);
        m_floorNameFormatString = context.getResources().
                getString(R.string.map_venue_floor_name);
        m_inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private DisplayablePlaceLink createDisplayablePlaceLink(@NonNull Space space) {
        String placeCategory = space.getContent().getPlaceCategoryId();

        LocationPlaceLink link = new LocationPlaceLink.Builder(m_context)
                .setTitle(space.getContent().getName())
                .build();
        // The category name goes in the address line, so each row shows what kind of place the
        // space is.
        link.setAddressText(VenuePlaceLink.getCategoryName(m_context, placeCategory));

        Category category = Category.fromPlaceCategoryId(placeCategory);
        // An unknown category leaves the link with no category or icon.
        if (category != null) {
            link.category = category;
            link.setIconUriString(category.getIconUrl());
        }

        // Override distance string with floor number string.
        final String floorName = String.format(m_floorNameFormatString, space.getFloorSynonym());
        return new DisplayablePlaceLink(m_context, link) {
            @Override
            public String getDistance() {
                return floorName;
            }
        };
    }

    private void initData(List<Level> levels) {
        for (Level level: levels) {
            // Recorded before the header is added, so the value is the header's position. A level
            // with no spaces gets no header but still maps to the current size. E.g. A with 2
            // spaces, B with none, C with 1 gives A->0, B->3, C->3.
            m_levelsPositions.put(level.getFloorNumber(), m_data.size());
            List<Space> sortedSpaces = level.getSortedSpaces();
            if (!sortedSpaces.isEmpty()) {
                m_data.add(level);
                for (Space space : sortedSpaces) {
                    m_data.add(space);
                }
            }
        }
    }

    private void setFloorView(@NonNull final VenueFloorSectionView sectionLevelView,
            final int position) {
        final Level level = (Level) getItem(position);
        if (level != null) {
            String floorSynonym = level.getFloorSynonym();
            // An empty synonym gives an empty header instead of the floor name template with
            // nothing in it.
            floorSynonym = TextUtils.isEmpty(floorSynonym) ? "" :
                    String.format(m_floorNameFormatString, floorSynonym);
            sectionLevelView.setText(floorSynonym);
        }
    }

    @Override
    public int getCount() {
        return m_data.size();
    }

    @Override
    public Object getItem(int position) {
        return m_data.get(position);
    }

    @Override
    public boolean isEnabled(final int position) {
        final int type = getItemViewType(position);
        // Only spaces are clickable; floor headers are disabled.
        return type == TYPE_SPACE;
    }

    /**
     *
     * @return the position, used as the item id.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position) instanceof Level) ? TYPE_FLOOR : TYPE_SPACE;
    }

    /**
     * Gets position in this list for given floor level.
     * @param level - the given floor level
     * @return position of the given floor level in this adapter or -1 if mapping doesn't exist.
     */
    public int getPosition(@NonNull final Level level) {
        final int floorNumber = level.getFloorNumber();
        // Looks up by floor number and returns -1 when no level with that number was given.
        return m_levelsPositions.get(floorNumber, -1);
    }

    /**
     *
     * @param position Position in the views list
     * @param convertView Views that could be used.
     * @param parent the parent view group
     * @return The view to be shown.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end of the current data returns convertView unchanged.
        if (m_data == null || m_data.size() <= position) {
            return convertView;
        }

        final int type = getItemViewType(position);
        View view;
        switch (type) {
            // Reuses convertView only if it is already a PlaceListItem; otherwise it inflates a
            // new one without attaching it to parent.
            case TYPE_SPACE:
                // check for recycled view
                PlaceListItem placeListItem = convertView instanceof PlaceListItem ?
                    (PlaceListItem) convertView :
                    (PlaceListItem) m_inflater.inflate(LAYOUT_ID_SPACE_ITEM, parent, false);
                Space space  = (Space) getItem(position);
                Preconditions.checkNotNull(space, "Space not present in position: " + position);
                // A new place link is built on every bind, and the current filter text, or empty
                // when there is none, is highlighted in it.
                PlaceListItem.PropertySetter.with(createDisplayablePlaceLink(space))
                        .withHighlightString(Strings.nullToEmpty(m_filterText).toString())
                        .withInfoButtonVisible(false)
                        .apply(placeListItem);
                view = placeListItem;
                break;
            case TYPE_FLOOR:
                // inflate view layout
                VenueFloorSectionView sectionLevelView = !(convertView instanceof VenueFloorSectionView) ?
                    (VenueFloorSectionView) m_inflater.inflate(LAYOUT_ID_LEVEL_ITEM, parent, false) :
                    (VenueFloorSectionView) convertView;
                setFloorView(Preconditions.checkNotNull(sectionLevelView), position);
                view = sectionLevelView;
                break;
            default:
                // Cannot be reached while getItemViewType returns only the two types above.
                throw new IllegalArgumentException("Invalid type " + type);
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return m_filter;
    }
}

/*
 * Binds collection models to browse-list rows that show the collection name and its place count.
 * Rows are reused through a ViewHolder stored as the view tag. Collections that exist only locally
 * get the theme background color and, when enabled through setShowUnsortedArrow, an arrow icon.
 * Other collections get no background and no arrow.
 */
package com.here.collections.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.components.utils.ThemeUtils;

import java.util.List;

public class SimpleCollectionsBrowseAdapter extends ArrayAdapter<CollectionModel> {

    public final LayoutInflater m_inflater;

    public boolean m_showUnsortedArrow;

    public SimpleCollectionsBrowseAdapter(
            @NonNull Context context,
            @NonNull List<CollectionModel> collectedPlaceList) {
        super(context, 0, collectedPlaceList);
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the backing collection's local id rather than the position, so each id
        // stays tied to its collection when the list order changes.
        return this.getItem(position).backingCollection.localId;
    }

    /**
     * Returns a view for each item in a list. This defines how each item looks.
     *
     * @param position    position in the list
     * @param convertView previous View object that may be reused
     * @param parent      parent View
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final CollectionModel collectionModel = getItem(position);

        int numPlaces = collectionModel.getPlaceCount();

        ViewHolder holder;

        if (convertView == null) {
            convertView = m_inflater.inflate(R.layout.simple_collections_browse_list_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows inflated above are tagged with their holder, so a reused row yields it directly
            // without another findViewById.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameLabel.setText(collectionModel.draft.name);

        // Both branches set the background and the arrow visibility, so a recycled row never keeps
        // the other kind's styling.
        if (collectionModel.isLocalOnly()) {
            holder.collectionInfoContainer.setBackgroundColor(
                    ThemeUtils.getColor(this.getContext(), android.R.attr.colorBackground));

            holder.imageArrowUnsorted.setVisibility(m_showUnsortedArrow ? View.VISIBLE : View.GONE);
        } else {
            holder.collectionInfoContainer.setBackground(null);
            holder.imageArrowUnsorted.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE hides a zero count while keeping its space in the layout.
        if (numPlaces > 0) {
            holder.numPlacesLabel.setText(String.valueOf(numPlaces));
            holder.numPlacesLabel.setVisibility(View.VISIBLE);
        } else {
            holder.numPlacesLabel.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Does not redraw the list; the arrow changes on the next bind of each row.
     */
    public void setShowUnsortedArrow(boolean showUnsortedArrow) {
        m_showUnsortedArrow = showUnsortedArrow;
    }

    // ViewHolder design pattern to avoid querying UI elements
    public static class ViewHolder {
        public final TextView numPlacesLabel;
        public final TextView nameLabel;
        public final View collectionInfoContainer;
        public final ImageView imageArrowUnsorted;

        public ViewHolder(View rowView) {
            nameLabel = rowView.findViewById(R.id.collection_name);
            numPlacesLabel = rowView.findViewById(R.id.num_places_label);
            collectionInfoContainer = rowView.findViewById(R.id.collection_info_container);
            imageArrowUnsorted = rowView.findViewById(R.id.arrow_unsorted);
        }
    }
}

/*
 * Generic list adapter base for the pickers. It keeps its own copy of the items and reuses or
 * inflates the grid item view for each position. The subclass turns each item into a
 * PickerItemModel, which is shown together with the shared place icon storage.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.here.components.utils.PlaceIconStorage;
import com.here.utils.Preconditions;
import com.here.experience.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for category and subscription adapters.
 * @param <T> type of the model
 */
abstract class PickerItemAdapter<T> extends BaseAdapter {

    private final PlaceIconStorage m_placeIconStorage;
    private final LayoutInflater m_inflater;
    private final ArrayList<T> m_items;

    PickerItemAdapter(Context context, PlaceIconStorage placeIconStorage) {
        m_items = new ArrayList<>();
        m_inflater = LayoutInflater.from(context);
        m_placeIconStorage = placeIconStorage;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    /**
     * Replaces the contents and notifies only when the new list differs by List.equals, meaning
     * the same elements in the same order. Example: sending the same two subscriptions again
     * triggers no redraw. A null list throws.
     */
    public void setItems(List<T> items) {
        if (!items.equals(m_items)) {
            m_items.clear();
            m_items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public T getItem(int i) {
        return m_items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setItems.
        return i;
    }

    @Override
    public View getView(int i, View reusedView, ViewGroup viewGroup) {
        PickerItemView view;

        // A recycled view is reused only if it is a PickerItemView. Otherwise a new one is
        // inflated with attachToRoot false, as adapter views require.
        if (reusedView instanceof PickerItemView) {
            view = (PickerItemView) reusedView;
        } else {
            view = (PickerItemView) m_inflater.inflate(R.layout.maplings_subscription_grid_item_view, viewGroup, false);
        }

        // checkNotNull throws on a null item in the list.
        view.setModel(createViewModel(Preconditions.checkNotNull(getItem(i))), m_placeIconStorage);
        return view;
    }

    abstract PickerItemModel createViewModel(T model);
}

/*
 * List adapter that shows each collection as a row with a checkbox, checked when the place belongs
 * to that collection. Membership is a caller-supplied list that add and remove change in place. A
 * collection counts as a member when it matches an entry by equality or by localId. Checkbox
 * changes go to an optional listener, and the row's button toggles the checkbox, so it reaches the
 * same listener.
 */
package com.here.collections.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.collections.R;
import com.here.scbedroid.datamodel.collection;
import com.here.utils.Preconditions;

import java.util.List;

/**
 * Adapter for collections.
 */
public class PickCollectionDialogAdapter extends ArrayAdapter<collection> {

    public interface ItemCheckedChangedListener {
        void onItemCheckedChanged(@NonNull CheckBox checkBox,
                                  @NonNull collection collection);
    }

    /**
     * The caller's list is kept by reference, so the add and remove methods change that list
     * directly.
     */
    @NonNull
    public final List<collection> m_collectionsPlaceIsMemberOf;
    @NonNull
    public final LayoutInflater m_inflater;
    @Nullable
    public ItemCheckedChangedListener m_checkedChangedListener;

    public PickCollectionDialogAdapter(@NonNull Context context,
                                       @NonNull List<collection> collections,
                                       @NonNull List<collection> placeMemberOf) {
        super(context, R.layout.pick_collection_list_item, collections);
        m_inflater = android.view.LayoutInflater.from(getContext());
        m_collectionsPlaceIsMemberOf = placeMemberOf;
    }

    /**
     * Equality is tried first, then localId, so a separately loaded copy with the same localId
     * still shows as a member.
     */
    private boolean contains(@NonNull List<collection> collectionsPlaceIsMemberOf,
                             @NonNull collection collection) {
        // First check containment based on object equality.
        if (collectionsPlaceIsMemberOf.contains(collection)) {
            return true;
        }

        // Second check containment based on ScbeObject's localId.
        for (final collection memberOfCollection : collectionsPlaceIsMemberOf) {
            if (memberOfCollection.localId == collection.localId) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    private View setupCollectionListItem(@Nullable View view,
                                         ViewGroup parent,
                                         @NonNull collection collection) {
        PickCollectionListItemView collectionListItemView;
        if (view instanceof PickCollectionListItemView) {
            collectionListItemView = (PickCollectionListItemView) view;
        } else {
            collectionListItemView = (PickCollectionListItemView) Preconditions.checkNotNull(
                    m_inflater.inflate(R.layout.pick_collection_list_item, parent, false));
        }

        CheckBox checkBox = collectionListItemView.getCheckBox();
        // The old listener is detached before setChecked so that binding a recycled row does not
        // report a change for its previous collection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(contains(m_collectionsPlaceIsMemberOf, collection));
        checkBox.setOnCheckedChangeListener((CompoundButton compoundButton, boolean b) -> {
            if (m_checkedChangedListener != null) {
                m_checkedChangedListener.onItemCheckedChanged(checkBox, collection);
            }
        });

        collectionListItemView.setText(collection.name);

        // Toggling through setChecked fires the change listener just as a direct tap on the
        // checkbox does.
        collectionListItemView.setButtonClickListener(view1 -> {
            checkBox.setChecked(!checkBox.isChecked());
        });

        return collectionListItemView;
    }

    /**
     * There is no duplicate check, so adding the same collection twice stores it twice.
     */
    public boolean addCollectionToMembersOfList(@NonNull collection collection) {
        return m_collectionsPlaceIsMemberOf.add(collection);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return setupCollectionListItem(convertView, parent, Preconditions.checkNotNull(getItem(position)));
    }

    /**
     * Matches the way contains works: equality first, then the first entry with the same localId.
     * The loop returns right after removing, so the list is never changed while iteration goes on.
     */
    public boolean removeCollectionFromMembersOfList(@NonNull collection collection) {
        if (m_collectionsPlaceIsMemberOf.remove(collection)) {
            return true;
        }

        for (collection memberOfCollection : m_collectionsPlaceIsMemberOf) {
            if (memberOfCollection.localId == collection.localId) {
                m_collectionsPlaceIsMemberOf.remove(memberOfCollection);
                return true;
            }
        }

        return false;
    }

    public void setOnCheckedChangedListener(
            @Nullable ItemCheckedChangedListener checkedChangedListener) {
        m_checkedChangedListener = checkedChangedListener;
    }
}

/*
 * Builds the save-to-collection picker. The constructor inflates the dialog contents into this
 * vertical layout, looks up the title, place-name, editable-name, list and done views, and puts a
 * PickCollectionHeaderView at the top of the list. Callers then use the setters, which pass
 * listeners, text, enabled state and the adapter on to those views. selectCollection finds a row
 * by localId and scrolls to it, and setIsNameEditable switches between the fixed title and the
 * editable name views.
 */
package com.here.collections.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.scbedroid.datamodel.collection;

import com.here.components.collections.R;
import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;

/**
 * Layout for the picker dialog.
 */
public class PickCollectionDialogView extends LinearLayout {
    public PickCollectionDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickCollectionDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view puts the inflated children inside the vertical layout, so the
        // findViewById lookups below can find them.
        inflater.inflate(R.layout.pick_collection_dialog_contents, this, true);

        // If the layout lacks any of these ids, checkNotNull fails here during construction
        // instead of in a later setter.
        collectionsList = (ListView)Preconditions
                .checkNotNull(findViewById(R.id.listCollections));
        titleView = (TextView)Preconditions
                .checkNotNull(findViewById(R.id.textSavePlace));
        placeNameView = (TextView)Preconditions
                .checkNotNull(findViewById(R.id.textPlaceName));
        editableNameView = (TextView)Preconditions
                .checkNotNull(findViewById(R.id.textSavePlaceEditableName));
        doneButton = (View)Preconditions.checkNotNull(findViewById(R.id.btnDone));

        // The header is inflated with the list as parent but not attached, so its layout params
        // come from the list. inflate returns after the header's onFinishInflate, so its
        // createTextView is already set when setCreateButtonClickListener runs.
        headerView = (PickCollectionHeaderView)inflater.inflate(
                R.layout.pick_collection_header_list_item,
                collectionsList,
                false);
        // Adding the header in the constructor puts it before any setAdapter call, which older
        // Android releases require for list headers. It also moves every collection row down by
        // one position.
        collectionsList.addHeaderView(headerView);
    }

    public void setDoneButtonEnabled(boolean enabled) {
        doneButton.setEnabled(enabled);
    }

    public void setDoneClickListener(@Nullable OnClickListener listener) {
        doneButton.setOnClickListener(listener);
    }

    public void setAdapter(@Nullable ArrayAdapter<collection> adapter) {
        collectionsList.setAdapter(adapter);
    }

    /**
     * Example: with the header plus three collections, a match on the second collection gives
     * index 2, and the list scrolls there.
     */
    public boolean selectCollection(@NonNull collection collection) {
        ListAdapter adapter = collectionsList.getAdapter();
        if (adapter == null) {
            return false;
        }

        /*
         * Find the index. Position 0 is the header view, so the search
         * starts at 1.
         */
        int index = -1;
        for (int i = 1; i < adapter.getCount(); ++i) {
            collection listItemCollection = (collection)adapter.getItem(i);
            if (listItemCollection.localId == collection.localId) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            collectionsList.setSelection(index);
            return true;
        }

        return false;
    }

    public void setCreateButtonClickListener(@Nullable OnClickListener listener) {
        headerView.setButtonClickListener(listener);
    }

    public void setCreateButtonEnabled(boolean enabled) {
        headerView.setEnabled(enabled);
    }

    public void setTitleText(@Nullable String text) {
        titleView.setText(text);
    }

    public void setPlaceNameText(@Nullable String text) {
        placeNameView.setText(text);
    }

    public void setEditableNameText(@Nullable String text) {
        editableNameView.setText(text);
    }

    public void setNameClickListener(@Nullable OnClickListener listener) {
        placeNameView.setOnClickListener(listener);
    }

    /**
     * Editable mode hides the title and shows both name views, with the place name taking clicks.
     * Non-editable mode does the reverse and stops the place name from handling clicks.
     */
    public void setIsNameEditable(boolean editable) {
        titleView.setVisibility(ViewUtils.toVisibility(!editable));
        placeNameView.setVisibility(ViewUtils.toVisibility(editable));
        editableNameView.setVisibility(ViewUtils.toVisibility(editable));
        placeNameView.setClickable(editable);
    }

    @NonNull public final TextView titleView;
    @NonNull public final TextView placeNameView;
    @NonNull public final TextView editableNameView;
    @NonNull public final ListView collectionsList;
    @NonNull public final View doneButton;
    @NonNull public final PickCollectionHeaderView headerView;
}

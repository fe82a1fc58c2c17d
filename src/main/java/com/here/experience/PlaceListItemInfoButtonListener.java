/*
 * Creates an item-click listener adapter bound to the given adapter view, the PlaceListItem class
 * and the infoButton view id.
 */
package com.here.experience;

import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.here.components.widget.OnItemClickListenerAdapter;
import com.here.components.widget.PlaceListItem;

public class PlaceListItemInfoButtonListener {

    @NonNull
    public static OnItemClickListenerAdapter createListenerAdapter(final @NonNull AdapterView adapterView) {
        return new OnItemClickListenerAdapter<>(adapterView, PlaceListItem.class, R.id.infoButton);
    }

}

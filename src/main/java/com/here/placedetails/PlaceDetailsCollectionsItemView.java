/*
 * Row in the place details collection list, showing a collection's name and how many places it
 * holds. The constructors without a manager pass CollectionManager.instance() through
 * checkService. The four-argument constructor takes any CollectionManager, which setCollection
 * then queries for the member count. Counts above 999 display as "999+".
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.collections.CollectionManager;
import com.here.components.placedetails.R;
import com.here.scbedroid.datamodel.collection;
import com.here.utils.Preconditions;

/**
 * Row view in place details collection list
 */
public class PlaceDetailsCollectionsItemView extends RelativeLayout {

    @NonNull
    public final CollectionManager dataSource;
    public final TextView titleView;
    public final TextView memberCountView;

    public PlaceDetailsCollectionsItemView(Context context) {
        this(context, null);
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs, int defStyleAttrs) {
        // The shared CollectionManager goes through checkService, a Preconditions.checkNotNull
        // call, before being stored.
        this(context, attrs, defStyleAttrs, checkService(CollectionManager.instance()));
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs,
                                           int defStyleAttrs, @NonNull CollectionManager dataSource) {
        super(context, attrs, defStyleAttrs);
        this.dataSource = dataSource;
        // Inflating into this view attaches the row layout as its child, so the findViewById calls
        // below can find the title and count views.
        inflate(context, R.layout.place_details_collection_item_view, this);
        //Bind view
        titleView = findViewById(R.id.collectionTitleView);
        memberCountView = findViewById(R.id.collectionMemberSizeView);
    }

    public void setCollection(@NonNull collection collection) {
        //set title
        titleView.setText(collection.name);
        //set favorite places count
        int placeCount = dataSource.listMembers(collection).size();
        // Caps the display width. For example, 1000 members show "999+", while 999 show "999" and
        // 0 shows "0".
        memberCountView.setText(placeCount > 999 ? "999+" : String.valueOf(placeCount));
    }

    private static CollectionManager checkService(CollectionManager service) {
        Preconditions.checkNotNull(service);
        return service;
    }
}

package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import app.main.common.collections.CollectionService;
import app.main.common.res.Ids;
import app.main.common.res.Layouts;
import app.main.common.util.Preconditions;

/**
 * Row view in place details collection list
 */
public class PlaceDetailsCollectionsItemView extends RelativeLayout {

    @NonNull
    public final CollectionService dataSource;
    public final TextView titleView;
    public final TextView memberCountView;

    public PlaceDetailsCollectionsItemView(Context context) {
        this(context, null);
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs, int defStyleAttrs) {
        // The null check sits in a helper because this(...) must be the first statement, so it can
        // only run inside the argument.
        this(context, attrs, defStyleAttrs, checkService(CollectionService.instance));
    }

    public PlaceDetailsCollectionsItemView(Context context, AttributeSet attrs,
                                           int defStyleAttrs, @NonNull CollectionService dataSource) {
        super(context, attrs, defStyleAttrs);
        this.dataSource = dataSource;
        inflate(context, Layouts.place_details_collection_item_view, this);
        //Bind view
        titleView = findViewById(Ids.collectionTitleView);
        memberCountView = findViewById(Ids.collectionMemberSizeView);
    }

    public void setCollection(@NonNull collection collection) {
        //set title
        titleView.setText(collection.name);
        //set favorite places count
        int placeCount = dataSource.getStore().getMembers(favoritePlace.class, collection).size();
        // Counts above 999 are capped for display, e.g. 1000 shows as "999+", while 999 shows as
        // "999".
        memberCountView.setText(placeCount > 999 ? "999+" : String.valueOf(placeCount));
    }

    private static CollectionService checkService(CollectionService service) {
        Preconditions.checkNotNull(service);
        return service;
    }
}

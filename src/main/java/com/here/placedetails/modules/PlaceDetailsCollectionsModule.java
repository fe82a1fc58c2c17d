/*
 * Renders the collections a place belongs to, sorted by name, and forwards clicks to a listener.
 * The creator pairs the module with CollectionsModuleData. On each data change the view is
 * cleared, refilled from a sorted copy, and given a fresh more-collections link handler bound to
 * the current place link. Invalidation hides the view and removes its items. Clicks reach listener
 * only if one is set when the click happens.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.placedetails.datalayer.ResultSet;
import com.here.scbedroid.datamodel.collection;

import com.here.utils.Preconditions;
import com.here.placedetails.AnalyticsClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceDetailsCollectionsModule extends
        AbsPlaceDetailsModule<PlaceDetailsCollectionsModule.PlaceDetailsCollectionListener> {

    @Nullable
    public PlaceDetailsCollectionListener listener;

    @NonNull
    public final Context context;

    /**
     * Orders collections by name ignoring case, so "apple" sorts before "Banner" before "cherry".
     */
    public final Comparator<collection> collectionComparator = (collectionLeft, collectionRight) ->
            collectionLeft.name.compareToIgnoreCase(collectionRight.name);

    public PlaceDetailsCollectionsView collectionsView;

    public static final Creator CREATOR = new Creator() {
        @Override
        public boolean hasContent(@Nullable final ResultSet resultSet) {
            return CollectionsModuleData.hasContent(resultSet);
        }

        @NonNull
        @Override
        public PlaceDetailsModule create(@NonNull final Context context) {
            return new PlaceDetailsCollectionsModule(context, new CollectionsModuleData());
        }
    };

    public PlaceDetailsCollectionsModule(@NonNull final Context context,
                                          @NonNull final CollectionsModuleData moduleData) {
        super(moduleData);
        this.context = context;
    }

    @NonNull
    @Override
    public CollectionsModuleData getData() {
        return (CollectionsModuleData) super.getData();
    }

    @NonNull
    @Override
    public  PlaceDetailsCollectionsView getView() {
        // Created lazily and reused, so every notification updates the same view.
        if(collectionsView == null) {
            collectionsView =
                    new PlaceDetailsCollectionsView(context);
        }

        return collectionsView;
    }

    @Override
    public void onDataChanged(@NonNull final AbsModuleData moduleData) {
        final PlaceDetailsCollectionsView collectionsView = getView();
        final List<collection> collections = getData().getCollections();
        // Sorting a copy leaves the list held by the module data in its original order; a null or
        // empty list yields an empty copy.
        final List<collection> displayedCollections = new ArrayList<>();

        if (collections != null && !collections.isEmpty()) {
            displayedCollections.addAll(collections);
            Collections.sort(displayedCollections, collectionComparator);
        }

        // renderCollections appends to the container, so old items must be removed first or they
        // would stay alongside the new ones.
        collectionsView.clearCollections();

        // The place link must be set whenever data changes; it is captured for the more-link
        // handler.
        final LocationPlaceLink locationPlaceLink = Preconditions.checkNotNull(
                                                          getData().getPlaceLink());
        collectionsView.setCollectionsLinkTextClickListener(
                new AnalyticsClickListener(childView -> {
                    // The listener field is read at click time, so a listener set after rendering
                    // still receives clicks.
                    if (listener != null) {
                        listener.onStartBrowseCollectionsByPlace(locationPlaceLink);
                    }
                },
                locationPlaceLink,
                null));

        // Shows at most four items; for example, six collections show the first four by name and a
        // more link counting two.
        collectionsView.renderCollections(displayedCollections,
                getData().getPlaceLink(), selectedCollection -> {
            if (listener != null) {
                listener.onStartBrowseCollection(selectedCollection);
            }
        });

        collectionsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataInvalidated() {
        final PlaceDetailsCollectionsView collectionsView = getView();
        // Hidden before clearing; the item views are removed so the next change starts from an
        // empty container.
        collectionsView.setVisibility(View.GONE);
        collectionsView.clearCollections();
    }

    @Override
    public void cancel() {
        // nothing to cancel
    }

    @Override
    public void setListener(@Nullable final PlaceDetailsCollectionListener listener) {
        this.listener = listener;
    }

    public interface PlaceDetailsCollectionListener extends PlaceDetailsModuleListener {
        /**
         * Called when a collection is selected for browsing items.
         *
         * @param collection the selected collection.
         */
        void onStartBrowseCollection(@NonNull collection collection);

        /**
         * Called when a "More collections" link click is performed
         * to show all possible collections related to the place.
         *
         * @param locationPlaceLink the place to which the list of collections should correspond.
         */
        void onStartBrowseCollectionsByPlace(
                @NonNull LocationPlaceLink locationPlaceLink);
    }
}

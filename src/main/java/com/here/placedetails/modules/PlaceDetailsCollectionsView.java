package com.here.placedetails.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.placedetails.PlaceDetailsCollectionsItemView;
import com.here.scbedroid.datamodel.collection;

import com.here.components.placedetails.R;
import com.here.utils.Preconditions;
import com.here.placedetails.AnalyticsClickListener;

import java.util.List;

/**
 * Shows up to four collection rows and a "more" link counting the rest.
 */
public class PlaceDetailsCollectionsView extends RelativeLayout {

    public final LinearLayout collectionsContainer;

    public final TextView moreLinkView;

    /**
     * Caps both the rows shown and the count used by the "more" text.
     */
    private static final int DISPLAYED_COLLECTIONS_NUM_LIMIT = 4;

    public PlaceDetailsCollectionsView(final Context context) {
        this(context, null);
    }

    public PlaceDetailsCollectionsView(final Context context,
                                       final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsCollectionsView(final Context context,
                                       final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.details_page_collections_module, this);

        // The layout must contain both ids. A missing view fails here at construction rather than
        // at first render.
        collectionsContainer = Preconditions.checkNotNull(
                        findViewById(R.id.collectionListView));

        moreLinkView = Preconditions.checkNotNull(
                findViewById(R.id.collectionsLinkTextView));
    }

    /**
     * Adds the Collection Item View into the container
     *
     * @param collection     the collection item data to add
     * @param placeLink      the context of the place collection-ed
     * @param clickListener  the collection click listener
     */
    public void addCollectionItemView(@NonNull final collection collection,
                                      @NonNull final LocationPlaceLink placeLink,
                                      @Nullable final CollectionClickListener clickListener) {
        // Inflated against the container without attaching, so the XML layout params apply. The
        // view is added explicitly below.
        final PlaceDetailsCollectionsItemView collectionItemView = (PlaceDetailsCollectionsItemView)
                LayoutInflater.from(getContext())
                        .inflate(R.layout.details_page_collections_item,
                                collectionsContainer, false);
        collectionItemView.setCollection(collection);
        // With a null clickListener the row still gets a click handler, which then does nothing.
        collectionItemView.setOnClickListener(new AnalyticsClickListener(childView -> {
            if (clickListener != null) {
                clickListener.onItemClick(collection);
            }
        }, placeLink, null));
        collectionsContainer.addView(collectionItemView);
    }

    /**
     * Renders the collections list
     *
     * @param collections    the collections list to be rendered on the container layout
     * @param placeLink      the context of the places collection-ed
     * @param clickListener  the collection click listener
     */
    public void renderCollections(@NonNull final List<collection> collections,
                                  @NonNull final LocationPlaceLink placeLink,
                                  @Nullable final CollectionClickListener clickListener) {
        // Counts rows added and stops after the fourth. For six collections, four rows are added.
        int maxDisplayedCollections = 0;
        // Rows are appended to whatever the container already holds. Callers clear it first.
        for (final collection item : collections) {
            addCollectionItemView(item, placeLink, clickListener);

            // Only 4 Collection Items can be displayed
            maxDisplayedCollections = maxDisplayedCollections + 1;
            if (maxDisplayedCollections >= DISPLAYED_COLLECTIONS_NUM_LIMIT) {
                break;
            }
        }

        // This is the full list size, not what is left. For six collections the link shows 2. With
        // four or fewer it is hidden.
        final int remainingCollectionSize = collections.size();
        if (remainingCollectionSize > DISPLAYED_COLLECTIONS_NUM_LIMIT) {
            final int additionalCollectionSize =
                    remainingCollectionSize - DISPLAYED_COLLECTIONS_NUM_LIMIT;
            moreLinkView.setVisibility(View.VISIBLE);

            // The count is passed to the format string as a String.
            final String moreText = getResources().getString(
                    R.string.pd_details_collections_more,
                    String.valueOf(additionalCollectionSize));
            moreLinkView.setText(moreText);
        } else {
            moreLinkView.setVisibility(View.GONE);
        }
    }

    /**
     * Remove all views from the collection container.
     */
    public void clearCollections() {
        // Leaves the "more" link's visibility, text and listener as they are.
        collectionsContainer.removeAllViews();
    }

    /**
     * Set up a listener that will be called when the "More Collections" link is clicked
     *
     * @param listener the click listener.
     */
    public void setCollectionsLinkTextClickListener(@Nullable final View.OnClickListener listener) {
        moreLinkView.setOnClickListener(listener);
    }

    public interface CollectionClickListener {
        /**
         * Called when a collection item is clicked on this module.
         *
         * @param collection item data of type {@link collection}
         */
        void onItemClick(@NonNull collection collection);
    }
}

/*
 * Holds one place's reviews and ratings and rebuilds them from a ResultSet in setResultSet. A new,
 * unequal result set clears every collection and the count. If the set has reviews, the review
 * page is copied in order into reviewEditorials and grouped by supplier title into sortedReviews.
 * Ratings from suppliers other than HERE_SUPPLIER_ID are kept, and their counts are summed into
 * totalReviewCount. Listeners get notifyDataSetInvalidated for a null or review-less set and
 * notifyDataSetChanged otherwise. allReviewsLoaded is reset to false for each new set and changes
 * only through its setter.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.Media;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.RatingMedia;
import com.here.android.mpa.search.ReviewMedia;
import com.here.android.mpa.search.Supplier;
import com.here.components.data.LocationPlaceLink;
import com.here.placedetails.datalayer.ResultSet;

import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Data provider for reviews module.
 */
public class ReviewsModuleData extends AbsModuleData {

    /**
     * Supplier id of HERE's own ratings.
     * Those ratings are skipped, to present just the external ones.
     */
    public static final String HERE_SUPPLIER_ID = "here";
    /**
     * Sum of getCount over the kept ratings, not the number of review items; for example, two
     * external ratings with counts 12 and 5 give 17.
     */
    public int totalReviewCount = 0;

    @Nullable
    public PlaceIfc place;
    @Nullable
    public ResultSet resultSet;
    @Nullable
    public LocationPlaceLink placeLink;
    public boolean allReviewsLoaded;

    @NonNull
    public final List<ReviewMedia> reviewEditorials = new ArrayList<>();
    /**
     * Keyed by supplier title, so iteration follows the titles' natural String order, while each
     * list keeps the order items had on the page.
     */
    @NonNull
    public final TreeMap<String, List<ReviewMedia>> sortedReviews
            = new TreeMap<>();
    @NonNull
    public final List<RatingMedia> ratings = new ArrayList<>();

    public boolean areAllReviewsLoaded() {
        return allReviewsLoaded;
    }

    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        // Only resultSet is cleared here; place, placeLink, the lists and the count keep their
        // previous contents.
        if (resultSet == null) {
            this.resultSet = null;
            notifyDataSetInvalidated();
            return;
        }
        // An equal result set returns before any clearing or notification, so the current data and
        // listeners are left untouched.
        if (resultSet.equals(this.resultSet)) {
            return;
        }
        this.resultSet = resultSet;
        placeLink = resultSet.getPlaceLink();
        place = resultSet.getPlace();
        reviewEditorials.clear();
        totalReviewCount = 0;
        allReviewsLoaded = false;
        sortedReviews.clear();
        ratings.clear();
        // The collections were already cleared, so a set without review items leaves them empty.
        // Its ratings are not read either, even if the place has some.
        if (!hasReviews(resultSet)) {
            notifyDataSetInvalidated();
            return;
        }

        // hasReviews has passed, so the place is non-null, is a PlaceImpl and its reviews
        // page holds at least one item.
        MediaCollectionPage<ReviewMedia> reviews =
                ((PlaceImpl) place).getReviews();
        if (reviews != null) {
            addReviewItems(reviews);
            addAndSortReviewItems(reviews);
        }

        MediaCollectionPage<RatingMedia> mediaCollections =
                ((PlaceImpl) place).getRatings();

        int totalCount = 0;
        if (mediaCollections != null) {
            List<RatingMedia> items = mediaCollections.getItems();
            for (Media item : items) {
                Supplier supplier = item.getSupplier();
                // The id comparison is case-sensitive, and ratings with a null supplier are
                // dropped; for example, supplier "here" with count 40 and another supplier with
                // count 12 leave one rating and a total of 12.
                if (supplier != null && !supplier.getId().equals(HERE_SUPPLIER_ID)) {
                    ratings.add((RatingMedia) item);
                    totalCount += ((RatingMedia) item).getCount();
                }
            }
        }
        totalReviewCount = totalCount;
        notifyDataSetChanged();
    }

    /**
     * Appends to sortedReviews without clearing it, so repeated calls merge into the existing
     * title groups; every item's supplier is dereferenced without a null check.
     */
    public void addAndSortReviewItems(@NonNull MediaCollectionPage<ReviewMedia> reviews) {
        for (Media item : reviews.getItems()) {
            String name = item.getSupplier().getTitle();
            List<ReviewMedia> list = new ArrayList<>();
            // A title seen before reuses its list, so all items of one supplier stay together in
            // arrival order.
            if (sortedReviews.containsKey(name)) {
                list = sortedReviews.get(name);
            }
            list.add((ReviewMedia) item);
            sortedReviews.put(name, list);
        }
    }

    /**
     * Appends without clearing; setResultSet clears the list before calling this.
     */
    public void addReviewItems(@NonNull MediaCollectionPage<ReviewMedia> items) {
        for (ReviewMedia item : items.getItems()) {
            reviewEditorials.add(item);
        }
    }

    @Nullable
    public PlaceIfc getPlace() {
        return place;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @NonNull
    public List<RatingMedia> getRatings() {
        return ratings;
    }

    @NonNull
    public List<ReviewMedia> getReviewEditorials() {
        return reviewEditorials;
    }

    @NonNull
    public TreeMap<String, List<ReviewMedia>> getSortedReviews() {
        return sortedReviews;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setAllReviewsLoaded(boolean allReviewsLoaded) {
        this.allReviewsLoaded = allReviewsLoaded;
    }

    /**
     * True only when the result set, its place and the reviews page are all non-null and the page
     * has at least one item. The place is cast to PlaceImpl.
     */
    public static boolean hasReviews(@Nullable ResultSet resultSet) {
        return resultSet != null && resultSet.getPlace() != null
                && ((PlaceImpl) resultSet.getPlace()).getReviews() != null
                && ((PlaceImpl) resultSet.getPlace()).getReviews().getItems().size() > 0;
    }

    /**
     * Content depends on reviews alone, so a place with ratings but no review items counts as
     * having no content.
     */
    public static boolean hasContent(@Nullable ResultSet resultSet) {
        return hasReviews(resultSet);
    }
}

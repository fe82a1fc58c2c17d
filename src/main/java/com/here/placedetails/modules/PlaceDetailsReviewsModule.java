/*
 * Fills the reviews view from ReviewsModuleData when data changes. It shows the first review
 * editorial and the total count, written as text and capped at 999+. A see-all link appears when
 * there is more than one editorial. Tapping the review opens its source URL with ACTION_VIEW.
 * Tapping see-all builds a ReviewsActivity intent and only hands it to the listener. Both handlers
 * are wrapped in AnalyticsClickListener along with the place link. Invalidation just hides the
 * view.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ReviewMedia;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceImpl;
import com.here.utils.Preconditions;
import com.here.placedetails.AnalyticsClickListener;
import com.here.placedetails.ReviewsActivity;
import com.here.placedetails.datalayer.ResultSet;

import java.util.List;

public class PlaceDetailsReviewsModule
        extends AbsPlaceDetailsModule<PlaceDetailsReviewsListener> {

    /**
     * hasContent delegates to ReviewsModuleData.hasReviews, which decides whether the controller
     * creates this module at all.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PlaceDetailsModule create(@NonNull Context context) {
            return new PlaceDetailsReviewsModule(context, new ReviewsModuleData());
        }

        @Override
        public boolean hasContent(@Nullable ResultSet resultSet) {
            return ReviewsModuleData.hasReviews(resultSet);
        }
    };

    public static final String TAG = PlaceDetailsReviewsModule.class.getName();

    @NonNull
    public final Context context;
    public PlaceDetailsReviewsView reviewsView;
    /**
     * The click handlers read this field when the tap happens, not when they are created, so a
     * listener set later still reaches handlers that already exist.
     */
    public PlaceDetailsReviewsListener reviewsListener;

    public PlaceDetailsReviewsModule(@NonNull Context context, @NonNull AbsModuleData moduleData) {
        super(moduleData);
        this.context = context;
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public ReviewsModuleData getData() {
        return (ReviewsModuleData) super.getData();
    }

    @NonNull
    @Override
    public PlaceDetailsReviewsView getView() {
        if (reviewsView == null) {
            reviewsView = new PlaceDetailsReviewsView(context);
        }
        return reviewsView;
    }

    @Override
    public void onDataChanged(@NonNull AbsModuleData moduleData) {
        final ReviewsModuleData reviewsModuleData = getData();
        final PlaceDetailsReviewsView view = getView();
        final List<ReviewMedia> reviewMediaList = reviewsModuleData.getReviewEditorials();
        LocationPlaceLink testReviewPlaceLink = reviewsModuleData.getPlaceLink();
        // The place link is checked here because both click handlers capture it for listener
        // callbacks.
        Preconditions.checkNotNull(testReviewPlaceLink);
        final LocationPlaceLink reviewLocationPlaceLink = testReviewPlaceLink;
        // Reads the first editorial, so the list has to be non-empty at this point; an empty list
        // throws IndexOutOfBoundsException.
        final ReviewMedia reviewMedia = reviewMediaList.get(0);
        Preconditions.checkNotNull(reviewMedia);
        view.setReview(reviewMedia);

        final AnalyticsClickListener onReviewItemClickListener =
                new AnalyticsClickListener(v -> {
                    // A tap only acts when the review has a via with a non-empty URL; otherwise
                    // nothing happens. The listener is told before the browser intent is started.
                    if (reviewMedia.getVia() != null && !TextUtils.isEmpty(reviewMedia.getVia().getUrl())) {
                        if (reviewsListener != null) {
                            reviewsListener.onReviewsOpened(reviewLocationPlaceLink);
                        }
                        final Intent reviewIntent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(reviewMedia.getVia().getUrl()));
                        context.startActivity(reviewIntent);
                    }
                }, reviewsModuleData.getPlaceLink(), null);
        view.setReviewItemClickListener(onReviewItemClickListener);

        // Get the actual total reviews count
        final int totalReviewCount = reviewsModuleData.getTotalReviewCount();
        // The count text is capped, not the number itself. For example, 1500 becomes "999+" and 42
        // becomes "42".
        view.setReviewCount(totalReviewCount > 999 ? "999+" : String.valueOf(totalReviewCount));

        // If we have more than one review, display see all reviews
        final boolean displaySeeAllReviews = reviewMediaList.size() > 1;

        if (displaySeeAllReviews) {
            final AnalyticsClickListener onSeeAllReviewsListener =
                    new AnalyticsClickListener(v -> {
                        // The place is cast to PlaceImpl. A null place or a null id ends the tap
                        // silently, with no intent and no callback.
                        if (reviewsModuleData.getPlace() == null ||
                                ((PlaceImpl) reviewsModuleData.getPlace()).getId() == null) {
                            return;
                        }
                        final String placeId = ((PlaceImpl) reviewsModuleData.getPlace()).getId();
                        final Intent intent = new Intent(context, ReviewsActivity.class);
                        intent.putExtra("PLACE_ID", placeId);
                        intent.putExtra("PLACE_TITLE",
                                ((PlaceImpl) reviewsModuleData.getPlace()).getName());
                        // The extra carries the uncapped total, not the "999+" text shown in the
                        // header.
                        intent.putExtra("REVIEW_TOTAL_COUNT",
                                reviewsModuleData.getTotalReviewCount());
                        intent.putExtra("PLACE_LINK",
                                reviewsModuleData.getPlaceLink());

                        // The intent is not started here, only passed to the listener, so with no
                        // listener set the tap has no visible effect.
                        if (reviewsListener != null) {
                            reviewsListener.onReviewsActivityOpened(reviewLocationPlaceLink, intent);
                        }
                    }, reviewsModuleData.getPlaceLink(), null);
            view.setSeeMoreClickListener(onSeeAllReviewsListener);
        }
        view.setSeeMoreLinkVisible(displaySeeAllReviews);

        // If we have at least one review then make the reviews title visible
        view.setReviewsTitleVisible(reviewMediaList.size() > 0);
        // Made visible only after all content and listeners are set; onDataInvalidated hides it
        // again.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.GONE);
    }

    @Override
    public void setListener(@Nullable PlaceDetailsReviewsListener listener) {
        reviewsListener = listener;
    }
}

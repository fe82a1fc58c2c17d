/*
 * Stacks the reviews header (count, title group and see-all link) above one ReviewItemView, both
 * inflated into this vertical layout. PlaceDetailsReviewsModule fills it through these setters.
 * Each setter uses a child found in the constructor, so the ids have to be present in the inflated
 * layouts.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ReviewMedia;
import com.here.components.resources.R;
import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;
import com.here.placedetails.ReviewItemView;

public class PlaceDetailsReviewsView extends LinearLayout {

    public TextView reviewsCountText;
    public TextView seeAllReviewsLink;
    public ReviewItemView reviewItemView;
    public ViewGroup reviewsGroup;

    public PlaceDetailsReviewsView(Context context) {
        this(context, null);
    }

    public PlaceDetailsReviewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // The header layout is inflated first, so the review item appears below it.
        inflate(getContext(), R.layout.review_module_layout, this);
        inflate(getContext(), R.layout.review_item_layout, this);

        // Uses the generic findViewById, so no cast is needed for a ViewGroup.
        reviewsGroup = findViewById(R.id.reviewsModuleGroup);

        reviewItemView = (ReviewItemView) findViewById(R.id.reviewLayout);
        // Replaces the item layout's own params with wrap-content in both directions.
        reviewItemView.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        reviewsCountText = (TextView) findViewById(R.id.reviewsCount);
        seeAllReviewsLink = (TextView) findViewById(R.id.seeAllReviewsLink);
    }

    public void setReview(@NonNull ReviewMedia review) {
        reviewItemView.setReview(review);
    }

    public void setReviewCount(String text) {
        reviewsCountText.setText(text);
    }

    /**
     * The listener covers the whole review item, so a tap anywhere on it opens the review.
     */
    public void setReviewItemClickListener(@Nullable View.OnClickListener listener) {
        reviewItemView.setOnClickListener(listener);
    }

    /**
     * Toggles the whole title group; the module passes true when at least one editorial exists.
     */
    public void setReviewsTitleVisible(boolean visible) {
        reviewsGroup.setVisibility(ViewUtils.toVisibility(visible));
    }

    public void setSeeMoreClickListener(@Nullable View.OnClickListener listener) {
        seeAllReviewsLink.setOnClickListener(listener);
    }

    /**
     * The boolean is turned into a visibility constant by ViewUtils.toVisibility.
     */
    public void setSeeMoreLinkVisible(boolean visible) {
        seeAllReviewsLink.setVisibility(ViewUtils.toVisibility(visible));
    }
}

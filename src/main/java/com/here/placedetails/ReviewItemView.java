/*
 * Row showing one ReviewMedia: title, text, star rating, supplier icon and name, a "see more" line
 * and the reviewer with the posting date. onFinishInflate binds most views, and setReview must
 * follow it. setReview picks one of two rating bars by supplier id, hides the other, then fills
 * each part through the setters. Each setter hides or blanks its view when data is missing. The
 * supplier icon loads asynchronously from the ImageStore and becomes the icon view's background
 * when it arrives.
 */
package com.here.placedetails;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ReviewMedia;
import com.here.android.mpa.search.SupplierLink;

import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.components.placedetails.R;
import com.here.utils.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;

public class ReviewItemView extends RelativeLayout {

    /**
     * Log tag used when a review date cannot be parsed.
     */
    public static final String TAG = ReviewItemView.class.getSimpleName();

    public TextView titleView;
    public TextView detailView;
    public TextView reviewerView;
    public TextView providerView;
    public TextView seeMoreView;
    public ImageView reviewerIconView;
    /**
     * Not bound in onFinishInflate; setReview assigns it, so setReviewRating works only after that
     * choice has been made.
     */
    public RatingBar ratingBar;

    public ReviewItemView(Context context) {
        this(context, null);
    }

    public ReviewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.reviewTitle);
        detailView = findViewById(R.id.reviewDetail);
        reviewerIconView = findViewById(R.id.reviewerIcon);
        reviewerView = findViewById(R.id.reviewer);
        providerView = findViewById(R.id.reviewProvider);
        seeMoreView = findViewById(R.id.seeMore);
    }

    public void setReview(@NonNull ReviewMedia review) {
        // Supplier id "tripadvisor" selects the TA rating bar; any other or missing supplier
        // selects the default bar. The unused bar is set to GONE.
        if (review.getSupplier() != null &&
                review.getSupplier().getId() != null &&
                review.getSupplier().getId().equals("tripadvisor")) {
            ratingBar = findViewById(R.id.searchResultItemRatingBarTA);
            ratingBar.setVisibility(VISIBLE);
            findViewById(R.id.searchResultItemRatingBar).setVisibility(GONE);
        } else {
            ratingBar = findViewById(R.id.searchResultItemRatingBar);
            ratingBar.setVisibility(VISIBLE);
            findViewById(R.id.searchResultItemRatingBarTA).setVisibility(GONE);
        }
        setReviewTitle(review.getTitle());
        setReviewDetails(review.getDescription());
        // Must run after the rating bar is chosen above, since it shows or hides that bar.
        setReviewRating(review.getRating());
        setReviewSupplier(review.getSupplier());
        setSeeMore(review.getSupplier()); // using supplier for see more
        Date parsedDate = null;
        // Without a user, the name is empty and no date is parsed, so setReviewer takes its
        // name-only path.
        String reviewerName = review.getUser() != null ? review.getUser().getName() : "";
        if (review.getUser() != null) {
            try {
                // On a parse failure the error is logged and the date stays null, so the row shows
                // the name without a date.
                parsedDate = Extras.UTCDate.parseISO(review.getDate());
            } catch (ParseException e) {
                Log.e(TAG,
                        "Review date could not be parsed - possibly not in ISO format: "
                                + review.getDate(), e);
            }
        }
        setReviewer(reviewerName, parsedDate);
    }

    public void setShowIcon(boolean show) {
        findViewById(R.id.reviewProvider).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.reviewerIcon).setVisibility(show ? VISIBLE : GONE);
    }

    public void setReviewTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            // An empty title becomes a newline rather than empty text, so the title view keeps
            // line height.
            titleView.setText("\n");
        } else {
            titleView.setText(title);
        }
    }

    public void setReviewDetails(String detail) {
        if (TextUtils.isEmpty(detail)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detail);
        }
    }

    public void setReviewRating(Double rating) {
        // A null or zero rating hides the bar; for example, 3.5 shows as 3.5f stars.
        if (rating == null || rating == 0) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(rating.floatValue());
        }
    }

    public void setReviewer(String name, Date postedDate) {
        // With no date, a null name makes the view INVISIBLE so it keeps its space. With a date,
        // the text is "name, date", using the locale's medium date format.
        if (postedDate == null) {
            if (name == null) {
                reviewerView.setVisibility(View.INVISIBLE);
            } else {
                reviewerView.setVisibility(View.VISIBLE);
                reviewerView.setText(name);
            }
        } else {
            reviewerView.setVisibility(View.VISIBLE);
            final String formattedDate =
                    DateFormat.getMediumDateFormat(getContext()).format(postedDate);
            reviewerView.setText(String.format("%s, %s", name, formattedDate));
        }
    }

    public void setReviewSupplier(SupplierLink supplier) {
        // Only load the icon if the supplier has an icon URL.
        if (supplier == null || supplier.getIconUrl() == null) {
            // INVISIBLE keeps the icon's layout space, while a missing provider name below is
            // removed with GONE.
            reviewerIconView.setVisibility(View.INVISIBLE);
        } else {
            setReviewerIcon(supplier.getIconUrl(), reviewerIconView);
        }
        // Set the provider name if it is available.
        if (supplier == null || supplier.getTitle() == null) {
            providerView.setVisibility(View.GONE);
        } else {
            providerView.setText(supplier.getTitle());
            providerView.setVisibility(View.VISIBLE);
        }
    }

    public void setSeeMore(SupplierLink supplier) {
        if (supplier == null) {
            seeMoreView.setVisibility(View.GONE);
        } else {
            // Fills the pd_details_reviews_see_more string with the supplier title; this branch
            // sets only the text.
            seeMoreView.setText(getResources().getString(R.string.pd_details_reviews_see_more,
                    supplier.getTitle()));
        }
    }

    /**
     * Starts an asynchronous load of the icon URL through the ImageStore held by
     * DataStoreProvider.
     */
    private void setReviewerIcon(String iconUrl, ImageView reviewerIconView) {
        if (iconUrl != null) {
            ImageView iconView = reviewerIconView;
            try {
                URL url = new URL(iconUrl);
                Object imageLoader = DataStoreProvider.getStore(ImageStore.STORE);
                Preconditions.checkNotNull(imageLoader);
                ((ImageStore) imageLoader).loadImage(url, (drawable) -> {
                    // The callback may run after the row is bound; a null drawable leaves the
                    // current background in place.
                    if (drawable != null) {
                        iconView.setBackground(drawable);
                    }
                });
            } catch (MalformedURLException e) {
            }
        }
    }

}

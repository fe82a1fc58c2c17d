package com.here.placedetails.modules;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;

/**
 * onReviewsActivityOpened gets an intent that has not been started; PlaceDetailsReviewsModule
 * never starts it, so the receiver must.
 */
public interface PlaceDetailsReviewsListener extends PlaceDetailsModuleListener {

    /**
     * It is called when the user opens the list of place reviews in
     * {@link com.here.placedetails.ReviewsActivity}.
     *
     * @param locationPlaceLink it is the place instance to which the reviews belong.
     * @param intent            it is the intent that contains the place id, title, link and
     *                          the total count of reviews.
     */
    void onReviewsActivityOpened(@NonNull LocationPlaceLink locationPlaceLink,
                                 @NonNull Intent intent);

    /**
     * It is called when the user opens the web link of a review
     * from the review module within Place Details.
     *
     * @param reviewLocationPlaceLink it is the place to which the opened review belongs.
     */
    void onReviewsOpened(@NonNull LocationPlaceLink reviewLocationPlaceLink);

}

/*
 * Loads the review page that follows a given page, handing the work to one ReviewRequestProcessor
 * obtained from RequestProcessorProxy; it has no cache key and an empty raw response.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.ReviewMedia;

public class ReviewsRequest extends Request<ResultFetchReviews> {
    public final MediaCollectionPage<ReviewMedia> m_reviewPage;

    public final ReviewRequestProcessor m_processor =
            RequestProcessorProxy.INSTANCE.createReviewRequestProcessor();

    public ReviewsRequest(MediaCollectionPage<ReviewMedia> reviewPage) {
        super(ResultFetchReviews.class);
        m_reviewPage = reviewPage;
    }

    @Override
    public ResultFetchReviews execute() {
        return m_processor.process(m_reviewPage);
    }

    @NonNull
    @Override
    public String getRawResponse() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public void cancel() {
        // Cancels the base request first and then the processor, which releases an execute that is
        // blocked waiting.
        super.cancel();
        m_processor.cancel();
    }
}

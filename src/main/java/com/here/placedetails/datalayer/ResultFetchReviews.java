/*
 * Holds one fetched page of review media next to the source and error code kept by the ResultFetch
 * base.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.ReviewMedia;

public class ResultFetchReviews extends ResultFetch {
    /**
     * Stays null until setMediaCollectionPage runs, and ReviewRequestProcessor sets it only inside
     * its page request listener, so a failed start leaves it unset.
     */
    public MediaCollectionPage<ReviewMedia> m_mediaCollectionPage;

    public ResultFetchReviews(@NonNull ResponseSource source, @NonNull ErrorCode errorCode) {
        super(source, errorCode);
    }

    @Nullable
    public MediaCollectionPage<ReviewMedia> getMediaCollectionPage() {
        return m_mediaCollectionPage;
    }

    public void setMediaCollectionPage(MediaCollectionPage<ReviewMedia> mediaCollectionPage) {
        m_mediaCollectionPage = mediaCollectionPage;
    }
}

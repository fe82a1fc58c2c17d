/*
 * Holds several pages of review media at once, pairing a list of pages with the source and error
 * code kept by the ResultFetch base.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.ReviewMedia;

import java.util.List;

public class ResultFetchReviewsPages extends ResultFetch {
    /**
     * Null until setMediaCollectionPages runs; the list is stored as given and not copied, so
     * later changes made by the caller show through here.
     */
    public List<MediaCollectionPage<ReviewMedia>> m_mediaCollectionPages;

    public ResultFetchReviewsPages(@NonNull ResponseSource source, @NonNull ErrorCode errorCode) {
        super(source, errorCode);
    }

    public List<MediaCollectionPage<ReviewMedia>> getMediaCollectionPages() {
        return m_mediaCollectionPages;
    }

    public void setMediaCollectionPages(List<MediaCollectionPage<ReviewMedia>> mediaCollectionPages) {
        m_mediaCollectionPages = mediaCollectionPages;
    }
}

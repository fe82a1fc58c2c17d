/*
 * Wraps a TextAutoSuggestionRequest built from the query text. The setters forward collection size
 * and search center to it. execute runs it through the inherited executeRequest, replacing a null
 * result list with an empty one and a null error with ErrorCode.NONE.
 */
package com.here.components.search;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.TextAutoSuggestionRequest;

import java.util.ArrayList;
import java.util.List;

public class TextAutoSuggestionRequestProxy extends
        RequestProxy<TextAutoSuggestionRequest, List<AutoSuggest>> {

    /**
     * Interface that is responsible to deal with the results
     */
    public interface RequestCompletedListener {
        /**
         * Both arguments are non-null after execute's normalisation.
         */
        void onCompleted(@NonNull List<AutoSuggest> results, @NonNull ErrorCode errorCode);
    }

    public TextAutoSuggestionRequestProxy(@NonNull String request) {
        m_request = new TextAutoSuggestionRequest(request);
    }

    /**
     * Execute request and set the result callback.
     */
    public void execute(@NonNull RequestCompletedListener requestCompletedListener) {
        executeRequest(m_request, (data, errorCode) -> {
            data = data == null ? new ArrayList<>() : data;
            // A null error code is read as success, so callers checking for ErrorCode.NONE see
            // success here too.
            errorCode = errorCode == null ? ErrorCode.NONE : errorCode;
            requestCompletedListener.onCompleted(data, errorCode);
        });
    }

    public void setCollectionSize(int collectionSize) {
        m_request.setCollectionSize(collectionSize);
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public TextAutoSuggestionRequestProxy setSearchCenter(
            @NonNull GeoCoordinate searchCenterGeoCoordinate) {
        m_request.setSearchCenter(searchCenterGeoCoordinate);
        return this;
    }
}

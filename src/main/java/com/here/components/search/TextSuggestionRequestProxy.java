/*
 * Wraps a TextSuggestionRequest built from the query text, giving plain string suggestions. The
 * setters forward collection size and search center. execute runs it through the inherited
 * executeRequest, replacing a null result list with an empty one and a null error with
 * ErrorCode.NONE.
 */
package com.here.components.search;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.TextSuggestionRequest;

import java.util.ArrayList;
import java.util.List;

public class TextSuggestionRequestProxy extends
        RequestProxy<TextSuggestionRequest, List<String>> {

    /**
     * Interface that is responsible to deal with the results
     */
    public interface RequestCompletedListener {
        /**
         * Both arguments are non-null after execute's normalisation.
         */
        void onCompleted(@NonNull List<String> results, @NonNull ErrorCode errorCode);
    }

    public TextSuggestionRequestProxy(@NonNull String request) {
        m_request = new TextSuggestionRequest(request);
    }

    /**
     * Execute request and set the result callback.
     */
    public void execute(@NonNull RequestCompletedListener requestCompletedListener) {
        executeRequest(m_request, (data, errorCode) -> {
            data = data == null ? new ArrayList<>() : data;
            // A null error code counts as success, so an empty list with ErrorCode.NONE is
            // possible.
            errorCode = errorCode == null ? ErrorCode.NONE : errorCode;
            requestCompletedListener.onCompleted(data, errorCode);
        });
    }

    public void setCollectionSize(int collectionSize) {
        m_request.setCollectionSize(collectionSize);
    }

    /**
     * Returns this so calls can be chained.
     */
    public TextSuggestionRequestProxy setSearchCenter(
            @NonNull GeoCoordinate searchCenterGeoCoordinate) {
        m_request.setSearchCenter(searchCenterGeoCoordinate);
        return this;
    }
}

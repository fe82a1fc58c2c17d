package com.here.components.data;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;

import java.util.List;

/**
 * Interface from com.here.android.mpa.search Request classes. (T parameter)
 */
public interface RequestIfc<T> {
    /**
     * Append cross reference to request.
     */
    void addReference(String crossRef);

    /**
     * Cancels the search request.
     */
    boolean cancel();

    /**
     * Executes the request asynchronously and notifies the result listener when the async request
     * completes with the retrieved data or an error.
     *
     * @param listener
     *            The {@link ResultListener} to be invoked asynchronously with the result
     * @return {@link ErrorCode#NONE} indicates success or other
     *         {@link ErrorCode} otherwise.
     */
    ErrorCode execute(ResultListener<T> listener);

    /**
     * Get the list of cross references as part of the request.
     *
     * @return List of cross references.
     */
    List<String> getReferences();
}

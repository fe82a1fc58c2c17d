package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

/**
 * Processor to process a request and return a response object.
 *
 */
public interface RequestProcessor <Request, Response> {
    /**
     * Cancel the request;
     */
    void cancel();

    /**
     * Execute the request and return the response. Requests might be cancelled mid-way.
     *
     * @param request A Request object representing the search query.
     * @return Response containing the data from the result.
     */
    Response process(@NonNull Request request);
}

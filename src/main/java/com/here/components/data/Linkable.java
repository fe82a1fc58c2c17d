package com.here.components.data;

import com.here.android.mpa.search.PlaceRequest;

/**
 * A place that can be looked up again by its id or by its place details request.
 */
public interface Linkable {
    String getId();

    PlaceRequest getRequest();
}

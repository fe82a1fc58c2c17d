/*
 * Turns a map of tag names to values into one X-Request-Tags header string. It then writes that
 * string into a search intent's custom headers, or removes the header from them.
 */
package com.here.mapcanvas.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.CollectionUtils;
import com.here.components.search.SearchResultIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility functions for setting search request tags
 */
public final class RequestTagsBuilder {
    public static final String HEADER_REQUEST_TAGS = "X-Request-Tags";

    public RequestTagsBuilder() {
        throw new AssertionError("No instance!");
    }

    /**
     * Joins key and value with a colon, so a key "src" with value "map" gives "src:map".
     */
    public static String buildTagEntry(final Map.Entry<String, String> entry) {
        return entry.getKey() + ":" + entry.getValue();
    }


    /**
     * Folds the entries starting from an empty string and joins them with semicolons. Entries a=1
     * and b=2 give "a:1;b:2", in the iteration order of the map passed in.
     */
    public static String buildTagsHeaderValue(final Map<String, String> tagsMap) {
        return CollectionUtils.reduce(tagsMap.entrySet(),
                "",
                (entry, initialValue) -> {
                    String value = buildTagEntry(entry);

                    // The empty accumulator marks the first entry, so no leading semicolon is
                    // written.
                    if (initialValue.isEmpty()) {
                        return value;
                    } else {
                        return initialValue + ";" + value;
                    }
                });
    }

    public static void setRequestTags(@NonNull final SearchResultIntent intent, @Nullable final Map<String, String> tagsMap) {
        Map<String, String> customHeaders = intent.getCustomHeaders();

        // An intent that has no headers gets a fresh map, so the tags header can still be set.
        if (customHeaders == null) {
            customHeaders = new HashMap<>();
        }

        // A null or empty tags map removes any tags header set earlier instead of leaving it in
        // place.
        if (tagsMap != null && !tagsMap.isEmpty()) {
            customHeaders.put(HEADER_REQUEST_TAGS, buildTagsHeaderValue(tagsMap));
        } else {
            customHeaders.remove(HEADER_REQUEST_TAGS);
        }

        // The headers are written back in every case, so a newly created map reaches the intent
        // too.
        intent.setCustomHeaders(customHeaders);
    }

}

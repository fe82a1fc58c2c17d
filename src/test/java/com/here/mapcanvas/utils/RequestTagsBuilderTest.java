/*
 * Checks that setRequestTags joins a tag map into a single custom header on a search intent.
 * Headers the intent already had are kept, and an empty map removes the tag header while leaving
 * the other headers in place.
 */
package com.here.mapcanvas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.here.components.search.SearchResultIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestTagsBuilderTest {
    @Test
    public void tagsGoIntoTheIntentHeaderBesideOtherHeadersAndEmptyTagsRemoveIt() {
        SearchResultIntent intent = new SearchResultIntent();
        intent.setCustomHeaders(Collections.singletonMap("X-Session", "s1"));
        // A LinkedHashMap fixes the order, so the joined header reads source first and then
        // channel.
        Map<String, String> tags = new LinkedHashMap<>();
        tags.put("source", "maplings");
        tags.put("channel", "c7");

        RequestTagsBuilder.setRequestTags(intent, tags);
        // Each tag is written as key:value, and the pairs are separated by semicolons.
        assertEquals("source:maplings;channel:c7",
                intent.getCustomHeaders().get(RequestTagsBuilder.HEADER_REQUEST_TAGS));
        assertEquals("s1", intent.getCustomHeaders().get("X-Session"));

        // An empty map removes the tag header instead of writing an empty value; the session
        // header survives both calls.
        RequestTagsBuilder.setRequestTags(intent, Collections.<String, String>emptyMap());
        assertFalse(intent.getCustomHeaders().containsKey(RequestTagsBuilder.HEADER_REQUEST_TAGS));
        assertEquals("s1", intent.getCustomHeaders().get("X-Session"));
    }
}

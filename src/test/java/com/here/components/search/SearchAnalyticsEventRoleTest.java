/*
 * Checks that a SearchAnalyticsEventRole made from a requester and a use case prints as
 * "oneapp.explore" and parses back to an equal role. Text with three dot-separated parts is
 * rejected.
 */
package com.here.components.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A search analytics role is written as "requester.usecase" and read back from that text. */
public class SearchAnalyticsEventRoleTest {

    @Test
    public void parseReadsWhatToStringWrites() {
        SearchAnalyticsEventRole role = new SearchAnalyticsEventRole(
                SearchAnalyticsEventRequester.ONEAPP, SearchAnalyticsEventUseCase.EXPLORE);
        // The requester and the use case are written in lower case and joined by a dot.
        assertEquals("oneapp.explore", role.toString());
        // Parsing gives an object equal to the original, so equals compares both parts.
        assertEquals(role, SearchAnalyticsEventRole.parse("oneapp.explore"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void parseRejectsTextWithoutExactlyTwoParts() {
        // Three parts is one too many, so parse throws IllegalArgumentException.
        SearchAnalyticsEventRole.parse("user.search.extra");
    }
}

/*
 * Stand-in for the map SDK's page of discovery results (outside code that can't be had): all
 * matches fit on one page.
 */
package com.here.android.mpa.search;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryResultPage {
    private final List<PlaceLink> m_placeLinks;

    DiscoveryResultPage(List<PlaceLink> placeLinks) {
        m_placeLinks = placeLinks;
    }

    public List<DiscoveryResult> getItems() {
        return new ArrayList<>(m_placeLinks);
    }

    public List<PlaceLink> getPlaceLinks() {
        return new ArrayList<>(m_placeLinks);
    }

    public DiscoveryRequest getNextPageRequest() {
        return null;
    }
}

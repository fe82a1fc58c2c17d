/*
 * Ties each ad placement to an ad unit id and a readable label; fromValue looks a placement up by
 * its id, and toString builds a prefixed display name.
 */
package com.here.components.backends;

public enum MoPubAdPlacement {
    MAP_LOADER("YOUR_MOPUB_MAP_LOADER_AD_UNIT_ID", "MapLoader"),
    SEARCH_RESULTS("YOUR_MOPUB_SEARCH_RESULTS_AD_UNIT_ID", "SearchResults");

    private final String m_adPlacementId;
    private final String m_readableValue;

    MoPubAdPlacement(final String adPlacementId,
                     final String readableValue) {
        m_adPlacementId = adPlacementId;
        m_readableValue = readableValue;
    }

    /**
     * Scans values() in declaration order and returns the first exact id match; a null id throws
     * NullPointerException, and an unknown id throws IllegalArgumentException.
     */
    public static MoPubAdPlacement fromValue(final String adPlacementId) {
        for (MoPubAdPlacement adPlacement : MoPubAdPlacement.values()) {
            if (adPlacementId.equals(adPlacement.getAdPlacementId())) {
                return adPlacement;
            }
        }

        throw new IllegalArgumentException("Ad placement id '" + adPlacementId + "' does not correspond to any "
                + MoPubAdPlacement.class.getSimpleName() + " enum.");
    }

    public final String getAdPlacementId() {
        return m_adPlacementId;
    }

    @Override
    public final String toString() {
        // For example, MAP_LOADER prints as "Mopub_MapLoader", not as its constant name.
        return "Mopub_" + m_readableValue;
    }
}

/*
 * Wraps one search PlaceLink and forwards each call to it. getCategory is the only method that
 * catches an engine exception; it also converts the native category into the component's own
 * Category type.
 */
package com.here.components.data;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.PlaceLink;
import com.here.android.mpa.search.PlaceRequest;
import com.here.components.utils.HereLog;

/**
 * Wrapper class for com.here.android.mpa.search.PlaceLink
 */
public class PlaceLinkImpl implements PlaceLinkIfc {
    /**
     * Tag that getCategory uses when logging a failed category read.
     */
    public final static String LOG_TAG = PlaceLinkImpl.class.getSimpleName();

    public final PlaceLink m_link;

    public PlaceLinkImpl(PlaceLink link) {
        m_link = link;
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return m_link.getBoundingBox();
    }

    // Wraps the native Category in a wrapper Category
    @Override
    @Nullable
    public CategoryIfc getCategory() {
        // Stays null when the map engine throws, so both an engine failure and a link without a
        // category return null.
        com.here.android.mpa.search.Category category = null;
        try {
            category = m_link.getCategory();
        } catch (UnintializedMapEngineException e) {
            HereLog.wtf(LOG_TAG, "Engine issue in class 13 operations");
        }
        if (null == category) {
            return null;
        }
        // Wraps the native value so callers receive the component's CategoryIfc type.
        return new com.here.components.data.Category(category);
    }

    @Override
    public PlaceRequest getDetailsRequest() {
        return m_link.getDetailsRequest();
    }

    @Override
    public double getDistance() {
        return m_link.getDistance();
    }

    @Override
    public String getIconUrl() {
        return m_link.getIconUrl();
    }

    @Override
    public String getId() {
        return  m_link.getId();
    }

    @Override
    public String getName() {
        // The interface's name is taken from the link's title.
        return m_link.getTitle();
    }

    @Override
    public GeoCoordinate getPosition() {
        return m_link.getPosition();
    }

    @Override
    public String getReference(final String catalogId) {
        return m_link.getReference(catalogId);
    }

    @Override
    public DiscoveryResult.ResultType getResultType() {
        return m_link.getResultType();
    }

    @Override
    public String getVicinity() {
        return m_link.getVicinity();
    }

    @Override
    public boolean isSponsored() {
        return m_link.isSponsored();
    }
}

/*
 * Wraps the place list adapter so that, once an ad is set, a single ad row is spliced into the
 * list and every later place row shifts down by one. getCount, getItem and getView all read m_ad,
 * so setting or clearing it switches between the plain list and the list with the ad.
 */
package com.here.app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.here.utils.Preconditions;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;

/**
 * This adapter decorates a PlaceLinkListAdapter by inserting one ad view
 * at a specified position.
 */
public class MopubSearchAdapter extends PlaceLinkListAdapter {
    private static final int DEFAULT_AD_MAX_INDEX = 5;
    /**
     * Index the ad tries to take; when there are fewer rows, the ad goes to the last position
     * instead.
     */
    private final int m_maxAdIndex;
    private NativeAd m_ad;

    public MopubSearchAdapter(Context context) {
        this(context, DEFAULT_AD_MAX_INDEX);
    }

    MopubSearchAdapter(Context context, int maxAdIndex) {
        super(context);

        m_maxAdIndex = maxAdIndex;
    }

    View getAdView() {
        if (m_ad == null) {
            return null;
        }

        AdapterHelper adapterHelper = new AdapterHelper(getContext(), m_maxAdIndex, Integer.MAX_VALUE);
        return adapterHelper.getAdView(null, null, m_ad);
    }

    @Override
    public int getCount() {
        if (m_ad == null) {
            return super.getCount();
        }

        // No ad is shown when there are no items
        boolean isEmpty = (super.getCount() == 0);
        return isEmpty ? 0 : (super.getCount() + 1);
    }

    @Override
    public Object getItem(int position) {
        if (m_ad == null) {
            return super.getItem(position);
        }

        // With the default maximum of 5 and 3 places, the count is 4, so the ad sits at min(5, 3)
        // = 3, the end; with 10 places it sits at 5, and position 7 maps to place 6.
        int adPosition = Math.min(m_maxAdIndex, getCount() - 1);

        if (position == adPosition) {
            return m_ad;
        } else if (position < adPosition) {
            return super.getItem(position);
        } else {
            return super.getItem(position - 1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItem(position) == m_ad) {
            return Preconditions.checkNotNull(getAdView());

        } else {
            return super.getView(position, convertView, parent);
        }
    }

    public void setAd(NativeAd ad) {
        m_ad = ad;
    }
}

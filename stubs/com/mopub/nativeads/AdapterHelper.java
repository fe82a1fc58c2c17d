// Stand-in for MoPub's helper that places native ads into a list adapter (see MoPubNative here):
// it builds the ad's view from the ad's renderer layout and prepares it.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        View view = convertView != null ? convertView : nativeAd.createAdView(context, parent);
        nativeAd.prepare(view);
        nativeAd.renderAdView(view);
        return view;
    }
}

/*
 * Scrollable page whose two link views open the privacy policy URL and the privacy information URL
 * from string resources. onFinishInflate reads both URLs and binds the click listeners only after
 * the child views exist.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.here.app.maps.R;

/**
 * A page that holds privacy terms links.
 */
public class PrivacyMenuPage extends ScrollView {

    private String privacyPolicyUrl;
    private String yourPrivacyUrl;

    public PrivacyMenuPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacyMenuPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view must exist among this page's children. A click opens the URL.
     */
    private void bindLink(int viewId, String url) {
        // Each click starts an ACTION_VIEW intent from the view's context; the URL is captured
        // when the link is bound, so later changes to the fields do not affect it.
        findViewById(viewId).setOnClickListener(view ->
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Resources resources = getResources();
        privacyPolicyUrl = resources.getString(R.string.app_terms_privacy_policy_url);
        yourPrivacyUrl = resources.getString(R.string.app_terms_your_privacy_url);
        bindLink(R.id.link_privacy, privacyPolicyUrl);
        bindLink(R.id.link_yourprivacy, yourPrivacyUrl);
    }
}

/*
 * Terms and privacy screen: sets its layout, wires the top bar back action, and attaches two link
 * handlers, one to an external terms page and one that opens PrivacyActivity.
 */
package com.here.app.menu.about;

import android.os.Bundle;

import com.here.app.maps.R;
import com.here.components.widget.TopBarView;


import com.here.components.core.BaseActivity;

public class TermsPrivacyActivity extends BaseActivity {
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.terms_privacy_activity);
        final TopBarView topBarView = (TopBarView)findViewById(R.id.topBarView);
        if (null != topBarView) {
            topBarView.setAction(new TopBarView.BackAction() {
                @Override
                public void onClick() {
                    onBackPressed();
                }
            });
        }

        addLinkHandler(R.id.tp_terms_view, "https://legal.mapvendor.example/en-gb/terms/application-service-terms-supplement");
        // This call passes an activity class instead of a URL, so this link opens another screen
        // of the app.
        addLinkHandler(R.id.tp_privacy_view, PrivacyActivity.class);
    }
}

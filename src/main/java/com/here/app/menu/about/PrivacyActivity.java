/*
 * Privacy screen: sets its layout, makes the top bar's back action call onBackPressed, and binds
 * the privacy link view to an external privacy page through addLinkHandler.
 */
package com.here.app.menu.about;

import android.os.Bundle;

import com.here.app.maps.R;
import com.here.components.widget.TopBarView;


import com.here.components.core.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        final TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        if (null != topBarView) {
            topBarView.setAction(new TopBarView.BackAction() {
                @Override
                public void onClick() {
                    onBackPressed();
                }
            });
        }

        // The link view must exist in privacy_activity for the handler to attach.
        addLinkHandler(R.id.link_privacy, "https://legal.mapvendor.example/en-gb/privacy/application-privacy-supplement-updated");
    }
}

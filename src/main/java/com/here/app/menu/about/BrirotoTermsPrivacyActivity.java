/*
 * Shows a screen of terms, privacy and about entries. It inflates the layout, sets up the back
 * button when the layout has a top bar, attaches scroll buttons to the scroll view, and pairs
 * three view ids with URL strings from resources through addLinkHandler.
 */
package com.here.app.menu.about;

import android.os.Bundle;
import android.view.View;

import com.here.app.maps.R;
import com.here.components.core.BaseActivity;
import com.here.components.widget.ScrollButtonsController;
import com.here.components.widget.TopBarView;

/**
 * Display content about Briroto's terms and privacy statements.
 */
public class BrirotoTermsPrivacyActivity extends BaseActivity {
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.briroto_terms_privacy_activity);

        View topbarView = findViewById(R.id.topBarView);
        // The top bar is optional in this layout, so the back button is set up only when the view
        // is found, and the cast assumes it is a TopBarView.
        if (topbarView != null) {
            com.here.app.helper.TopBarHelper.setupBackButton((TopBarView) topbarView, this);
        }

        ScrollButtonsController.newInstance(
                this,
                R.id.terms_privacy_scrollview,
                R.id.scrollbuttons
        );

        addLinkHandler(R.id.briroto_terms_view, getString(R.string.briroto_terms_url));
        addLinkHandler(R.id.briroto_privacy_view, getString(R.string.briroto_privacy_policy_url));
        addLinkHandler(R.id.briroto_about_view, getString(R.string.briroto_url));
    }
}

/*
 * Shows the report-place layout as an activity; when that layout has a top bar, its back button is
 * wired through TopBarHelper.
 */
package com.here.app.menu.about;

import android.os.Bundle;

import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.components.core.BaseActivity;
import com.here.components.widget.TopBarView;

/**
 * A class which encapsulates the 'Report place' page.
 */
public class ReportPlaceActivity extends BaseActivity {

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.report_place_page);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        // The layout may leave out the top bar; the null check skips the back-button setup instead
        // of crashing.
        if (topBarView != null) {
            TopBarHelper.setupBackButton(topBarView, this);
        }
    }
}

/*
 * Notices screen that shows links to the supplier terms and the open-source terms, plus a
 * container of transit logos. doOnCreate sets the layout, attaches the back action and sets both
 * links as HTML text. It then passes the logo container to LoadTransitLogosTask, which fills it in
 * the background.
 */
package com.here.app.menu.about;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.here.app.maps.R;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;


import com.here.components.core.BaseActivity;
import com.here.utils.Preconditions;

/**
 * Class for displaying information page.
 */
public class NoticesActivity extends BaseActivity {
    public static final String TAG = NoticesActivity.class.getSimpleName();

    /**
     * Kept as a field and handed to LoadTransitLogosTask, which updates the logos inside it.
     */
    public LinearLayout transitLogoContainer;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.notices_activity);
        final TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        // The back action is attached only if the layout provides a top bar.
        if (null != topBarView) {
            topBarView.setAction(new TopBarView.BackAction() {
                @Override
                public void onClick() {
                    onBackPressed();
                }
            });
        }

        final HereTextView openSourceView = (HereTextView) findViewById(R.id.open_source_link);
        final HereTextView supplierView = (HereTextView) findViewById(R.id.supplier_link);
        transitLogoContainer = (LinearLayout)findViewById(R.id.linearLayout_transit_logo_container);

        supplierView.setHtmlText("https://legal.mapvendor.example/en-gb/terms"
                                 + "/general-content-supplier-terms"
                                 + "-and-notices");
        openSourceView.setHtmlText("https://legal.mapvendor.example/en-gb/terms"
                                   + "/open-source-software-terms"
                                   + "-and-notices");

        // show the default logos until the request for the transit logos completes
        Preconditions.checkNotNull(transitLogoContainer);
        // The container is checked to be non-null just above, because the task is given it
        // directly and a layout without this id would otherwise fail only later.
        new LoadTransitLogosTask(transitLogoContainer).execute();
    }
}

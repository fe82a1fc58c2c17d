package com.here.app.menu.about;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.here.app.maps.R;
import com.here.components.restclient.smartmobility.input.LogosInput;
import com.here.components.restclient.smartmobility.method.BrandingLogosMethod;
import com.here.components.restclient.smartmobility.model.input.Size;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;


import shared.platform.app.about.logos.LogoContainerAdapter;
import shared.platform.app.about.logos.LogosRequestListener;
import com.here.components.core.BaseActivity;
import shared.platform.components.network.requests.RequestExecutor;
import shared.platform.components.util.Preconditions;

import java.util.Locale;

/**
 * Class for displaying information page.
 */
public class NoticesActivity extends BaseActivity {
    public static final String TAG = NoticesActivity.class.getSimpleName();

    public LinearLayout transitLogoContainer;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.notices_activity);
        final TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        // The layout may have no top bar.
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

        // The string pieces join into one URL for the link text.
        supplierView.setHtmlText("https://legal.mapvendor.example/en-gb/terms"
                                 + "/general-content-supplier-terms"
                                 + "-and-notices");
        openSourceView.setHtmlText("https://legal.mapvendor.example/en-gb/terms"
                                   + "/open-source-software-terms"
                                   + "-and-notices");

        // request for transit logos
        Preconditions.checkNotNull(transitLogoContainer);
        // The adapter wraps the container that was just checked for null.
        final LogoContainerAdapter logoContainerAdapter =
                new LogoContainerAdapter(transitLogoContainer);
        // show the default logos until the request completes
        logoContainerAdapter.container.removeAllViews();
        // The container is emptied first so the default logos replace the layout's children
        // instead of being added to them.
        for (int logoResource : LogoContainerAdapter.DEFAULT_LOGOS) {
            logoContainerAdapter.addLogo(
                    ContextCompat.getDrawable(logoContainerAdapter.context, logoResource));
        }
        // The listener gets the same adapter, so the response updates the container that holds the
        // defaults.
        final LogosRequestListener logosRequestListener =
                new LogosRequestListener(this, logoContainerAdapter);
        // Logos are always requested in English at small size, whatever the device locale.
        final LogosInput logosInput = new LogosInput(Locale.ENGLISH, Size.SMALL);
        final BrandingLogosMethod brandingLogosMethod = new BrandingLogosMethod();
        brandingLogosMethod.setInput(logosInput);
        brandingLogosMethod.setListener(logosRequestListener);
        // The request goes through the shared RequestExecutor instance.
        RequestExecutor.getInstance().execute(brandingLogosMethod);
    }
}

/*
 * Shows the channel provider attribution for a place and opens the channel's source page when
 * tapped. A data change reads the place link and subscription from the module data, sets a click
 * listener that logs an analytics event and starts a view intent on the channel source url, and
 * asks the provider for the icon and title that fill the view. Invalidation cancels a pending
 * provider request and clears both the listener and the content.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.utils.Preconditions;
import com.here.live.core.data.Subscription;
import com.here.placedetails.MaplingsAttributionProvider;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.datalayer.ResultSet;

public class MaplingsAttributionModule extends AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public static final PlaceDetailsModule.Creator CREATOR = new PlaceDetailsModule.Creator() {
        @Override
        public PlaceDetailsModule create(Context context) {
            return new MaplingsAttributionModule(context, new MaplingsAttributionModuleData());
        }

        @Override
        public boolean hasContent(ResultSet resultSet) {
            return MaplingsAttributionModuleData.hasContent(resultSet);
        }
    };
    private static final String LOG_TAG = "MaplingsAttributionModule";
    private final Context m_context;
    private final MaplingsAttributionProvider m_provider;
    private final MaplingsAttributionModuleData m_data;
    private final MaplingsAttributionModuleView m_view;


    /**
     * The public constructor builds its own provider and view; the package-private one takes them
     * as arguments.
     */
    public MaplingsAttributionModule(Context context,
                                     MaplingsAttributionModuleData moduleData) {
        this(context,
                moduleData,
                new MaplingsAttributionProvider(context),
                new MaplingsAttributionModuleView(context));
    }

    MaplingsAttributionModule(Context context,
                                     MaplingsAttributionModuleData moduleData,
                                     MaplingsAttributionProvider provider,
                                     MaplingsAttributionModuleView view) {
        super(moduleData);

        m_context = context;
        m_provider = provider;
        m_data = moduleData;
        m_view = view;
    }

    @Override
    public void onDataChanged(AbsModuleData moduleData) {
        // Reads from m_data, not from the parameter; both values must be set or checkNotNull
        // throws.
        final ItemLocationPlaceLink linkCopy = Preconditions.checkNotNull(
                m_data.getPlaceLink(), "ItemLocationPlaceLink not set");
        final Subscription subscriptionCopy = Preconditions.checkNotNull(
                m_data.getSubscription(), "Subscription not set");

        m_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read on each click, from the subscription captured at the data
                // change.
                String sourceUrl = subscriptionCopy.channel.sourceUrl;
                // With no source url, a click only logs an error and opens nothing.
                if (TextUtils.isEmpty(sourceUrl)) {
                    Log.e(LOG_TAG, "Channel sourceUrl not set");
                    return;
                }

                AnalyticsEvents.get(linkCopy).onAttributionSelected(sourceUrl);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl));
                m_context.startActivity(intent);
            }
        });

        downloadChannelProviderIcon(subscriptionCopy);
    }

    @Override
    public void onDataInvalidated() {
        // Cancels first, so a pending icon request is stopped before the content is cleared.
        cancel();
        m_view.setOnClickListener(null);
        m_view.clearContent();
    }

    @Override
    public View getView() {
        return m_view;
    }

    @Override
    public void setListener(PlaceDetailsModuleListener listener) {
    }

    @Override
    public void cancel() {
        m_provider.cancel();
    }

    private void downloadChannelProviderIcon(Subscription subscription) {
        // Results go straight to the view's setContent.
        m_provider.request(subscription, m_view::setContent);
    }
}

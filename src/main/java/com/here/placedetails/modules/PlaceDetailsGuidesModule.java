/*
 * Shows the first guide editorial for a place in place details: the supplier name and icon, the
 * description, the guide count, and a see-more link when there is more than one guide.
 * onDataChanged reads GuidesModuleData and fills the lazily built PlaceDetailsGuidesView. It loads
 * the supplier icon asynchronously through the ImageStore and attaches the click handlers. Tapping
 * the guide notifies the listener and opens the guide's source URL with a VIEW intent. Tapping
 * see-more starts GuidesActivity with the place id, the place name and the guide total.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.EditorialMedia;
import com.here.components.data.LocationPlaceLink;
import com.here.placedetails.GuidesActivity;
import com.here.placedetails.datalayer.ResultSet;

import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.utils.Preconditions;
import com.here.placedetails.AnalyticsClickListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class PlaceDetailsGuidesModule
        extends AbsPlaceDetailsModule<PlaceDetailsGuidesListener> {
    public static final PlaceDetailsModule.Creator CREATOR =
            new PlaceDetailsModule.Creator() {
                @Override
                public PlaceDetailsModule create(@NonNull final Context context) {
                    return new PlaceDetailsGuidesModule(context, new GuidesModuleData());
                }

                @Override
                public boolean hasContent(@Nullable final ResultSet data) {
                    return GuidesModuleData.hasContent(data);
                }
            };

    /**
     * Created on the first getView call and reused after.
     */
    public PlaceDetailsGuidesView view;

    @NonNull
    public final Context context;

    /**
     * May be null; a guide tap still opens the URL without it.
     */
    public PlaceDetailsGuidesListener listener;

    public PlaceDetailsGuidesModule(@NonNull final Context context,
                                     @NonNull final AbsModuleData data) {
        super(data);

        this.context = context;
    }

    @Override
    public void onDataInvalidated() {
        getView().setVisibility(View.GONE);
    }

    @Override
    public void onDataChanged(@NonNull final AbsModuleData data) {
        // view and guidesView below both come from getView, so they are the same object.
        final PlaceDetailsGuidesView view = getView();
        final GuidesModuleData guidesModuleData = getData();

        final List<EditorialMedia> guideEditorials = guidesModuleData.getGuideEditorials();
        // Precondition: the list holds at least one editorial, because get(0) is read without a
        // size check.
        final EditorialMedia guideEditorial = guideEditorials.get(0);
        final LocationPlaceLink locationPlaceLink = guidesModuleData.getPlaceLink();

        final PlaceDetailsGuidesView guidesView = getView();
        // The supplier name and icon are set only when a supplier exists; otherwise those parts of
        // the view are left untouched.
        if (null != guideEditorial.getSupplier()) {
            guidesView.setGuideProviderText(guideEditorial.getSupplier().getTitle());

            final String iconUrlString = guideEditorial.getSupplier().getIconUrl();
            // A URL that cannot be parsed is logged and the icon is skipped; the description is
            // still set.
            try {
                final URL iconUrl = new URL(iconUrlString);
                final ImageStore imageLoader =
                        Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE));
                // The callback runs when loading finishes and may come after this method returns.
                // It writes to the captured guidesView, and a null drawable leaves the current
                // icon in place.
                imageLoader.loadImage(iconUrl, drawable -> {
                    if (null != drawable) {
                        guidesView.setGuideIcon(drawable);
                    }
                });

            } catch (final MalformedURLException e) {
                Log.e(
                        PlaceDetailsGuidesModule.class.getSimpleName(),
                        "Icon URL could not be parsed: " + iconUrlString,
                        e);
            }
        }
        guidesView.setGuideDescriptionText(guideEditorial.getDescription());

        view.setGuideItemClickListener(new
                                               AnalyticsClickListener(
                                               new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(final View view) {
                                                       // Nothing happens when the editorial has no via link
                                                       // or its URL is empty; otherwise the listener is
                                                       // told before the browser intent starts.
                                                       if (guideEditorial.getVia() != null && !TextUtils.isEmpty(guideEditorial.getVia().getUrl())) {
                                                           if (null != listener) {
                                                               listener.onGuidesOpened(locationPlaceLink);
                                                           }
                                                           Intent openUrl = new Intent(
                                                                   "android.intent.action.VIEW",
                                                                   Uri.parse(guideEditorial.getVia().getUrl()));
                                                           context.startActivity(openUrl);
                                                       }
                                                   }
                                               },
                                               locationPlaceLink,
                                               null));

        // The count text is the total number of editorials, for example "4" for four guides.
        view.setGuidesCount(String.valueOf(guideEditorials.size()));
        // With a single guide the see-more link is hidden and no see-more handler is set.
        if (guideEditorials.size() > 1) {
            view.setSeeMoreClickListener(new
                                                 AnalyticsClickListener(
                                                 new View.OnClickListener() {
                                                     @Override public void onClick(final View v) {
                                                         // The tap needs a place with an id; without one it
                                                         // does nothing.
                                                         if (guidesModuleData.getPlace() != null && guidesModuleData.getPlace().getId() != null) {
                                                             final String placeId = guidesModuleData.getPlace().getId();
                                                             final Intent intent = new Intent(context, GuidesActivity.class);
                                                             intent.putExtra("PLACE_ID", placeId);
                                                             intent.putExtra("PLACE_NAME", guidesModuleData.getPlace().getName());
                                                             intent.putExtra("PLACE_TOTAL_GUIDES", guideEditorials.size());
                                                             context.startActivity(intent);
                                                         }
                                                     }
                                                 },
                                                 guidesModuleData.getPlaceLink(),
                                                 null));
            view.setSeeMoreLinkVisible(true);
        } else {
            view.setSeeMoreLinkVisible(false);
        }
        view.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public GuidesModuleData getData() {
        // The cast holds for modules built by CREATOR, which passes a GuidesModuleData.
        return (GuidesModuleData) super.getData();
    }

    @Override
    public void setListener(@Nullable final PlaceDetailsGuidesListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlaceDetailsGuidesView getView() {
        if (view == null) {
            view = new PlaceDetailsGuidesView(context);
        }

        return view;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void applyResultSet(@Nullable final ResultSet result) {
        // Only defers to the base class.
        super.applyResultSet(result);
    }
}

/*
 * Shows a place's contact info and turns taps into actions: an email address opens a send chooser,
 * a phone number is dialed, and a URL is opened in a viewer. Each action first adds the place to
 * recents, and calls and websites also log an analytics event. Each data change replaces the
 * view's listener with one bound to the current place link, and invalidation removes the listener
 * and shows empty contact info. Failures to find an activity are logged rather than thrown.
 */
package com.here.placedetails.modules;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.components.utils.PhoneCallCommand;
import com.here.placedetails.datalayer.ResultSet;

import com.here.utils.Preconditions;

public class PlaceDetailsContactInfoModule extends
        AbsPlaceDetailsModule<PlaceDetailsModuleListener> {

    public static final Creator CREATOR = new Creator() {
        @Override
        public boolean hasContent(@Nullable final ResultSet resultSet) {
            return ContactInfoModuleData.hasContent(resultSet);
        }

        @NonNull
        @Override
        public PlaceDetailsModule create(@NonNull final Context context) {
            // The creator always supplies ContactInfoModuleData, which the casts in getData and
            // onDataChanged rely on.
            return new PlaceDetailsContactInfoModule(context, new ContactInfoModuleData());
        }
    };

    public PlaceDetailsContactInfoView contactInfoView;

    /**
     * One dialer instance serves every phone tap for this module.
     */
    public final PhoneCallCommand dialer = new PhoneCallCommand();

    @NonNull
    public final Context context;

    public PlaceDetailsContactInfoModule(@NonNull final Context context,
                                            @NonNull final AbsModuleData data) {
        super(data);
        this.context = context;
    }

    @NonNull
    public final RecentsManager getRecentsManager() {
        // Fails through checkNotNull when no RecentsManager instance is available, so each tap
        // handler needs one to exist.
        return Preconditions.checkNotNull(RecentsManager.instance(),
                "RecentsManager not set");
    }

    @NonNull
    @Override
    public ContactInfoModuleData getData() {
        return (ContactInfoModuleData) super.getData();
    }

    @NonNull
    @Override
    public synchronized PlaceDetailsContactInfoView getView() {
        if (contactInfoView == null) {
            contactInfoView = new PlaceDetailsContactInfoView(context);
        }
        return contactInfoView;
    }

    @Override
    public void setListener(@Nullable PlaceDetailsModuleListener listener) {
        // no listener to set
    }

    @Override
    public void onDataChanged(@NonNull final AbsModuleData data) {
        final ContactInfoModuleData moduleData = (ContactInfoModuleData) data;
        // A place link is required whenever data changes; it is captured by the listener below.
        final LocationPlaceLink locationPlaceLink = Preconditions.checkNotNull(
            moduleData.getPlaceLink(), "LocationPlaceLink not set");

        getView().setContactInfo(moduleData.getContactInfo());
        // A new listener replaces the previous one on each change, so taps always use the latest
        // place link.
        getView().setListener(new PlaceDetailsContactInfoView.Listener() {
            @Override
            public void onEmailAddressClick(@NonNull String emailAddress) {
                // The place goes into recents before the email chooser opens.
                getRecentsManager().addPlace(locationPlaceLink, RecentsContext.PLACE_DETAIL);
                sendEmail(emailAddress);
            }

            @Override
            public void onPhoneNumberClick(@NonNull String phoneNumber) {
                getRecentsManager().addPlace(locationPlaceLink, RecentsContext.PLACE_DETAIL);

                // Null category or place ids are sent as empty strings.
                Analytics.log(new AnalyticsEvent.PlaceCall(AnalyticsEvent.PlaceCall.EntryPoint.OTHERS,
                        AnalyticsEvent.PlaceClass.GENERIC, locationPlaceLink.getCategoryId() != null ?
                                locationPlaceLink.getCategoryId() : "",
                        locationPlaceLink.getId() != null ? locationPlaceLink.getId() : ""));

                dialer.execute(context, phoneNumber);
            }

            @Override
            public void onUrlClick(@NonNull String url) {
                getRecentsManager().addPlace(locationPlaceLink, RecentsContext.PLACE_DETAIL);

                Analytics.log(new AnalyticsEvent.PlaceOpenWebsite(AnalyticsEvent.PlaceOpenWebsite.EntryPoint.OTHERS,
                        AnalyticsEvent.PlaceClass.GENERIC, locationPlaceLink.getCategoryId() != null ?
                    locationPlaceLink.getCategoryId() : "",
                        locationPlaceLink.getId() != null ? locationPlaceLink.getId() : ""));

                openUrl(url);
            }

            @Override
            public void onOpeningHoursClick(@NonNull String openingHours) {
                // No action for opening hours
            }
        });
    }

    @Override
    public void onDataInvalidated() {
        // The listener is cleared first so no handler bound to the old place link remains on the
        // view.
        getView().setListener(null);
        getView().setContactInfo(ContactInfo.createEmptyContactInfo());
    }

    @Override
    public void cancel() {
        // nothing to cancel
    }

    public final void openUrl(@NonNull final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not check the URL; a URL that no activity can open is logged instead of
        // crashing.
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException exception) {
            // could not execute intent
            Log.e("PlaceDetailsContactInfoModule",
                            "onClick: could not execute webIntent", exception);
        }
    }

    public final void sendEmail(@NonNull final String emailAddress) {
        // The address goes into EXTRA_EMAIL as a one-element array, and the chooser lets the user
        // pick an app for it.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        Intent choosableEmailIntent = Intent.createChooser(emailIntent,
                context.getString(R.string.pd_details_send_email_chooser_title));

        try {
            // A missing handler is only logged; this code shows the user no message.
            context.startActivity(choosableEmailIntent);
        } catch (final ActivityNotFoundException exception) {
            // could not execute intent
            Log.e("PlaceDetailsContactInfoModule",
                    "onClick: could not execute webIntent", exception);
        }
    }
}

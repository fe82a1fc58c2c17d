package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.core.DataStoreProvider;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.search.SearchDataStore;
import com.here.utils.Preconditions;

/**
 * Holds only static members; handlers are built fresh on every createInstance call.
 */
public final class ExternalIntentHandlerFactory {

    /**
     * Factory method that creates and returns the appropriate ExternalIntentHandler
     * to handle the incoming intent data.
     * @param context Context used by the handlers
     * @return Intent handler
     */
    public static ExternalIntentHandler createInstance(@NonNull final Context context) {

        // To parse any string
        final HereUriParser parser = new HereUriParser();

        // To bring user back to main top of the app or open app, if executed as Share Intent
        final ExternalIntentHandler hereMapsLandingStateHandler = new HereMapsLandingStateUriIntentHandler(context, parser);

        // Starting point for HERE-Intents sent by 3rd party apps via ACTION_SEND
        final ExternalIntentHandler hereMapsExternalHandler = new HereMapsExternalShareUriIntentHandler(
                context,
                parser,
                // Inject the factory for LocationPlaceLink-instances in order to
                // resolve coordinates to locations and data retrieved by reverseGeocoding
                new LocationPlaceLinkFactory(context),
                Preconditions.checkNotNull(DataStoreProvider.getStore(SearchDataStore.STORE))
        );

        // Register handler for https://{urlSchemes}/...
        // supporting both data and legacy stuff as well as share
        final ExternalIntentHandler hereMapsHandler = new HereMapsUriIntentHandler(context, parser);

        // The same HereUriParser instance is shared by all HERE handlers. The Google and geo
        // handlers each get a parser of their own type.
        final ExternalIntentHandler hereActivityIntentHandler = new HereActivityIntentHandler(context, parser);

        final ExternalIntentHandler googleMapsHandler = new GoogleMapsUriIntentHandler(context, new GoogleUriParser());

        final ExternalIntentHandler genericUriHandler = new GeoUriIntentHandler(context, new GeoUriParser());

        final ExternalIntentHandler googleNavHandler = new GoogleNavigationUriIntentHandler(context);

        // Register handler for hereDriveLink-intents
        final ExternalIntentHandler hereDriveHandler = new HereDriveUriIntentHandler(context);

        // Register handler for custom search intents
        final ExternalIntentHandler searchIntentHandler = new SearchIntentHandler(context);

        final ExternalIntentHandler searchCategoryIntentHandler = new SearchCategoryIntentHandler(context);

        final ExternalIntentHandler naviHandler = new NaviUriIntentHandler(context);

        final ExternalIntentHandler directionsHandler =
                new HereDirectionsIntentHandler(context, parser);

        final ExternalIntentHandler homeShortcutHandler =
                new HomeShortcutIntentHandler(context);

        final ExternalIntentHandler mapsIntentHandler =
                new MapsIntentHandler(context);

        final ExternalIntentHandler routePlannerHandler = new RoutePlannerIntentHandler(context);

        final ExternalIntentHandler inAppBrowserHandler = new InAppBrowserHandler(context);

        // Argument order is dispatch order in CompoundExternalIntentHandler. The landing-state and
        // share handlers are asked first and InAppBrowserHandler last. Moving a handler changes
        // which one wins when several accept the same intent. Intents that none accept go to
        // onCannotHandle.
        return new GeneralIntentHandler(context,
                hereMapsLandingStateHandler,
                hereMapsExternalHandler,
                hereMapsHandler,
                hereActivityIntentHandler,
                googleMapsHandler,
                genericUriHandler,
                googleNavHandler,
                hereDriveHandler,
                searchIntentHandler,
                searchCategoryIntentHandler,
                naviHandler,
                directionsHandler,
                homeShortcutHandler,
                mapsIntentHandler,
                routePlannerHandler,
                inAppBrowserHandler);
    }

    public enum Error {
        UNSUPPORTED, // Operation not supported by app
        UNKNOWN // All other errors
    }

    public static class GeneralIntentHandler extends CompoundExternalIntentHandler {

        public final Context m_context;
        public GeneralIntentHandler(@NonNull final Context context,
                @NonNull final ExternalIntentHandler... intentHandlers) {
            // The handlers are stored before m_context is assigned. This is harmless because
            // onCannotHandle only runs later, from handle.
            super(intentHandlers);
            m_context = context;
        }

        /**
         * Unmatched intents still produce a result, so the listener is called exactly once per
         * handle call.
         */
        @Override
        public void onCannotHandle(@NonNull Intent intent,
                @NonNull OnHandledIntentListener listener) {
            // unsupported intent data, fall back to maps
            listener.onHandledIntent(intent, AbstractIntentHandler.showMap(m_context, true));
        }
    }

}

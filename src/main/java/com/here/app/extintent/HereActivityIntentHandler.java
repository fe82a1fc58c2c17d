/*
 * Routes here-activity URIs to one of three nested handlers, chosen by URI host: sethome,
 * downloadmaps or downloadvoice. The outer handler accepts any intent with the here-activity
 * scheme and passes it to m_handlers, a compound handler filled in the constructor. A host that
 * none of them accepts is logged and answered with the map-with-error-dialog intent. Each nested
 * handler reports its result through the listener with a new-task intent built by the outer
 * class's helpers.
 */
package com.here.app.extintent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.MainActivity;
import com.here.app.maploader.MapLoaderActivity;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationsDataStore;
import com.here.components.utils.HereLog;

/**
 * Handles here-activity links and dispatches them to the right component.
 */
public class HereActivityIntentHandler extends AbstractIntentHandler {

    public static final String LOG_TAG = HereActivityIntentHandler.class.getSimpleName();
    public static final String HERE_ACTIVITY_SCHEME = "here-activity";
    public static final String EDIT_KEY = "edit";
    public static final String HOME_KEY = "home";

    /**
     * Its fallback answers the same listener, so the caller gets a result for unknown hosts as
     * well.
     */
    public final CompoundExternalIntentHandler m_handlers = new CompoundExternalIntentHandler() {
        @Override
        public void onCannotHandle(@NonNull Intent intent,
                                   @NonNull OnHandledIntentListener listener) {
            String errMsg = "Could not handle here-activity uri: " + intent.getData();
            HereLog.wtf(LOG_TAG, errMsg);
            listener.onHandledIntent(intent,
                    HereActivityIntentHandler.this.showMapWithErrorDialog(intent));
        }
    };

    /**
     * Handler for everything that comes with here-activity://sethome
     */
    public class HereActivitySetHomeIntentHandler extends AbstractIntentHandler {
        public HereActivitySetHomeIntentHandler(@NonNull Context context,
                                                @Nullable AbstractUriParser parser) {
            super(context, parser);
        }

        @Override
        public boolean canHandle(@NonNull Intent intent) {
            // The anchored pattern asks for the exact host sethome, not a host that merely
            // contains it.
            return uriHostMatches(intent.getData(), "^sethome$");
        }

        @Override
        public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
            // The home destination arrives in a callback, and the listener is called from that
            // callback.
            new QuickAccessDestinationsDataStore(getContext(),
                    QuickAccessDestinationPersistentValueGroup.getInstance()).getHome(homePlace ->
                    goToMainActivity(listener, intent, homePlace));
        }

        private void goToMainActivity(@NonNull OnHandledIntentListener listener,
                                      @NonNull Intent intent,
                                      @NonNull QuickAccessDestination destination) {
            // The edit flag is read from the incoming intent with false as default and forwarded
            // under the same key, next to the home destination.
            boolean editHomeSelectedFromNotification = intent.getBooleanExtra(EDIT_KEY, false);
            listener.onHandledIntent(intent,
                    navigateTo(MainActivity.class)
                            .putExtra(HOME_KEY, destination)
                            .putExtra(EDIT_KEY, editHomeSelectedFromNotification));
        }
    }

    public class HereActivityDownloadMapsIntentHandler extends AbstractIntentHandler {

        public HereActivityDownloadMapsIntentHandler(@NonNull Context context,
                                                     @Nullable AbstractUriParser parser) {
            super(context, parser);
        }

        @Override
        public boolean canHandle(@NonNull Intent intent) {
            return uriHostMatches(intent.getData(), "^downloadmaps$");
        }

        @Override
        public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
            listener.onHandledIntent(intent, navigateWithMainActivityTo(MapLoaderActivity.class));
        }
    }

    public class HereActivityDownloadVoicesIntentHandler extends AbstractIntentHandler {

        public HereActivityDownloadVoicesIntentHandler(@NonNull Context context,
                                                       @Nullable AbstractUriParser parser) {
            super(context, parser);
        }

        @Override
        public boolean canHandle(@NonNull Intent intent) {
            return uriHostMatches(intent.getData(), "^downloadvoice$");
        }

        @Override
        public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
            listener.onHandledIntent(
                    intent,
                    navigateWithMainActivityTo(VoiceSkinSelectionActivity.class));
        }
    }

    /**
     * @param context context instance
     * @param parser  abstract uri parser instance
     */
    public HereActivityIntentHandler(@NonNull Context context, @Nullable AbstractUriParser parser) {
        super(context, parser);
        // m_handlers already exists here because field initialisers run right after super(); the
        // nested handlers get the same context and parser.
        m_handlers.addHandlers(
                new HereActivitySetHomeIntentHandler(context, parser),
                new HereActivityDownloadMapsIntentHandler(context, parser),
                new HereActivityDownloadVoicesIntentHandler(context, parser)
        );
    }

    @NonNull
    private <T extends Activity> Intent navigateTo(@NonNull Class<T> target) {
        // setFlags replaces any flags on the new intent with FLAG_ACTIVITY_NEW_TASK.
        return new Intent(getContext(), target).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @NonNull
    private <T extends Activity> Intent navigateWithMainActivityTo(@NonNull Class<T> target) {
        // Used by the map and voice download handlers; the extra carries MainActivity's class
        // name.
        return navigateTo(target).putExtra("BaseActivityEXTRA_BACKSTACK_ACTIVITY_NAME",
                MainActivity.class.getName());
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        // Only the scheme is checked here; host dispatch happens inside m_handlers.
        return uriSchemeMatches(intent.getData(), HERE_ACTIVITY_SCHEME);
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        m_handlers.handle(intent, listener);
    }
}

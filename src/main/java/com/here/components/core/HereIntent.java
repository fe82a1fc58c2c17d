package com.here.components.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.states.ActivityState;

import java.util.Hashtable;

/**
 * Intent wrapper.
 * Enables explicit intents for each registered intent action.
 */
public class HereIntent extends Intent {

    public static final String TAG = HereIntent.class.getSimpleName();

    public enum IntentSource {
        INTERNAL,

        EXTERNAL,

        GOOGLE,

        HERE_INTENT,

        HERE_URI
    }

    public static class ActivityEntry {
        @NonNull
        public final Class<? extends Activity> activityClass;
        @Nullable
        public final Class<? extends ActivityState> targetState;

        public ActivityEntry(@NonNull final Class<? extends Activity> activityClass,
                              @Nullable Class<? extends ActivityState> targetState) {
            this.activityClass = activityClass;
            this.targetState = targetState;
        }
    }

    /**
     * Shared by the whole process. Hashtable locks each single call, but a lookup followed by a
     * put is not atomic. Registering the same action again replaces the earlier entry.
     */
    @NonNull
    public static final Hashtable<String, ActivityEntry> registry = new Hashtable<>();

    public HereIntent() {

    }

    public HereIntent(@NonNull Intent o) {
        super(o);
    }

    public HereIntent(@NonNull String action) {
        super(action);
    }

    public HereIntent(@NonNull Context packageContext,
                      @NonNull Class<?> cls) {
        super(packageContext, cls);
    }

    /**
     * Resolves the component registered for an action.
     * @param action whose registered activity is looked up.
     * @param context used to create the component name.
     * @return component name of the registered activity, or null if none is registered.
     */
    @Nullable
    public static ComponentName getComponentName(@Nullable String action, @NonNull Context context) {
        // Hashtable.get throws on a null key, so a null action returns here before any lookup.
        if (action == null) {
            return null;
        }
        Class<? extends Activity> activityClass = getActivityClassForAction(action);
        if (activityClass != null) {
            return new ComponentName(context, activityClass);
        }
        return null;
    }

    /**
     * Creates explicit intent for action.
     * @param context used to create the intent.
     * @param action on which the returned intent should be run on.
     * @return explicit intent to run given action on this application.
     */
    public static HereIntent createExplicitIntent(@NonNull Context context, @NonNull String action) {
        HereIntent hereIntent;
        // An unregistered action still yields an intent, but an implicit one carrying only the
        // action. The error log is the only sign that resolution failed.
        ActivityEntry activityEntry = registry.get(action);
        if (activityEntry == null) {
            hereIntent = new HereIntent();
            Log.e(TAG, "Could not create explicit intent for action "
                    + action + "; no activity registered.");
        } else {
            hereIntent = new HereIntent(context, activityEntry.activityClass);
            if (activityEntry.targetState != null) {
                // The state is stored by class name so the extra stays a plain string when the
                // intent crosses process boundaries.
                hereIntent.putExtra(Extra.TARGET_STATE, activityEntry.targetState.getName());
            }
        }
        // The action is set on both paths so receivers can always read it.
        hereIntent.setAction(action);
        return hereIntent;
    }

    /**
     * @param action which the intent should execute.
     * @return activity class registered for the given action.
     */
    @Nullable
    public static Class<? extends Activity> getActivityClassForAction(@NonNull String action) {
        ActivityEntry activityEntry = registry.get(action);
        return activityEntry != null ? activityEntry.activityClass : null;
    }

    public static void register(@NonNull final String action,
                                @NonNull Class<? extends Activity> activityClass,
                                @Nullable Class<? extends ActivityState> targetState) {
        // A later call for the same action overwrites the earlier one. A null action makes
        // Hashtable.put throw.
        registry.put(action, new ActivityEntry(activityClass, targetState));
    }

    public void setIntentSource(@NonNull IntentSource intentSource) {
        // Stored as the enum constant's name. getIntentSource parses it back with valueOf, so
        // renaming a constant makes older intents read as INTERNAL.
        putExtra(Extra.INTENT_SOURCE, intentSource.toString());
    }

    @NonNull
    public IntentSource getIntentSource() {
        // Never returns null. A missing, empty or unknown value falls back to INTERNAL.
        String source = getStringExtra(Extra.INTENT_SOURCE);
        IntentSource intentSource = null;
        try {
            if (!TextUtils.isEmpty(source)) {
                intentSource = IntentSource.valueOf(source);
            }
        } catch (IllegalArgumentException ignored) {
        }
        return intentSource != null ? intentSource : IntentSource.INTERNAL;
    }

    /**
     * Retrieves the LocationPlaceLink if such Extra was set on this intent
     * @return the LocationPlaceLink
     */
    public void setPlaceLink(@Nullable LocationPlaceLink placeLink) {
        putExtra(Extra.PLACE_LINK, placeLink);
    }

    public LocationPlaceLink getPlaceLink(){
        return getParcelableExtra(Extra.PLACE_LINK);
    }

    /**
     * Retrieves the Route ID for given intent.
     * @return the Route Id as set by the caller.
     */
    public int getRouteId() {
        // Returns 0 when the extra is absent, so an id of 0 cannot be told apart from no id.
        return getIntExtra(Extra.ROUTE_ID, 0);
    }

    /**
     * Should root activity handle external launch.
     * @return true root activity should handle external launch
     */
    public boolean shouldHandleExternalLaunch() {
        return getBooleanExtra(Extra.HANDLE_EXTERNAL_LAUNCH, false);
    }

    /**
     * Sets whether the root activity should handle this intent as an external launch.
     */
    public HereIntent setHandleExternalIntent(boolean handleExternalLaunch) {
        putExtra(Extra.HANDLE_EXTERNAL_LAUNCH, handleExternalLaunch);
        return this;
    }

    /**
     * Marks the app as left on purpose before it went to the background (read by BaseActivity).
     */
    public void setExitIntentionBeforeBackground(boolean exitIntention) {
        putExtra("com.here.intent.extra.EXTRA_EXIT_BEFORE_BACKGROUND", exitIntention);
    }

    public void setAnalyticsDisabled(boolean analyticsDisabled) {
        putExtra("com.here.intent.extra.NO_ANALYTICS", analyticsDisabled);
    }

    /**
     * Keys shared by the code that writes these extras and the code that reads them. Changing a
     * string breaks intents built with the old key.
     */
    private static class Extra {
        final static String TARGET_STATE =
                "com.here.intent.extra.TARGET_STATE";
        final static String PLACE_LINK =
                "com.here.intent.extra.PLACE_LINK";
        public final static String INTENT_SOURCE =
                "com.here.intent.extra.INTENT_SOURCE";
        final static String HANDLE_EXTERNAL_LAUNCH =
                "com.here.intent.extra.HANDLE_EXTERNAL_LAUNCH";
        final static String ROUTE_ID =
                "com.here.intent.extra.ROUTE_ID";
    }

    public static void showShareChooser(@NonNull final Activity activity,
                                    @NonNull String textToShare) {
        showShareChooser(activity, textToShare, null, null);
    }

    public static void showShareChooser(@NonNull final Activity activity,
                                    @NonNull String textToShare,
                                    @Nullable String subject,
                                    @Nullable String chooserTitle) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        if (!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    subject);
        }
        // The share always goes through a chooser.
        activity.startActivity(Intent.createChooser(shareIntent,
                chooserTitle));
    }

    /**
     * Hides Intent.CREATOR so that unparceling produces a HereIntent and its helper methods work
     * on it.
     */
    public static final Creator<HereIntent> CREATOR = new Creator<HereIntent>() {

        @Override
        public HereIntent createFromParcel(Parcel in) {
            return new HereIntent(in);
        }

        @Override
        public HereIntent[] newArray(int size) {
            return new HereIntent[size];
        }
    };

    private HereIntent(Parcel in) {
        // Restores everything Intent wrote, including extras, so no fields of this class need
        // separate reading.
        super.readFromParcel(in);
    }
}

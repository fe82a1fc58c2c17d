package com.here.components.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.components.analytics.AnalyticsName;
import com.here.components.utils.GraphicsUtils;
import com.here.components.utils.HereLog;
import com.here.components.utils.LRUList;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.UiGridOverlayView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A base class for all activities. Has a lifecycle system based on BaseActivity
 * callbacks instead of onCreate/onPause etc ones. Implements some helper method to make activity
 * work with AppInitManager.
 */
public abstract class BaseActivity extends AppCompatActivity implements AnalyticsName {

    /**
     * Notified only from setContentView(int); the two View overloads of setContentView never call
     * it.
     */
    public interface ContentViewListener {
        /**
         * Called on {@link BaseActivity#setContentView(int)}.
         *
         * @param activity {@link BaseActivity}.
         */
        void onSetContentView(Activity activity);
    }

    /**
     * Callbacks are delivered in registration order. onActivityCreated fires only when doOnCreate
     * runs, and all listeners are dropped right after onActivityDestroyed.
     */
    public interface ActivityLifecycleListener {
        void onActivityCreated(@NonNull BaseActivity activity);

        void onActivityDestroyed(@NonNull BaseActivity activity);

        void onActivityPaused(@NonNull BaseActivity activity);

        void onActivityRestarted(@NonNull BaseActivity activity);

        void onActivityResumed(@NonNull BaseActivity activity);

        void onActivityStarted(@NonNull BaseActivity activity);

        void onActivityStopped(@NonNull BaseActivity activity);
    }

    /**
     * Stays IDLE until the first state change. A restart is reported to listeners but has no state
     * of its own.
     */
    public enum LifeCycleState {
        IDLE,
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    public interface OnActivityResultListener {

        void onActivityResult(int requestCode, int resultCode, Intent intent);

    }

    public static final String EXTRA_SAVED_INSTANCE = "BaseActivity.EXTRA_SAVED_INSTANCE";
    public static final String LOG_TAG_MAP_INIT_EXCEPTION = "MAP_INIT_EXCEPTION";
    public static final String EXTRA_BACKSTACK_ACTIVITY_NAME =
            "BaseActivityEXTRA_BACKSTACK_ACTIVITY_NAME";
    public static final String EXTRA_EXIT_BEFORE_BACKGROUND_HANDLED =
            "BaseActivityEXTRA_EXIT_BEFORE_BACKGROUND_HANDLED";
    /**
     * Stored in the saved bundle as a byte, 1 for true and 0 for false.
     */
    public static final String KEY_WAS_IN_BACKGROUND = "BaseActivity.WAS_IN_BACKGROUND";
    public static final String LOG_TAG_LIFECYCLE_METHODS = "Lifecycle";
    public static final String LOG_TAG = BaseActivity.class.getSimpleName();
    /**
     * Only the newest 10 state changes are kept in m_lifecycleEvents.
     */
    public static final int LOG_MAX_LIFECYCLE_EVENTS = 10;
    public DisplayMetrics m_displayMetrics;
    public boolean m_isDestroyed;
    public boolean m_allowFragmentTransactions;
    /**
     * Static, so the flag is shared by every activity in the process.
     */
    public static boolean s_wasInBackground;
    /**
     * One-shot: it is cleared by the first setWasInBackground(true) it swallows.
     */
    public static boolean s_preventWasInBackground;
    public ActivityDialogManager m_activityDialogManager;
    public Handler m_handler;
    public boolean m_doOnCreateCalled;
    public int m_themeResourceId;
    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback. The loop in
     * progress keeps iterating its earlier snapshot.
     */
    public final CopyOnWriteArrayList<ActivityLifecycleListener> m_listeners
            = new CopyOnWriteArrayList<>();
    public final LRUList<String> m_lifecycleEvents = new LRUList<>(LOG_MAX_LIFECYCLE_EVENTS);
    @NonNull
    public final CopyOnWriteArrayList<OnActivityResultListener> m_onActivityResultListeners =
            new CopyOnWriteArrayList<>();

    public StorageMediaManager m_mediaManager;
    public boolean m_isStorageObserverEnabled;
    @NonNull
    public LifeCycleState m_lifeCycleState = LifeCycleState.IDLE;
    public static @Nullable ContentViewListener s_contentViewListener;
    public String m_backStackActivityName;
    public UiGridOverlayView m_uiGridOverlayView;

    @NonNull
    public final StorageMediaManager.StorageObserver m_storageObserver =
            new StorageMediaManager.StorageObserver() {
                @Override
                public void onAboutToUnmount(@NonNull StorageMediaManager.MediaInfo mediaInfo) {
                    handleUnmount(mediaInfo);
                }

                @Override
                public void onUnmounted(@NonNull StorageMediaManager.MediaInfo mediaInfo) {
                    handleUnmount(mediaInfo);
                }

                // Both unmount callbacks take this path. The app exits only when the media manager
                // reports that the unmounted files dir requires it.
                private void handleUnmount(@NonNull StorageMediaManager.MediaInfo mediaInfo) {
                    if (m_mediaManager.exitApplication(mediaInfo.filesDir)) {
                        AppInitManager.shutDownMapServiceAndExitApplication(BaseActivity.this);
                        BaseActivity.this.finish();
                    }
                }

                @Override
                public void onMounted(@NonNull StorageMediaManager.MediaInfo mediaInfo) {
                    m_mediaManager.checkMapDataAndShowMountedDialogIfNeeded(
                            BaseActivity.this, mediaInfo.filesDir);
                }
            };

    /**
     * Gets the activity dialog manager.
     */
    public ActivityDialogManager getDialogManager() {
        return m_activityDialogManager;
    }

    public static void setContentViewListener(@Nullable ContentViewListener listener) {
        s_contentViewListener = listener;
    }

    /**
     * Return whether this activity has been destroyed using its {@link #onDestroy()}.
     * This method should be used instead of isFinishing() when the actual state of the activity is
     * needed.
     * @return <code>true</code> if {@link #onDestroy()} has been called for this activity;
     *         <code>false</code> otherwise.
     */
    @Override
    public boolean isDestroyed() {
        return m_isDestroyed;
    }

    /**
     * Returns last {@link BaseActivity} lifecycle events.
     * @return List of last {@link BaseActivity} lifecycle events.
     */
    public List<String> getLastLifecycleEvents() {
        // Returns a copy, so callers cannot alter the event log.
        return new ArrayList<>(m_lifecycleEvents);
    }

    /**
     * Hook for tracing the currently executing lifecycle method.
     * @param methodName Name of the log method
     */
    private void logActivityLifecycleMethodCall(String methodName) {
        logActivityLifecycleMethodCall(methodName, "");
    }

    /**
     * Hook for tracing the currently executing lifecycle method; does nothing.
     * @param methodName Name of the log method
     * @param extraMessage Optional string to append to the written message
     */
    private void logActivityLifecycleMethodCall(String methodName, String extraMessage) {
    }

    /**
     * Adds the ActivityLifecycleListener to be notified of activity life cycle events.
     * The callbacks will come in the same order as they were added.
     * Formally, the method is a merge of the Application.ActivityLifecycleCallbacks with
     * BaseActivity life cycle methods. Additionally, the new method makes sure the callbacks fire in
     * the same order as they were registered.
     */
    public void addLifecycleListener(@NonNull ActivityLifecycleListener listener) {
        // addIfAbsent ignores a repeated registration, so each listener gets each event once.
        m_listeners.addIfAbsent(listener);
    }

    /**
     * Remove the lifecycle listener.
     */
    public void removeLifecycleListener(@NonNull ActivityLifecycleListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Runs only from onCreate, and only once AppInitManager is initialized. It calls
     * super.onCreate itself, so an override must call through to this method.
     */
    public void doOnCreate(Bundle savedInstanceState) {
        logActivityLifecycleMethodCall("doOnCreate",  "hasSavedInstance="
                + (savedInstanceState != null));
        super.onCreate(savedInstanceState);

        m_mediaManager = StorageMediaManager.getInstance(getApplicationContext());
        // m_mediaManager has to be assigned first, because enabling the observer registers with
        // it.
        setStorageObserverEnabled(true);

        m_activityDialogManager = new ActivityDialogManager(this);
        m_handler = new Handler();

        // The state is CREATED before any listener sees onActivityCreated.
        setLifecycleState(LifeCycleState.CREATED);

        // Extract the "CallbackActivity" to return to from this new activity
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            m_backStackActivityName =  launchIntent.getStringExtra(EXTRA_BACKSTACK_ACTIVITY_NAME);
        }

        m_displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m_displayMetrics);

        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityCreated(this);
        }
    }

    /**
     * Listeners are cleared after the destroy callback, so none of them is retained past
     * destruction. super.onDestroy is called here because onDestroy is final and delegates to this
     * method.
     */
    public void doOnDestroy() {
        logActivityLifecycleMethodCall("doOnDestroy");
        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityDestroyed(this);
        }
        m_listeners.clear();
        super.onDestroy();
    }

    public final StorageMediaManager getStorageMediaManager() {
        return m_mediaManager;
    }

    public boolean getStorageObserverEnabled() {
        return m_isStorageObserverEnabled;
    }

    /**
     * Enables or disables storage observer on Activity level. Active by default.
     */
    public void setStorageObserverEnabled(boolean isEnabled) {
        // The early return prevents a second addObserver for the same observer. It also skips
        // removeObserver when the observer was never added, for example while m_mediaManager is
        // still null.
        if (m_isStorageObserverEnabled == isEnabled) {
            return;
        }
        m_isStorageObserverEnabled = isEnabled;
        if (m_isStorageObserverEnabled) {
            m_mediaManager.addObserver(m_storageObserver);
        } else {
            m_mediaManager.removeObserver(m_storageObserver);
        }
    }

    /**
     * Adds hierarchy listener to button and switches activity.
     */
    public void addLinkHandler(int buttonId, final Class<?> receivingActivityClassName) {
        findViewById(buttonId).setOnClickListener(view ->
            startActivity(new Intent(BaseActivity.this, receivingActivityClassName)));
    }

    /**
     * Adds hierarchy listener to button and switches activity.
     */
    public void addLinkHandler(final int buttonId, final Intent intentToFire) {
        findViewById(buttonId).setOnClickListener(view -> {
            startActivity(intentToFire);
        });
    }

    /**
     * Adds hierarchy listener to button and switches activity.
     */
    public void addLinkHandler(final int buttonId, final String uriString) {
        findViewById(buttonId).setOnClickListener(
            view -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
            });
    }

    /**
     * Adds hierarchy listener to button and switches activity for result.
     */
    public void addLinkHandlerWithResult(final int buttonId, final Intent intentToFire,
                                           final int requestCode) {
        findViewById(buttonId).setOnClickListener(
            view -> startActivityForResult(intentToFire, requestCode));
    }

    /**
     * Adds listener to receive startActivityForResult callbacks.
     */
    public void addOnActivityResultListener(@NonNull OnActivityResultListener listener) {
        m_onActivityResultListeners.addIfAbsent(listener);
    }

    /**
     * Removes a listener added with {@link #addOnActivityResultListener}.
     */
    public void removeOnActivityResultListener(@NonNull OnActivityResultListener listener) {
        m_onActivityResultListeners.remove(listener);
    }

    /**
     * Starts the activity defined by intent on foreground.
     * Calling without startActivityForResult() API call specified.
     */
    @Override
    public void startActivity(Intent intent) {
        // Routed through startActivityForResult so the component fill-in below also applies here.
        // A negative request code means no result is delivered.
        startActivityForResult(intent, -1, null);
    }

    /**
     * Starts the activity defined by intent on foreground.
     * Fills in intent component name from action.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Set intent component from action before starting to make sure it is not null
        if (intent.getComponent() == null) {
            // An intent without an explicit component gets one resolved from its action before
            // launch.
            ComponentName componentName = HereIntent.getComponentName(
                    intent.getAction(), this);
            intent.setComponent(componentName);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every listener receives every result, including request codes it did not start.
        super.onActivityResult(requestCode, resultCode, intent);
        for (OnActivityResultListener listener : m_onActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        boolean backStackActivityStarted;
        // When launched with a back-stack activity name, Back starts that class in a new, cleared
        // task instead of the normal back navigation. An unknown class name surfaces as an
        // unchecked TypeNotPresentException.
        if (!TextUtils.isEmpty(m_backStackActivityName)) {
            try {
                Class<?> backStackActivityClass = Class.forName(m_backStackActivityName);
                Intent intent = new Intent(this, backStackActivityClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                backStackActivityStarted = true;
            } catch (ClassNotFoundException e) {
                throw new TypeNotPresentException("Could not create the callback class from:"
                        + m_backStackActivityName, e);
            }
        } else {
            super.onBackPressed();
            backStackActivityStarted = false;
        }
        // The transition animation is suppressed whenever this activity is leaving. isFinishing()
        // is true if super.onBackPressed() finished it.
        if (backStackActivityStarted || isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * True from onCreate and again from onResumeFragments. False between onResume and
     * onResumeFragments, after onSaveInstanceState, and after onStop.
     */
    public boolean isFragmentTransactionsAllowed() {
        return m_allowFragmentTransactions;
    }

    /**
     * Sets current lifecycle state and adds an event to lifecycle events log.
     */
    private void setLifecycleState(@NonNull LifeCycleState state) {
        m_lifeCycleState = state;
        m_lifecycleEvents.add(state.toString());
    }

    /**
     * Gets the lifecycle state of activity.
     * @return LifeCycleState
     */
    @NonNull
    public LifeCycleState getLifeCycleState() {
        return m_lifeCycleState;
    }

    /**
     * Sets whether the app was in background or not.
     */
    public static synchronized void setWasInBackgroundSync(boolean wasInBackground) {
        // Only the setter is synchronized; getWasInBackground reads the field unsynchronized.
        s_wasInBackground = wasInBackground;
    }

    /**
     * Gets whether the app was in background or not.
     */
    public static boolean getWasInBackground() {
        return s_wasInBackground;
    }

    /**
     * Sets whether the app was in background or not.
     * A pending {@link #preventSetWasInBackground()} request swallows a single <code>true</code>.
     */
    public static void setWasInBackground(boolean wasInBackground) {
        // Example: preventSetWasInBackground(), then setWasInBackground(true) leaves the flag
        // unchanged and clears the prevention, so the next true is applied. A false neither waits
        // for nor consumes the prevention.
        if (wasInBackground && s_preventWasInBackground) {
            s_preventWasInBackground = false;
        } else {
            setWasInBackgroundSync(wasInBackground);
        }
    }

    /**
     * The next request to set s_wasInBackground to true is ignored.
     */
    public static void preventSetWasInBackground() {
        s_preventWasInBackground = true;
    }

    /**
     * Reset static fields.
     */
    public static void reset() {
        // Restores every static field to its default.
        s_wasInBackground = false;
        s_preventWasInBackground = false;
        s_contentViewListener = null;
    }

    /**
     * Runs on every onStart and onNewIntent with the same intent object. The HANDLED extra written
     * into the intent makes the clearing happen only once per intent.
     */
    private void updateBackgroundState(@NonNull Intent intent) {
        // Set WasInBackground flag to false when EXTRA_EXIT_BEFORE_BACKGROUND is set and has not
        // been handled yet.
        if (intent.getBooleanExtra("com.here.intent.extra.EXTRA_EXIT_BEFORE_BACKGROUND", false)
                && ! intent.getBooleanExtra(EXTRA_EXIT_BEFORE_BACKGROUND_HANDLED, false)) {
            BaseActivity.setWasInBackground(false);
            intent.putExtra(EXTRA_EXIT_BEFORE_BACKGROUND_HANDLED, true);
        }
    }

    private int getThemeStyleId() {
        return GeneralPersistentValueGroup.getInstance().AppTheme.get().getStyleId();
    }

    /**
     * Hide soft keyboard.
     */
    public void hideSoftKeyboard() {
        View rootView = getRootView();
        if (rootView != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Set before anything else so that later getIntent() calls, including the one in onStart,
        // see the new intent.
        setIntent(intent);
        logActivityLifecycleMethodCall("onNewIntent", intent != null ? intent.toString() : "");
        super.onNewIntent(intent);
        if (intent != null) {
            // Ensure that the extras use app classloader which may not be the case if the intent comes
            // from other app/process. Affects if (bundle) parcelable/ enums can be restored etc.
            intent.setExtrasClassLoader(getClassLoader());
            updateBackgroundState(intent);
        }
    }

    @Override
    public final void onDestroy() {
        logActivityLifecycleMethodCall("onDestroy");
        // Marked destroyed before doOnDestroy, so listeners and subclasses already see
        // isDestroyed() return true.
        m_isDestroyed = true;
        setLifecycleState(LifeCycleState.DESTROYED);
        // super.onDestroy runs exactly once: through doOnDestroy when doOnCreate ran, otherwise
        // directly.
        if (m_doOnCreateCalled) {
            doOnDestroy();
        } else {
            super.onDestroy();
        }
        // When doOnCreate never ran, the observer was never enabled, so this returns early without
        // touching the null m_mediaManager.
        setStorageObserverEnabled(false);
    }

    @Override
    public void onPause() {
        logActivityLifecycleMethodCall("onPause");
        super.onPause();
        setLifecycleState(LifeCycleState.PAUSED);
        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityPaused(this);
        }
    }

    @Override
    public void onResumeFragments() {
        // onResumeFragments comes after onResume, which re-enables transactions only here.
        super.onResumeFragments();
        // Note that this callback comes after onResume.
        m_allowFragmentTransactions = true;
    }

    @Override
    public void onRestart() {
        logActivityLifecycleMethodCall("onRestart");
        super.onRestart();
        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityRestarted(this);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        logActivityLifecycleMethodCall("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A bundle without the key yields 0, which restores false.
            setWasInBackgroundSync(
                    savedInstanceState.getByte(KEY_WAS_IN_BACKGROUND, (byte) 0) != 0);
        }
    }

    @Override
    public void onResume() {
        logActivityLifecycleMethodCall("onResume");
        super.onResume();
        // fragment transactions are allowed again from onResumeFragments
        m_allowFragmentTransactions = false;
        setLifecycleState(LifeCycleState.RESUMED);
        // The grid overlay is added at most once and removed when the developer option is off.
        // m_uiGridOverlayView tracks whether it is present.
        if (GeneralPersistentValueGroup.getInstance().DevOptionShowUiGrid.get()) {
            FrameLayout contentView = GraphicsUtils.getContentView(this);
            if (contentView != null && m_uiGridOverlayView == null) {
                m_uiGridOverlayView = new UiGridOverlayView(this);
                contentView.addView(m_uiGridOverlayView);
            }
        } else {
            FrameLayout contentView = GraphicsUtils.getContentView(this);
            if (contentView != null && m_uiGridOverlayView != null) {
                contentView.removeView(m_uiGridOverlayView);
                m_uiGridOverlayView = null;
            }
        }

        // Recreate if the theme changed since it was applied
        post(() -> {
            int styleId = getThemeStyleId();
            if (m_themeResourceId != styleId) {
                recreate();
            }
        });

        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityResumed(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logActivityLifecycleMethodCall("onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Commits after state is saved would throw IllegalStateException, so transactions are
        // blocked until the next onResumeFragments.
        m_allowFragmentTransactions = false;

        outState.putByte(KEY_WAS_IN_BACKGROUND, s_wasInBackground ? (byte) 1 : (byte) 0);
    }

    @Override
    public void onStart() {
        logActivityLifecycleMethodCall("onStart");
        super.onStart();
        setLifecycleState(LifeCycleState.STARTED);
        // The launch intent is processed on every start, which is why updateBackgroundState has to
        // be idempotent.
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // do same as in onNewIntent()
            launchIntent.setExtrasClassLoader(getClassLoader());
            updateBackgroundState(launchIntent);
        }

        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    public void onStop() {
        logActivityLifecycleMethodCall("onStop");
        super.onStop();
        setLifecycleState(LifeCycleState.STOPPED);
        m_allowFragmentTransactions = false;
        for (ActivityLifecycleListener listener : m_listeners) {
            listener.onActivityStopped(this);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Fires when the user leaves on their own, for example via Home. It can be absorbed by a
        // pending preventSetWasInBackground().
        BaseActivity.setWasInBackground(true);
    }

    /**
     * Note that BaseActivity.onCreate(Bundle savedInstanceState) should not be called directly
     * because it could be a long-running operation. Instead built-in doOnCreate is called
     * when AppInitManager is initialized. Otherwise this method starts the init activity
     * created by AppInitManager.createInitIntent() and finishes this one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        logActivityLifecycleMethodCall("onCreate", "hasSavedInstance="
                + (savedInstanceState != null));

        // see {@link onResumeFragments} documentation for more details
        m_allowFragmentTransactions = true;
        m_doOnCreateCalled = false;
        if (AppInitManager.getInstance().isInitialized()) {
            // init success
            updateTheme();
            doOnCreate(selectSavedInstance(savedInstanceState));
            m_doOnCreateCalled = true;
        } else {
            // null is passed so no saved state is restored into an activity that is about to
            // finish.
            super.onCreate(null);
            try {
                startActivity(AppInitManager.createInitIntent(getInitSuccessIntent(),
                        savedInstanceState));
            } catch (UnintializedMapEngineException e) {
                HereLog.wtf(LOG_TAG_MAP_INIT_EXCEPTION,
                        "current activity: " + getLocalClassName()
                        + "calling activity:" + getCallingActivityName(), e);
            }
            try {
                finish();
            } catch (final UnintializedMapEngineException e) {
                String bundle = "empty bundle ";
                if (getIntent().getExtras() != null) {
                    bundle = getIntent().getExtras().toString();
                }

                HereLog.wtf(LOG_TAG_MAP_INIT_EXCEPTION,
                        "Finish() crashed an app: " + e.getMessage()
                        + " current activity: " + getLocalClassName()
                        + " bundle contains: " + bundle
                        + "calling activity:" + getCallingActivityName(), e);

                // do not repeat crash
                getIntent().replaceExtras(new Bundle());
                finish();
            }
        }
    }

    private String getCallingActivityName() {
        return getCallingActivity() == null
                ? "noCallingActivity"
                : getCallingActivity().getClassName();
    }

    /**
     * Sets the content view of an activity.
     * @param layoutResID The identifier for the content resource to be inflated.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The theme must be applied before inflation for the inflated views to pick it up.
        updateTheme();
        super.setContentView(layoutResID);
        // Read into a local so that clearing the static field concurrently cannot cause a null
        // call between the check and the call.
        ContentViewListener listener = s_contentViewListener;
        if (listener != null) {
            listener.onSetContentView(this);
        }
    }

    /**
     * Sets the content view of an activity.
     * @param view The view to place in content area of activity.
     */
    @Override
    public void setContentView(View view) {
        updateTheme();
        super.setContentView(view);
    }

    /**
     * The method is intended for overriding in subclasses.
     */
    public void doOnConfigurationChanged(Configuration newConfig) {}

    /**
     * Sets the content view of an activity.
     * @param view The view to place in content area of activity.
     * @param params The view parameters.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        updateTheme();
        super.setContentView(view, params);
    }

    /**
     * Gets the device's display metrics.
     * @return The device's DisplayMetrics.
     * The value is stored as a class member and refreshed on configuration changes.
     */
    public DisplayMetrics getDisplayMetrics() {
        return m_displayMetrics;
    }

    /**
     * @return true if the activity is displayed in landscape mode.
     */
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Show a fragment without exceptions by {@link #isFragmentTransactionsAllowed()}.
     *
     * @param fragment fragment to show.
     * @param tag {@link FragmentTransaction#add(Fragment, String)}.
     * @return true if the fragment transaction was committed, false otherwise.
     */
    public boolean showFragmentSafely(@NonNull final Fragment fragment, final String tag) {
        boolean transactionSuccessful = false;
        if (isFragmentTransactionsAllowed()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, tag);
            transaction.commit();
            transactionSuccessful = true;
        }
        return transactionSuccessful;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before initialization doOnCreate never ran and the activity is finishing, so no metrics
        // refresh or subclass hook happens.
        if (AppInitManager.getInstance().isInitialized()) {
            m_displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(m_displayMetrics);
            doOnConfigurationChanged(newConfig);
        }
    }

    /**
     * m_handler is created in doOnCreate, so post, postDelayed and removeCallbacks work only after
     * that.
     */
    public void post(Runnable runnable) {
        m_handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        m_handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        m_handler.removeCallbacks(runnable);
    }

    /**
     * Modifies and returns the activity's own intent. Example: NEW_TASK|CLEAR_TOP becomes
     * CLEAR_TOP|FORWARD_RESULT, so a result passes through the init activity back to the original
     * caller.
     */
    private Intent getInitSuccessIntent() {
        Intent startupIntent = getIntent();

        int flagsRemoved = Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;

        final int flagsAdded = Intent.FLAG_ACTIVITY_FORWARD_RESULT;

        int flags = (startupIntent.getFlags()
                // remove flags not needed for the initial forwarding, if they are set
                & ~flagsRemoved & ~flagsAdded)
                // add that flag
                | flagsAdded;

        startupIntent.setFlags(flags);
        return startupIntent;
    }

    /**
     * Searches for savedInstance in intent or uses it as is.
     * @param savedInstanceState Saved instance state coming to activity onCreate.
     * @return savedInstance parameter or retrieved from intent savedInstanceState.
     */
    @Nullable
    private Bundle selectSavedInstance(@Nullable Bundle savedInstanceState) {
        // State stashed in the intent by AppInitManager takes precedence over the system bundle.
        // It is removed on read, so a second call falls back to savedInstanceState.
        Bundle ret = savedInstanceState;
        Intent startupIntent = getIntent();

        if (startupIntent != null) {
            Bundle savedState = AppInitManager.getAndRemoveSavedInstanceState(startupIntent);
            // don't replace valid savedInstanceState with nulls
            ret = (savedState != null) ? savedState : savedInstanceState;
        }

        return ret;
    }

    private void updateTheme() {
        int styleId = getThemeStyleId();
        // A style id of 0 leaves the current theme and m_themeResourceId unchanged.
        if (styleId != 0) {
            m_themeResourceId = styleId;
            setTheme(m_themeResourceId);
        }
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        // Each concrete subclass reports under its own simple class name.
        return getClass().getSimpleName();
    }

    @Nullable
    public ViewGroup getRootView() {
        // Returns the first child of the content frame, or null if no content view has been set.
        return (ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
    }

}

package com.here.components.states;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsName;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.utils.LRUList;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.TransitionStyle;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * A state hosted and driven by a StatefulActivity, with its own lifecycle similar to an Activity.
 */
public abstract class ActivityState implements AnalyticsName {
    public static final String LOG_TAG = ActivityState.class.getSimpleName();

    public static final boolean DEBUG = false;

    public static final String KEY_PREFIX = ActivityState.class.getName();

    public static final String KEY_SOURCE_REQUEST_CODE =
            KEY_PREFIX + ".SOURCE_REQUEST_CODE";
    public static final String KEY_TARGET_REQUEST_CODE =
            KEY_PREFIX + ".TARGET_REQUEST_CODE";
    public static final String KEY_WAITING_FOR_RESULT =
            KEY_PREFIX + ".WAITING_FOR_RESULT";
    public static final String KEY_STARTED_FOR_RESULT =
            KEY_PREFIX + ".STARTED_FOR_RESULT";
    public static final String KEY_RESULT =
            KEY_PREFIX + ".RESULT";

    @NonNull
    public final StatefulActivity m_activity;

    /**
     * -1 is the value used while no request code has been set.
     */
    public int m_targetRequestCode = -1;

    public int m_sourceRequestCode = -1;

    public boolean m_waitingForResult;

    public boolean m_startedForResult;

    @Nullable
    public StateResult m_stateResult;

    @Nullable
    public StateBundle m_stateBundle;

    @Nullable
    public StateListener m_stateListener;

    public StateIntent m_stateIntent;

    @NonNull
    public LifeCycleState m_lifeCycleState = LifeCycleState.IDLE;

    public StateChangeData m_startData;

    @Nullable
    public StateViewContainer m_registeredView;

    @NonNull
    public final HashSet<Integer> m_cachedLayoutIds = new HashSet<>();

    public int m_orientation;

    public boolean m_isShown;

    public boolean m_isHiddenByNewState;

    public boolean m_isAboutToPop;

    public boolean m_modifiable;

    public boolean m_keepScreenOn;

    public static final int LOG_MAX_LIFECYCLE_EVENTS = 10;

    // Always cut the oldest lifecycle events
    @NonNull
    public final LRUList<String> m_lifecycleEvents = new LRUList<>(LOG_MAX_LIFECYCLE_EVENTS);

    // Only used for detecting super() not called by this state in on* methods
    public boolean m_superCalled;

    public boolean m_isDoomed;

    public enum LifeCycleState {
        IDLE,
        CREATED,
        STARTED,
        RESUMED,
    }

    /** Reason for changing the lifecycle state
     */
    public enum LifecycleStateChangeReason {
        STATE_CREATED,
        STATE_CHANGE,
        STATE_CHANGE_TRANSITION_END,
        SCREEN_ROTATION,
        ACTIVITY_STATE_CHANGE,
        STATE_RESTORED_FROM_BUNDLE,
        STATE_CORRECTED_ON_ERROR // The state was forced to go to this lifecycleState due to error
    }

    public ActivityState(@NonNull StatefulActivity activity) {
        m_activity = activity;
        // The first logged event is always IDLE with STATE_CREATED, so the event list shows where
        // the state began.
        setLifecycleState(LifeCycleState.IDLE, LifecycleStateChangeReason.STATE_CREATED);
    }

    public void setIsHiddenByNewState(boolean isHiddenByNewState) {
        m_isHiddenByNewState = isHiddenByNewState;
    }

    public boolean isHiddenByNewState() {
        return m_isHiddenByNewState;
    }

    public boolean isStartedForResult() {
        return m_startedForResult;
    }

    /**
     * @return true if the state was paused by a state change without being hidden by a new state,
     * i.e. it is being popped
     */
    public boolean isAboutToPop() {
        return m_isAboutToPop;
    }

    public boolean getKeepScreenOn() {
        return m_keepScreenOn;
    }

    /**
     * setKeepScreenOn
     * @param keepScreenOn true, if the screen should stay on while this state is shown.
     */
    public void setKeepScreenOn(boolean keepScreenOn) {
        m_keepScreenOn = keepScreenOn;
    }

    public boolean isResumed() {
        return LifeCycleState.RESUMED.equals(m_lifeCycleState);
    }

    @Nullable
    public StateBundle getSavedInstanceState() {
        return m_stateBundle;
    }

    @Nullable
    public StateBundle takeSavedInstanceState() {
        StateBundle stateBundle = m_stateBundle;
        // Clearing the bundle hands it to the caller once; a second call returns null.
        m_stateBundle = null;
        return stateBundle;
    }

    public StateIntent getStateIntent() {
        return m_stateIntent;
    }

    /**
     * Get the current lifecycle state of this ActivityState
     * @return The current LifeCycleState value, which is either CREATED, STARTED,RESUMED, IDLE
     */
    @NonNull
    public LifeCycleState getLifecycleState() {
        return m_lifeCycleState;
    }

    /* ############################################################################################
     * Callbacks from Activity
     * ############################################################################################
     */

    /**
     * Saves the request codes, the result flags and the pending result into the bundle.
     * Subclasses must call super.
     * @param outState The bundle to write to.
     */
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        m_superCalled = true;
        Bundle bundle = outState.getBundle();
        bundle.putInt(KEY_SOURCE_REQUEST_CODE, m_sourceRequestCode);
        bundle.putInt(KEY_TARGET_REQUEST_CODE, m_targetRequestCode);
        bundle.putBoolean(KEY_WAITING_FOR_RESULT, m_waitingForResult);
        bundle.putBoolean(KEY_STARTED_FOR_RESULT, m_startedForResult);
        bundle.putParcelable(KEY_RESULT, m_stateResult);
        if (m_stateListener != null) {
            m_stateListener.onSaveInstanceState(this, outState);
        }
    }

    /**
     * Stores the result that is delivered to the receiving state.
     */
    public void setResult(int resultCode, @Nullable Intent data) {
        m_stateResult = new StateResult(resultCode, data);
    }

    /**
     * Returns the stored result and clears it.
     * @return The stored result or null.
     */
    @Nullable
    public StateResult takeResult() {
        StateResult result = m_stateResult;
        // The result is handed over once and cleared, while peekResult() leaves it in place.
        m_stateResult = null;
        return result;
    }

    public final void removeDialog(int id) {
        m_activity.removeDialog(id);
    }

    public final void showDialog(int id) {
        m_activity.showDialog(id);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the menu key is handled, and only while a listener is set; every other key, and the
        // menu key without a listener, returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                StateListener stateListener = m_stateListener;
                if (stateListener != null) {
                    stateListener.onMenuKeyPressed(this);
                    return true;
                }
        }
        return false;
    }

    public void onCreate() {
        m_superCalled = true;
    }

    public void onDestroy() {
        m_superCalled = true;
    }

    public void onPause() {
        m_superCalled = true;
    }

    public boolean onResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    public void onResume() {
        m_superCalled = true;
    }

    public void onPostResume() {
        m_superCalled = true;
    }

    public void onResumeFragments() {
    }

    public void onStart() {
        m_superCalled = true;
    }

    public void onStop() {
        m_superCalled = true;
    }

    public void onHide(@NonNull TransitionStyle animation, @Nullable Class<? extends ActivityState> showStateClass) {
        m_superCalled = true;
    }

    public void onShow(@NonNull TransitionStyle animation, @Nullable Class<? extends ActivityState> hideStateClass) {
        m_superCalled = true;
    }

    /**
     * Lets the listener, then this state, then the listener again handle a back press.
     * @return true if the back press was handled
     */
    public final boolean onBackPress() {
        // The listener gets the first and the last chance: onAboutToBackPress() can pre-empt the
        // state, and onBackPressed() only sees presses the state left unhandled.
        boolean handled = m_stateListener != null && m_stateListener.onAboutToBackPress(this);
        if (!handled) {
            handled = onBackPressed();
            if (!handled && m_stateListener != null) {
                handled = m_stateListener.onBackPressed(this);
            }
        }
        return handled;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        return;
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Restores the request codes, the result flags and the pending result from the bundle.
     * Subclasses must call super.
     * @param bundle The bundle to read from.
     */
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        m_superCalled = true;
        Bundle innerBundle = bundle.getBundle();
        // Bundle.getInt() and getBoolean() return 0 and false for a missing key, not the -1
        // defaults of the request code fields.
        m_sourceRequestCode = innerBundle.getInt(KEY_SOURCE_REQUEST_CODE);
        m_targetRequestCode = innerBundle.getInt(KEY_TARGET_REQUEST_CODE);
        m_waitingForResult = innerBundle.getBoolean(KEY_WAITING_FOR_RESULT);
        m_startedForResult = innerBundle.getBoolean(KEY_STARTED_FOR_RESULT);
        // The result is restored even when it was saved as null, so a restore always overwrites
        // any result set before it.
        m_stateResult = innerBundle.getParcelable(KEY_RESULT);
        if (m_stateListener != null) {
            m_stateListener.onRestoreInstanceState(this, bundle);
        }
    }

    public Dialog onCreateDialog(int id, Bundle bundle) {
        return null;
    }

    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        return;
    }

    /* ############################################################################################
     * AnalyticsName interface
     * ############################################################################################
     */

    @NonNull
    @Override
    public String getAnalyticsName() {
        return getClass().getSimpleName();
    }

    /* ############################################################################################
     * Methods for interacting with activity from this state
     * ############################################################################################
     */

    /**
     *  Close this state.
     */
    public void popState() {
        m_activity.popState();
    }

    /**
     * Start new state
     */
    public void start(@NonNull StateIntent stateIntent) {
        m_activity.start(stateIntent);
    }

    /**
     * Delegates to StatefulActivity.getString(int)
     * @param id
     * @return
     */
    public final String getString(int id) {
        return m_activity.getString(id);
    }

    /**
     * Delegates to StatefulActivity.getString(int, Object...)
     * @param id
     * @param formatArgs
     * @return
     */
    public final String getString(int id, Object... formatArgs) {
        return m_activity.getString(id, formatArgs);
    }

    /**
     * Finishes the hosting activity.
     * @see StatefulActivity#finish()
     */
    public void finish() {
        m_activity.finish();
    }

    // ############################################################################################
    // Getters for activity properties
    // ############################################################################################

    @NonNull
    public Context getContext() {
        return m_activity;
    }

    @NonNull
    public AppCompatActivity getActivity() {
        return m_activity;
    }

    public Resources getResources() {
        return m_activity.getResources();
    }

    public FragmentManager getFragmentManager() {
        return m_activity.getSupportFragmentManager();
    }

    public Intent getIntent() {
        return m_activity.getIntent();
    }

    /** The request code this state was started for a result with; -1 if it was not. */
    public int getRequestCode() {
        return m_sourceRequestCode;
    }

    public void setTargetRequestCode(int targetRequestCode) {
        m_targetRequestCode = targetRequestCode;
    }

    public int getSourceRequestCode() {
        return m_sourceRequestCode;
    }

    public void setSourceRequestCode(int sourceRequestCode) {
        m_sourceRequestCode = sourceRequestCode;
    }

    public void setStartedForResult(boolean startedForResult) {
        m_startedForResult = startedForResult;
    }

    public boolean isWaitingForResult() {
        return m_waitingForResult;
    }

    public void setWaitingForResult(boolean waitingForResult) {
        this.m_waitingForResult = waitingForResult;
    }

    public int getAllowedOrientation() {
        // Without the developer option the state is locked to portrait; with it, the system
        // chooses the orientation.
        if (GeneralPersistentValueGroup.getInstance().DevOptionEnableLandscape.get()) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * isShown() is indicating if the state is visible
     * @return
     */
    public boolean isShown() {
        return m_isShown;
    }

    public boolean isModifiable() {
        return m_modifiable;
    }

    public StateChangeData getStartData() {
        return m_startData;
    }

    /**
     * isOrientationPortrait() returns if the Orientation of this state is portrait
     * @return
     */
    public boolean isOrientationPortrait() {
        return m_orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The state's own container is searched first, so its ids take precedence over the same ids
     * elsewhere in the activity. The cast is unchecked, so the caller's type must match the view.
     */
    public <T extends View> T findViewById(@IdRes int rootResId) {
        if (m_registeredView != null) {
            // Look in the state's own views first
            final View foundView = m_registeredView.findViewById(rootResId);
            if (foundView != null) {
                return (T) foundView;
            }
        }
        // Fall back to the activity's views
        return m_activity.findViewById(rootResId);
    }

    /**
     * Set the {@link StateIntent}.
     * Its state class must be the class of this state.
     * @param stateIntent State intent.
     */
    public void setStateIntent(@NonNull StateIntent stateIntent) {
        this.m_stateIntent = stateIntent;
        // The intent is assigned before the check, and the check throws unless the intent names
        // exactly this concrete class; a subclass or superclass does not match.
        Class intentStateClass = Preconditions.checkNotNull(m_stateIntent.getTargetStateClass());
        Preconditions.checkState(intentStateClass.equals(getClass()),
                "States are not equal: expected %s, got %s", getClass(),
                intentStateClass);
    }

    /**
     * Set a {@link StateBundle}.
     * It may only be set once.
     * If current the state already has one, calling this method has no effect.
     * @param stateBundle State bundle
     */
    public void setStateBundle(@NonNull StateBundle stateBundle) {
        // Only the first bundle is kept; takeSavedInstanceState() clears it so that a later bundle
        // can be set.
        if (m_stateBundle == null) {
            m_stateBundle = stateBundle;
        }
    }

    /**
     * Return the currently set {@link StateListener} or <code>null</code>.
     * @return <code>StateListener</code>
     */
    @Nullable
    public StateListener getStateListener() {
        return m_stateListener;
    }

    /**
     * Set a {@link StateListener}. Set to null to unregister.
     * @param stateListener State listener.
     */
    public void setStateListener(@Nullable StateListener stateListener) {
        m_stateListener = stateListener;
    }

    /**
     * A view belongs to this state only if it sits inside the registered container; null, or no
     * container, yields false.
     */
    public boolean isOwnerOfView(@Nullable View view) {
        return view != null &&
                m_registeredView != null &&
                ViewUtils.isViewInHierarchy(view, m_registeredView);
    }

    // ############################################################################################
    // Lifecycle calls made from activity
    // ############################################################################################

    /**
     * Returns the stored result without clearing it.
     * @return The stored result or null.
     */
    @Nullable
    public StateResult peekResult() {
        return m_stateResult;
    }

    /**
     * performRestoreInstanceState()
     * @param stateBundle The bundle with the data to restore.
     */
    public void performRestoreInstanceState(@NonNull StateBundle stateBundle) {
        m_superCalled = false;
        onRestoreInstanceState(stateBundle);
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onRestoreInstanceState() not called by " + this);
        }
    }

    /**
     * performSaveInstanceState()
     * @param outState The bundle to write to.
     */
    public void performSaveInstanceState(@NonNull StateBundle outState) {
        m_superCalled = false;
        onSaveInstanceState(outState);
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onSaveInstanceState() not called by " + this);
        }
    }

    /**
     * The lifecycle runs IDLE -> CREATED -> STARTED -> RESUMED and back the same way. Each
     * perform* method throws IllegalStateException unless the state is exactly one step away.
     */
    public void performResume(@NonNull LifecycleStateChangeReason reason) {
        m_isAboutToPop = false;
        boolean isResumable = m_lifeCycleState.equals(LifeCycleState.STARTED);
        if (!isResumable) {
            throw new IllegalStateException("onResume called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }
        m_modifiable = true;
        setLifecycleState(LifeCycleState.RESUMED, reason);

        // This runs after the state is RESUMED and before onResume(), so every cached layout is
        // back inside this state's container before the subclass touches its views.
        restoreCachedViewOwnership();

        // Every perform* method follows the same pattern: clear m_superCalled, call the hook, then
        // throw if the base hook, which alone sets the flag, was never reached through super.
        m_superCalled = false;
        onResume();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onResume() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onResume(this);
        }
    }

    /**
     * Informs the resumed state that its resume has completed.
     */
    public void performPostResume() {
        boolean isPostResumed = m_lifeCycleState.equals(LifeCycleState.RESUMED);
        if (!isPostResumed) {
            throw new IllegalStateException("onPostResume called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }
        m_superCalled = false;
        onPostResume();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onPostResume() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onPostResume(this);
        }
    }

    public void performCreate(@NonNull LifecycleStateChangeReason reason) {
        m_isAboutToPop = false;
        boolean isInitializable = m_lifeCycleState.equals(LifeCycleState.IDLE);
        if (!isInitializable) {
            throw new IllegalStateException("onCreate called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }
        m_modifiable = true;
        setLifecycleState(LifeCycleState.CREATED, reason);
        // The orientation is captured once at create. isOrientationPortrait() and toString()
        // report that value even after a rotation, until the state is created again.
        this.m_orientation = m_activity.getResources().getConfiguration().orientation;
        m_superCalled = false;
        onCreate();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onCreate() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onCreate(this);
        }
    }

    /**
     * The onStart callback is done while the state is not yet shown
     * @param startData
     * @param reason
     */
    public void performStart(@NonNull StateChangeData startData, @NonNull LifecycleStateChangeReason reason) {
        m_isAboutToPop = false;

        boolean isStartable = m_lifeCycleState.equals(LifeCycleState.CREATED);
        if (!isStartable) {
            throw new IllegalStateException("onStart called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }
        m_modifiable = true;
        setLifecycleState(LifeCycleState.STARTED, reason);
        // A started state is not yet shown; performShow() sets m_isShown once the state has been
        // resumed.
        m_isShown = false;
        m_startData = startData;
        // The analytics event fires on every start, not only on the first create.
        Analytics.onActivityStateChange(getAnalyticsName());

        if (null != m_registeredView) {
            m_registeredView.setVisibility(View.VISIBLE);
        }

        m_superCalled = false;
        onStart();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onStart() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onStart(this);
        }
    }

    /**
     * Marks the resumed state as shown, applies the keep-screen-on setting, enables the state's
     * views and calls onShow(). Does nothing if the state is already shown.
     *
     * @param animation how the state should be shown.
     * @param hideStateClass The state that is hidden.
     */
    public void performShow(@NonNull TransitionStyle animation, @Nullable ActivityState hideStateClass) {
        boolean showable = m_lifeCycleState.equals(LifeCycleState.RESUMED);
        if (!showable) {
            throw new IllegalStateException("onShow called while in illegal state "
                    + m_lifeCycleState);
        }

        // Showing is idempotent: a second call on a shown state returns before onShow() or the
        // listener run again.
        if (m_isShown) {
            return;
        }

        m_isShown = true;
        m_modifiable = true;
        // FLAG_KEEP_SCREEN_ON is set on the whole activity window, so the shown state decides it
        // every time it is shown; the flag is cleared when the state does not want it.
        if (m_keepScreenOn) {
            m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            m_activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (null != m_registeredView) {
            m_registeredView.setEnabled(true);
        }

        m_superCalled = false;
        // onShow() receives only the concrete class of the hidden state, while the listener below
        // receives the state object itself.
        Class<? extends ActivityState> hideStateClazz = hideStateClass != null ? hideStateClass.getClass() : null;
        onShow(animation, hideStateClazz);
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onShow() not called by " + this);
        }
        // Check m_stateListener etc again in case onShow() has changed the listener, the shown flag
        // or the lifecycle state.
        if (m_stateListener != null && m_isShown && m_lifeCycleState == LifeCycleState.RESUMED) {
            Preconditions.checkNotNull(animation);
            m_stateListener.onShow(this, animation, hideStateClass);
        }
    }

    /**
     * Forwards the fragment resume to the resumed state and its listener.
     */
    public void performResumeFragments() {
        boolean performable = m_lifeCycleState.equals(LifeCycleState.RESUMED);
        if (!performable) {
            throw new IllegalStateException("performResumeFragments called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }

        onResumeFragments();
        if (m_stateListener != null) {
            m_stateListener.onResumeFragments(this);
        }
    }

    /**
     * Moves the resumed state back to STARTED, saves its instance state and calls onPause().
     * @see ActivityState#performResume(LifecycleStateChangeReason)
     * @param reason
     */
    public void performPause(@NonNull LifecycleStateChangeReason reason) {
        boolean pauseable = m_lifeCycleState.equals(LifeCycleState.RESUMED);
        if (!pauseable) {
            throw new IllegalStateException("onPause called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }

        setLifecycleState(LifeCycleState.STARTED, reason);

        // Determine if the state is popping (with a popState() call)
        m_isAboutToPop = reason == LifecycleStateChangeReason.STATE_CHANGE ? !m_isHiddenByNewState : false;

        m_isShown = false;
        m_modifiable = false;

        // Each pause writes a fresh bundle that replaces any held one, unlike setStateBundle(),
        // which keeps the first. onSaveInstanceState() is called directly here, so the super check
        // of performSaveInstanceState() does not run.
        StateBundle stateBundle = new StateBundle();
        onSaveInstanceState(stateBundle);
        m_stateBundle = stateBundle;

        m_superCalled = false;
        onPause();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onPause() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onPause(this);
        }
    }

    /**
     * Moves the started state back to CREATED, hides its views and calls onStop().
     */
    public void performStop(@NonNull LifecycleStateChangeReason reason) {
        boolean isStoppable = m_lifeCycleState.equals(LifeCycleState.STARTED);
        if (!isStoppable) {
            throw new IllegalStateException("onStop called while in illegal state "
                    + m_lifeCycleState + " for state " + this);
        }

        m_modifiable = false;
        setLifecycleState(LifeCycleState.CREATED, reason);

        // A stopped state keeps its container but hides it with GONE; performStart() makes it
        // VISIBLE again.
        if (null != m_registeredView) {
            m_registeredView.setVisibility(View.GONE);
        }

        m_superCalled = false;
        onStop();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onStop() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onStop(this);
        }
    }

    /**
     * Moves the created state back to IDLE, releases its views and calls onDestroy().
     */
    public void performDestroy(@NonNull LifecycleStateChangeReason reason) {
        // Destroying an IDLE state is a no-op, but only while no view is registered. An IDLE state
        // that still holds a view means the lifecycle was skipped, and this throws.
        boolean isDestroyable = m_lifeCycleState.equals(LifeCycleState.IDLE);
        if (isDestroyable) {
            if (m_registeredView != null) {
                throw new IllegalStateException("onDestroy called while state was IDLE,  with registered view " + m_registeredView);
            }
            return;
        }

        isDestroyable = m_lifeCycleState.equals(LifeCycleState.CREATED);
        if (!isDestroyable) {
            throw new IllegalStateException("onDestroy called while state " + this + " in illegal state "
                    + m_lifeCycleState);
        }

        // Inform ViewCache of pending clear and destroy
        m_activity.getViewCache().clearOwnershipForState(this);

        setLifecycleState(LifeCycleState.IDLE, reason);

        if (null != m_registeredView) {
            m_activity.removeViewFromParent(m_registeredView);
        }

        m_registeredView = null;
        m_modifiable = false;

        m_superCalled = false;
        onDestroy();
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onDestroy() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onDestroy(this);
        }
        // The listener is dropped after its onDestroy() callback, so it gets no more events; a
        // reused state needs a new listener.
        m_stateListener = null;
    }

    /**
     * Marks the started state as hidden, disables its views and calls onHide().
     *
     * @param animation The style used for the transition.
     * @param showState The state object that will be shown when this state is hidden.
     */
    public void performHide(@NonNull TransitionStyle animation, @Nullable ActivityState showState) {
        // Hiding needs STARTED, so a resumed state has to be paused before it can be hidden.
        boolean hideable = m_lifeCycleState.equals(LifeCycleState.STARTED);
        if (!hideable) {
            throw new IllegalStateException("onHide called while in illegal state "
                    + m_lifeCycleState);
        }
        m_isShown = false;
        m_modifiable = false;
        // Disabling the container blocks input to the hidden state's views, while they may stay
        // visible during the transition.
        if (m_registeredView != null) {
            m_registeredView.setEnabled(false);
        }

        m_superCalled = false;
        onHide(animation, showState != null ? showState.getClass() : null);
        if (!m_superCalled) {
            throw new SuperNotCalledException("super.onHide() not called by " + this);
        }
        if (m_stateListener != null) {
            m_stateListener.onHide(this, animation, showState);
        }
    }

    private void setLifecycleState(@NonNull LifeCycleState lifecycleState,
                                   @NonNull LifecycleStateChangeReason reason) {
        m_lifeCycleState = lifecycleState;
        // Every transition is logged as state plus reason, for example "RESUMED
        // (SCREEN_ROTATION)", into the bounded event list.
        m_lifecycleEvents.add(String.format("%s (%s)", lifecycleState, reason));
    }

    /**
     * Delegates to StatefulActivity#dismissDialog(int)
     */
    public final void dismissDialog(int id) {
        m_activity.dismissDialog(id);
    }

    private void restoreCachedViewOwnership() {

        ViewCache viewCache = m_activity.getViewCache();
        // Restore ownership of all cached views upon resume
        for (Integer layoutId : m_cachedLayoutIds) {
            View contentView = viewCache.obtainView(layoutId, this);
            if (null == contentView) {
                throw new IllegalStateException(
                        "The view registered earlier with layout id " + layoutId
                                + "using registerViewCached(int) was null after attempting"
                                + " to restore it in state " + this);
            }

            // Only attach the view again if it is no longer part of this state's hierarchy
            if (!isOwnerOfView(contentView)) {
                detachAndAttach(contentView);
            }

        }
    }

    /**
     * Returns a copy of the most recent lifecycle events.
     */
    public List<String> getLastLifecycleEvents() {
        // A copy is returned so callers cannot change the event list.
        return new ArrayList<>(m_lifecycleEvents);
    }

    public void setDoomed(boolean isDoomed) {
        m_isDoomed = isDoomed;
    }

    /**
     * @return true if this state has been marked as doomed
     */
    public boolean isDoomed() {
        return m_isDoomed;
    }

    /**
     * Adds the layout to this state's view container.
     * @param layoutId the layout to add
     * @return the view that was registered.
     */
    public View registerView(@LayoutRes int layoutId) {
        // Views can only be registered while m_modifiable is true. That holds between create or
        // start and pause, and between show and hide. Pause, stop, destroy and hide all clear it.
        if (!m_modifiable) {
            throw new IllegalStateException("Attempt to register a view during unmodifiable lifecycle step");
        }
        StateViewContainer rootView = obtainContainer();
        return rootView.addView(layoutId);
    }

    /**
     * Gets a view from the ViewCache if existent and attaches it to the state's container.
     * Otherwise, it inflates the view for the state's container, places it into the cache for
     * later use and attaches it to the container.
     * @param layoutId The identifier of the view to be used.
     * @return The view that was registered.
     */
    public View registerViewCached(@LayoutRes int layoutId) {
        if (!m_modifiable) {
            throw new IllegalStateException("Attempt to register a view during unmodifiable lifecycle step");
        }

        // The container is fetched first so that a fresh inflate has the right parent for its
        // layout params. attachToRoot is false because the view is cached before it is added.
        FrameLayout rootView = obtainContainer();
        ViewCache viewCache = m_activity.getViewCache();
        View contentView = viewCache.obtainView(layoutId, this);

        if (contentView != null) {
            detachAndAttach(contentView);
        } else {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, rootView, false);
            viewCache.put(layoutId, Preconditions.checkNotNull(contentView), this);
            // attach the view to state
            rootView.addView(contentView);
        }
        // Because this is a set, registering the same layout twice keeps one entry, and
        // restoreCachedViewOwnership() reattaches it once.
        m_cachedLayoutIds.add(layoutId);

        return contentView;
    }

    /**
     * Detaches a view from its parent if possible and attaches it to the state containers root
     * view (parent).
     * @param contentView
     */
    private void detachAndAttach(final View contentView) {
        // Android throws if a view that still has a parent is added to another group, so a cached
        // view has to leave its old parent first.
        final ViewParent oldParent = contentView.getParent();
        // detach it first, if possible
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(contentView);
        }
        obtainContainer().addView(contentView);
    }

    /**
     * Returns this state's view container if it is attached to the given root view, otherwise null.
     *
     * @param rootView The desired parent for the view container that holds all of the registered
     *                 client views of this state.
     */
    private StateViewContainer getContainerForRoot(final ViewGroup rootView) {
        // A container is reused only while its parent is the activity's current root view.
        // Otherwise a new container is created and registered, and it replaces m_registeredView.
        if (m_registeredView == null || m_registeredView.getParent() == null
                || !m_registeredView.getParent().equals(rootView)) {
            return null;
        }

        return m_registeredView;
    }

    @NonNull
    private StateViewContainer obtainContainer() {
        ViewGroup rootView = m_activity.getRootViewGroup();
        StateViewContainer container = getContainerForRoot(rootView);

        if (container == null) {
            container = new StateViewContainer(getContext());
            m_activity.addStateView(this, container);
            m_registeredView = container;
        }
        return container;
    }

    /**
     * create result intent with stored callback state type
     */
    @NonNull
    public final StateIntent createResultIntent() {
        // A result intent can only be built when the intent that started this state named a
        // callback state; otherwise this throws.
        Class callbackState = getStateIntent().getCallbackState();
        if (callbackState == null) {
            throw new RuntimeException("Can't create result intent, callback state not found");
        }
        return new StateIntent(callbackState).addStateFlags(256);
    }

    @Override
    public String toString() {
        String sourceOrientation;
        switch (m_orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                sourceOrientation = "portrait";
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                sourceOrientation = "landscape";
                break;
            default:
                sourceOrientation = String.valueOf(m_orientation);
                break;
        }

        // Locale.US keeps the text the same on every device locale.
        return super.toString() +
                String.format(Locale.US, "{ LifeCycleState=%s, StateChangeData={ %s }, orientation=%s, " +
                                "isShown=%s, isHiddenByNewState=%s }",
                        m_lifeCycleState,
                        m_startData,
                        sourceOrientation,
                        m_isShown,
                        m_isHiddenByNewState);
    }
}

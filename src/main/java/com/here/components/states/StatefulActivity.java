package com.here.components.states;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.here.components.core.HereIntent;
import com.here.components.widget.HereSideMenuActivityContainer;

import com.here.components.core.BaseActivity;

import com.here.components.states.ActivityState.LifecycleStateChangeReason;

import com.here.components.states.StateListener;
import com.here.components.states.StateNotFoundException;

import com.here.components.states.StateStack;

import com.here.utils.Preconditions;
import com.here.components.widget.HereDrawerScalingAnimator;
import com.here.components.widget.CalledFromWrongThreadException;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.AbstractHereDrawerAnimator;
import com.here.components.widget.DrawerState;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity that hosts a stack of states. States are registered using registerState().
 *
 * The first state is pushed to the stack in onStart(), and it is the state defined by the
 * intent used to start the activity. Activity lifecycle events, results and input are relayed
 * to the current state.
 */
public abstract class StatefulActivity extends BaseActivity {
    public static final String TAG = StatefulActivity.class.getSimpleName();
    public static final String CLASS_NAME = StatefulActivity.class.getName();
    public static final String EXTRA_STATE_CREATED = CLASS_NAME + ".STATE_CREATED";
    /**
     * Static, so values that cannot be parcelled survive activity recreation within the same
     * process. Entries are removed when restored.
     */
    public static final Map<String, HashMap<String, Object>> savedBundleStore =
            new HashMap<>();
    public static volatile boolean slowStateLoggingEnabled = true;
    /**
     * Only incremented, so store keys stay unique for the process's lifetime.
     */
    public static int nextBundleStoreId = 0;

    public final HashMap<Class<? extends ActivityState>, RegisteredState> registeredStates =
            new HashMap<>();

    // Map of state class names for faster lookups
    public final HashMap<String, Class<? extends ActivityState>> stateClassesByName = new HashMap<>();

    public final CopyOnWriteArrayList<StatefulActivityListener> listeners = new CopyOnWriteArrayList<>();
    public final StateStack stateStack = new StateStack();
    @NonNull
    public final ViewCache viewCache = new ViewCache();

    public boolean activityResultReceived;
    public Bundle savedInstanceState;
    public ActivityState currentState;
    public ActivityState viewOwnerState;
    public Thread mainThread;
    public Runnable transitionEndRunnable;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ActivityState previousState;
    public int strictModeFlags;
    public boolean stateCallbackCalled;
    public boolean changingState;

    /**
     * Root view group of the state machine.
     */
    public ViewGroup rootViewGroup = null;
    public boolean stateChangeOngoing = false;
    public StateIntent startIntent;
    @Nullable
    public StateResult pendingResult;
    public int pendingResultCode;
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;
    public long slowStateThresholdMs = 250L;
    public boolean orientationChanging = false;

    /**
     * Logs slow state transition as an error if applicable.
     *
     * @param entry the stack entry
     */
    public final void logSlowState(StateEntry entry) {
        String msg = String.format(
                Locale.US,
                "Slow state:%n%s%ntook %d msec to start",
                entry.m_intent.getTargetStateString(),
                entry.m_startupTime);

        // Only transitions longer than slowStateThresholdMs (250 ms by default) are logged. A
        // toast appears too when strict-mode bit 0x8 is set.
        if (entry.m_startupTime > slowStateThresholdMs) {
            Log.e(TAG, msg);

            if (0 != (strictModeFlags & 0x8)) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Call this method to set which states should be registered as a singleInstanceState in order
     * to prevent multiple instances of them to exist on the state stack simultaneously.
     *
     * @param stateClass class of the state to be set
     */
    public void addStrictModeSingleInstanceState(@NonNull Class<? extends ActivityState> stateClass) {
        // Adding a class twice has no effect. With strict-mode bit 1 set, existing duplicates on
        // the stack are dumped and throw.
        stateStack.addStrictModeSingleInstanceState(stateClass);
    }

    /**
     * Direction of a state change.
     */
    public enum StateDirection {
        /**
         * Forward transition to a new state.
         */
        FORWARD,
        /**
         * Backward transition to a state lower in the stack.
         */
        BACKWARD,
    }

    /**
     * Called when the activity is created.
     */
    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        // save this activity's main thread
        mainThread = Thread.currentThread();

        updateStateIntent(getIntent());

        if (savedInstanceState != null) {
            // Custom Parcelable classes in the bundle need the app class loader to unmarshal.
            savedInstanceState.setClassLoader(getClassLoader());
        }

        this.savedInstanceState = savedInstanceState;
        lastOrientation = getResources().getConfiguration().orientation;
    }

    /**
     * Called when the activity is resumed and made visible for the user.
     */
    public void doOnResume() {
    }

    /**
     * Searches states with matching desired intent.
     *
     * @param intent intent to be set
     */
    public void updateStateIntent(Intent intent) {
        startIntent = new StateIntent(intent);
        setIntent(startIntent);

        // Only an intent without a target is resolved by action. If the current state is already
        // an instance of the target, it receives the new intent.
        if (startIntent.getTargetStateClass() == null) {
            Class<? extends ActivityState> stateClass = findStateClassForIntent(startIntent);
            if (stateClass != null) {
                startIntent.targetStateClass = stateClass;
                // Update the extra
                startIntent.putExtra("com.here.intent.extra.TARGET_STATE", stateClass.getName());
            }
        }

        Class targetStateClass = startIntent.getTargetStateClass();
        if (targetStateClass != null && targetStateClass.isInstance(currentState)) {
            currentState.setStateIntent(startIntent);
        }
    }

    public final StateEntry resolveStateEntry(@NonNull StateIntent intent) {
        StateEntry stackEntry = null;

        Class<? extends ActivityState> stateClass = intent.getTargetStateClass();
        // An intent that already names a target class is tried directly. If that class is not
        // registered, a registration whose matcher names the same class is looked for, then one
        // that names a superclass.
        if (stateClass != null && intent.getComponent() == null) {
            // This intent has already been resolved so we can reuse it
            try {
                stackEntry = createStateEntry(intent);
            } catch (StateNotFoundException e) {
                Class<? extends ActivityState> altStateClass = findStateClass(stateClass, false);
                if (altStateClass == null) {
                    altStateClass = findStateClass(stateClass, true);
                }

                if (altStateClass != null) {
                    intent.targetStateClass = altStateClass;
                    intent.putExtra("com.here.intent.extra.TARGET_STATE", altStateClass.getName());
                    stackEntry = createStateEntry(intent);
                }
            }
        } else if (intent.getComponent() != null) {
            // Intents that name a component are not resolved to states. start() runs them as
            // activities.
            return null;
        }

        // Last resort: match by action and categories. The intent's target extra is rewritten so a
        // saved stack restores to the same class.
        if (stackEntry == null) {
            stateClass = findStateClassForIntent(intent);
            if (stateClass != null) {
                intent.targetStateClass = stateClass;
                intent.putExtra("com.here.intent.extra.TARGET_STATE", stateClass.getName());
                stackEntry = createStateEntry(intent);
            }
        }

        return stackEntry;
    }

    public StateEntry createStateFromStartIntent() {
        // Each start intent creates states only once. onNewIntent() clears the marker so a new
        // intent is used again.
        if (startIntent == null || startIntent.getBooleanExtra(EXTRA_STATE_CREATED, false)) {
            // Null intent or has already been opened states from this intent
            return null;
        }

        // Use this intent only once
        startIntent.putExtra(EXTRA_STATE_CREATED, true);

        HereIntent.IntentSource intentSource = startIntent.getIntentSource();
        // Intents with bit 0x100000 set are treated as in-car. They are used here only when
        // internal and without state flag 0x800.
        boolean inCar = (startIntent.getFlags() & 0x100000) != 0;

        if (intentSource != HereIntent.IntentSource.INTERNAL && inCar) {
            return null;
        }

        if (inCar && ((startIntent.getStateFlags() & 0x800) != 0
                || intentSource != HereIntent.IntentSource.INTERNAL)) {
            return null;
        }

        StateIntent intent = startIntent;
        // Clear the stack above an existing route planner state instead of adding another one
        String targetState = intent.getTargetStateString();
        // 256 is 0x100, the clear-top bit. If a route planner state is already stacked,
        // createStateEntry() pops back to it and reuses it instead of stacking another.
        if ("com.here.app.states.routeplanner.HereRoutePlannerState".equals(targetState)) {
            for (StateEntry stateStackEntry : stateStack) {
                if (targetState.equals(stateStackEntry.m_intent.getTargetStateString())) {
                    intent.addStateFlags(256);
                }
            }
        }

        // The component is cleared so resolveStateEntry() resolves to a state instead of returning
        // null for an explicit activity intent.
        intent.setComponent(null);

        StateEntry stackEntry = resolveStateEntry(intent);

        // Check that the intent really resolves to the same state it was pointing to
        if (stackEntry != null) {
            // The resolved state must be exactly the intent's target class, not a subclass.
            Preconditions.checkState(stackEntry.m_instance.getClass().equals(
                    intent.getTargetStateClass()));

            stackEntry.m_instance.setStateIntent(intent);
            return stackEntry;
        }

        return null;
    }

    /**
     * Called when the configuration changed. All states are destroyed and recreated in the order
     * they are placed in the state stack.
     *
     * @param configuration the new configuration
     */
    @Override
    public void doOnConfigurationChanged(Configuration configuration) {
        super.doOnConfigurationChanged(configuration);

        int oldOrientation = lastOrientation;
        lastOrientation = configuration.orientation;
        // True only when the orientation really differs. Other configuration changes also reload
        // states but report false.
        orientationChanging = oldOrientation != lastOrientation;

        // A pending transition is finished first so previousState is stopped and
        // stateChangeOngoing is false before the reload starts.
        forceFinishStateTransition();

        // A call from another thread is only reported. The reload still goes ahead.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            CalledFromWrongThreadException ex = new CalledFromWrongThreadException(
                    "Only the main thread can change configuration. Main thread=" + mainThread
                    + ", current=" + Thread.currentThread());
            Log.wtf(TAG, "Called from wrong thread", ex);
        }

        if (stateChangeOngoing) {
            Log.e(TAG, "reloadStates: ignored; a state change is still ongoing");
        } else {
            stateChangeOngoing = true;

            onAboutToReloadStates();

            // Indexed by stack position. The current state's slot stays null because its data is
            // restored directly below.
            final StateBundle[] savedStates = new StateBundle[stateStack.size()];

            // Destroy all states except the current one.
            for (int i = 0; i < getStackSize(); ++i) {
                ActivityState state = stateStack.get(i).m_instance;
                Preconditions.checkNotNull(state);

                // The current state is skipped here and torn down after all the others, in reverse
                // lifecycle order: pause, save, stop, destroy.
                if (state == currentState) {
                    continue;
                }

                StateBundle savedStateData = saveStateData(state);
                if (savedStateData != null) {
                    savedStates[i] = savedStateData;
                }

                // Only created states are destroyed. Each must end IDLE, which the second loop
                // asserts.
                if (state.m_lifeCycleState.ordinal() > ActivityState.LifeCycleState.IDLE.ordinal()) {
                    state.performDestroy(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
                }
            }

            // Destroy current state separately, after other states.
            if (null != currentState) {
                // The lifecycle before teardown is remembered so the state can be brought back
                // exactly to it. For example, RESUMED becomes create, start, resume; CREATED
                // becomes create only.
                ActivityState.LifeCycleState lifecycleState = currentState.m_lifeCycleState;

                if (lifecycleState == ActivityState.LifeCycleState.RESUMED) {
                    currentState.performPause(LifecycleStateChangeReason.SCREEN_ROTATION);
                }

                StateBundle savedStateData = currentState.takeSavedInstanceState();

                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.STARTED) {
                    currentState.performStop(LifecycleStateChangeReason.SCREEN_ROTATION);
                }

                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.CREATED) {
                    currentState.performDestroy(LifecycleStateChangeReason.SCREEN_ROTATION);
                }

                // Views are removed only after every state is destroyed, so states can still reach
                // their views during teardown.
                onReloadStatesAllStatesDestroyed();
                final ViewGroup viewGroup = getRootViewGroup();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }

                // Create
                if (lifecycleState.ordinal() >= ActivityState.LifeCycleState.CREATED.ordinal()) {
                    currentState.performCreate(LifecycleStateChangeReason.SCREEN_ROTATION);
                }

                if (savedStateData != null) {
                    // superCalled is reset so the check can detect an override of
                    // onRestoreInstanceState() that does not call super.
                    currentState.m_superCalled = false;
                    currentState.onRestoreInstanceState(savedStateData);
                    if (!currentState.m_superCalled) {
                        throw new SuperNotCalledException(
                                "super.onRestoreInstanceState() not called by " + currentState);
                    }
                }

                // Start
                if (lifecycleState.ordinal() >= ActivityState.LifeCycleState.STARTED.ordinal()) {
                    StateChangeData args = new StateChangeData();
                    args.m_isStateReload = true;
                    currentState.performStart(args, LifecycleStateChangeReason.SCREEN_ROTATION);
                }

                // Resume
                if (lifecycleState.ordinal() >= ActivityState.LifeCycleState.RESUMED.ordinal()) {
                    currentState.performResume(LifecycleStateChangeReason.SCREEN_ROTATION);
                    currentState.performPostResume();

                    final ViewGroup root = getRootViewGroup();
                    if (root != null) {
                        // stateChangeOngoing stays true until this deferred hide (with no state to
                        // hide) shows the state and ends the transition.
                        hideAfterLayout(null, TransitionStyle.INSTANT);
                    }
                } else {
                    // When the state was not resumed there is nothing to show, so the flag set
                    // above is released here.
                    stateChangeOngoing = false;
                }
            } else {
                stateChangeOngoing = false;
            }

            for (int i = 0; i < getStackSize(); ++i) {
                ActivityState state = stateStack.get(i).m_instance;
                if (state == currentState) {
                    continue;
                }

                ActivityState.LifeCycleState lifecycleState = state.m_lifeCycleState;
                final ActivityState.LifeCycleState idleState = ActivityState.LifeCycleState.IDLE;
                if (lifecycleState != idleState) {
                    throw new AssertionError(
                            "reloadStates: internal error: lifeCycleState must be IDLE for state "
                            + state);
                }

                // States other than the current one are recreated only up to CREATED and stay
                // invisible. Their saved data is attached for when they are started again.
                checkLifecycleState(state, idleState);
                // Create the state, invisible for the user.
                state.performCreate(LifecycleStateChangeReason.SCREEN_ROTATION);

                final StateBundle savedStateData = savedStates[i];
                if (savedStateData != null && state.m_stateBundle == null) {
                    state.m_stateBundle = savedStateData;
                }
            }

            onStatesReloaded();

            final ViewGroup root = getRootViewGroup();
            if (root != null) {
                root.invalidate();
                root.requestLayout();
            }
        }

        // True only while the reload above runs, so isOrientationChanging() reports the rotation
        // only to code called during it.
        orientationChanging = false;
    }

    /**
     * Forces any pending state transitions to finish.
     */
    public void forceFinishStateTransition() {
        if (stateChangeOngoing) {
            hideState(previousState, TransitionStyle.INSTANT);
        }
    }

    // Called while reloading states, after all states are destroyed.
    public void onReloadStatesAllStatesDestroyed() {
    }

    /**
     * Called before states are reloaded.
     */
    public void onAboutToReloadStates() {
    }

    /**
     * Called after states are reloaded.
     */
    public void onStatesReloaded() {
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    public void doOnDestroy() {
        // Release all states in the stack
        for (StateEntry stackEntry : stateStack) {
            ActivityState state = stackEntry.m_instance;
            Preconditions.checkNotNull(state);
            // Only created states are destroyed. Every entry is released and the stack emptied
            // before super.
            if (state.m_lifeCycleState.ordinal() > ActivityState.LifeCycleState.IDLE.ordinal()) {
                checkLifecycleState(state, ActivityState.LifeCycleState.CREATED);
                state.performDestroy(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
                onStateRemoved(state);
            }

            stackEntry.destroyInstance();
        }
        stateStack.m_stack.clear();

        super.doOnDestroy();
    }

    /**
     * Called when an activity result is not consumed by the current state.
     *
     * @param requestCode request code for the result
     * @param resultCode  result code
     * @param data        optional result data
     */
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns the matcher of the specified state. Use {@link StatefulActivity#registerState} to
     * register states.
     *
     * @param stateClass the state class type
     * @return The registered matcher, or null if the specified state is not registered.
     */
    @Nullable
    public StateIntentMatcher getMatcher(@NonNull Class<? extends ActivityState> stateClass) {
        RegisteredState stateRegistration = registeredStates.get(stateClass);
        return stateRegistration != null ? stateRegistration.m_matcher : null;
    }

    /**
     * Called when an activity exits, giving you the requestCode you started it with, the
     * resultCode it returned, and any additional data from it.
     *
     * @param requestCode request code for the result
     * @param resultCode  result code
     * @param data        optional result data
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final ActivityState targetState = getCurrentState();

        activityResultReceived = true;

        // just to be sure that we expect the result and that it is the right request code
        if (targetState == null || !targetState.m_waitingForResult
            || targetState.m_targetRequestCode != requestCode) {
            doOnActivityResult(requestCode, resultCode, data);
            return;
        }

        // Notifies the activity result
        if (!targetState.onResult(requestCode, resultCode, data)) {
            doOnActivityResult(requestCode, resultCode, data);
        }

        // Stop waiting for results
        targetState.m_targetRequestCode = -1;
        targetState.m_waitingForResult = false;
    }

    /**
     * Child Fragments can be attached to this FragmentActivity while a state registers its views.
     *
     * @param fragment Child fragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // viewOwnerState is non-null only during addStateViewToGroup(). With strict-mode bit 0x20
        // set, a fragment attached then is allowed only for states registered as single instance.
        if (viewOwnerState != null && 0 != (strictModeFlags & 0x20)) {
            StateStack stateStack = this.stateStack;
            if (!stateStack.m_strictModeSingleInstanceStates.contains(viewOwnerState.getClass())) {
                String message = "States are not allowed to use <fragment> tag in registerView() "
                        + "layouts unless they have been registered as a singleInstanceState AND "
                        + "they are retained. Violating state instance: " + viewOwnerState;
                throw new StrictModeViolationException(message);
            }
        }
    }

    /**
     * Called when the activity back button is pressed.
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored while a transition is running.
        if (stateChangeOngoing) {
            return;
        }

        for (StatefulActivityListener listener : listeners) {
            if (listener.onAboutToBackPress()) {
                return;
            }
        }

        if (currentState != null) {
            // Consumers in order: listeners, the state's listener, the state, then a pop.
            // super (activity back handling) runs only for a single-entry stack or no state.
            boolean handled = currentState.onBackPress();

            if (handled) {
                return;
            }

            if (stateStack.size() > 1) {
                popState();
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Callback for a context menu item selected.
     *
     * @param item The selected item.
     * @return True if processed.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return currentState != null ? currentState.onContextItemSelected(item)
                : super.onContextItemSelected(item);
    }

    /**
     * Creates a contextual menu.
     *
     * @param menu     menu to create
     * @param v        target view
     * @param menuInfo context menu info
     */
    @Override
    public void onCreateContextMenu(
            ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (currentState != null) {
            currentState.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    /**
     * Called when a dialog is created by the Activity.
     *
     * <p>This implementation routes the call to the current ActivityState.</p>
     *
     * @param id Identifier of the dialog to be shown (defined by you).
     * @return The Dialog to show.
     */
    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog = super.onCreateDialog(id, args);

        // A dialog created by the activity itself takes precedence over the state's.
        return dialog != null || currentState == null
                ? dialog
                : currentState.onCreateDialog(id, args);
    }

    /**
     * Key up events are passed to the current state first.
     *
     * @param keyCode Which key code was pressed.
     * @param event   The key event.
     * @return True if processed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // && binds tighter than ||, so super runs only when there is no state or the state did not
        // consume the key.
        return currentState != null
                && currentState.onKeyUp(keyCode, event)
                || super.onKeyUp(keyCode, event);
    }

    /**
     * Updates the state intent from the new intent.
     *
     * @param intent the intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Once the activity is in-car only, later intents keep the flag.
        if (getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false)) {
            // Propagate INCAR_ONLY flag to avoid mixing up normal and INCAR states.
            intent.putExtra("com.here.intent.extra.INCAR_ONLY", true);
        }

        updateStateIntent(intent);
        // Re-arms the marker so the next resume creates a state from this intent.
        startIntent.putExtra(EXTRA_STATE_CREATED, false);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        // An in-flight transition is completed instantly so the previous state is stopped before
        // the activity pauses.
        if (stateChangeOngoing) {
            if (previousState == null) {
                Log.wtf(TAG, "onPause: previous state was null!");
            }

            hideState(previousState, TransitionStyle.INSTANT);
        }

        // Pause the current state.
        if (currentState != null) {
            checkLifecycleState(currentState, ActivityState.LifeCycleState.RESUMED);
            currentState.performPause(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
        }

        // Remove pending callbacks associated with the state
        if (transitionEndRunnable != null) {
            removeCallbacks(transitionEndRunnable);
            transitionEndRunnable = null;
        }

        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (currentState != null) {
            currentState.performPostResume();
        }
    }

    /**
     * Notifies the current state about the event.
     *
     * @param id     Currently selected option.
     * @param dialog The dialog which will be shown to the user.
     * @param args   Optional arguments.
     */
    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        if (currentState != null) {
            currentState.onPrepareDialog(id, dialog, args);
        }
    }

    /**
     * Callback for the result from requesting permissions. Forwarded to the current state if it
     * handles permission results.
     *
     * @param requestCode  The request code.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only states implementing the permission callback receive the result.
        if (getCurrentState() instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) getCurrentState())
                    .onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        doOnResume();
        resumeCurrentState();
        // Reset after resuming so the next resume detects whether a result arrived since.
        activityResultReceived = false;
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        resumeFragments();
    }

    /**
     * Resumes the current state, or starts the state from a new start intent.
     */
    public final void resumeCurrentState() {
        if (currentState != null) {
            // A result arrives before onResume(). If none came, the state stops waiting so a stale
            // request code cannot match later.
            if (!activityResultReceived && currentState.m_waitingForResult) {
                currentState.m_waitingForResult = false;
                currentState.m_targetRequestCode = -1;
            }
            checkLifecycleState(currentState, ActivityState.LifeCycleState.STARTED);
            currentState.performResume(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
        }

        // A new start intent is pushed after the current state resumed. Otherwise the current
        // state is shown after the next layout.
        StateEntry stackEntry = createStateFromStartIntent();
        if (stackEntry != null) {
            pushState(stackEntry);
        } else if (currentState != null) {
            final ViewGroup rootGroup = getRootViewGroup();
            if (rootGroup != null) {
                // Show the state once the root view has been laid out
                rootGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself, so the show runs once.
                                rootGroup.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                showStateFor(StatefulActivity.this, null, TransitionStyle.INSTANT);
                            }
                        });
            } else {
                showState(null, TransitionStyle.INSTANT);
            }
        }
    }

    public void resumeFragments() {
        // The state must report isResumed() and also be exactly RESUMED, or this throws.
        if (currentState != null && currentState.isResumed()) {
            ActivityState state = currentState;
            if (!state.m_lifeCycleState.equals(ActivityState.LifeCycleState.RESUMED)) {
                throw new IllegalStateException("performResumeFragments called while in illegal state "
                        + state.m_lifeCycleState + " for state " + state);
            }
            state.performResumeFragments();
        }
    }

    /**
     * Called when activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        boolean fromIntent = false;
        final ActivityState previousState = currentState;
        final boolean currentStateMissing = currentState == null;

        // First start: a state from the start intent is placed on an empty stack. The default
        // state goes below it unless the target is the default class or a subclass of it.
        if (currentStateMissing) {
            StateEntry stackEntry = createStateFromStartIntent();
            if (stackEntry != null) {
                fromIntent = true;
                currentState = stackEntry.m_instance;
                Preconditions.checkState(0 == getStackSize());
                Class<? extends ActivityState> defaultState = getDefaultState();
                Class<? extends ActivityState> targetState = stackEntry.m_intent.getTargetStateClass();
                // Start intent's target state is not the default state
                if (!defaultState.isAssignableFrom(targetState)) {
                    pushDefaultState();
                }

                // Push the parsed state to state stack after default state has been pushed.
                stateStack.push(stackEntry);
            }
        }

        if (currentState == null) {
            StateEntry stackEntry = null;
            if (savedInstanceState != null) {
                restoreStates(savedInstanceState);
                stackEntry = stateStack.top();
            } else {
                stackEntry = pushDefaultState();
            }
            // When there is nothing to restore, a default state is pushed. restoreStates() with an
            // empty bundle would leave the stack empty and peek() would have nothing to return.
            currentState = stackEntry.m_instance;
            fromIntent = true;
        } else {
            // Restart of an existing activity: entries keep data saved in onSaveInstanceState().
            // Each entry's data is handed to its state once and cleared from the entry.
            for (int i = 0; i < stateStack.size(); i++) {
                StateEntry stateStackEntry = stateStack.get(i);
                StateBundle savedStateData = stateStackEntry.m_stateBundle;
                stateStackEntry.m_stateBundle = null;
                if (savedStateData != null) {
                    String storeKey = savedInstanceState != null
                            ? savedInstanceState.getString("StateBundleStoreKey" + i)
                            : null;
                    restoreNonParcelableData(savedStateData, storeKey);

                    if (stateStackEntry.m_instance.m_stateBundle == null) {
                        stateStackEntry.m_instance.m_stateBundle = savedStateData;
                    }
                }
            }
        }

        // Cleared so a later onStart() does not restore the same bundle again.
        savedInstanceState = null;

        if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.IDLE) {
            currentState.performCreate(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
        }

        StateChangeData args = new StateChangeData();
        args.m_isActivityStart = fromIntent;

        checkLifecycleState(currentState, ActivityState.LifeCycleState.CREATED);
        currentState.performStart(args, LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);

        StateBundle savedStateData = currentState.takeSavedInstanceState();
        if (savedStateData != null) {
            currentState.onRestoreInstanceState(savedStateData);
        }

        // Listeners are notified only when onStart() picked a different current state.
        if (previousState != currentState) {
            onStateChanged(currentState);
        }
    }

    /**
     * Stops the current state.
     */
    @Override
    public void onStop() {
        if (currentState != null) {
            checkLifecycleState(currentState, ActivityState.LifeCycleState.STARTED);
            currentState.performStop(LifecycleStateChangeReason.ACTIVITY_STATE_CHANGE);
        }

        super.onStop();
    }

    /**
     * Returns the default state, which is shown when the stack is empty.
     *
     * @return default state
     */
    @NonNull
    public abstract Class<? extends ActivityState> getDefaultState();

    /**
     * Same than onStateChanged(), but called right before when current state is going to change.
     *
     * @param newState name of next state
     * @param concreteNewState state to be created
     * @param intent state intent
     */
    public void onStateAboutToChange(
            String newState,
            @NonNull ActivityState concreteNewState,
            StateIntent intent) {
        stateCallbackCalled = true;

        for (StatefulActivityListener listener : listeners) {
            listener.onStateAboutToChange(concreteNewState);
        }
    }

    /**
     * Called after current state has changed.
     */
    public void onStateChanged(@NonNull ActivityState state) {
        stateCallbackCalled = true;

        for (StatefulActivityListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void onStateRemoved(@NonNull ActivityState state) {
    }

    /**
     * Restores the state stack from the given bundle.
     */
    public void restoreStates(@NonNull Bundle inState) {
        stateStack.m_stack.clear();

        // Indices are read from 0 until the first missing "StateIntent" key, so saved indices must
        // be contiguous.
        for (int i = 0; ; i++) {
            StateIntent stateIntent = inState.getParcelable("StateIntent" + i);
            if (stateIntent == null) {
                break;
            }

            stateIntent.setExtrasClassLoader(getClassLoader());
            String stateName = StateIntent.getTargetStateName(stateIntent);
            Class<? extends ActivityState> targetStateClass = stateClassesByName.get(stateName);
            if (stateIntent.getTargetStateClass() == null && targetStateClass != null) {
                stateIntent.targetStateClass = targetStateClass;
                stateIntent.putExtra("com.here.intent.extra.TARGET_STATE", targetStateClass.getName());
            }

            Class<? extends ActivityState> stateClass = stateIntent.getTargetStateClass();
            // Every saved intent must resolve to a class, from its own target or by registered
            // name.
            Preconditions.checkNotNull(stateClass);
            ActivityState state = instantiateState(stateClass);
            state.setStateIntent(stateIntent);
            StateEntry stackEntry = new StateEntry(state, stateIntent);
            stateStack.push(stackEntry);

            // Restored states are created, not started. Only the current one is started by
            // onStart().
            checkLifecycleState(state, ActivityState.LifeCycleState.IDLE);
            state.performCreate(LifecycleStateChangeReason.STATE_RESTORED_FROM_BUNDLE);

            Bundle savedDataBundle = inState.getBundle("StateData" + i);
            if (savedDataBundle != null) {
                StateBundle savedData = new StateBundle(savedDataBundle);
                String storeKey = inState.getString("StateBundleStoreKey" + i);
                restoreNonParcelableData(savedData, storeKey);

                if (state.m_stateBundle == null) {
                    state.m_stateBundle = savedData;
                }
            }
        }
    }

    public final void restoreNonParcelableData(@NonNull StateBundle stateData, String storeKey) {
        if (storeKey != null) {
            // The store entry is removed on use, so each key is restored at most once. If the
            // entry is gone (for example after the process was restarted) only a warning is logged
            // and the parcelled data is kept.
            Map<String, Object> nonParcelableData = savedBundleStore.remove(storeKey);
            if (nonParcelableData != null) {
                // The non-parcelable values replace the map's contents entirely.
                stateData.m_nonParcelableData.clear();
                stateData.m_nonParcelableData.putAll(nonParcelableData);
            } else {
                Log.w(TAG, "restoreNonParcelableData ignored. No data to given key: "
                        + storeKey);
            }
        }
    }

    /**
     * Saves the state stack. Data that cannot be parcelled is kept in a static store.
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys use the stack index: "StateIntent"+i, "StateData"+i and "StateBundleStoreKey"+i.
        // restoreStates() and onStart() read them back with the same index.
        for (int i = 0; i < stateStack.size(); ++i) {
            StateEntry stackEntry = stateStack.get(i);
            outState.putParcelable("StateIntent" + i, stackEntry.m_intent);

            ActivityState state = stackEntry.m_instance;
            Preconditions.checkNotNull(state);
            StateBundle savedStateData = saveStateData(state);
            if (savedStateData != null && state.m_stateBundle == null) {
                state.m_stateBundle = savedStateData;
            }

            stackEntry.m_stateBundle = savedStateData;
            if (savedStateData != null) {
                outState.putBundle("StateData" + i, savedStateData.m_bundle);

                if (savedStateData.hasNonParcelableData()) {
                    final String key =
                            savedStateData.hasNonParcelableData() ? Integer.toString(++nextBundleStoreId)
                                    : null;

                    if (key != null) {
                        final HashMap<String, Object> map = new HashMap<>(savedStateData.m_nonParcelableData);
                        savedBundleStore.put(key, map);
                    }

                    outState.putString("StateBundleStoreKey" + i, key);
                }
            }
        }

        // Kept so onStart() can find the store keys if the activity is restarted without being
        // recreated.
        savedInstanceState = outState;
    }

    /**
     * @return number of states on the state stack
     */
    public int getStackSize() {
        return stateStack.size();
    }

    /**
     * Adds a listener.
     */
    public void addListener(@NonNull StatefulActivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes a listener.
     */
    public void removeListener(@NonNull StatefulActivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Start a new state.<br/>
     * If the intent names a component, it is started as an activity. Otherwise the intent is
     * resolved to a state, which is pushed. If it cannot be resolved but has an action, it is
     * started as an activity. Otherwise the stack is reset if the reset flag is set, or an
     * exception is thrown.
     *
     * @param intent the state intent
     * @return true if change state succeed else false
     */
    public boolean start(@NonNull StateIntent intent) {
        if (intent.getComponent() != null) {
            // StateIntent has been explicitly associated to a Component,
            // so just run it as an activity.
            startActivity(intent);
            return true;
        } else {
            // Try resolving the intent to a state
            StateEntry stackEntry = resolveStateEntry(intent);
            if (stackEntry != null) {
                return pushState(stackEntry);
            } else {
                // If not resolved, still try to get the intent parsed by some other activity
                if (intent.getAction() != null) {
                    startActivity(intent);
                    return true;
                } else if (0 != (intent.getStateFlags() & 0x400)) {
                    resetStack();
                    return true;
                }
            }

            throw new StateNotFoundException(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Negative request codes mean no result is expected. The current state must be non-null
        // whenever a code of 0 or more is used.
        if (requestCode >= 0) {
            currentState.m_waitingForResult = true;
            currentState.m_targetRequestCode = requestCode;
        }
    }

    @Override
    public void startIntentSenderForResult(IntentSender sender, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues,
                extraFlags);
        if (requestCode >= 0) {
            currentState.m_waitingForResult = true;
            currentState.m_targetRequestCode = requestCode;
        }
    }

    /**
     * Similar to start() but starts state for result.
     *
     * @param intent intent
     * @param requestCode request code
     * @return true if state was started
     */
    public boolean startStateForResult(@NonNull StateIntent intent, int requestCode) {
        // Flags that remove the state which receives the result are not allowed
        int flags = intent.getStateFlags();
        // Clear top and reset stack would remove the state waiting for the result, so both are
        // refused.
        if (0 != (flags & 0x100)) {
            throw new IllegalArgumentException(
                    "FLAG_STATE_CLEAR_TOP cannot be used with startStateForResult() "
                    + "as it removes the state that receives the result");
        }
        if (0 != (flags & 0x400)) {
            throw new IllegalArgumentException(
                    "FLAG_STATE_RESET_STACK cannot be used with startStateForResult() "
                    + "as it removes the state that receives the result");
        }

        StateEntry stackEntry = resolveStateEntry(intent);
        if (stackEntry == null) {
            throw new StateNotFoundException(intent);
        }

        ActivityState current = getCurrentState();
        if (current == null) {
            throw new IllegalStateException("Cannot start state for result with an empty stack");
        }

        // Set the previous state that it is waiting for a result from the other state
        current.m_waitingForResult = true;
        current.m_targetRequestCode = requestCode;

        // Also set the new state about the result request so that we know if the returning state
        // was requested for result or not
        ActivityState newState = stackEntry.m_instance;
        newState.m_startedForResult = true;
        newState.m_sourceRequestCode = requestCode;

        return pushState(stackEntry);
    }

    public final void removeStatesOfClass(@NonNull Class<? extends ActivityState> stateClass) {
        StateStack stateStack = this.stateStack;
        int index = stateStack.size();
        ArrayList<StateEntry> removedEntries = new ArrayList<>();
        // Scanned from the top down so removals do not shift indices not yet visited. Matching
        // uses exact class equality, so subclasses are kept.
        while (--index >= 0) {
            Class<? extends ActivityState> entryClass = stateStack.m_stack.get(index).m_intent.getTargetStateClass();
            Preconditions.checkNotNull(entryClass);
            if (entryClass.equals(stateClass)) {
                removedEntries.add(stateStack.m_stack.remove(index));
            }
        }
        // Entries are released only after all removals are done.
        for (StateEntry removedEntry : removedEntries) {
            removedEntry.destroyInstance();
        }
    }

    /**
     * Creates a new StateEntry for the intent. With the clear top flag, the states above an
     * existing state of the target class are popped and that state is reused. With the single
     * instance flag, existing states of the target class are removed. With the replace flag, the
     * top state is popped. Otherwise a new state is created.
     */
    public final StateEntry createStateEntry(@NonNull StateIntent stateIntent) {
        ActivityState state;
        StateEntry stackEntry;

        final Class<? extends ActivityState> targetStateClass = stateIntent.getTargetStateClass();
        Preconditions.checkNotNull(targetStateClass);

        final boolean clearTop = (stateIntent.getStateFlags() & 0x100) != 0;
        final boolean replaceTop = (stateIntent.getStateFlags() & 0x2000) != 0;
        final boolean singleInstance = (stateIntent.getStateFlags() & 0x1000) != 0;

        int foundStateIndex = stateStack.findState(targetStateClass);

        StateEntry existingStackEntry = null;
        if (foundStateIndex != -1) {
            existingStackEntry = stateStack.get(foundStateIndex);
        }

        // Clear top. Example: stack size 5 with the target at index 1 pops 5 - 1 - 1 = 3 states.
        // The target's own entry is then popped as well, and its state instance is reused in the
        // new entry the caller pushes.
        if (clearTop) {
            if (foundStateIndex != -1) { // found state
                int numStatesToRemove = stateStack.size() - 1 - foundStateIndex;
                for (int i = 0; i < numStatesToRemove; ++i) {
                    popTopState();
                }

                Preconditions.checkState(stateStack.findState(targetStateClass)
                                        == stateStack.size() - 1);

                StateEntry stackTemp = stateStack.top();

                Preconditions.checkState(targetStateClass.equals(stackTemp.m_intent.getTargetStateClass()));

                state = stackTemp.m_instance;
                Preconditions.checkNotNull(state);

                stateStack.pop();
            } else {
                state = null;
            }
        } else {
            // only one instance of the state can be in stack, so we remove if it exists
            if (singleInstance && existingStackEntry != null && existingStackEntry.m_instance != null) {
                removeStatesOfClass(targetStateClass);
            }

            state = null;
        }

        // Replace top pops the top entry and always discards any reused state, so a fresh instance
        // is created even when clear top found one.
        if (replaceTop) {
            if (state == null && stateStack.size() > 0) {
                // Pop the top state from state stack
                stateStack.pop();
            }
            state = null;
        }

        if (state == null) {
            // Create a new state.
            state = instantiateState(targetStateClass);

            // clear task specific state data
            state.m_waitingForResult = false;
            state.m_targetRequestCode = -1;
            state.m_sourceRequestCode = -1;
            state.m_startedForResult = false;
        }

        state.setStateIntent(stateIntent);
        stackEntry = new StateEntry(state, stateIntent);
        return stackEntry;
    }

    /**
     * Instantiates new state object.
     *
     * @param stateClass a state's class type
     * @return a state instance
     */
    @NonNull
    public ActivityState instantiateState(@NonNull Class<? extends ActivityState> stateClass) {
        ActivityState state = onCreateState(stateClass);
        if (state == null) {
            throw new StateNotFoundException(stateClass);
        }

        if ((strictModeFlags & 0x2) != 0 && !stateClass.isInstance(state)) {
            String message = "StrictMode: createState violation. ActivityState " + state
                    + " must be instance of " + stateClass;
            throw new StrictModeViolationException(message);
        }

        return state;
    }

    public final void recordStateTiming(@NonNull StateEntry stackEntry) {
        Class<? extends ActivityState> stateClass = stackEntry.m_intent.getTargetStateClass();
        RegisteredState registration = registeredStates.get(stateClass);
        if (registration != null) {
            long millis = stackEntry.m_startupTime;

            // -1 marks "no sample yet". Example: durations 120 and 300 give first 120, min 120,
            // max 300, total 420, count 2.
            registration.m_firstStartupTime = registration.m_firstStartupTime == -1 ? millis : registration.m_firstStartupTime;
            registration.m_maxStartupTime = registration.m_maxStartupTime == -1 ? millis :
                    Math.max(millis, registration.m_maxStartupTime);
            registration.m_minStartupTime = registration.m_minStartupTime == -1 ? millis :
                    Math.min(millis, registration.m_minStartupTime);
            registration.m_startupTimeSum += millis;
            registration.m_startupCount++;
        }
    }

    /**
     * Push a state in the state stack.
     *
     * @param stateEntry state entry object
     * @return true if change state succeed else false
     */
    public final boolean pushState(@NonNull StateEntry stateEntry) {
        final Class<? extends ActivityState> targetStateClass = stateEntry.m_intent.getTargetStateClass();
        Preconditions.checkNotNull(targetStateClass);

        Preconditions.checkNotNull(stateEntry.m_instance);
        ActivityState state = stateEntry.m_instance;

        // Builds diagnostic text about the stack; the text is not logged.
        try {
            Class<?> helicopterViewStateClass =
                    Class.forName("com.here.guidance.states.HelicopterViewState");
            if (state.getClass().isAssignableFrom(helicopterViewStateClass)) {
                String message = "pushHelicopterViewState: " + Log.getStackTraceString(new Exception());
            }

            int stackSize = stateStack.size();
            for (int i = stackSize; --i >= 0; ) {
                StateEntry entry = stateStack.get(i);
                String line = "i=" + i + ", intent=" + entry.m_intent + ", instance=" + entry.m_instance + "\n";
            }
        } catch (ClassNotFoundException exc) {
            Log.getStackTraceString(exc);
        }

        final boolean resetStack =
                (stateEntry.m_intent.getStateFlags() & 0x400) != 0;

        final boolean singleInstance =
                (stateEntry.m_intent.getStateFlags() & 0x1000) != 0;

        // A reset-stack push is shown as a backward transition.
        StateDirection direction = resetStack ? StateDirection.BACKWARD : StateDirection.FORWARD;

        boolean success = changeState(stateEntry, direction);
        if (success) {
            // Cleanup old states.
            int stackSize = getStackSize();
            if (stackSize > 0) {
                // After a successful change, a reset leaves only the root. If the new state's
                // class equals the root's class, the root is removed too, and the new entry
                // becomes the single entry.
                if (resetStack) {
                    // Pop everything down to first state
                    StateEntry firstState = stateStack.get(0);
                    Class<? extends ActivityState> firstClass = firstState.m_intent.getTargetStateClass();
                    Preconditions.checkNotNull(firstClass);
                    boolean sameAsRoot = firstClass.equals(targetStateClass);
                    popToRootState(!sameAsRoot);
                } else if (singleInstance) {
                    // only one instance of the state can be in stack, so we remove if it exists
                    removeStatesOfClass(targetStateClass);
                } else if (0 != (0x200 & stateStack.top().m_intent.getStateFlags())) {
                    popTopState();
                }
            }

            // Push new state into stack.
            stateStack.push(stateEntry);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pops the top state from the state stack.
     */
    public void popState() {
        popState(1);
    }

    public boolean popState(int popSize) {
        // At least one entry must remain. Example: size 4 with popSize 1 changes to the entry at
        // index 2 and then pops one. popSize 4 or more returns false.
        if (stateStack.size() > popSize) {
            // Taking the intent of the destination state
            StateEntry entry = stateStack.get(stateStack.size() - 1 - popSize);
            Preconditions.checkNotNull(entry);
            boolean success = changeState(entry, StateDirection.BACKWARD);
            // Entries are popped only after the change succeeded, so a refused change keeps the
            // stack as it was.
            if (success) {
                for (int i = 0; i < popSize; i++) {
                    popTopState();
                }
            }
            return success;
        }

        return false;
    }

    public final void popTopState() {
        int stackSize = stateStack.size();
        // An empty stack is ignored. The top entry is released before it is removed.
        if (stackSize > 0) {
            stateStack.get(stackSize - 1).destroyInstance();
            stateStack.pop();
        }
    }

    @Nullable
    public final StateIntent getStateIntent() {
        return startIntent;
    }

    public boolean stateHasCategory(@Nullable Class<? extends ActivityState> stateClass,
                                    @NonNull String category) {
        boolean hasCategory = false;

        // False for a null or unregistered class.
        if (stateClass != null) {

            StateIntentMatcher matcher = getMatcher(stateClass);
            if (matcher != null) {
                SimpleStateIntentMatcher activityIntentMatcher = (SimpleStateIntentMatcher) matcher;
                hasCategory = activityIntentMatcher.m_categories.contains(category);
            }
        }

        return hasCategory;
    }

    public void resetStack() {
        StateEntry entry = popToRootState(true);
        // popToRootState(true) always returns the root entry here, which is then shown as a
        // backward change.
        Preconditions.checkNotNull(entry);
        changeState(entry, StateDirection.BACKWARD);
    }

    @Nullable
    public final StateEntry popToRootState(boolean keepRoot) {
        // With keepRoot the stack shrinks to one entry, which must exist. Without it the stack is
        // emptied and null is returned.
        while (getStackSize() > (keepRoot ? 1 : 0)) {
            popTopState();
        }

        StateEntry stateEntry = null;
        if (keepRoot) {
            Class<?> rootClass = stateStack.get(0).m_instance.getClass();
            // The root is kept only if it is exactly the default state class. Any other root is
            // replaced by a new default state.
            keepRoot = rootClass != null && rootClass.equals(getDefaultState());
            if (keepRoot) {
                stateEntry = stateStack.top();
            } else {
                // replace
                popTopState();
                stateEntry = pushDefaultState();
            }
        }
        return stateEntry;
    }

    @NonNull
    public final StateEntry pushDefaultState() {
        // Only valid on an empty stack. The default state is always the bottom entry.
        Preconditions.checkState(0 == stateStack.size());

        Class<? extends ActivityState> stateClass = getDefaultState();
        ActivityState state = instantiateState(stateClass);
        StateIntent stateIntent = new StateIntent(state);
        state.setStateIntent(stateIntent);

        StateEntry stateEntry = new StateEntry(state, stateIntent);
        stateStack.push(stateEntry);

        return stateEntry;
    }

    /**
     * Changes the current state to the given state.
     *
     * @param direction to where this state change is going
     * @return true if change state succeed else false
     * @throws CalledFromWrongThreadException if called from non-main thread
     */
    public final boolean changeState(
            @NonNull StateEntry stateEntry, @NonNull StateDirection direction) {
        // Re-entry guard. changingState stays true for the whole transition, so any state change
        // requested from a lifecycle callback during it is refused here. With strict-mode bit 0x10
        // set it throws instead of returning false.
        if (changingState) {
            if (0 != (strictModeFlags & 0x10)) {
                throw new StrictModeViolationException(
                        "Recursion detected while in doChangeState(). New entry: " + stateEntry);
            }

            // Prevent recursion; the changingState flag is reset only by the outer call.
            Log.e(TAG, "recursion detected for changeState(); state change not allowed. "
                       + "StackTrace:", new Exception());
            return false;
        } else if (!getLifeCycleState().equals(BaseActivity.LifeCycleState.RESUMED)) {
            // A subscriber can try changing state after the activity has been paused or destroyed.
            // Just output error to logs and return, no exceptions.
            Log.e(TAG, "changeState called while activity is in illegal state "
                    + getLifeCycleState());
            return false;
        }

        try {
            ActivityState concreteNewState = stateEntry.m_instance;
            StateIntent intent = stateEntry.m_intent;

            // Avoid recursion.
            changingState = true;

            if (mainThread == null) {
                throw new IllegalStateException("doChangeState() called before doOnCreate()!");
            } else if (mainThread != Thread.currentThread()) {
                throw new CalledFromWrongThreadException(
                        "Only the main thread can change states. Main thread=" + mainThread
                        + ", current=" + Thread.currentThread());
            } else if (concreteNewState.equals(currentState)) {
                Log.w(TAG, "changeState: ignored; state is already active");

                // Show the state again if it is not shown
                if (!concreteNewState.m_isShown) {
                    // The flag is cleared before showing so that a state change started from
                    // onShow() is not rejected as recursion.
                    changingState = false;
                    showState(null, TransitionStyle.INSTANT);
                }

                return true;
            }
            final String concreteNewStateName = concreteNewState.getClass().getName();
            // Reset so the check below can tell whether the onStateAboutToChange() override
            // reached the base implementation.
            stateCallbackCalled = false;

            onStateAboutToChange(concreteNewStateName, concreteNewState, intent);

            if (!stateCallbackCalled) {
                throw new SuperNotCalledException(
                        "onStateAboutToChange() was not called; missing call to super!");
            }

            concreteNewState.setStateIntent(intent);
            concreteNewState.m_isHiddenByNewState = false;

            // Start performance measurement for the new state.
            stateEntry.m_startupBeginTime = SystemClock.uptimeMillis();

            // Create concreteNewState if it was never shown before.
            if (concreteNewState.m_lifeCycleState == ActivityState.LifeCycleState.IDLE) {
                concreteNewState.performCreate(LifecycleStateChangeReason.STATE_CHANGE);
            }

            // An earlier transition that is still waiting for layout or its end delay is finished
            // instantly first. Otherwise two previous states would overlap.
            if (stateChangeOngoing) {
                if (previousState == null) {
                    Log.wtf(TAG, "previous state was null!");
                }

                hideState(previousState, TransitionStyle.INSTANT);
            }

            // The target must be exactly CREATED at this point. An IDLE state was created just
            // above. A state that is already started or resumed makes this throw, which also
            // triggers the abort notification in the finally block.
            if (concreteNewState.m_lifeCycleState != ActivityState.LifeCycleState.CREATED) {
                throw new IllegalStateException(
                        "changeState target state is in wrong lifeCycleState: "
                        + concreteNewState.m_lifeCycleState + ", target: " + concreteNewState);
            }

            stateChangeOngoing = true;

            final ActivityState oldState = currentState;

            this.pendingResult = null;
            pendingResultCode = -1;

            boolean newStateAwaitingResult = false;

            if (oldState != null) {
                // The old state is hidden with a forward transition only when moving forward and
                // the old state stays on the stack.
                boolean forward = false;
                // The old state is hidden with a forward transition only when moving forward and
                // it remains on the stack, meaning it is being covered rather than removed. A
                // BACKWARD change always hides it as backward.
                if (direction != StateDirection.BACKWARD) {
                    for (StateEntry entry : stateStack) {
                        if (oldState.equals(entry.m_instance)) {
                            forward = true;
                            break;
                        }
                    }
                }

                oldState.m_isHiddenByNewState = forward;
                // The old state is only paused here. It is stopped later in hideState(), after the
                // new state is shown or the animation delay runs out.
                oldState.performPause(LifecycleStateChangeReason.STATE_CHANGE);

                // Result hand-off. Example: state A calls startStateForResult(intent, 7), so A
                // waits on code 7 and the new state B expects 7. When B leaves and A becomes
                // current, the codes match and B's pendingStateResult is parked here. showState()
                // later delivers it to A as onResult(7, ...).
                if (concreteNewState.m_waitingForResult) {
                    if (oldState.m_startedForResult
                            && oldState.m_sourceRequestCode == concreteNewState.m_targetRequestCode) {
                        oldState.m_startedForResult = false;
                        // Old state requested a result so store it for later processing in showState()
                        pendingResultCode = concreteNewState.m_targetRequestCode;
                        oldState.m_sourceRequestCode = -1;
                        StateResult result = oldState.m_stateResult;
                        oldState.m_stateResult = null;
                        this.pendingResult = result;
                    }
                    // The new state stops waiting for a result whether or not the codes matched.
                    // Its awaiting flags are cleared after start.
                    newStateAwaitingResult = true;
                }

                StateIntent oldStateIntent = oldState.m_stateIntent;
                if (oldStateIntent != null) {
                    Preconditions.checkState(oldState.getClass().equals(
                            oldStateIntent.getTargetStateClass()));

                    // The top entry gets the old state's intent, because the state may have
                    // replaced its intent while active. Saving the stack then records the latest
                    // one.
                    if (stateStack.size() > 0) {
                        StateEntry oldEntry = stateStack.top();
                        if (oldEntry.m_instance.equals(oldState)) {
                            oldEntry.m_intent = oldStateIntent;
                        }
                    }
                }
            }

            currentState = concreteNewState;

            StateChangeData transitionArgs = new StateChangeData();
            if (oldState != null) {
                Class<?> oldStateClass = oldState.getClass();
                // Anonymous subclasses have an empty simple name, so the named superclass is
                // reported as previousStateName.
                if (oldStateClass.isAnonymousClass()) {
                    oldStateClass = oldStateClass.getSuperclass();
                }
                transitionArgs.m_previousStateName = oldStateClass.getSimpleName();
            }

            transitionArgs.m_isStateChange = true;
            currentState.performStart(transitionArgs, LifecycleStateChangeReason.STATE_CHANGE);

            StateBundle savedStateData = currentState.takeSavedInstanceState();
            if (savedStateData != null) {
                currentState.onRestoreInstanceState(savedStateData);
            }

            if (newStateAwaitingResult) {
                currentState.m_waitingForResult = false;
                currentState.m_targetRequestCode = -1;
            }

            currentState.performResume(LifecycleStateChangeReason.STATE_CHANGE);
            currentState.performPostResume();

            // Stop performance measurement for the new state.
            if (stateEntry.m_startupBeginTime != 0) {
                // Duration covers creation, start and resume of the new state, using uptimeMillis
                // (which excludes deep sleep). A value of 0 in transitionStartMs means measurement
                // is not running.
                stateEntry.m_startupTime = SystemClock.uptimeMillis() - stateEntry.m_startupBeginTime;
            }
            stateEntry.m_startupBeginTime = 0;

            if (slowStateLoggingEnabled) {
                logSlowState(stateEntry);
            }

            recordStateTiming(stateEntry);

            final ViewGroup rootGroup = getRootViewGroup();

            // With a root view, hiding the old state waits for the next global layout so the new
            // state's views are measured first. Without one, the old state is hidden and the new
            // one shown immediately.
            if (rootGroup != null) {
                hideAfterLayout(oldState, TransitionStyle.ANIMATED);
                rootGroup.invalidate();
                rootGroup.requestLayout();
            } else {
                // Cleared before hideState() so a state change started from onShow() or onHide()
                // is accepted.
                changingState = false;
                hideState(oldState, TransitionStyle.INSTANT);
            }

            stateCallbackCalled = false;
            onStateChanged(concreteNewState);

            // onStateChanged() sets stateCallbackCalled. An override that skips super leaves it
            // false, and this throws.
            if (!stateCallbackCalled) {
                throw new IllegalStateException(
                        "onStateChanged() was not called; missing call to super!");
            }

            changingState = false;
        } finally {
            // changingState is still true here only if the try block left early through an
            // exception. Listeners then get onTransitionAborted, and the flag is cleared so later
            // changes are not refused as recursion.
            if (changingState) {
                // The state change did not complete normally: release the lock and notify the
                // listeners that the operation was aborted.
                for (StatefulActivityListener listener : listeners) {
                    listener.onStateChangeAborted();
                }

                changingState = false;
            }
        }

        return true;
    }

    /**
     * Hide previous state, and show next state after the root view has been laid out.
     *
     * @param oldState old state
     * @param transition transition
     */
    public final void hideAfterLayout(ActivityState oldState, @NonNull TransitionStyle transition) {
        final ViewGroup rootGroup = getRootViewGroup();

        // Both fields must be null, meaning the previous transition went through hideState().
        // Creating a second listener would leave two hides pending.
        if (layoutListener != null) {
            throw new AssertionError("LayoutListener was not properly cleaned up; old "
                                     + "instance found.");
        }

        if (transitionEndRunnable != null) {
            throw new AssertionError("m_stateTransitionDelayRunnable was not properly cleaned up; "
                                     + "old instance found.");
        }

        // The root group must be non-null here. Callers check getRootViewGroup() before calling.
        final ViewTreeObserver observer = rootGroup.getViewTreeObserver();
        // Kept so that forceFinishStateTransition() and onPause() can complete the hide early if
        // layout never happens.
        previousState = oldState;

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hideState(previousState, transition);
            }
        };

        observer.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Hides the given state, shows the current state and finishes the state transition.
     *
     * @param stateToHide the state to hide
     * @param transition the transition
     */
    public final void hideState(ActivityState stateToHide, @NonNull TransitionStyle transition) {

        ViewGroup rootViewGroup = getRootViewGroup();

        if (rootViewGroup != null) {
            // The layout listener is removed first, so a later global layout cannot run this hide
            // a second time. removeOnGlobalLayoutListener ignores a listener that is not
            // registered.
            rootViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            if (transitionEndRunnable != null) {
                removeCallbacks(transitionEndRunnable);
                transitionEndRunnable = null;
            }
        }

        layoutListener = null;

        if (stateToHide != null) {
            final ActivityState newShownState = currentState;

            stateToHide.performHide(transition, newShownState);
        }

        // ActivityState is hidden, show next one.
        showState(stateToHide, transition);

        if (stateToHide != null) {
            final ActivityState oldState = stateToHide;
            // With ANIMATED, stop and destroy of the old state are deferred by 500 ms so its hide
            // animation can play. With INSTANT, they happen right away. Either way
            // notifyTransitionFinished() ends the transition.
            if (transition == TransitionStyle.ANIMATED) {
                // Cancel old transition end callback.
                if (transitionEndRunnable != null) {
                    removeCallbacks(transitionEndRunnable);
                }

                transitionEndRunnable = () -> {
                    if (oldState != null) {
                        checkLifecycleState(oldState, ActivityState.LifeCycleState.STARTED);
                        oldState.performStop(LifecycleStateChangeReason.STATE_CHANGE_TRANSITION_END);

                        // Destroy this state now if it was pushed off the stack.
                        if (oldState.m_isAboutToPop) {
                            oldState.performDestroy(LifecycleStateChangeReason.STATE_CHANGE_TRANSITION_END);
                            onStateRemoved(oldState);
                        }

                        notifyTransitionFinished();
                    }
                };

                int delay = 500;
                postDelayed(transitionEndRunnable, delay);
            } else {
                checkLifecycleState(oldState, ActivityState.LifeCycleState.STARTED);
                oldState.performStop(LifecycleStateChangeReason.STATE_CHANGE_TRANSITION_END);

                // Destroy this state now if it was pushed off the stack.
                if (oldState.m_isAboutToPop) {
                    oldState.performDestroy(LifecycleStateChangeReason.STATE_CHANGE_TRANSITION_END);
                    onStateRemoved(oldState);
                }

                notifyTransitionFinished();
            }
        } else {
            // With no state to hide, the transition ends right after showing the current state.
            // Reload and resume paths rely on this to clear stateChangeOngoing.
            notifyTransitionFinished();
        }
    }

    /**
     * Ends the state transition and notifies the listeners.
     */
    public final void notifyTransitionFinished() {
        stateChangeOngoing = false;
        transitionEndRunnable = null;
        previousState = null;
        Preconditions.checkNotNull(currentState);
        final ActivityState newState = currentState;
        for (StatefulActivityListener listener : listeners) {
            listener.onStateTransitionAnimationFinished(newState);
        }
    }

    /**
     * Gets the currently active state of the activity.
     *
     * @return ActivityState the current state of the activity
     */
    public ActivityState getCurrentState() {
        return currentState;
    }

    /**
     * Has to be implemented by application.
     *
     * @param stateClass a class of the state
     * @return a state instance
     */
    @Nullable
    public abstract ActivityState onCreateState(Class<? extends ActivityState> stateClass);

    /**
     * Adds the view of a state to the given view group, filling the whole group and initially
     * hidden.
     *
     * @param state     ActivityState which adds the View.
     * @param addRunner View to add.
     * @param viewGroup Parent of the View.
     * @return The added View.
     */
    public View addStateViewToGroup(
            @NonNull ActivityState state, StateViewContainer addRunner, ViewGroup viewGroup) {
        if (mainThread == null) {
            throw new IllegalStateException("doChangeState() called before doOnCreate()!");
        } else if (mainThread != Thread.currentThread()) {
            throw new CalledFromWrongThreadException(
                    "Only the main thread can register views. Main thread=" + mainThread
                    + ", current=" + Thread.currentThread());
        }

        // Store state that registers the view, for the <fragment> tag check.
        viewOwnerState = state;
        viewGroup.addView(addRunner);
        // The new View fills the whole page.
        addRunner.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        addRunner.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Added hidden. The state's show logic makes it visible.
        addRunner.setVisibility(View.GONE);

        viewOwnerState = null;

        return addRunner;
    }

    public View addStateView(@NonNull ActivityState state, StateViewContainer addRunner) {
        return addStateViewToGroup(state, addRunner, getRootViewGroup());
    }

    /**
     * Call this method to undo the work of addStateView.
     *
     * @param stateView View to be removed.
     */
    public void removeViewFromParent(StateViewContainer stateView) {
        final ViewParent parent = stateView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(stateView);
        }
    }

    /**
     * Gets root ViewGroup for state machine.
     *
     * @return Root ViewGroup.
     */
    public ViewGroup getRootViewGroup() {
        if (rootViewGroup == null) {
            // Cached after the first non-null lookup.
            rootViewGroup = getRootView();
        }
        return rootViewGroup;
    }

    public static void showStateFor(
            StatefulActivity activity,
            ActivityState state,
            @NonNull TransitionStyle transition) {
        activity.showState(state, transition);
    }

    /**
     * Shows the current state, delivering a pending state result first.
     */
    public final void showState(ActivityState previousState, @NonNull TransitionStyle transition) {
        final ActivityState newState = currentState;
        // Nothing is shown unless the current state is RESUMED. The call is a no-op for a state
        // still being started.
        if (newState.m_lifeCycleState == ActivityState.LifeCycleState.RESUMED) {
            StateResult result = pendingResult;
            int requestCode = pendingResultCode;
            // A parked result is delivered before onShow(). The fields are cleared first, so a
            // state change inside onResult() cannot deliver it twice.
            if (result != null) {
                pendingResult = null;
                pendingResultCode = -1;

                newState.onResult(requestCode, result.resultCode, result.data);
            }

            // Checked again because onResult() may have changed the state's lifecycle.
            if (!newState.m_lifeCycleState.equals(ActivityState.LifeCycleState.RESUMED)) {
                throw new IllegalStateException(
                        "onShow called while in illegal state " + newState.m_lifeCycleState);
            }

            if (newState.m_isShown) {
                Log.e("g.h.c.m0.c", "performShow(): state " + newState + " was already shown");
            } else {
                newState.performShow(transition, previousState);
            }
        }
    }

    @NonNull
    public ViewCache getViewCache() {
        return viewCache;
    }

    /**
     * Returns the saved data of a created state. Started or resumed states without saved data
     * are asked to save their instance state now.
     */
    @Nullable
    public final StateBundle saveStateData(@NonNull ActivityState state) {
        StateBundle savedStateData = null;
        // IDLE states give null. Every created state gets non-null data, which is empty when a
        // CREATED state has none. Only STARTED or RESUMED states are asked to save now.
        if (state.m_lifeCycleState.ordinal() > ActivityState.LifeCycleState.IDLE.ordinal()) {
            ActivityState.LifeCycleState lifecycleState = state.m_lifeCycleState;
            savedStateData = state.getSavedInstanceState();
            if (savedStateData == null && (lifecycleState.equals(ActivityState.LifeCycleState.STARTED)
                                           || lifecycleState.equals(ActivityState.LifeCycleState.RESUMED))) {
                savedStateData = new StateBundle();
                state.onSaveInstanceState(savedStateData);
            } else if (savedStateData == null) {
                savedStateData = new StateBundle();
            }
        }

        return savedStateData;
    }

    /**
     * Adds a state to the set of states available to the state machine.
     *
     * @param stateClass class of the new state
     */
    public void registerState(@NonNull Class<? extends ActivityState> stateClass) {
        // get MATCHER static member
        try {
            // MATCHER must be a public static field holding an StateIntentMatcher. A missing or
            // inaccessible field is reported as NotMatchableStateException.
            Object object = stateClass.getField("MATCHER").get(null);
            if (!(object instanceof StateIntentMatcher)) {
                throw new NotMatchableStateException(stateClass);
            } else if (registeredStates.containsKey(stateClass)) {
                throw new IllegalStateException(
                        "Attempted to register state twice: " + stateClass);
            } else {
                StateIntentMatcher matcher = (StateIntentMatcher) object;
                if ((strictModeFlags & 0x4) != 0) {
                    Class<? extends ActivityState> foundClass = findStateClassByMatcher(matcher);
                    if (foundClass != null) {
                        throw StrictModeViolationException.newSingleStateRegisterException(foundClass, stateClass);
                    }
                }

                if (matcher instanceof SimpleStateIntentMatcher) {
                    Class<? extends ActivityState> matcherStateClass =
                            ((SimpleStateIntentMatcher) matcher).m_stateClass;
                    // The matcher may name the class itself or one of its superclasses.
                    if (!matcherStateClass.equals(stateClass)
                            && !matcherStateClass.isAssignableFrom(stateClass)) {
                        String message =
                                "class being registered (" + stateClass + ") does not match "
                                + "with the one given in MATCHER: "
                                + ((SimpleStateIntentMatcher) matcher).m_stateClass;

                        throw new IllegalStateException(message);
                    }
                }

                // A non-static inner class needs an outer instance and cannot be created from the
                // class alone.
                if (stateClass.isMemberClass()
                        && !Modifier.isStatic(stateClass.getModifiers())) {
                    String message = "class being registered is a non-static member"
                            + "class, and cannot be created at runtime without "
                            + "context.";

                    throw new IllegalStateException(message);
                }

                RegisteredState stateRegistration = new RegisteredState(stateClass, matcher);
                registeredStates.put(stateClass, stateRegistration);
                // Name index used by restoreStates() to map a saved target name back to its class.
                stateClassesByName.put(stateClass.getName(), stateClass);
            }
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            throw new NotMatchableStateException(stateClass, e);
        }
    }

    /**
     * Finds state class for the intent.
     * null if class could not be determined.
     *
     * @param intent the state intent
     * @return state class
     */
    @Nullable
    public final Class<? extends ActivityState> findStateClassForIntent(@NonNull StateIntent intent) {
        Class<? extends ActivityState> previous = null;
        boolean strictMode = 0 != (strictModeFlags & 0x4);

        // HashMap iteration order is unspecified. Without strict-mode bit 0x4 the first match
        // found wins. With the bit set every registration is checked and a second match throws.
        for (Map.Entry<Class<? extends ActivityState>, RegisteredState>
                entry : registeredStates.entrySet()) {
            StateIntentMatcher matcher = entry.getValue().m_matcher;
            String action = intent.getAction();
            // Null action, stop process
            if (action == null) {
                return null;
            }

            // Treat missing categories as an empty set
            Set<String> categories = intent.getCategories();
            if (categories == null) {
                categories = new HashSet<>();
            }
            // The action must be listed, and the intent's categories must be a subset of the
            // matcher's. An intent with no categories matches any matcher that lists its action.
            if (((SimpleStateIntentMatcher) matcher).m_actions.contains(action)
                && ((SimpleStateIntentMatcher) matcher).m_categories.containsAll(
                    categories)) { // Match
                if (previous != null) {
                    throw StrictModeViolationException.newSingleTargetException(previous, entry.getKey());
                }

                previous = entry.getKey();
                if (!strictMode) {
                    break;
                }
            }
        }
        return previous;
    }

    // Returns the registered state class whose matcher points to the given class or, if translate
    // is set, to one of its superclasses. Returns null if there is none.
    @Nullable
    public final Class<? extends ActivityState> findStateClass(@NonNull Class<? extends ActivityState> intentClass,
                                                  boolean translate) {
        Class<? extends ActivityState> previous = null;
        boolean strictMode = 0 != (strictModeFlags & 0x4);

        for (Map.Entry<Class<? extends ActivityState>, RegisteredState>
                entry : registeredStates.entrySet()) {
            StateIntentMatcher matcher = entry.getValue().m_matcher;
            if (matcher == null) {
                continue;
            }

            // Every matcher is cast to SimpleStateIntentMatcher, so other matcher types fail here.
            if (((SimpleStateIntentMatcher) matcher).m_stateClass.equals(intentClass)) {
                // The matcher points to the intent class itself
            } else if (translate) {
                // Check if a superclass of intent class belongs to registered states
                boolean isSuperclassFound = false;
                Class superClass = intentClass;
                // The superclass walk stops before ActivityState itself, so ActivityState never counts as a match.
                while (!isSuperclassFound && (superClass = superClass.getSuperclass()) != null
                       && !superClass.equals(ActivityState.class)) {
                    isSuperclassFound = superClass.equals(
                            ((SimpleStateIntentMatcher) matcher).m_stateClass);
                }

                if (!isSuperclassFound) {
                    continue;
                }
            } else {
                continue;
            }

            if (previous != null) {
                throw StrictModeViolationException.newSingleTargetException(previous, entry.getKey());
            }

            previous = entry.getKey();

            if (strictMode) {
                continue;
            }

            return previous;
        }

        return previous;
    }

    /**
     * Returns a registered state class whose matcher has the same actions and categories as the
     * given matcher, or null if there is none.
     */
    @Nullable
    public Class<? extends ActivityState> findStateClassByMatcher(@NonNull StateIntentMatcher matcher) {
        for (Map.Entry<Class<? extends ActivityState>, RegisteredState>
                entry : registeredStates.entrySet()) {
            SimpleStateIntentMatcher registeredMatcher = (SimpleStateIntentMatcher) entry.getValue().m_matcher;
            SimpleStateIntentMatcher activityIntentMatcher = (SimpleStateIntentMatcher) matcher;
            // Actions and categories must be equal as sets, compared by size and containment.
            if (registeredMatcher.m_actions.size() == activityIntentMatcher.m_actions.size()
                    && registeredMatcher.m_actions.containsAll(activityIntentMatcher.m_actions)
                    && registeredMatcher.m_categories.size() == activityIntentMatcher.m_categories.size()
                    && registeredMatcher.m_categories.containsAll(activityIntentMatcher.m_categories)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Reports a state that is not in the expected lifecycle state and moves the current state
     * towards the expected lifecycle state.
     */
    public final void checkLifecycleState(@NonNull ActivityState state, @NonNull ActivityState.LifeCycleState expected) {
        ActivityState.LifeCycleState actual = state.m_lifeCycleState;
        // Logs a mismatch and then steps the current state, not the checked one, toward the
        // expected lifecycle. Order is IDLE < CREATED < STARTED < RESUMED. Example: current
        // RESUMED with expected CREATED gives pause and then stop.
        if (actual != expected) {
            List<?> lastLifecycleEvents = getLastLifecycleEvents();
            List<?> stateLifecycleEvents = new ArrayList<>(state.m_lifecycleEvents);
            IllegalStateException e = new IllegalStateException("ActivityState " + state
                    + " was in lifecycle state '" + actual + "', expected: '" + expected
                    + "'. Activity lifecycle events: " + lastLifecycleEvents
                    + ", state lifecycle events: " + stateLifecycleEvents);
            Log.wtf(TAG, "Illegal state for ActivityState " + state, e);
            ActivityState.LifeCycleState currentLifecycleState = currentState.m_lifeCycleState;
            if (currentLifecycleState != expected) {
                if (currentLifecycleState == ActivityState.LifeCycleState.RESUMED
                        && expected.ordinal() < currentState.m_lifeCycleState.ordinal()) {
                    currentState.performPause(LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.STARTED
                        && expected.ordinal() < currentState.m_lifeCycleState.ordinal()) {
                    currentState.performStop(LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.CREATED
                        && expected.ordinal() < currentState.m_lifeCycleState.ordinal()) {
                    currentState.performDestroy(LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.IDLE
                        && expected.ordinal() > currentState.m_lifeCycleState.ordinal()) {
                    currentState.performCreate(LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.CREATED
                        && expected.ordinal() > currentState.m_lifeCycleState.ordinal()) {
                    StateChangeData args = new StateChangeData();
                    currentState.performStart(args, LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
                if (currentState.m_lifeCycleState == ActivityState.LifeCycleState.STARTED
                        && expected.ordinal() > currentState.m_lifeCycleState.ordinal()) {
                    currentState.performResume(LifecycleStateChangeReason.STATE_CORRECTED_ON_ERROR);
                }
            }
        }
    }

    /**
     * Starts a state for result, or startsActivity if state is not available.
     *
     * @param intent intent
     * @param requestCode request code
     */
    public void startForResult(@NonNull StateIntent intent, int requestCode) {
        try {
            startStateForResult(intent, requestCode);
        } catch (StateNotFoundException ex) {
            // Anything that does not resolve to a state is launched as an activity for result.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sets a set of flags used by StrictMode.
     *
     * @param flags flags used by StrictMode.
     */
    public void setStrictModeFlags(int flags) {
        strictModeFlags = flags;
        // The stack keeps its own copy of the flags for its own checks.
        stateStack.m_strictModeFlags = strictModeFlags;
    }

    /**
     * Dumps the state stack as a string.
     */
    public String dumpStack() {
        return stateStack.getStackDump();
    }

    public boolean isOrientationChanging() {
        return orientationChanging;
    }

}

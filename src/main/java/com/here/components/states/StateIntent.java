/*
 * Routes an intent to an ActivityState by storing the target state's class name in the
 * TARGET_STATE extra and caching the resolved Class in targetStateClass. The constructors and
 * setTargetState keep the field and the extra in step. getTargetStateClass fills the cache lazily
 * from the extra, which is how instances rebuilt from a Parcel get their class back. State flags
 * are a bit set kept in an int extra, and the callback state is kept only as a class name.
 */
package com.here.components.states;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.HereIntent;

/**
 * Intent naming its target ActivityState by class name in an extra, and caching the resolved Class in
 * targetStateClass.
 */
public class StateIntent extends HereIntent {

    public static final String TAG = StateIntent.class.getSimpleName();

    public static final String KEY_CALLBACK_STATE = TAG + ".KEY_CALLBACK_STATE";

    /**
     * Cached target class. It is null until it is set, or until it is first resolved from the
     * extra.
     */
    public Class<? extends ActivityState> targetStateClass;

    public StateIntent() {
    }

    public StateIntent(@NonNull Intent source) {
        super(source);
        // A StateIntent source hands over its class directly, resolving it from its own extra if
        // it is not yet cached. For any other Intent, the name is read from the extra and loaded
        // with Class.forName. An unknown name is logged and leaves the target null, and the extra
        // is rewritten only when a class was found.
        Class<? extends ActivityState> targetStateClass = source instanceof StateIntent
                ? ((StateIntent) source).getTargetStateClass() : null;
        if (!(source instanceof StateIntent)) {
            String className = source.getStringExtra("com.here.intent.extra.TARGET_STATE");
            if (className != null) {
                try {
                    targetStateClass = (Class<? extends ActivityState>) Class.forName(className);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "Unknown target state class: " + className, e);
                }
            }
        }
        if (targetStateClass != null) {
            this.targetStateClass = targetStateClass;
            putExtra("com.here.intent.extra.TARGET_STATE", targetStateClass.getName());
        }
    }

    public StateIntent(@NonNull Context packageContext,
                          @NonNull Class<?> cls) {
        super(packageContext, cls);
    }

    public StateIntent(@NonNull Class<? extends ActivityState> targetStateClass) {
        this.targetStateClass = targetStateClass;
        putExtra("com.here.intent.extra.TARGET_STATE", targetStateClass.getName());
    }

    public StateIntent(@NonNull ActivityState targetState) {
        // Uses the runtime class of the given state, so an instance of a subclass targets that
        // subclass.
        setTargetState(targetState.getClass());
    }

    public StateIntent(String targetStateClassname) {
        super(targetStateClassname);
    }

    @Nullable
    public static String getTargetStateName(@NonNull Intent i) {
        return i.getStringExtra("com.here.intent.extra.TARGET_STATE");
    }

    public StateIntent addStateFlags(int flags) {
        // Bits are ORed into the stored flags, and an absent extra counts as 0. For example,
        // stored 0b01 plus flags 0b10 gives 0b11.
        int oldFlags = getIntExtra("com.here.intent.extra.STATE_FLAGS", 0);
        int newFlags = oldFlags | flags;
        putExtra("com.here.intent.extra.STATE_FLAGS", newFlags);
        return this;
    }

    /**
     * Replaces the state flags, unlike addStateFlags.
     */
    public StateIntent setStateFlags(int flags) {
        putExtra("com.here.intent.extra.STATE_FLAGS", flags);
        return this;
    }

    @NonNull
    public StateIntent setCallbackState(@NonNull Class<? extends ActivityState> stateClass) {
        // Only the name is stored, and getCallbackState loads the class again on each call.
        putExtra(KEY_CALLBACK_STATE, stateClass.getName());
        return this;
    }

    public void setDriveAssistanceEntryPoint(
            @NonNull AnalyticsEvent.DriveAssistanceStarted.EntryPoint entryPoint) {
        putExtra("com.here.intent.extra.DRIVE_ASSISTANCE_ENTRY_POINT", entryPoint);
    }

    public void setTargetState(@NonNull Class<? extends ActivityState> targetState) {
        this.targetStateClass = targetState;
        putExtra("com.here.intent.extra.TARGET_STATE", targetState.getName());
    }

    @Nullable
    public Class<? extends ActivityState> getTargetStateClass() {
        // A class that is found is cached. A failed lookup leaves the field null, so the next call
        // tries Class.forName again.
        if (targetStateClass == null) {
            final String targetStateClassString = getStringExtra("com.here.intent.extra.TARGET_STATE");
            targetStateClass = null;
            if (targetStateClassString != null) {
                try {
                    targetStateClass = (Class<? extends ActivityState>) Class.forName(targetStateClassString);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "Unknown target state class: " + targetStateClassString, e);
                }
            }
        }
        return targetStateClass;
    }

    public String getTargetStateString() {
        return getStringExtra("com.here.intent.extra.TARGET_STATE");
    }

    @Nullable
    public Class<? extends ActivityState> getCallbackState() {
        // The callback state is kept only as a name and resolved on every call. An unknown name
        // gives null. A class that is not a ActivityState makes asSubclass throw ClassCastException.
        final String callbackStateClassString = getStringExtra(KEY_CALLBACK_STATE);
        if (callbackStateClassString == null) {
            return null;
        }
        try {
            return Class.forName(callbackStateClassString).asSubclass(ActivityState.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * @return the state flags for this state, defaults to 0
     */
    public int getStateFlags() {
        return getIntExtra("com.here.intent.extra.STATE_FLAGS", 0);
    }

    // CHECKSTYLE:OFF VisibilityModifier

    public static final Creator<StateIntent> CREATOR = new Creator<StateIntent>() {
        // CHECKSTYLE:ON VisibilityModifier
        public StateIntent createFromParcel(Parcel p) {
            return new StateIntent(p);
        }

        public StateIntent[] newArray(int size) {
            return new StateIntent[size];
        }
    };

    protected StateIntent(Parcel p) {
        // Restores only the Intent data. targetStateClass stays null until getTargetStateClass
        // resolves it from the extra.
        readFromParcel(p);
    }

    // CHECKSTYLE:OFF RedundantModifier
    @Override
    // CHECKSTYLE:ON RedundantModifier
    public String toString() {
        // Reads the raw extra, so an intent without a target prints "stateClass= null".
        return getClass().getSimpleName() + ", stateClass= " + getTargetStateName(this)
                + "#" + hashCode();
    }
}

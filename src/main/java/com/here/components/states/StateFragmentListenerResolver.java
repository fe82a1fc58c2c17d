package com.here.components.states;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.here.components.widget.FragmentListenerResolver;

/**
 * Resolves a fragment's listener by preferring the current state of the hosting StatefulActivity.
 */
public class StateFragmentListenerResolver extends FragmentListenerResolver {

    // CHECKSTYLE:OFF VisibilityModifier

    public static final Parcelable.Creator<StateFragmentListenerResolver> CREATOR
            = new Parcelable.Creator<StateFragmentListenerResolver>() {
        // CHECKSTYLE:ON VisibilityModifier

        public StateFragmentListenerResolver createFromParcel(Parcel in) {
            // Restores through the parcel constructor so the superclass reads back its own state.
            return new StateFragmentListenerResolver(in);
        }

        public StateFragmentListenerResolver[] newArray(int size) {
            return new StateFragmentListenerResolver[size];
        }
    };

    public StateFragmentListenerResolver() {

    }

    public StateFragmentListenerResolver(Parcel parcel) {
        super(parcel);
    }

    /**
     * Resolves the listener from the current state of a StatefulActivity if that state
     * is an instance of the listener class, otherwise uses the default resolution.
     */
    @Override
    public Object resolve(@NonNull Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // The state is null when the fragment is detached or its activity is not a
        // StatefulActivity.
        ActivityState currentState = (activity != null && activity instanceof StatefulActivity) ?
                ((StatefulActivity)activity).getCurrentState() : null;
        Object resolvedListener;

        // isInstance(null) is false, so a null state or listener class falls through to the
        // default resolution.
        if (targetClass != null && targetClass.isInstance(currentState)) {
            resolvedListener = currentState;
        } else {
            // fall back to the default resolution if the current state is not the listener
            resolvedListener = super.resolve(fragment);
        }

        return resolvedListener;
    }
}

package com.here.components.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.TransitionStyle;

/**
 * The state listener interface that can intercept the state lifecycle changes. This allows
 * implementation of the Proxy pattern for the StatefulActivity.
 * <p>
 * All the methods will get passed a possible transient ActivityState instance and a
 * transient StateBundle object. The idea is that the implementor can test the ActivityState
 * type and do whatever is needed with the data from the bundles as well as with the related
 * ActivityState object.
 */
public interface StateListener {

    /**
     * Called by the host Activity when backPress() is about to be handled. This allows for child
     * components to override EVERY back press given to the Activity.
     *
     * @return Return true if you handled the event and want to block the Activity from handling
     * the event, or return false to allow the Activity to handle the event.
     */
    boolean onAboutToBackPress(@NonNull ActivityState ActivityState);

    /**
     * Called by the host Activity when the back press is handled.
     *
     * @return Return true if you handled the event and want to block the default Activity from
     * handling it, or return false to allow the default Activity to handle the event.
     */
    boolean onBackPressed(@NonNull ActivityState ActivityState);

    /**
     * Called when the view state is created.
     */
    void onCreate(@NonNull ActivityState ActivityState);

    /**
     * Called when the state is destroyed.
     */
    void onDestroy(@NonNull ActivityState ActivityState);

    /**
     * Called when targetState is about to be hidden using the given transition. nextState is the
     * state taking its place and may be null, just as previousState may be null in onShow.
     */
    void onHide(@NonNull ActivityState targetState,
                @NonNull TransitionStyle transitionStyle,
                @Nullable ActivityState nextState);

    /**
     * Called when MENU key has been pressed.
     */
    void onMenuKeyPressed(@NonNull ActivityState ActivityState);

    /**
     * Called when the state is paused.
     */
    void onPause(@NonNull ActivityState ActivityState);

    /**
     * Called after the state has been resumed.
     */
    void onPostResume(@NonNull ActivityState ActivityState);

    /**
     * Called when the state is re-created based on a previously saved StateBundle object.
     */
    void onRestoreInstanceState(@NonNull ActivityState ActivityState, @NonNull StateBundle stateBundle);

    /**
     * Called when the state is resumed.
     */
    void onResume(@NonNull ActivityState ActivityState);

    /**
     * Called when the fragments of the state are resumed.
     */
    void onResumeFragments(@NonNull ActivityState ActivityState);

    /**
     * Called when the state saves the data needed to reload it later.
     *
     * @param outStateBundle The outState bundle data to save.
     */
    void onSaveInstanceState(@NonNull ActivityState ActivityState, @NonNull StateBundle outStateBundle);

    /**
     * Called when UI is about to become visible.
     */
    void onShow(@NonNull ActivityState currentState,
                @NonNull TransitionStyle transitionType,
                @Nullable ActivityState previousState);

    /**
     * Called when the state is started.
     */
    void onStart(@NonNull ActivityState ActivityState);

    /**
     * Called when the state is stopped.
     */
    void onStop(@NonNull ActivityState ActivityState);
}

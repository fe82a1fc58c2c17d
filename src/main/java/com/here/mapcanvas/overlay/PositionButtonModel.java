package com.here.mapcanvas.overlay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.MapCanvasView;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Maintains the state of the compass / position icon / field of view.
 * <p>
 * The button has 3 main 'logical' states(like position icon) :
 * <ul>
 * <li>Gone, when it's not visible on the map</li>
 * <li>Activable, when it's on the map but field of view mechanism is not active</li>
 * <li>Active, when it's on the map and field of view mechanism is active</li>
 * </ul>
 * Internally model has an additional, non-exposed state {@code ButtonVisualState#TRANSITIONING}
 * that is used when the model received a request that should cause state transition and listens
 * then for a rotation animation to complete {@link CompassHeadingMapRotator.AnimationListener#onAnimationDone}.
 * <p>
 */
public class PositionButtonModel {

    public static final String LOG_TAG = "PositionButtonModel";

    /** Visual state of the button */
    public enum ButtonVisualState {
        /**
         * Button is activable, i.e. it can be tracking-mode enabled and compass mode enabled,
         * but user didn't ask for it explicitly
         */
        ACTIVATABLE,
        /**
         * Button activated, i.e. a fix is available, tracking-mode and compass mapRotator mode were
         * asked by user to be turned on.
         */
        ACTIVATED,
        /** Button is before the first fix, or after losing a fix */
        GONE,

        /**
         * Hidden state, done internally to wait for the animation callback, before unlocking visually
         * the button to a concrete visual state. For example, let's assume we want to go to ACTIVATED
         * visual state only when compass mode is really turned on, after the animation is done.
         * Thus we move to TRANSITIONING state right after the tap on the position icon, while waiting
         * for the animation callback.
         */
        TRANSITIONING
    }

    /** CompassHeadingMapRotator that rotates the map with an animation, even to the first rotation */
    @Nullable
    public CompassHeadingMapRotator m_mapRotator;

    /** Listener of the animation before the first rotation mapRotator */
    @NonNull
    public final CompassHeadingMapRotator.AnimationListener m_compassAnimationListener =
        new CompassHeadingMapRotator.AnimationListener() {
            @Override
            public void onAnimationDone() {
                // The listener removes itself so each registration resolves only one transition.
                // The refresh then replaces TRANSITIONING with a concrete state.
                if (m_mapRotator != null) {
                    m_mapRotator.removeAnimationListener(this);
                }
                refreshButtonVisualState();
            }
        };

    /** Field of view plugin rotation mapRotator listener */
    @NonNull
    public final CompassHeadingMapRotator.RotationListener m_rotationListener =
        new CompassHeadingMapRotator.RotationListener() {
            @Override
            public void onCompassHeadingRotationStart() {
                // While a transition is pending, rotation events are ignored so only the animation
                // callback decides the final state.
                if (m_visualState != ButtonVisualState.TRANSITIONING) {
                    refreshButtonVisualState();
                }
            }

            @Override
            public void onCompassHeadingRotationStop() {
                if (m_visualState != ButtonVisualState.TRANSITIONING) {
                    refreshButtonVisualState();
                }
            }
        };

    /**
     * Is resumed if onResume() has been called, and onPause() has not been called since.
     */
    public boolean m_isResumed;

    /** Whether a fix is available right now */
    public boolean m_hasPosition;

    @Nullable
    public TrackingObservable m_trackTrackingObservable;

    // public state is the visual state
    @NonNull
    public ButtonVisualState m_visualState = ButtonVisualState.GONE;

    /** Global listener of the state of the maps and positioning */
    @NonNull
    public final TrackingObservable.Listener m_onTrackingChangedListener =
        isTracking -> {
            // Refresh still runs in both cases, so a tracking change while TRANSITIONING resolves
            // the state without waiting for the animation.
            if (!isTracking) {
                // Turn off compass immediately when map is being panned,
                // so that we don't register rotation events from compass
                // when not rotating the map.
                turnOffCompass(
                    TransitionStyle.INSTANT,
                    CompassHeadingMapRotator.ExitReason.MAP_PANNING);
            }
            refreshButtonVisualState();
        };

    /**
     * Position button view which sometimes will display a compass view
     */
    @NonNull
    public final CompassActivationImageView m_compassImageView;

    /**
     * @param compassImageView the view element
     */
    public PositionButtonModel(@NonNull CompassActivationImageView compassImageView) {
        m_compassImageView = compassImageView;
        // Component is only a view from user perspective
        m_compassImageView.setBackground(null);
    }

    /**
     * Null-safe: false whenever no rotator is attached, which is the case before onResume and
     * after onPause.
     */
    private boolean isCompassOn() {
        return m_mapRotator != null && m_mapRotator.isCompassOn();
    }

    private boolean isCompassSupported() {
        return m_mapRotator != null && m_mapRotator.isCompassSupported();
    }

    /**
     * Refresh the state of the button, given known facts got from events
     * coming from underlying components.
     */
    private void refreshButtonVisualState() {
        // Without an observable (before onResume or after onPause) the state is left as it is, so
        // a TRANSITIONING state can survive a pause.
        if (m_trackTrackingObservable == null) {
            return;
        }

        // Compass on takes priority and gives ACTIVATED even when tracking or the fix is gone.
        // ACTIVATABLE needs both tracking mode and a fix. Anything else is GONE.
        if (isCompassSupported() && isCompassOn()) {
            setButtonVisualState(ButtonVisualState.ACTIVATED);
        } else if (isTrackingMode() && m_hasPosition) {
            setButtonVisualState(ButtonVisualState.ACTIVATABLE);
        } else {
            setButtonVisualState(ButtonVisualState.GONE);
        }
    }

    /**
     * Set the visual state of the button
     *
     * @param newState the new visual state
     */
    private void setButtonVisualState(@NonNull ButtonVisualState newState) {
        // TRANSITIONING is stored, but the view keeps showing its previous state until a concrete
        // state is set.
        m_visualState = newState;
        switch (newState) {
            case ACTIVATABLE: {
                m_compassImageView.showActivatable();
                break;
            }
            case ACTIVATED: {
                m_compassImageView.showActivated();
                break;
            }
            case GONE: {
                m_compassImageView.clearState();
                break;
            }
            default:
                break;
            // No visual to update, but internal to update completely.
        }
    }

    /**
     * Turns off rotating the map of the compass.
     *
     * @param style style of the transition, either animated or instant
     * @param exitReason reason that triggered this exit
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void turnOffCompass(@NonNull TransitionStyle style,
                                @NonNull CompassHeadingMapRotator.ExitReason exitReason) {
        if (m_mapRotator != null) {
            // Any listener pending from an earlier transition is dropped first. With INSTANT none
            // is re-added, so the caller must refresh the state itself.
            m_mapRotator.removeAnimationListener(m_compassAnimationListener);
            if (style == TransitionStyle.ANIMATED) {
                setButtonVisualState(ButtonVisualState.TRANSITIONING);
                m_mapRotator.addAnimationListener(m_compassAnimationListener);
            }

            m_mapRotator.turnCompassOff(style, exitReason);
        }
    }

    /** Turns on rotating map with compass. */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    private void turnOnCompass() {
        // If the compass is already on, nothing changes and the state stays as the caller set it.
        if (m_mapRotator != null && !m_mapRotator.isCompassOn()) {
            setButtonVisualState(ButtonVisualState.TRANSITIONING);
            m_mapRotator.addAnimationListener(m_compassAnimationListener);
            m_mapRotator.turnCompassOn();
        }
    }

    @VisibleForTesting
    @NonNull
    public TrackingObservable createTrackingObservable(@NonNull MapCanvasView mapCanvasView) {
        return new TrackingObservable(mapCanvasView, NavigationManager.getInstance());
    }

    /**
     * @return true if the compass is shown to user (is activated), false otherwise.
     */
    public boolean getIsActive() {
        // True for both visible states, ACTIVATABLE and ACTIVATED, not only for an active compass.
        return m_compassImageView.isActivatable() || m_compassImageView.isCompassActivated();
    }

    /**
     * @return {@code true} if custom tracking is on (we have a position and user has tapped the
     * button), {@code false} otherwise
     */
    public boolean isCustomTrackingOn() {
        return isCompassOn() && m_visualState == ButtonVisualState.ACTIVATED;
    }

    /**
     * @return true if the position button is displayed or not in night mode
     */
    public boolean isNight() {
        return m_compassImageView.night;
    }

    /**
     * @return true if the position button is displayed or not in satellite mode, false otherwise
     */
    public boolean isSatellite() {
        return m_compassImageView.satellite;
    }

    /**
     * Checks if camera is in tracking mode.
     *
     * @return {@code true} if tracking mode enabled
     */
    public boolean isTrackingMode() {
        // this flag is OR of the 2
        return m_trackTrackingObservable != null && m_trackTrackingObservable.isTracking();
    }

    /**
     * The button is considered clicked. A click can have different consequences depending
     * on the internal state.
     *
     * @return true if the click was consumed
     */
    public boolean onClick() {
        // Taps during a transition are not consumed, so they cannot start a second transition.
        if (!isCompassSupported() || m_visualState == ButtonVisualState.TRANSITIONING) {
            return false;
        } else {
            boolean isConsumed = false;
            if (isCompassOn() && m_visualState == ButtonVisualState.ACTIVATED) {
                // With the compass on the rotator is non-null, so the ANIMATED turn-off overrides
                // this with TRANSITIONING until the animation ends.
                setButtonVisualState(ButtonVisualState.ACTIVATABLE);
                turnOffCompass(TransitionStyle.ANIMATED,
                    CompassHeadingMapRotator.ExitReason.COMPASS_ICON);
                isConsumed = true;
            } else if (m_visualState == ButtonVisualState.ACTIVATABLE
                && isTrackingMode() && m_hasPosition) {
                // If the compass is still off, turnOnCompass overrides this with TRANSITIONING
                // until the animation ends.
                setButtonVisualState(ButtonVisualState.ACTIVATED);
                turnOnCompass();
                isConsumed = true;
            }
            return isConsumed;
        }
    }

    /**
     * Cleans up its components.
     */
    public void onPause() {
        // Must follow a matching onResume. The rotator is paused before its listeners are
        // detached, then both references are dropped. m_visualState is kept.
        Preconditions.checkState(m_isResumed);

        m_isResumed = false;
        if (m_mapRotator != null) {
            m_mapRotator.onPause();
            m_mapRotator.unregisterRotationListener(m_rotationListener);
            m_mapRotator.removeAnimationListener(m_compassAnimationListener);
            m_mapRotator = null;
        }
        if (m_trackTrackingObservable != null) {
            m_trackTrackingObservable.stop();
            m_trackTrackingObservable.removeListener(m_onTrackingChangedListener);
            m_trackTrackingObservable = null;
        }
    }

    /**
     * While TRANSITIONING only the flag is recorded. The refresh from the animation callback picks
     * it up.
     */
    public void onPositionAvailable() {
        m_hasPosition = true;
        if (m_visualState != ButtonVisualState.TRANSITIONING) {
            m_compassImageView.setActivated(true);
            refreshButtonVisualState();
        }
    }

    public void onPositionNotAvailable(boolean isSwitching) {
        m_hasPosition = false;
        // During a switch the compass and the view's activated flag are kept. The refresh still
        // runs, so without compass on the button goes to GONE.
        if (!isSwitching) {
            turnOffCompass(TransitionStyle.INSTANT, CompassHeadingMapRotator.ExitReason.CONTEXT_SWITCH);
            m_compassImageView.setActivated(false);
        }
        refreshButtonVisualState();
    }

    /**
     * Initializes compass icon behavior.
     * @param mapCanvasView Map canvas view instance
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public void onResume(@NonNull MapCanvasView mapCanvasView) {
        // Must not be called twice without onPause in between.
        Preconditions.checkState(!m_isResumed);

        m_isResumed = true;
        // The rotator is used without a null check.
        m_mapRotator = mapCanvasView.getCompassMapRotator();
        m_mapRotator.registerRotationListener(m_rotationListener);
        m_mapRotator.onResume();

        // The listener is attached before start. start does not notify the initial value, so the
        // refresh below reads it.
        m_trackTrackingObservable = createTrackingObservable(mapCanvasView);
        m_trackTrackingObservable.addListener(m_onTrackingChangedListener);
        m_trackTrackingObservable.start();

        // Re-attaches the animation listener removed in onPause, so a transition pending across a
        // pause can still complete.
        if (m_visualState == ButtonVisualState.TRANSITIONING) {
            m_mapRotator.addAnimationListener(m_compassAnimationListener);
        }
        refreshButtonVisualState();
    }

    public void onRotateEvent() {
        // A user rotation ends compass mode instantly, with no animation or TRANSITIONING state.
        turnOffCompass(TransitionStyle.INSTANT, CompassHeadingMapRotator.ExitReason.MAP_PANNING);
        refreshButtonVisualState();
    }

    /**
     * Sets night mode.
     * @param isNightMode is night mode
     */
    public void setNight(boolean isNightMode) {
        m_compassImageView.setNight(isNightMode);
    }

    /**
     * Sets on click listener.
     * @param listener Click listener
     */
    public void setOnClickListener(View.OnClickListener listener) {
        m_compassImageView.setOnClickListener(listener);
    }

    /**
     * Sets satellite mode.
     * @param isSatelliteMode is satellite mode
     */
    public void setSatellite(boolean isSatelliteMode) {
        m_compassImageView.setSatellite(isSatelliteMode);
    }
}

/*
 * Wraps the street level map state with a provider that is checked on construction; showing and
 * hiding pass straight through to the parent state.
 */
package com.here.app.states;

import com.here.app.StreetLevelProvider;
import com.here.components.states.ActivityState;
import com.here.components.widget.AnimationMode;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.StreetLevelState;

/**
 * {@link StreetLevelState} with {@link StreetLevelProvider} capabilities.
 */
public class HereStreetLevelState extends StreetLevelState {
    private final StreetLevelProvider provider;

    public HereStreetLevelState(MapStateActivity activity, StreetLevelProvider provider) {
        super(activity);
        // The null check runs before the final field is assigned, so a built instance never holds
        // a null provider.
        if (provider == null) {
            throw new IllegalArgumentException("Provider can't be null.");
        }
        this.provider = provider;
    }

    /**
     * Only forwards the animation mode and target state to the parent, with no extra work here.
     */
    @Override
    protected void onShow(AnimationMode animation, Class<? extends ActivityState> targetState) {
        super.onShow(animation, targetState);
    }

    @Override
    protected void onHide(AnimationMode animation, Class<? extends ActivityState> targetState) {
        super.onHide(animation, targetState);
    }
}

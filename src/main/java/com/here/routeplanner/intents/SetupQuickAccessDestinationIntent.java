package com.here.routeplanner.intents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.quickaccess.QuickAccessDestination;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.routeplanner.planner.SetupQuickAccessDestinationState;

/**
 * Starts SetupQuickAccessDestinationState: confirm a picked place as the quick access destination
 * (home). The state answers the return state with the place, or null when cancelled.
 */
public class SetupQuickAccessDestinationIntent extends StateIntent {
    public static final String EXTRA_DESTINATION = "SETUP_QUICK_ACCESS.EXTRA_DESTINATION";
    public static final String EXTRA_PLACE_LINK = "SETUP_QUICK_ACCESS.EXTRA_PLACE_LINK";

    public SetupQuickAccessDestinationIntent() {
        super(SetupQuickAccessDestinationState.class);
        addCategory("com.here.intent.category.MAPS");
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return getParcelableExtra(EXTRA_PLACE_LINK);
    }

    /**
     * Fills the intent: the destination to set, the place picked for it and the state to return to.
     */
    public static class Builder {
        private final SetupQuickAccessDestinationIntent m_intent = new SetupQuickAccessDestinationIntent();

        public Builder setDestination(@NonNull QuickAccessDestination destination) {
            m_intent.putExtra(EXTRA_DESTINATION, destination);
            return this;
        }

        public Builder setPlaceLink(@NonNull LocationPlaceLink placeLink) {
            m_intent.putExtra(EXTRA_PLACE_LINK, placeLink);
            return this;
        }

        public Builder setReturnState(@NonNull Class<? extends ActivityState> returnState) {
            m_intent.setCallbackState(returnState);
            return this;
        }

        @NonNull
        public SetupQuickAccessDestinationIntent build() {
            return m_intent;
        }
    }
}

/*
 * Long-press context-menu controller that passes place-detail requests to an injected observer
 * instead of opening them itself. Each instance builds its own ContextMenuAnalyticsLogger, so open
 * and action logging state is kept per controller.
 */
package com.here.experience.contextmenu;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

public final class ObservableContextMenuLongPressController
        extends ContextMenuLongPressController {

    public interface Observer {
        void onOpenPlaceDetails(@NonNull LocationPlaceLink data);
    }

    @NonNull
    public final Observer m_observer;

    public ObservableContextMenuLongPressController(
            @NonNull MapActivityState mapState,
            @NonNull MapStateActivity activity,
            @NonNull HereContextMenuOverlay overlay, @NonNull Observer observer) {
        super(mapState, activity, overlay, new ContextMenuAnalyticsLogger());
        m_observer = observer;
    }

    @Override
    public void openPlaceDetails(@NonNull final LocationPlaceLink data) {
        // Forwards the place unchanged; the observer is the only work done here.
        m_observer.onOpenPlaceDetails(data);
    }
}

package com.here.app.states;

import com.here.components.widget.TopBarView;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * State, that provides access to top bar controller and top bar view and hides the top bar by default.
 *
 * @param <T> concrete map overlay view type
 */
public class HereMapActivityState<T extends MapOverlayView> extends MapActivityState {

    private TopBarController<TopBarView> topBarController;

    public HereMapActivityState(MapStateActivity activity) {
        super(activity);
    }

    /**
     * Creates the controller of the top bar. Without a controller the top bar is hidden.
     *
     * @return controller, or null if none
     */
    protected TopBarController<TopBarView> createTopBarController() {
        return null;
    }

    public T getMapOverlayView() {
        return (T) getMapCanvasView().getMapOverlayView();
    }

    public TopBarController<TopBarView> getTopBarController() {
        return topBarController;
    }

    public TopBarView getTopBarView() {
        T mapOverlayView = getMapOverlayView();
        return mapOverlayView == null ? null : (TopBarView) mapOverlayView.findView(MapOverlayView.ViewSlot.TOP_BAR);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created in onCreate so the controller exists before onResume attaches it. The default
        // returns null, which leaves the top bar hidden.
        topBarController = createTopBarController();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when createTopBarController is not overridden.
        if (topBarController != null) {
            topBarController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TopBarView topBarView = getTopBarView();

        if (topBarController != null && topBarView != null) {
            // Animates only for a fresh start. If there is no start data, or the state was
            // restored, the bar appears without animation.
            topBarController.animate = getStartData() != null && !getStartData().restored;
            topBarView.show();
            topBarController.attach(topBarView);
        } else if (topBarController == null && topBarView != null) {
            topBarView.hide();
        } else if (topBarController != null && topBarView == null) {
            // A controller with no TOP_BAR slot in the overlay is a setup error, so it fails on
            // the first resume.
            throw new IllegalStateException("Top bar controller was defined but getTopBarView() is null!");
        }
    }
}

package com.here.experience;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.TopBarView;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.experience.contextmenu.ContextMenuAnalyticsLogger;
import com.here.experience.contextmenu.ContextMenuLongPressController;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.MapLongPressController;
import com.here.mapcanvas.overlay.MapOverlayView;

/**
 * Base class for map states, implements common UI features like top bar and context menu.
 *
 * @param <T> overlay view class
 */
public class HereMapActivityState<T extends MapOverlayView> extends MapActivityState {
    @Nullable
    public HereContextMenuOverlay contextMenuOverlay;
    @Nullable
    public final HereSideMenuActivityContainer sideMenuContainer;
    @Nullable
    public BaseTopBarController<TopBarView> topBarController;

    @Nullable
    public HereSideMenuActivityContainer getActivityContainer() {
        return sideMenuContainer;
    }

    @Nullable
    public T getMapOverlayView() {
        // Unchecked cast. If the canvas holds an overlay of another type, the failure appears
        // where the caller uses T.
        return (T) getMapCanvasView().getMapOverlayView();
    }

    /**
     * Creates the long press controller for this state.
     *
     * @return new long press controller
     */
    @NonNull
    @Override
    public MapLongPressController createLongPressController() {
        // Without a context menu overlay in the layout, the base long press controller is used.
        if (contextMenuOverlay != null) {
            return new ContextMenuLongPressController(
                    this,
                    m_mapActivity,
                    contextMenuOverlay,
                    new ContextMenuAnalyticsLogger());
        }
        return super.createLongPressController();
    }

    /**
     * Constructs a new map state within the given activity.
     *
     * @param mapStateActivity the activity that this state belongs to.
     */
    public HereMapActivityState(@NonNull MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        // Both views are looked up once and are null if the activity's layout lacks them.
        contextMenuOverlay = (HereContextMenuOverlay) findViewById(R.id.contextMenuViewOverlay);
        sideMenuContainer = (HereSideMenuActivityContainer) findViewById(R.id.appRootView);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // construct controllers of main views in subclasses
        topBarController = createTopBarController();
    }

    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // by default top bar is hidden, override and attach to enable
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        TopBarView topBarView = getTopBarView();
        // With no controller, an existing view is hidden, and with neither nothing happens. A
        // controller without a view is an error.
        if (topBarController != null && topBarView != null) {
            topBarView.showAnimated();
            topBarController.performInit(topBarView);
        } else if (topBarController == null && topBarView != null) {
            topBarView.hideAnimated();
        } else if (topBarController != null && topBarView == null) {
            // shouldn't happen
            throw new IllegalStateException("Top bar controller was defined"
                    + " but getTopBarView() is null!");
        }
    }

    @Nullable
    public TopBarView getTopBarView() {
        T overlayView = getMapOverlayView();
        return overlayView != null
                ? (TopBarView) overlayView.getControl(MapOverlayView.OverlayControl.TOP_BAR)
                : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the attach in onResume.
        if (topBarController != null) {
            topBarController.performCleanup();
        }
    }
}

package com.here.experience;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.venues3d.Venue;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.states.StateListener;
import com.here.components.widget.AbstractHereDrawerAnimator;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerScalingAnimator;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.TransitionStyle;
import com.here.experience.venues.VenueFtuBuilder;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * DrawerStateBehavior implements some behavior when changing states of an associated ActivityState.
 */
public class DrawerStateBehavior implements StateListener {

    /**
     * The action that user should be able to perform by
     * pressing menu key.
     */
    public enum MenuKeyAction {
        NONE,
        OPEN_SIDE_MENU,
        EXPAND_DRAWER
    }

    /* The key used to keep our drawer state in bundle */
    public static final String KEY_DRAWER_STATE = DrawerStateBehavior.class.getName() + "" +
            ".DRAWER_STATE";

    /**
     * Activity whose map canvas and viewport manager every lifecycle callback reads.
     */
    public final MapStateActivity m_activity;

    public final HereMapActivityState m_state;

    @Nullable
    public CardDrawer m_drawer;

    public HereDrawerMapInteractionListener m_mapInteractionListener;

    // The state we should use as visible state in the drawer when show(...) method is called.
    @NonNull
    public DrawerState m_landingDrawerState = DrawerState.FULLSCREEN;

    // The transition style for drawer landing state.
    @NonNull
    public TransitionStyle m_landingTransitionStyle = TransitionStyle.ANIMATED;

    public boolean m_resetDrawerStateToLandingStateOnShow;

    public MapOverlayView m_mapOverlayView;

    // The drawer state we should switch to when the state is reloaded.
    public DrawerState m_savedDrawerState;

    // If this is 0 the drawer is not attached.
    public int m_drawerAttachFlags;

    // offset the top area of the map by how far the top bar is
    public int m_topBarOffset;

    public boolean m_enableSideMenuOnShow;

    @NonNull
    public final ChromeVisibilityBehavior m_chromeVisibilityBehavior;

    public final VenueFtuBuilder m_venueFtuBuilder = new VenueFtuBuilder();

    @NonNull
    public final VenueLayerManager.VenueVisibleInViewportListener m_venueInViewportListener = new
            VenueLayerManager.VenueVisibleInViewportListener() {

        @Override
        public void onVenueVisibleInViewport(@NonNull final Venue venue) {

            // Anchors the FTU dialog at the pixel under the venue center.
            GeoCoordinate coordinate = venue.getCenter();

            Map.PixelResult pixelResult =
                    m_activity.getMapCanvasView().
                            getMap().projectToPixel(coordinate);

            // The dialog is shown only when the venue center projects to a pixel without error;
            // otherwise this callback does nothing.
            if (pixelResult.getError() == Map.PixelResult.Error.NONE) {
                m_venueFtuBuilder.showFtuDialog(m_activity.getMapCanvasView(),
                        pixelResult.getResult());
            }
        }
    };

    public boolean m_useDefaultOverlayBehavior = true;

    public boolean m_saveInstanceState = true;

    public boolean m_venuesFtuEnabled = false;

    @NonNull
    public MenuKeyAction m_menuKeyAction = MenuKeyAction.OPEN_SIDE_MENU;

    public boolean m_useDefaultMapInteractionBehavior = true;

    public boolean m_attachDrawerToMapViewport = true;

    private void removeDrawerListenerForOverlay(@Nullable final MapOverlayView mapOverlayView) {
        // Only the state that owns the drawer detaches the overlay; overlays that are not drawer
        // listeners are ignored.
        if (m_state.isOwnerOfView(m_drawer) && mapOverlayView instanceof HereDrawerListener) {
            final HereDrawerListener drawerListener = (HereDrawerListener) mapOverlayView;
            m_drawer.removeDrawerListener(drawerListener);
        }
    }

    private void resetDrawerAnimatorScaling() {
        if (m_drawer == null) {
            return;
        }

        // Clears the scale-on-hide flag that onHide may have set, so later state changes made here
        // do not scale.
        final AbstractHereDrawerAnimator viewAnimator = m_drawer.getViewAnimator();
        if (viewAnimator instanceof HereDrawerScalingAnimator) {
            ((HereDrawerScalingAnimator) viewAnimator).setAnimateScaleOnHide(false);
        }
    }

    private void setDrawerState(@NonNull final DrawerState state, @NonNull final TransitionStyle
            transitionStyle) {
        resetDrawerAnimatorScaling();
        // Throws if no drawer is set; every caller checks m_drawer for null first.
        Preconditions.checkNotNull(m_drawer).setState(state, transitionStyle);
    }

    public DrawerStateBehavior(@NonNull final MapStateActivity activity,
                               @NonNull final HereMapActivityState state) {
        m_activity = activity;
        m_state = state;
        m_chromeVisibilityBehavior = new ChromeVisibilityBehavior(m_activity, m_state);

        // The dev option turns the FTU on from construction; onResume recomputes the flag anyway.
        if (VenuesPersistentValueGroup.getInstance().DevOptionKeepContinuousVenuesFtu
                .getValue()) {
            m_venueFtuBuilder.setShowVenueFtu(true);
        }
    }

    /**
     * Attaches drawer to map overlay allowing to handle drawer sliding by overlay.
     * Calling this method is equal to calling setAttachDrawerToMapOverlay(3)
     */
    public void attachDrawerToMapOverlay() {
        // Any nonzero value attaches; 0 would detach instead.
        setAttachDrawerToMapOverlay(3);
    }

    /**
     * Enables or disables venues FTU.
     *
     * @param enabled true to enable, false to disable.
     */
    public void enableVenuesFtu(final boolean enabled) {
        m_venuesFtuEnabled = enabled;
    }

    @Override
    public boolean onAboutToBackPress(@NonNull final ActivityState state) {
        return m_chromeVisibilityBehavior.onAboutToBackPress();
    }

    @Override
    public boolean onBackPressed(@NonNull ActivityState state) {
        // Closes any open venue FTU dialog on every back press.
        m_venueFtuBuilder.closeFtuDialog();
        return false;
    }

    @Override
    public void onCreate(@NonNull final ActivityState state) {
    }

    @Override
    public void onDestroy(@NonNull final ActivityState state) {
    }

    @Override
    public void onHide(@NonNull final ActivityState state, @NonNull final TransitionStyle
            transition, @Nullable final ActivityState newState) {
        // Only the owning state hides the drawer, so a state that merely shares it leaves it
        // alone.
        if (state.isOwnerOfView(m_drawer)) {
            final AbstractHereDrawerAnimator viewAnimator = m_drawer.getViewAnimator();
            // The drawer scales out only when this state is hidden by a new state.
            if (viewAnimator instanceof HereDrawerScalingAnimator) {
                ((HereDrawerScalingAnimator) viewAnimator).setAnimateScaleOnHide(state
                        .isHiddenByNewState());
            }
            m_drawer.setState(DrawerState.HIDDEN);
        }
        // Undoes the top-area offset applied in onShow.
        if (m_useDefaultOverlayBehavior && m_mapOverlayView instanceof HereMapOverlayView) {
            ((HereMapOverlayView) m_mapOverlayView).offsetTopArea(0.0f);
        }
    }

    @Override
    public void onMenuKeyPressed(@NonNull final ActivityState state) {
        switch (m_menuKeyAction) {
            case NONE:
                break;
            case OPEN_SIDE_MENU:
                m_chromeVisibilityBehavior.toggleSideMenu();
                break;
            case EXPAND_DRAWER:
                m_chromeVisibilityBehavior.toggleDrawer();
                break;
            // Reached only if a MenuKeyAction constant is added without a case here.
            default:
                throw new IllegalStateException("Unhandled MenuKeyAction value: " +
                        m_menuKeyAction);
        }
    }

    @Override
    public void onPause(@NonNull final ActivityState state) {
        // Removed without checking m_attachDrawerToMapViewport, even though onResume adds it only
        // when that flag is set.
        if (m_drawer != null) {
            m_activity.getMapViewportManager().removeAttachedBottomView(m_drawer);
        }
        m_chromeVisibilityBehavior.onDetach();

        // Mirrors onResume: gesture and drawer listeners are removed under the same conditions
        // they were added.
        if (m_mapInteractionListener != null && m_useDefaultMapInteractionBehavior) {
            m_activity.getMapCanvasView().removeMapGestureListener(m_mapInteractionListener);
            if (m_drawer != null) {
                m_drawer.removeDrawerListener(Preconditions.checkNotNull(m_mapInteractionListener));
            }
        }

        // Pairs with the registration in onShow.
        if (m_venuesFtuEnabled) {
            m_activity.getMapCanvasView().getVenueLayerManager()
                    .removeVenueVisibleInViewportListener(m_venueInViewportListener);
        }
    }

    @Override
    public void onPostResume(@NonNull final ActivityState state) {
    }

    @Override
    public void onRestoreInstanceState(@NonNull final ActivityState state, @NonNull final
    StateBundle inState) {
        // Without a drawer, or with saving disabled, m_savedDrawerState keeps its previous value.
        boolean lookForSavedDrawerState = m_drawer != null && m_saveInstanceState;
        if (lookForSavedDrawerState) {
            // -1 marks a missing key, which falls into the null branch below.
            final int savedDrawerStateOrdinal = inState.getBundle().getInt(KEY_DRAWER_STATE, -1);
            final DrawerState[] values = DrawerState.values();
            // Ordinals outside 0..values.length-1 are discarded, so a bundle written with a
            // different DrawerState set restores nothing.
            if (savedDrawerStateOrdinal >= 0 && savedDrawerStateOrdinal < values.length) {
                m_savedDrawerState = values[savedDrawerStateOrdinal];
            } else {
                m_savedDrawerState = null;
            }
        }
    }

    @Override
    public void onResume(@NonNull final ActivityState state) {
        // the listeners need to be reinstalled as they are removed when the activity is
        // paused
        if (m_drawer != null && m_attachDrawerToMapViewport) {
            m_activity.getMapViewportManager().addAttachedBottomView(m_drawer);
        }

        // Re-read on every resume so later overlay calls use the canvas's current overlay.
        m_mapOverlayView = m_activity.getMapCanvasView().getMapOverlayView();

        // The listener exists only if setDrawer ran with default map interaction enabled.
        if (m_mapInteractionListener != null && m_useDefaultMapInteractionBehavior) {
            m_activity.getMapCanvasView().addMapGestureListener(m_mapInteractionListener);
            if (m_drawer != null) {
                m_drawer.addDrawerListener(Preconditions.checkNotNull(m_mapInteractionListener));
            }
        }

        // The FTU stays on while it has been shown fewer than 3 times, or always with the dev
        // option; e.g. a count of 3 with the option off disables it.
        int venuesFtuShowCount = VenuesPersistentValueGroup.getInstance().VenuesFtuShowCount.get();
        boolean enable = (venuesFtuShowCount < 3 ||
                VenuesPersistentValueGroup.getInstance().DevOptionKeepContinuousVenuesFtu
                        .getValue()) && m_venuesFtuEnabled;
        m_venueFtuBuilder.setShowVenueFtu(enable);

        // 0 means detached, so there is nothing to reapply.
        if (m_drawerAttachFlags != 0) {
            setAttachDrawerToMapOverlay(m_drawerAttachFlags);
        }
    }

    @Override
    public void onResumeFragments(@NonNull ActivityState state) {

    }

    @Override
    public void onSaveInstanceState(@NonNull final ActivityState state, @NonNull final
    StateBundle outState) {
        if (m_drawer != null && m_saveInstanceState) {
            // The state is stored by ordinal, so reordering DrawerState constants changes what a
            // saved bundle restores to.
            m_savedDrawerState = m_drawer.getState();
            outState.getBundle().putInt(KEY_DRAWER_STATE, m_savedDrawerState.ordinal());
        }
    }

    @Override
    public void onShow(@NonNull final ActivityState state, @NonNull final TransitionStyle
            transition, @Nullable final ActivityState oldState) {
        // Drawer precedence: reset-on-show first, then a saved state on reload, then the landing
        // state on reload. A non-reload show without reset leaves the drawer as it is.
        m_chromeVisibilityBehavior.onAttach();
        if (m_drawer != null) {
            if (m_resetDrawerStateToLandingStateOnShow) {
                setDrawerState(m_landingDrawerState, TransitionStyle.ANIMATED);
            } else if (m_state.getStartData().isReload() && m_savedDrawerState != null) {
                // A saved state is always applied animated and is consumed once.
                setDrawerState(m_savedDrawerState, TransitionStyle.ANIMATED);
                m_savedDrawerState = null;
            } else if (m_state.getStartData().isReload()) {
                setDrawerState(m_landingDrawerState, m_landingTransitionStyle);
            }
        }
        // The container may be absent, in which case the menu handle is left alone.
        HereSideMenuActivityContainer activityContainer = m_state.getActivityContainer();
        if (activityContainer != null) {
            activityContainer.setShowMenuHandle(m_enableSideMenuOnShow);
        }

        if (m_venuesFtuEnabled) {
            m_activity.getMapCanvasView().getVenueLayerManager().
                    addVenueVisibleInViewportListener(m_venueInViewportListener);
        }
        // m_mapOverlayView is null until onResume or setAttachDrawerToMapOverlay has run, so no
        // offset is applied before that.
        if (m_useDefaultOverlayBehavior && m_mapOverlayView instanceof HereMapOverlayView) {
            ((HereMapOverlayView) m_mapOverlayView).offsetTopArea(m_topBarOffset);
        }
    }

    @Override
    public void onStart(@NonNull final ActivityState state) {
    }

    @Override
    public void onStop(@NonNull final ActivityState state) {
        // Removes the overlay listener that setAttachDrawerToMapOverlay added.
        removeDrawerListenerForOverlay(m_mapOverlayView);
    }

    /**
     * Attaches/detach drawer to map overlay allowing/disallowing to handle drawer sliding by overlay.
     * Map view overlay must be implemented either from HereMapOverlayView or DriveMapOverlayView
     * for this method to have effect. It also should be set for map view overlay listening
     * (DrawerListener) to have effect.
     *
     * @param gravity the drawer attach flags, 0 to detach
     */
    public void setAttachDrawerToMapOverlay(final int gravity) {
        // Flags are stored before the early return so onResume can reapply them later.
        m_drawerAttachFlags = gravity;
        m_mapOverlayView = m_activity.getMapCanvasView().getMapOverlayView();
        if (!m_useDefaultOverlayBehavior || !m_state.isOwnerOfView(m_drawer)) {
            return;
        }

        if (m_mapOverlayView instanceof HereDrawerListener) {
            final HereDrawerListener drawerListener = (HereDrawerListener) m_mapOverlayView;
            // Nonzero adds the overlay as a drawer listener; 0 removes it.
            if (gravity != 0) {
                m_drawer.addDrawerListener(drawerListener);
            } else {
                m_drawer.removeDrawerListener(drawerListener);
            }
        }
        if (m_mapOverlayView instanceof HereMapOverlayView) {
            ((HereMapOverlayView) m_mapOverlayView).setDrawerAttachFlags(m_drawerAttachFlags);
        } else if (m_mapOverlayView instanceof DriveMapOverlayView) {
            ((DriveMapOverlayView) m_mapOverlayView).setDrawerAttachFlags(m_drawerAttachFlags);
        }
    }

    /**
     * Sets whether the drawer should get attached as bottom attached view on
     * MapViewportManager or not. By default this flag is set to true.
     *
     * @param attach true to attach drawer to the map viewport.
     */
    public void setAttachDrawerToMapViewport(final boolean attach) {
        m_attachDrawerToMapViewport = attach;
    }

    /**
     * @param drawer Drawer to associate with the activity state behavior.
     */
    public void setDrawer(@Nullable final CardDrawer drawer) {
        // setUseDefaultMapInteractionBehavior must be called before this, since the flag is read
        // here to decide whether a listener is created.
        m_drawer = drawer;
        if (drawer != null) {
            final MapCanvasView mapCanvasView =
                    Preconditions.checkNotNull(m_activity.getMapCanvasView());
            if (m_useDefaultMapInteractionBehavior) {
                // Each non-null drawer gets a new listener bound to that drawer.
                m_mapInteractionListener = new HereDrawerMapInteractionListener(m_drawer,
                        mapCanvasView);
                m_drawer.addDrawerListener(m_mapInteractionListener);
            }
        }
        // Forwarded even when null so the chrome behavior drops its drawer too.
        m_chromeVisibilityBehavior.setDrawer(drawer);
    }

    /**
     * For testing purposes only.
     */
    @VisibleForTesting
    public void setDrawerAttachFlags(final int flags) {
        m_drawerAttachFlags = flags;
    }

    /**
     * Sets the state that should become visible when show(...) method is called.
     *
     * @param state The drawer state.
     */
    public void setDrawerLandingState(@NonNull final DrawerState state) {
        m_landingDrawerState = state;
    }

    /**
     * Sets the transition style for drawer landing state.
     *
     * @param transitionStyle The transition style.
     */
    public void setDrawerLandingTransitionStyle(@NonNull final TransitionStyle transitionStyle) {
        this.m_landingTransitionStyle = transitionStyle;
    }

    public void setDrawerStateToLandingStateOnShow(final boolean reset) {
        m_resetDrawerStateToLandingStateOnShow = reset;
    }

    public void setDrawerToChromeBehaviour(final CardDrawer drawer) {
        // Only the chrome behavior gets the drawer; m_drawer and the listeners are untouched.
        m_chromeVisibilityBehavior.setDrawer(drawer);
    }

    /**
     * Sets whether the activity using this behavior should insert the menu handle when becoming
     * attached.
     *
     * @param showMenuHandle {@code true} if menu handle should be shown, {@code false} otherwise.
     */
    public void setEnableSideMenuOnShow(boolean showMenuHandle) {
        m_enableSideMenuOnShow = showMenuHandle;
        // Also forwarded so the chrome behavior agrees with onShow's menu handle.
        m_chromeVisibilityBehavior.setEnableSideMenuOnShow(showMenuHandle);
    }

    /**
     * Sets the action that user should be able to perform by
     * pressing menu key.
     *
     * @param menuKeyAction The menu key action.
     */
    public void setMenuKeyAction(@NonNull final MenuKeyAction menuKeyAction) {
        this.m_menuKeyAction = menuKeyAction;
    }

    /**
     * Sets whether the drawer state is saved and restored with the instance state.
     *
     * @param saveInstanceState true to save and restore the drawer state.
     */
    public void setSaveInstanceState(final boolean saveInstanceState) {
        m_saveInstanceState = saveInstanceState;
    }

    /**
     * Defines how far everything needs to be offset from the top of the screen
     *
     * @param topBarOffset how far everything needs to be offset from the top of the screen
     */
    public void setTopBarOffset(final int topBarOffset) {
        m_topBarOffset = topBarOffset;
    }

    public void setUseDefaultMapInteractionBehavior(final boolean useDefaultMapInteractionBehavior) {
        m_useDefaultMapInteractionBehavior = useDefaultMapInteractionBehavior;
    }
    public void setUseDefaultOverlayBehavior(final boolean useDefaultOverlayBehavior) {
        m_useDefaultOverlayBehavior = useDefaultOverlayBehavior;
    }

    public void startListeningState() {
        // Lifecycle callbacks reach this behavior only after it is registered here.
        m_state.setStateListener(this);
    }
}

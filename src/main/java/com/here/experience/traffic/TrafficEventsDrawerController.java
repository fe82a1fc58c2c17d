/*
 * Drives a card drawer that lists traffic events in a horizontal list and moves the map to
 * whichever event is selected. Event data comes from the state intent in onCreate, from the saved
 * bundle in onRestoreInstanceState, or from the markers touched in onTrafficEventSelected. Map
 * objects are wrapped with the current position, and only those that produce a wrapper are kept.
 * The selected index is shared state: list scroll end, onShow and marker touches set it, and
 * updateSelectedTrafficEventPosition turns it into a layer browse or a north-up overview
 * animation. onCreate must run first, because it sets the list view, drawer and movement behavior;
 * onResume registers the listeners that onPause removes.
 */
package com.here.experience.traffic;

import com.here.utils.Preconditions;
import static com.here.sdk.utils.MapUtils.copyBoundingBox;
import static com.here.sdk.utils.MapUtils.mergeCoordinateToBoundingBox;
import static com.here.utils.Preconditions.checkNotNull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.TrafficEvent;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.traffic.MapTrafficEvent;
import com.here.components.traffic.TrafficEventWrapper;
import com.here.components.traffic.TrafficEventsAdapter;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HorizontalListView;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerMapMovementBehavior;
import com.here.experience.R;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.animation.AbstractMapAnimator;
import com.here.mapcanvas.animation.Map2DOverviewAnimator;
import com.here.mapcanvas.animation.MapViewportUtils;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.TrafficEventMapObject;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficEventsStateIntent;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages the control flow for the {@link CardDrawer}
 * specific to the Traffic Events containing view elements
 */
public class TrafficEventsDrawerController {
    public final MapStateActivity m_mapStateActivity;
    public final MapCanvasView m_mapCanvasView;
    public CardDrawer m_drawer;
    /**
     * Zero means not yet computed. The first overview zoom fills it in, and later overview zooms
     * never go closer than this value.
     */
    public double m_referenceZoomLevel;
    /**
     * Captured from the list view in onCreate and put back when the drawer goes from collapsed to
     * hidden.
     */
    public Drawable m_originalBackground;
    public final @NonNull AnimatableMapLayer<TrafficEventMapObject> m_animatableMapLayer;
    /** Position, from the traffic event list, selected by user or application*/
    public int m_selectedIndex;
    /**
     * Parallel to m_trafficEventMapObjects when built from map objects, so the same index selects
     * both.
     */
    public List<TrafficEventWrapper> m_trafficEvents;
    /**
     * Null when the intent supplied only wrappers; selection then uses the wrapper path alone.
     */
    public List<TrafficEventMapObject> m_trafficEventMapObjects;
    public AbstractMapAnimator m_animator;
    public TrafficEventsAdapter m_adapter;
    public HorizontalListView m_listView;
    public @Nullable TrafficEventsStateIntent m_intent;
    /**
     * True from the start of a drawer drag until the next drawer state change; while true,
     * selection changes do not move the map.
     */
    public boolean m_drawerInScrolling;
    public DrawerMapMovementBehavior m_drawerMapMovementBehavior;
    /**
     * The three keys are prefixed with the state's class name, so different state classes write
     * different keys into a shared bundle.
     */
    public final String m_keySelectedIndex;
    public final String m_keyReferenceZoomLevel;
    public final String m_keyStateIntent;

    /**
     * A negative value turns off all background switching, as checked by
     * requireBackgroundColorUpdate.
     */
    public final @DrawableRes int m_drawerBackgroundColorRes;
    public final @LayoutRes int m_trafficDetailsResource;
    public final @NonNull MapActivityState m_state;

    @NonNull
    public final HorizontalListView.ScrollListener m_scrollListener =
            new HorizontalListView.ScrollListener() {

        @Override
        public void onScrollStart(@NonNull HorizontalListView listView) {}

        @Override
        public void onScrollEnd(@NonNull HorizontalListView listView) {
            // A scroll that ends on the item already selected is ignored, so settling on the same
            // card does not restart the map animation.
            final int selectedIndex = listView.getSelectedIndex();
            if (TrafficEventsDrawerController.this.m_selectedIndex != selectedIndex) {
                setSelectedIndex(selectedIndex);
            }
        }

        @Override
        public void onScrolled(@NonNull HorizontalListView listView) {}

        @Override
        public void onTouchReleased(@NonNull HorizontalListView listView) {}

        @Override
        public void onScrollSettled() {}
    };

    @NonNull
    public final PositioningManager.OnPositionChangedListener m_onPositionChangedListener =
        new PositioningManager.OnPositionChangedListener() {
            @Override
            public void onPositionUpdated(final PositioningManager.LocationMethod locationMethod,
                                          final GeoPosition geoPosition, final boolean isMapMatched) {
                // The field is read once, so the null check and the loop use the same list even if
                // the field is replaced meanwhile.
                final List<TrafficEventWrapper> trafficEvents = m_trafficEvents;
                if (trafficEvents != null && m_adapter != null) {
                    for (final TrafficEventWrapper trafficEvent : trafficEvents) {
                        trafficEvent.updateDistance(geoPosition.getCoordinate());
                    }
                    // Each wrapper's distance has just been recomputed from the new coordinate, so
                    // the list is redrawn to show it.
                    m_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPositionFixChanged(final PositioningManager.LocationMethod locationMethod,
                                             final PositioningManager.LocationStatus locationStatus) {}
        };

    /**
     * Creates Traffic Events drawer
     *
     * @param mapStateActivity instance of current associated Activity
     * @param mapCanvasView instance of current map view
     * @param drawerBackgroundColorRes resources ID for background drawable of {@link
     *                                    HorizontalListView} content view
     * @param trafficDetailsResource {@link LayoutRes} to inflate for each item of the list
     */
    public TrafficEventsDrawerController(
            @NonNull final MapActivityState state,
            @NonNull final MapStateActivity mapStateActivity,
            @NonNull final MapCanvasView mapCanvasView,
            final @LayoutRes int trafficDetailsResource,
            final @DrawableRes int drawerBackgroundColorRes) {
        m_mapStateActivity = mapStateActivity;
        m_mapCanvasView = mapCanvasView;
        m_trafficDetailsResource = trafficDetailsResource;
        m_drawerBackgroundColorRes = drawerBackgroundColorRes;
        // For example, a state class a.b.FooState yields the key a.b.FooState.SELECTED_INDEX.
        m_keySelectedIndex = state.getClass().getName() + ".SELECTED_INDEX";
        m_keyReferenceZoomLevel = state.getClass().getName() + ".REFERENCE_ZOOM_LEVEL";
        m_keyStateIntent = state.getClass().getName() + ".STATE_INTENT";
        m_state = state;
        // Runs after m_mapCanvasView is assigned, because the layer is built from that view's map,
        // viewport manager and camera.
        m_animatableMapLayer = createAnimatableMapLayer();
    }

    /** Creates and sets up the traffic drawer */
    private CardDrawer setupDrawer(@NonNull final CardDrawer drawer) {
        final int headerHeightAttribute;

        // Portrait gets the extra-large header height. Only the collapsed snap point is set here;
        // the expanded one is set in setDrawerCollapsedAndExpandedSnapPoints.
        if (m_state.isOrientationPortrait()) {
            headerHeightAttribute = R.attr.drawerHeaderHeightExtraLarge;
        } else {
            headerHeightAttribute = R.attr.drawerHeaderHeightLarge;
        }
        final HereDrawerSnapPoint collapsedSnapPoint = createCollapsedSnapPoint(headerHeightAttribute);
        drawer.setSnapPoint(DrawerState.COLLAPSED, collapsedSnapPoint);

        return drawer;
    }

    private HorizontalListView setupListView(HorizontalListView listView) {
        listView.setCarouselMode(false);
        listView.setUseUniformItemWidth(true);

        // With no events, no adapter is created or set. The adapter holds an array snapshot of the
        // list, so any rebuilt list needs this method called again.
        if (m_trafficEvents.size() > 0) {
            m_adapter = createAdapter();
            listView.setAdapter(m_adapter);
        }

        return listView;
    }

    private List<TrafficEventWrapper> setupTrafficEvents(@Nullable TrafficEventsStateIntent intent) {
        // Data is loaded from the intent only when no events are held yet, so a list already
        // built, for example from a marker touch, is kept.
        if ((m_trafficEvents == null || m_trafficEvents.size() == 0)
                && intent != null) {
            m_selectedIndex = intent.getSelectedIndex();
            final List<TrafficEventMapObject> trafficEventMapObjects =
                    intent.getTrafficEventMapObjects();
            // Map objects are preferred. They are filtered into wrappers and fill
            // m_trafficEventMapObjects as a side effect.
            if (trafficEventMapObjects != null) {
                m_trafficEvents = createTrafficEventsWrapper(trafficEventMapObjects);
            } else {
                m_trafficEvents = intent.getTrafficEvents();
                // Clearing the map objects makes selection fall back to the wrapper-only zoom
                // path.
                m_trafficEventMapObjects = null;
            }
        }

        List<TrafficEventWrapper> result;

        // The result is never null; an empty list is stored so later size() calls work.
        if (m_trafficEvents != null) {
            result = m_trafficEvents;
        } else {
            result = new ArrayList<>();
            m_trafficEvents = result;
        }

        return result;
    }

    private void updateDrawerContentBackground(final DrawerState targetState) {
        // While the drawer is being dragged, any visible state gets the drawer color.
        if (requireBackgroundColorUpdate() && targetState != DrawerState.HIDDEN) {
            m_listView.setBackgroundResource(m_drawerBackgroundColorRes);
        }
    }

    private void updateDrawerContentBackground(final DrawerState fromState,
                                               final DrawerState toState) {
        // Only a transition out of collapsed changes the background: to hidden restores the
        // captured original, and to any other state applies the drawer color.
        if (requireBackgroundColorUpdate() && fromState == DrawerState.COLLAPSED) {
            if (toState == DrawerState.HIDDEN) {
                m_listView.setBackground(m_originalBackground);
            } else {
                m_listView.setBackgroundResource(m_drawerBackgroundColorRes);
            }
        }
    }

    private boolean requireBackgroundColorUpdate() {
        return m_drawerBackgroundColorRes >= 0;
    }

    private void updateSelectedTrafficEventPosition() {
        // The flag is cleared on the next drawer state change, and a change from hidden to
        // collapsed calls this method again.
        if (m_drawerInScrolling) {
            return;
        }

        // The map-object path is used when the index falls inside that list. Otherwise the wrapper
        // list is used, which covers intents that carried only wrappers.
        if (m_trafficEventMapObjects != null
                && m_selectedIndex >= 0 && m_selectedIndex < m_trafficEventMapObjects.size()) {
            zoomTo(checkNotNull(m_trafficEventMapObjects.get(m_selectedIndex)));
        } else if (m_selectedIndex < m_trafficEvents.size()) {
            zoomTo(checkNotNull(m_trafficEvents.get(m_selectedIndex)));
        }
    }

    private void zoomTo(@NonNull final TrafficEventMapObject trafficEventMapObject) {
        // Any running overview animation is stopped first, so it does not fight the layer
        // transition.
        cancelAnimation();
        // The coordinate comes from the map object at m_selectedIndex, which is the same object
        // the caller passes in.
        final LocationPlaceLink placeLink = new LocationPlaceLink.Builder(m_mapStateActivity)
                .setCoordinate(getSelectedGeoCoordinate())
                .build();
        m_drawerMapMovementBehavior.setPlaceLink(placeLink);
        m_animatableMapLayer.browse(trafficEventMapObject);
        // The map is moved by the layer browse with the viewport kept; the place link is not
        // focused and no info bubble is shown.
        m_drawerMapMovementBehavior.focusOnPlaceLink(
                DrawerMapMovementBehavior.PlaceLinkFocusMode.NO_FOCUS,
                DrawerMapMovementBehavior.InfoBubbleMode.NO_INFO_BUBBLE,
                new AnimatableMapLayer.TransitionOptions(
                        AnimatableMapLayer.TransitionStrategy.KEEP_VIEWPORT));
    }

    private void zoomTo(@NonNull final TrafficEventWrapper eventWrapper) {
        cancelAnimation();
        // The affected area is copied, because the merge below changes the box it is given.
        final GeoBoundingBox routeBoundingBox = copyBoundingBox(eventWrapper.getAffectedArea());
        final Map2DOverviewAnimator animator = createMap2DOverviewAnimator();

        // First overview: the user's position is merged in, so both the event and the user are in
        // view, and that zoom level becomes the reference.
        if (m_referenceZoomLevel == 0.0) {
            // merge current position so that it will be visible
            mergeCoordinateToBoundingBox(routeBoundingBox, getPosition());
            m_referenceZoomLevel = MapViewportUtils.getZoomLevelForBoundingBox(
                    m_mapCanvasView.getMapViewport(),
                    copyBoundingBox(routeBoundingBox));
            animator.setTargetZoomLevel(m_referenceZoomLevel);
        } else {
            // Later overviews measure only the event's own area, without the position.
            final double autoZoomLevel =
                    MapViewportUtils.getZoomLevelForBoundingBox(
                            m_mapCanvasView.getMapViewport(),
                            copyBoundingBox(eventWrapper.getAffectedArea()));
            // The lower of the two zoom levels wins. For example, with reference 14 and auto 16
            // the target is 14, so the map does not zoom in past the first view; with auto 12 the
            // target is 12, so a wide area still fits.
            animator.setTargetZoomLevel(m_referenceZoomLevel < autoZoomLevel
                    ? m_referenceZoomLevel : autoZoomLevel);
        }

        animator.setBoundingBox(routeBoundingBox);
        animator.start();
        // Kept so cancelAnimation can stop it when the selection changes or the state pauses.
        m_animator = animator;
    }

    @NonNull
    public AnimatableMapLayer<TrafficEventMapObject> createAnimatableMapLayer() {
        return new AnimatableMapLayer<>(m_mapCanvasView.getMap(),
                m_mapCanvasView.getMapViewportManager(),
                m_mapCanvasView.getMapGlobalCamera());
    }

    @NonNull
    public Map2DOverviewAnimator createMap2DOverviewAnimator() {
        final Map2DOverviewAnimator animator = new Map2DOverviewAnimator(
                m_mapCanvasView.getMapViewport(),
                m_mapCanvasView.getMapGlobalCamera());
        // North-up, zero orientation and zero tilt give a flat, unrotated overview.
        animator.set2dModeIsNorthOriented(true);
        animator.setTargetOrientation(0);
        animator.setTargetTilt(0.0f);

        return animator;
    }

    /**
     * Create a {@link HereDrawerSnapPoint} for the collapsed 'placard' in the drawer.
     * @return the collapsed snap point
     */
    @NonNull
    public HereDrawerSnapPoint createCollapsedSnapPoint(final int headerHeightAttribute) {
        // The theme attribute is resolved to a pixel size before the snap point is built.
        return CardDrawer.createCollapsedSnapPoint(m_mapStateActivity,
                ThemeUtils.getDimensionPixelSize(m_mapStateActivity, headerHeightAttribute));
    }

    @VisibleForTesting
    public TrafficEventsAdapter createAdapter() {
        // Takes an array copy of the current list, so later changes to m_trafficEvents do not
        // reach this adapter.
        return new TrafficEventsAdapter(
            m_mapStateActivity, m_trafficDetailsResource,
            m_trafficEvents.toArray(new TrafficEventWrapper[m_trafficEvents.size()]));
    }

    private void setSelectedIndex(final int index) {
        // The index is stored before snapping, so the onScrollEnd that a snap triggers sees a
        // matching index and does not select again.
        m_selectedIndex = index;
        updateSelectedTrafficEventPosition();
        // The scroll is skipped when the list is already at the index. Any scroll that does happen
        // ends in onScrollEnd, which does nothing because m_selectedIndex already matches.
        if (m_listView.getSelectedIndex() != index) {
            m_listView.snapToPosition(index);
        }
    }

    private List<TrafficEventWrapper> createTrafficEventsWrapper(
            @NonNull final List<TrafficEventMapObject> trafficEventMapObjects) {
        final List<TrafficEventWrapper> trafficEvents = new ArrayList<>();
        final List<TrafficEventMapObject> keptMapObjects = new ArrayList<>();
        // Map objects without a traffic event are skipped. With no position fix every one is
        // skipped, so the result can be shorter than the input, or empty. The kept map objects
        // are stored in m_trafficEventMapObjects, so both lists share the same indices.
        final GeoCoordinate position = PositioningManager.getInstance().getPosition().getCoordinate();

        for (final TrafficEventMapObject trafficEventMapObject : trafficEventMapObjects) {
            final TrafficEventWrapper trafficEventWrapper = createTrafficEventWrapper(
                    position,
                    checkNotNull(trafficEventMapObject));
            if (trafficEventWrapper != null) {
                trafficEvents.add(trafficEventWrapper);
                keptMapObjects.add(trafficEventMapObject);
            }
        }
        // The filtered map objects replace the field here, while the caller stores the returned
        // wrappers; both must be replaced together to stay parallel.
        m_trafficEventMapObjects = keptMapObjects;
        return trafficEvents;
    }

    /**
     * Handler for onCreate lifecycle event.
     *
     * @param stateIntent contains traffic events data from which the drawer will display info in
     *                    its traffic event list.
     */
    public void onCreate(@Nullable TrafficEventsStateIntent stateIntent, @NonNull CardDrawer drawer) {
        // Resetting makes the first overview zoom after creation compute a fresh reference.
        m_referenceZoomLevel = 0.0;

        // Must come before setupListView, which reads the event count and builds the adapter from
        // this list.
        m_trafficEvents = setupTrafficEvents(stateIntent);
        drawer.addDrawerListener(new SimpleHereDrawerListener() {
            @Override
            public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                                             @NonNull HereDrawerStateTransition transition) {
                // Any completed state change ends the drag, so selection moves the map again.
                m_drawerInScrolling = false;
                updateDrawerContentBackground(transition.getFromState(), transition.getTargetState());
                // Only when the drawer appears from hidden to collapsed is the map moved to the
                // current selection.
                if (transition.getFromState() == DrawerState.HIDDEN
                        && transition.getTargetState() == DrawerState.COLLAPSED) {
                    updateSelectedTrafficEventPosition();
                }
            }

            @Override
            public void onDrawerScrollStarted(@NonNull HereDrawer drawer) {
                m_drawerInScrolling = true;
            }

            @Override
            public void onDrawerScrolled(@NonNull HereDrawer drawer, float drawerTop) {
                // Called on every scroll step with the drawer's current state, so the color is
                // applied as soon as the drawer leaves hidden.
                updateDrawerContentBackground(drawer.getState());
            }
        });
        setupDrawer(drawer);
        m_listView = setupListView((HorizontalListView) drawer.findViewById(R.id.trafficEventsListView));
        // Captured after the list view is set up, so the collapsed-to-hidden transition can
        // restore it later.
        m_originalBackground = m_listView.getBackground();
        m_intent = stateIntent;
        m_drawer = drawer;
        m_drawerMapMovementBehavior = new DrawerMapMovementBehavior(
            checkNotNull(m_mapStateActivity),
            checkNotNull(drawer));
    }

    /**
     * Handler for onSaveInstanceState lifecycle event.
     *
     * @param stateBundle receives the drawer state (intent, selected index, reference zoom level).
     */
    public void onSaveInstanceState(final StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();
        // The intent is saved as given to onCreate, not the list later rebuilt from touched
        // markers.
        bundle.putParcelable(m_keyStateIntent, m_intent);
        bundle.putInt(m_keySelectedIndex, m_selectedIndex);
        bundle.putDouble(m_keyReferenceZoomLevel, m_referenceZoomLevel);
    }

    /**
     * Handler for onRestoreInstanceState lifecycle event.
     *
     * @param stateBundle contains traffic events data from which the drawer will display info in
     *                    its traffic event list.
     */
    public void onRestoreInstanceState(final StateBundle stateBundle) {
        Bundle bundle = stateBundle.getBundle();

        // The intent and list are restored only when onCreate received no intent; otherwise the
        // data loaded from that intent is kept.
        if (m_intent == null) {
            m_intent = bundle.getParcelable(m_keyStateIntent);
            setupTrafficEvents(m_intent);
            // Rebuilds the adapter from the restored events.
            setupListView(m_listView);
        }

        // The index and reference zoom are always restored, so a restored reference keeps later
        // overview zooms limited to it.
        m_selectedIndex = bundle.getInt(m_keySelectedIndex);
        m_referenceZoomLevel = bundle.getDouble(m_keyReferenceZoomLevel);
    }

    /**
     * Handler for onPause lifycycle event.
     */
    public void onPause() {
        // Stops map animation and unregisters everything that onResume registered, so no callbacks
        // arrive while paused.
        cancelAnimation();
        m_listView.removeScrollListener(m_scrollListener);
        m_drawerMapMovementBehavior.setEnabled(false);
        PositioningManager.getInstance().removeListener(m_onPositionChangedListener);
    }

    /**
     * Handler for onResume lifecycle event.
     */
    public void onResume() {
        m_listView.addScrollListener(m_scrollListener);
        m_drawerMapMovementBehavior.setEnabled(true);
        // The manager gets only a weak reference; the listener stays alive because this controller
        // holds it in a final field.
        PositioningManager.getInstance().addListener(
                new WeakReference<>(m_onPositionChangedListener));
    }

    /**
     * Checks if traffic event list has data and sets selected index.
     */
    public void onShow(@NonNull TransitionStyle transitionType,
                @Nullable Class<? extends ActivityState> stateClass) {
        // With nothing to show, the state is popped instead of showing an empty drawer.
        if (m_trafficEvents.size() == 0) {
            m_state.popState();
        } else {
            // Re-applying the stored index moves the map to the event and snaps the list to its
            // card.
            setSelectedIndex(m_selectedIndex);
        }
    }

    /**
     * Handler for when traffic event selected.
     * Possible cases after a traffic event is selected:
     * <p>
     * 1- A marker pushed with a traffic event that was not selected before: the list is
     * rebuilt from the touched objects and the selection moves to it
     * <p>
     * 2- A marker pushed with an already selected traffic event: the drawer toggles between
     * collapsed and expanded
     *
     * @param touchedMapObjects traffic event marker when pushed on the map
     * @return true if the touch was handled
     */
    public boolean onTrafficEventSelected(@NonNull final List<MapObjectView<?>> touchedMapObjects) {
        // Only the first touched object is treated as the marker. The list must be non-empty and
        // start with a TrafficEventMapObject.
        final TrafficEventMapObject touchedMarkerTrafficEventMapObject = (TrafficEventMapObject)
                touchedMapObjects.get(0);
        final TrafficEventMapObject selectedTrafficEventMapObject = getSelectedEventMapObject();

        // Returns false when there is no selected map object, for example when the intent carried
        // only wrappers.
        if (touchedMarkerTrafficEventMapObject != null && selectedTrafficEventMapObject != null) {
            if (areEqual(touchedMarkerTrafficEventMapObject, selectedTrafficEventMapObject)) {
                if (m_drawer.getState() == DrawerState.COLLAPSED) {
                    m_drawer.setState(DrawerState.EXPANDED);
                } else {
                    m_drawer.setState(DrawerState.COLLAPSED);
                }
            } else {
                final List<TrafficEventMapObject> touchedTrafficEventMapObjects =
                        TrafficMapObjectHandler.getTrafficEvents(touchedMapObjects);
                m_trafficEvents = createTrafficEventsWrapper(touchedTrafficEventMapObjects);

                // The index is looked up in the rebuilt map object list. If the touched event is
                // not found there, the selection falls back to the first entry.
                int newSelectedIndex = getSelectedIndex(touchedMarkerTrafficEventMapObject);
                if (newSelectedIndex != -1) { // transfer selection to another event
                    m_selectedIndex = newSelectedIndex;
                } else {
                    m_selectedIndex = 0;
                }
                // A new adapter is needed because the old one holds a snapshot of the previous
                // list.
                setupListView(m_listView);
                updateSelectedTrafficEventPosition();
            }

            return true;
        }

        return false;
    }

    @Nullable
    private TrafficEventWrapper createTrafficEventWrapper(@Nullable GeoCoordinate position,
                                                              @NonNull TrafficEventMapObject trafficEventMapObject)  {
        final TrafficEventWrapper trafficEventWrapper;
        // Wrapping needs both the underlying traffic event and a position for the distance; if
        // either is missing the result is null and the caller drops the object.
        final TrafficEventObject trafficEventObject = trafficEventMapObject.getData().getTrafficEventObject();
        final TrafficEvent trafficEvent = trafficEventObject.getTrafficEvent();

        if (trafficEvent != null && position != null) {
            trafficEventWrapper = new TrafficEventWrapper(
                    new MapTrafficEvent(trafficEvent, trafficEventObject.getCoordinate(), position,
                            m_mapStateActivity.getApplicationContext()));
        } else {
            trafficEventWrapper = null;
        }

        return trafficEventWrapper;
    }

    @Nullable
    private TrafficEventMapObject getSelectedEventMapObject() {
        // Returns null when there is no map-object list or when the index is past its end.
        if (m_trafficEventMapObjects != null && m_selectedIndex < m_trafficEventMapObjects.size()) {
            return m_trafficEventMapObjects.get(m_selectedIndex);
        }
        return null;
    }

    private boolean areEqual(@NonNull TrafficEventMapObject mapOb1,
                             @NonNull TrafficEventMapObject mapOb2) {
        // Two map objects match when their traffic event objects are equal, even if the map
        // objects themselves differ.
        return mapOb1.getData().getTrafficEventObject().equals(mapOb2.getData().getTrafficEventObject());
    }

    private int getSelectedIndex(@NonNull TrafficEventMapObject touchedMarkerTrafficEventMapObject) {
        // A linear search of the rebuilt list that returns the first match, or -1 if there is
        // none.
        for (int i = 0; i < m_trafficEventMapObjects.size(); i++) {
            final TrafficEventMapObject trafficEventMapObject = m_trafficEventMapObjects.get(i);

            if (trafficEventMapObject != null
                    && areEqual(trafficEventMapObject, touchedMarkerTrafficEventMapObject)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * @return the position from {@link PositioningManagerAdapter}
     */
    @Nullable
    public GeoCoordinate getPosition() {
        return PositioningManagerAdapter.getPosition(m_mapStateActivity);
    }

    public void setMapMovementBehaviorEnabled(boolean enabled) {
        m_drawerMapMovementBehavior.setEnabled(enabled);
    }

    @Nullable
    public List<TrafficEventWrapper> getTrafficEvents() {
        return m_trafficEvents;
    }

    @Nullable
    public List<TrafficEventMapObject> getTrafficEventMapObjects() {
        return m_trafficEventMapObjects;
    }

    @Nullable
    public TrafficEventObject getSelectedEventObject() {
        final TrafficEventMapObject trafficEventMapObject = getSelectedEventMapObject();

        if (trafficEventMapObject != null) {
            return trafficEventMapObject.getData().getTrafficEventObject();
        }

        return null;
    }

    private void cancelAnimation() {
        // Nulling the field makes repeated calls do nothing.
        if (m_animator != null) {
            m_animator.cancel();
            m_animator = null;
        }
    }

    @Nullable
    public GeoCoordinate getSelectedGeoCoordinate() {
        final TrafficEventObject trafficEventObject = getSelectedEventObject();
        // Null when there is no map-object selection, for example when the intent carried only
        // wrappers.
        if (trafficEventObject != null) {
            return trafficEventObject.getCoordinate();
        }
        return null;
    }

    /**
     * Dismiss the drawer (set it to hidden)
     */
    public void dismissDrawer() {
        final DrawerState drawerState = m_drawer.getState();
        // Setting hidden is skipped when the drawer is already hidden or reports no state.
        if (drawerState != null && drawerState != DrawerState.HIDDEN) {
            m_drawer.setState(DrawerState.HIDDEN);
        }
    }

    /**
     * Updates max drawer states: collapsed and expanded.
     */
    public void setDrawerCollapsedAndExpandedSnapPoints() {
        final Context context = m_drawer.getContext();
        // Always uses the large header height, while setupDrawer picks the extra-large one in
        // portrait.
        final int headerHeight = ThemeUtils.getDimensionPixelSize(context,
                R.attr.drawerHeaderHeightLarge);
        final HereDrawerSnapPoint collapsedSnapPoint = CardDrawer.createCollapsedSnapPoint(
                context,
                headerHeight);
        m_drawer.setSnapPoint(DrawerState.COLLAPSED, collapsedSnapPoint);

        final int drawerHeight = m_drawer.getMeasuredHeight();

        // Before layout the measured height is 0, so only the collapsed point is updated. For
        // example, a height of 1200 with a 200 header and a 100 offset puts the expanded point at
        // 900.
        if (drawerHeight > 0) {
            final int offset = context.getResources().getDimensionPixelOffset(
                    R.dimen.drawer_expanded_snap_point_offset);
            m_drawer.setSnapPoint(DrawerState.EXPANDED,
                    HereDrawerSnapPoint.makeAbsolute(drawerHeight - headerHeight - offset));
        }
    }

    public AnimatableMapLayer<TrafficEventMapObject> getAnimatableMapLayer() {
        return m_animatableMapLayer;
    }
}

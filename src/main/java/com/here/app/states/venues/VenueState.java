/*
 * Runs the map screen for one selected venue: on create it records the current map location, on
 * the first show it animates the camera onto the venue, and while resumed it listens for venue
 * taps and selections. Tapping a space starts a space state that carries the venue, the space and,
 * once, the pending search text; a space result selects that space again and brings back its
 * query. An untap, a venue selection, a non-venue intent or a lost venue selection pops the state,
 * and back animates the map to the recorded location. Selections are cleared on destroy, and on
 * hide unless another venue state follows.
 */
package com.here.app.states.venues;

import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.AnimationParams;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.android.mpa.venues3d.Margin;
import com.here.components.states.ContextStateIntent;
import com.here.components.states.StateIntent;
import com.here.experience.venues.VenueIntent;
import com.here.experience.venues.VenueSpaceIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapLocation;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.SimpleVenueSelectionListener;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.VenueSelectionListener;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Map state that shows a selected venue and opens its spaces.
 */
public class VenueState extends VenueBaseState {

    /**
     * Routes intents with the VENUE action and the MAPS category to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(VenueState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.VENUE");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    public static final String className = VenueState.class.getName();
    /**
     * Bundle key for m_originalLocation; the class-name prefix keeps it apart from other keys in
     * the same bundle.
     */
    public static final String originalLocationKey = className + ".ORIGINAL_LOCATION_KEY";
    /**
     * Pending search query: set from a space result, shown in the top bar on resume and passed
     * once to the next space intent, then cleared.
     */
    public String m_searchText;
    /**
     * True from onCreate until the first onShow, so the camera animation onto the venue runs once
     * per creation.
     */
    public boolean m_firstShow;
    /**
     * Created in onCreate; it supplies the margins for the animation parameters and runs the
     * animation.
     */
    public VenueStateAnimator m_margins;
    /**
     * Map location captured in onCreate before the camera moves and kept across save and restore;
     * null once back has used it.
     */
    @Nullable
    public MapLocation m_originalLocation;

    /**
     * Set as the tap listener in onResume and cleared in onPause. Untapping the venue leaves this
     * state; taps do nothing.
     */
    @NonNull
    public final VenueLayerManager.VenueTappedListener m_venuePlaceListener =
            new VenueLayerManager.VenueTappedListener() {

        @Override
        public void onVenueTapped(@NonNull VenuePlaceLink venuePlaceLink, PointF point) {
        }

        @Override
        public void onVenueUntapped(@NonNull VenuePlaceLink venuePlaceLink,
                final DeselectionSource deselectionSource) {
            m_activity.popState();
        }
    };

    /**
     * Added in onResume and removed in onPause; the isResumed checks drop any callback that
     * arrives outside that window.
     */
    @NonNull
    public VenueSelectionListener venueSpaceListener = new SimpleVenueSelectionListener() {

        @Override
        public void onVenueSelected(@NonNull VenuePlaceLink venuePlaceLink) {
            if (!isResumed()) {
                return;
            }

            m_activity.popState();
        }

        @Override
        public void onSpaceSelected(@NonNull VenueSpacePlaceLink venueSpaceLink) {
            if (!isResumed()) {
                return;
            }
            // The venue comes from this state's own intent, the space from the callback.
            VenuePlaceLink venueLink = getPlaceDetailsIntent().getVenuePlaceLink();
            VenueSpaceIntent venueSpaceIntent = new VenueSpaceIntent(venueLink, venueSpaceLink);
            venueSpaceIntent.putExtra(VenueSpaceIntent.POP_TWO_STATES_ACTION, true);
            if (!TextUtils.isEmpty(m_searchText)) {
                // hand the search text over to the space state only once
                venueSpaceIntent.putExtra(
                        ContextStateIntent.SEARCH_QUERY, m_searchText);
                m_searchText = null;
            }
            m_activity.start(venueSpaceIntent);
        }
    };

    public VenueState(MapStateActivity activity) {
        super(activity);
        // The venues hint is shown a few times, counted by the drawer behavior.
        containerBehavior.enableVenuesFtu(true);
    }

    /**
     * Static accessor for the state's map canvas view.
     */
    public static MapCanvasView getMapCanvas(VenueState state) {
        return state.mapCanvasView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_firstShow = true;
        // Uses mapCanvasView, so it runs after super.onCreate.
        m_margins = new VenueStateAnimator(mapCanvasView);
        // Snapshot taken before onShow animates the camera, so back can return the map to where it
        // was.
        m_originalLocation = new MapLocation(m_mapActivity.getMap());
    }

    /**
     * Returns the state intent itself when it is a VenueIntent; otherwise builds a new VenueIntent
     * from it on each call.
     */
    @NonNull
    @Override
    public VenueIntent getPlaceDetailsIntent() {
        StateIntent intent = getStateIntent();
        if (intent instanceof VenueIntent) {
            return (VenueIntent) intent;
        } else {
            return new VenueIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The space is cleared before the venue, in the same order as onHide.
        VenueLayerManager manager = mapCanvasView.getVenueLayerManager();
        manager.setSelectedSpace((VenueSpacePlaceLink) null);
        manager.setSelectedVenue(null);
    }

    @Override
    public void onHide(@NonNull TransitionStyle nextHost,
            @Nullable Class<? extends ActivityState> nextClass) {
        super.onHide(nextHost, nextClass);
        // Selections are kept when another venue state follows, so it still sees the venue and
        // space.
        if (nextClass == null || !VenueBaseState.class.isAssignableFrom(nextClass)) {
            // Reached when nothing follows (null) or the next state is not a VenueBaseState.
            VenueLayerManager manager = mapCanvasView.getVenueLayerManager();
            manager.setSelectedSpace((VenueSpacePlaceLink) null);
            manager.setSelectedVenue(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean processed = super.onBackPressed();
        // animate back to the location the map had before the venue was shown, while the state
        // is left
        if (!processed && m_originalLocation != null) {
            final MapLocation location = m_originalLocation;
            // Cleared before applying, so a later unhandled back press doesn't animate again.
            m_originalLocation = null;
            location.applyToMap(m_mapActivity.getMap(), TransitionStyle.ANIMATED);
        }
        // The animation doesn't change the result; the base result is returned as is.
        return processed;
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> list) {
        // Claims the selection when at least one object was selected; an empty list returns false.
        return !list.isEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs before the intent check, so the top bar gets the text, possibly null, even when the
        // state pops right away.
        setTopBarSearchText(m_searchText);

        // Without a VenueIntent there is no venue to show, so the state pops and returns before
        // any selection or listener is set.
        if (!(getStateIntent() instanceof VenueIntent)) {
            m_activity.popState();
            return;
        }

        VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
        VenuePlaceLink placeLink = getPlaceDetailsIntent().getVenuePlaceLink();
        // Selected again on every resume, not only the first, so the venue is selected whenever
        // this state comes back to the front.
        venueLayerManager.setSelectedVenue(placeLink);
        searchController.setVenuePlaceLink(placeLink);

        // Listeners go on after the selection is made and are removed again in onPause.
        venueLayerManager.setOnTapListener(m_venuePlaceListener);
        venueLayerManager.addVenueSelectionListener(venueSpaceListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores null once back has used the location.
        bundle.getBundle().putParcelable(originalLocationKey, m_originalLocation);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Gives null when the key is absent or null was stored.
        m_originalLocation = (MapLocation) bundle.getBundle().getParcelable(originalLocationKey);
    }

    @Override
    public void onPause() {
        super.onPause();
        VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
        // Mirrors onResume, so no tap or selection callback reaches a paused state.
        venueLayerManager.setOnTapListener(null);
        venueLayerManager.removeVenueSelectionListener(venueSpaceListener);
    }

    @Override
    public void onShow(@NonNull TransitionStyle previousHost, @Nullable Class<? extends ActivityState> previousClass) {
        super.onShow(previousHost, previousClass);
        VenuePlaceLink placeLink = getPlaceDetailsIntent().getVenuePlaceLink();
        // The tapped coordinate is an optional double-array extra; when it is absent the center
        // falls back to the venue.
        double[] tappedCoordinate = getPlaceDetailsIntent().
                getDoubleArrayExtra(VenueIntent.TAPPED_COORDINATE);
        GeoCoordinate geoCoordinate = tappedCoordinate == null ? null : GeoCoordinateUtils.
                newGeoCoordinate(tappedCoordinate);

        if (m_firstShow) {
            m_firstShow = false;
            // With a tapped-coordinate extra the animation centers on the tap point; without it,
            // on placeLink's position.
            GeoCoordinate center = geoCoordinate != null ? geoCoordinate : placeLink.getPosition();
            VenueLayerManager venueLayerManager = mapCanvasView.getVenueLayerManager();
            AnimationParams animationParams = venueLayerManager.computeAnimationParams(placeLink,
                    center, m_margins.getMargins());
            // Null parameters skip the animation; m_firstShow is already false, so it is not
            // retried.
            if (animationParams != null) {
                m_margins.startAnimation(animationParams);
            }
        }
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Only a VenueSpaceIntent with request code 1 is handled; other results fall through.
        if (requestCode == 1 && data instanceof VenueSpaceIntent) {
            VenueSpaceIntent venueSpaceIntent = (VenueSpaceIntent) data;
            // The returned space is selected only while the layer still has a venue selected.
            if (mapCanvasView.getVenueLayerManager().getSelectedVenue() != null) {
                VenueSpacePlaceLink spaceLink = venueSpaceIntent.getVenueSpacePlaceLink();
                mapCanvasView.getVenueLayerManager().setSelectedSpace(spaceLink);
                // Query returned by the space state; it is shown in the top bar on the next
                // onResume and handed to the next space intent.
                m_searchText = venueSpaceIntent.getSearchQuery();
            } else {
                // no venue is selected any more, leave the venue
                m_activity.popState();
            }
        }
        // Always false, whether or not the result was handled.
        return false;
    }

}

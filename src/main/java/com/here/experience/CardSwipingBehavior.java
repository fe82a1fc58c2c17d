package com.here.experience;

import android.widget.ListAdapter;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.HorizontalListView;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.layer.AnimatableMapLayer;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.layer.MapLayerCollection;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * While cards scroll, moves the map center between the location of the card the user perceives and
 * the target card's location. The fraction of a card width scrolled sets the mix.
 */
public class CardSwipingBehavior
        implements HorizontalListView.ScrollListener {
    /**
     * Index at which scrolling started.
     */
    public int m_initialIndex;

    /**
     * Index of a view that is computed to be currently perceived by the user, on which the
     * map camera position is centered.
     */
    public int m_perceivedIndex = -1;

    /**
     * Index of target view.
     */
    public int m_targetIndex = -1;

    /**
     * Id of the {@link MapLayer} holding the map objects of the listed places.
     */
    public int m_mapLayerId = Integer.MAX_VALUE;

    /**
     * Interpolates the map center between start and target coordinates.
     */
    @NonNull
    public final GridOf5CoordinateInterpolator m_interpolator;

    /**
     * Indicates if scrolling is currently in progress.
     */
    public boolean m_isScrolling;

    /**
     * Map activity whose map is moved by this behavior.
     */
    @NonNull
    public MapStateActivity m_mapActivity;

    /**
     * Both the activity and its map must be non-null; otherwise construction throws.
     */
    public CardSwipingBehavior(final MapStateActivity activity) {
        m_mapActivity = Preconditions.checkNotNull(activity);
        m_interpolator = new GridOf5CoordinateInterpolator(
                Preconditions.checkNotNull(m_mapActivity.getMap()));
    }

    @Override
    public void onScrollStart(@NonNull final HorizontalListView listView) {
        m_initialIndex = listView.getSelectedIndex();
        m_perceivedIndex = m_initialIndex;
        m_isScrolling = true;
        // Cancel all running animations for camera, which might interfere with animation of this
        // adapter.
        m_mapActivity.getMapCanvasView().getMapGlobalCamera().cancelAnimations();
        // Cache current center coordinate, it would be interpolated while scrolling
        GeoCoordinate startCoordinate = m_mapActivity.getMapCanvasView().getMap().getCenter();
        if (startCoordinate != null) {
            m_interpolator.setStartCoordinate(startCoordinate);
        }

        // Initialize perceived and target indexes on scroll started.
        final ListAdapter adapter = listView.getAdapter();
        // With an empty or missing adapter, m_targetIndex keeps its previous value, which is -1
        // before the first non-empty scroll.
        if (adapter != null && adapter.getCount() > 0) {
            m_perceivedIndex = m_initialIndex;
            m_targetIndex = m_perceivedIndex;
        }
        m_interpolator.startScroll();
    }

    @Override
    public void onScrollEnd(@NonNull final HorizontalListView listView) {
    }


    @Override
    public void onScrolled(@NonNull final HorizontalListView listView) {
        // The scroll is measured in card widths. Example: -1620 / 1080 = -1.5. The cast truncates
        // to -1, so the perceived card is one before the initial card, and interpolationFactor = |-1.5
        // - (-1)| = 0.5.
        float relativeScroll = (float)listView.getRelativeScrollPosition() /
                (float)listView.getMeasuredWidth();
        float interpolationFactor = Math.abs(relativeScroll);
        int previousPerceivedIndex = m_perceivedIndex;
        int previousTargetIndex = m_targetIndex;
        // Calculate index of a view that is perceived by the user
        m_perceivedIndex = listView.wrapPosition(
                m_initialIndex + (int)relativeScroll);
        // Past one card width only the fractional part is used, so interpolation restarts for each
        // pair of cards.
        if (relativeScroll >= 1f || relativeScroll <= -1f) {
            interpolationFactor = Math.abs(relativeScroll - (int)relativeScroll);
        }
        // Runs before the update flags are computed so that a new target is compared with
        // previousTargetIndex.
        updateTargetIndex(listView);
        final ListAdapter adapter = listView.getAdapter();
        if (adapter != null && adapter.getCount() > 0
                && m_perceivedIndex != -1 && m_targetIndex != -1) {
            // Coordinates are looked up again only when an index changes, not on every scroll
            // frame.
            boolean shouldUpdateStartCoordinate =
                    m_interpolator.getStartCoordinate() == null
                            || m_perceivedIndex != previousPerceivedIndex;
            boolean shouldUpdateTargetCoordinate = m_interpolator.getTargetCoordinate() == null
                    || m_targetIndex != previousTargetIndex;
            if (shouldUpdateStartCoordinate) {
                // Get place link for perceived index
                final LocationPlaceLink previousLink =
                        getPlaceLinkInListView(listView, m_perceivedIndex);
                // Throws if the place has no centered position.
                m_interpolator.setStartCoordinate(
                        Preconditions.checkNotNull(previousLink.getCenterPosition()));
            }
            if (shouldUpdateTargetCoordinate) {
                // Get place link for target index
                final LocationPlaceLink nextLink = getPlaceLinkInListView(listView, m_targetIndex);
                m_interpolator.setTargetCoordinate(
                        Preconditions.checkNotNull(nextLink.getCenterPosition()));
            }
            GeoCoordinate between = m_interpolator.getInterpolatedCoordinate(interpolationFactor);
            if (between != null) {
                HereMap map = m_mapActivity.getMap();
                // No animation, because this runs on every scroll frame and must track the finger
                // directly.
                map.setCenter(between, Map.Animation.NONE);
            }
        }
    }

    @Override
    public void onScrollSettled() {
    }

    @Override
    public void onTouchReleased(@NonNull final HorizontalListView listView) {
        m_isScrolling = false;
        // Only in this case does release show a bubble and run a focus transition. Otherwise the
        // center set while scrolling stays as it is.
        if (m_interpolator.isTargetOutsideGridOf5()) {
            final ListAdapter adapter = listView.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                final LocationPlaceLink placeLink = getPlaceLinkInListView(listView,
                        listView.getSelectedIndex());
                final MapLayerCollection layers = m_mapActivity.getMapCanvasView().getLayers();
                final MapLayer<? extends MapObjectView> layer = layers.getLayer(m_mapLayerId);
                MapObjectView mapObject = null;
                if (layer != null) {
                    mapObject = layer.getMapObject(placeLink);
                }
                // When the layer is missing (m_mapLayerId starts as Integer.MAX_VALUE) or holds no
                // object for the link, the bubble is shown for the link itself.
                if (mapObject == null) {
                    layers.showInfoBubble(placeLink);
                } else {
                    layers.showInfoBubble(mapObject);
                }
                layers.focus(new AnimatableMapLayer.TransitionOptions(
                        AnimatableMapLayer.TransitionStrategy.CENTER));
            }
        }
    }

    /**
     * Update target index, if scroll is in progress.
     * @param listView List view which contains target index.
     */
    private void updateTargetIndex(final HorizontalListView listView) {
        // Update target index only while scrolling
        if (m_isScrolling) {
            // After onTouchReleased, m_isScrolling is false. The target then stays fixed while the
            // perceived index keeps following the settling scroll.
            m_targetIndex = listView.getTargetIndex();
        }
    }


    /**
     * Helper method to get Place link from the list adapter, which is used to populate UI
     * elements from provided index.
     * @param listView List view containing adapter
     * @param index Index of the view that should be found.
     * @return {@link com.here.components.data.LocationPlaceLink} of view retrieved by index.
     */
    @NonNull
    public LocationPlaceLink getPlaceLinkInListView(@NonNull final HorizontalListView listView,
                                                    final int index) {
        final DisplayablePlaceLink placeLinks = getItemInListView(listView, index);
        return placeLinks.getLink();
    }

    /**
     * Method to get displayable Place link from the list adapter.
     * @param listView List view containing the adapter.
     * @param index Index of the item to return.
     * @return {@link com.here.components.data.DisplayablePlaceLink}
     */
    @NonNull
    public static DisplayablePlaceLink getItemInListView(@NonNull final HorizontalListView listView,
                                                                            final int index) {
        // Assumes the adapter is non-null; the callers above check it first. Any item that is not
        // a DisplayablePlaceLink throws IllegalArgumentException.
        Object item = listView.getAdapter().getItem(index);
        if (!(item instanceof DisplayablePlaceLink)) {
            throw new IllegalArgumentException(
                    "Item at index " + index + " is not " + DisplayablePlaceLink.class);
        }
        return (DisplayablePlaceLink) item;
    }

    public boolean isScrolling() {
        return m_isScrolling;
    }

    public void setMapLayerId(final int mapLayerId) {
        m_mapLayerId = mapLayerId;
    }
}

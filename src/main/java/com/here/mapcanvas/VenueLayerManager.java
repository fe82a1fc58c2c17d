/*
 * Keeps the venue selection state of a map's venue layer and relays the layer's events as place
 * links. Callers request changes with setSelectedVenue and setSelectedSpace, which record the
 * wanted venue or space and open, close or select it on the VenueMapLayer. The layer answers
 * through m_venueLayerListener, which fills in the controllers, clears state on deselection and
 * notifies the registered selection, floor, viewport and tap listeners. A tap recorded from the
 * layer lets a later selection of that venue open its controller directly instead of loading by
 * id. The enabled flag drives layer visibility and gesture handling, and startAsync starts the
 * layer.
 */
package com.here.mapcanvas;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.venues3d.AnimationParams;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Margin;
import com.here.android.mpa.venues3d.Space;
import com.here.android.mpa.venues3d.StyleSettings;
import com.here.android.mpa.venues3d.Venue;
import com.here.android.mpa.venues3d.VenueController;
import com.here.android.mpa.venues3d.VenueLayerListener;
import com.here.android.mpa.venues3d.VenueMapLayer;
import com.here.android.mpa.venues3d.VenueService;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.mapcanvas.R;
import com.here.components.widget.CalledFromWrongThreadException;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.mapobjects.VenueSpacePlaceLink;
import com.here.mapcanvas.utils.VenueIndicatorRenderer;
import com.here.utils.Preconditions;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VenueLayerManager {

    public interface VenueFloorChangedListener {
        void onFloorChanged(Level oldLevel, Level newLevel);
    }

    public interface VenueVisibleInViewportListener {
        void onVenueVisibleInViewport(@NonNull Venue venue);
    }

    public interface VenueTappedListener {
        void onVenueTapped(@NonNull VenuePlaceLink place, PointF point);
        void onVenueUntapped(@NonNull VenuePlaceLink place, DeselectionSource source);
    }

    @NonNull
    public final VenueMapLayer m_venueLayer;

    @Nullable
    public VenuePlaceLink m_selectedVenue;

    @Nullable
    public VenueSpacePlaceLink m_selectedSpace;

    @NonNull
    public final Context m_context;

    @NonNull
    public final StyleSettings m_styleSettings;

    @Nullable
    public VenueTappedListener m_venueTapListener;

    @Nullable
    public MapGesture m_gesture;

    /**
     * Set only by onVenueTapped and never cleared here, so it may refer to an earlier tap;
     * selectVenue, computeAnimationParams and getLevels reuse it.
     */
    @Nullable
    public VenueController m_tappedController;

    /**
     * Set by the layer's selection callback only while a venue was requested through
     * setSelectedVenue, and cleared on deselection.
     */
    @Nullable
    public VenueController m_selectedController;

    /**
     * Thread of the context's main looper; checkThread compares the calling thread against it.
     */
    public final Thread m_mainThread;

    /**
     * Locale language the indicator image was last built for; null at first, so the first enabled
     * startAsync always builds it.
     */
    public String m_currentLanguage;

    /**
     * Concurrent queues let listeners be added or removed while a callback loop iterates, since
     * their iterators are weakly consistent and do not throw ConcurrentModificationException.
     */
    @NonNull
    public final AbstractCollection<VenueSelectionListener> m_venueSelectionListeners =
            new ConcurrentLinkedQueue<>();

    @NonNull
    public final AbstractCollection<VenueFloorChangedListener> m_venueFloorChangedListener =
            new ConcurrentLinkedQueue<>();

    @NonNull
    public final AbstractCollection<VenueVisibleInViewportListener>
            m_venueVisibleInViewportListeners = new ConcurrentLinkedQueue<>();

    public boolean m_ftuShown = false;

    /**
     * Starts true; setEnabled changes it and updateLayerState applies it to the layer's visibility
     * and gesture.
     */
    public boolean m_enabled = true;

    public VenueLayerManager(@NonNull Context context, @NonNull Map map) {
        m_context = Preconditions.checkNotNull(context);
        // createLayer is overridable and runs before the remaining final fields are assigned, so
        // an override must not rely on instance state.
        m_venueLayer = createLayer(context, map);
        m_mainThread = context.getMainLooper().getThread();
        m_styleSettings = createStyleSettings(context.getResources());
        getService().setTestEnv(
                MapPersistentValueGroup.getInstance().DevOptionUseStagingEnvForVenues.getValue());
        // m_venueLayerListener is a field initializer, so it is already built when the constructor
        // body registers it here.
        m_venueLayer.addListener(m_venueLayerListener);
    }

    /**
     * Throws CalledFromWrongThreadException when called off the main looper's thread; only
     * setSelectedVenue uses it.
     */
    private void checkThread() {
        if (m_mainThread != Thread.currentThread()) {
            throw new CalledFromWrongThreadException("Only the main thread can change the layer."
                    + " Main thread=" + m_mainThread
                    + ", current=" + Thread.currentThread());
        }
    }

    @NonNull
    private StyleSettings createStyleSettings(@NonNull Resources resources) {
        StyleSettings settings = new StyleSettings();
        settings.setSelectedFillColor(ResourcesCompat.getColor(resources,
                R.color.here_theme_private_light_blue, null));
        return settings;
    }

    /**
     * Always returns true. A venue matching the last tapped controller is opened from that
     * controller directly; any other is opened asynchronously by id, and the layer confirms
     * through onVenueSelected.
     */
    private boolean selectVenue(@NonNull VenuePlaceLink venue) {
        m_selectedVenue = venue;
        if (isTappedVenue(venue)) {
            m_venueLayer.openVenue(m_tappedController);
        } else {
            m_venueLayer.openVenueAsync(venue.getVenueId());
        }
        return true;
    }

    /**
     * Looks up the space in the venue the layer currently has open; when there is no open venue or
     * the space is not found, falls back to unselectSpace, so the result then only says whether an
     * old space was deselected.
     */
    private boolean selectSpace(@NonNull VenueSpacePlaceLink space) {
        VenueController controller = m_venueLayer.getSelectedVenue();
        if (controller != null) {
            Space venueSpace = getSpace(space);
            if (venueSpace != null) {
                controller.selectSpace(venueSpace);
                m_selectedSpace = space;
                return true;
            }
        }

        return unselectSpace();
    }

    private boolean unselectVenue() {
        // Both fields are cleared first; closeVenue is only called when a venue was recorded, yet
        // the method returns true either way.
        VenuePlaceLink venue = m_selectedVenue;
        m_selectedVenue = null;
        m_selectedSpace = null;
        if (venue != null) {
            m_venueLayer.closeVenue();
        }
        return true;
    }

    /**
     * Always clears the recorded space, and returns true only when the layer's open venue had a
     * selected space that got deselected; with no open venue it returns false.
     */
    private boolean unselectSpace() {
        m_selectedSpace = null;

        VenueController venueController = m_venueLayer.getSelectedVenue();
        if (venueController != null && venueController.getSelectedSpace() != null) {
            venueController.deselectSpace();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing while disabled. Rebuilds the venue indicator image only when the default locale
     * language differs from the one last used, for example after switching from English to German.
     */
    public void startAsync(@NonNull Resources resources) {
        if (!m_enabled) {
            return;
        }
        m_venueLayer.startAsync();
        m_venueLayer.setCheckVenuesInViewport(true);

        String language = Locale.getDefault().getLanguage();
        if (!language.equals(m_currentLanguage)) {
            updateVenueIndicatorImage(resources);
            m_currentLanguage = language;
        }
    }

    /**
     * Touches visibility only when it differs from m_enabled. A null m_gesture leaves the layer's
     * gesture as it is; otherwise the gesture is handed over when enabled and removed when
     * disabled.
     */
    private void updateLayerState() {
        if (m_venueLayer.getVisible() != m_enabled) {
            m_venueLayer.setVisible(m_enabled);
        }

        if (m_gesture != null) {
            MapGesture newGesture = !m_enabled ? null : m_gesture;
            m_venueLayer.setMapGesture(newGesture);
        }
    }

    public void setMapGesture(@Nullable MapGesture gesture) {
        m_gesture = gesture;
        updateLayerState();
    }

    /**
     * Clears the layer's gesture without forgetting m_gesture, so a later updateLayerState can
     * hand it back.
     */
    public void removeMapGesture() {
        m_venueLayer.setMapGesture(null);
    }

    public void setFtuDialogShown(boolean ftuDialogShown) {
        m_ftuShown = ftuDialogShown;
    }

    public boolean isFtuDialogShown() {
        return m_ftuShown;
    }

    /**
     * Repeating the current value does nothing; disabling first drops any selected space, then
     * applies visibility and gesture.
     */
    public void setEnabled(boolean enabled) {
        if (m_enabled == enabled) {
            return;
        }

        m_enabled = enabled;

        if (!m_enabled) {
            unselectSpace();
        }

        updateLayerState();
    }

    public boolean isVisible() {
        return m_venueLayer.getVisible();
    }

    public void setOnTapListener(@Nullable VenueTappedListener listener) {
        m_venueTapListener = listener;
    }

    /**
     * The contains check skips duplicates, so each listener is notified once per event.
     */
    public void addFloorChangedListener(VenueFloorChangedListener listener) {
        if (!m_venueFloorChangedListener.contains(listener)) {
            m_venueFloorChangedListener.add(listener);
        }
    }

    public void removeFloorChangedListener(VenueFloorChangedListener listener) {
        if (m_venueFloorChangedListener.contains(listener)) {
            m_venueFloorChangedListener.remove(listener);
        }
    }

    public void addVenueSelectionListener(VenueSelectionListener listener) {
        if (!m_venueSelectionListeners.contains(listener)) {
            m_venueSelectionListeners.add(listener);
        }
    }

    public void removeVenueSelectionListener(VenueSelectionListener listener) {
        if (m_venueSelectionListeners.contains(listener)) {
            m_venueSelectionListeners.remove(listener);
        }
    }

    public void addVenueVisibleInViewportListener(VenueVisibleInViewportListener listener) {
        if (!m_venueVisibleInViewportListeners.contains(listener)) {
            m_venueVisibleInViewportListeners.add(listener);
        }
    }

    public void removeVenueVisibleInViewportListener(VenueVisibleInViewportListener listener) {
        if (m_venueVisibleInViewportListeners.contains(listener)) {
            m_venueVisibleInViewportListeners.remove(listener);
        }
    }

    /**
     * Returns entering animation parameters only when the venue is the last tapped one, because
     * they are computed from m_tappedController; otherwise null.
     */
    @Nullable
    public AnimationParams computeAnimationParams(@NonNull VenuePlaceLink venue,
            GeoCoordinate geoCoordinate, @NonNull Margin margin) {
        if (!isTappedVenue(venue)) {
            return null;
        }

        return m_venueLayer.getAnimationController().getEnteringParams(
                m_tappedController, geoCoordinate, margin);
    }

    /**
     * Matches by venue id; false when nothing has been tapped yet.
     */
    private boolean isTappedVenue(@NonNull VenuePlaceLink venue) {
        if (m_tappedController == null) {
            return false;
        }
        return m_tappedController.getVenue().getId().equals(venue.getVenueId());
    }

    private Image createIndicatorImageForVenueLayer(@NonNull Resources resources) {
        VenueIndicatorRenderer renderer = new VenueIndicatorRenderer(resources);
        return renderer.createIndicatorImage();
    }

    /**
     * Draws a new indicator image with VenueIndicatorRenderer and sets it as the layer's venue
     * image.
     */
    private void updateVenueIndicatorImage(@NonNull Resources resources) {
        Image image = createIndicatorImageForVenueLayer(resources);
        m_venueLayer.setVenueImage(image);
    }

    /**
     * Ignored until the layer has reported a selected venue controller.
     */
    public void selectLevel(@NonNull Level level) {
        if (m_selectedController != null) {
            m_selectedController.selectLevel(level);
        }
    }

    /**
     * Compares by venue id; two nulls are equal, one null is not. For example, ids A and A give
     * true, while A and null give false.
     */
    public static boolean isEqualVenue(@Nullable VenuePlaceLink v1,
            @Nullable VenuePlaceLink v2) {
        if (v1 == null) {
            return v2 == null;
        }

        String id2 = v2 != null ? v2.getVenueId() : null;
        return v1.getVenueId().equals(id2);
    }

    /**
     * Equal only when both the venue id and the space id match, or when both links are null.
     */
    public static boolean isEqualSpace(@Nullable VenueSpacePlaceLink s1,
            @Nullable VenueSpacePlaceLink s2) {
        if (s1 == null) {
            return s2 == null;
        }

        String spaceId2 = s2 != null ? s2.getSpaceId() : null;
        String venueId2 = s2 != null ? s2.getVenueId() : null;
        return s1.getVenueId().equals(venueId2) && s1.getSpaceId().equals(spaceId2);
    }

    /**
     * True when the space belongs to the given venue by venue id; false if either is null.
     */
    public static boolean  isSpaceInVenue(@Nullable VenuePlaceLink venuePlaceLink,
            @Nullable VenueSpacePlaceLink spacePlaceLink) {
        if (venuePlaceLink == null || spacePlaceLink == null) {
            return false;
        }
        return venuePlaceLink.getVenueId().equals(spacePlaceLink.getVenueId());
    }

    /**
     * Must run on the main thread. Null always unselects and returns true; the same venue id
     * returns false with no change; a different venue closes the current one before opening the
     * new one and returns true.
     */
    public boolean setSelectedVenue(@Nullable VenuePlaceLink venue) {
        checkThread();
        if (venue == null) {
            return unselectVenue();
        }

        boolean changed = !isEqualVenue(m_selectedVenue, venue);
        if (!changed) {
            return false;
        }

        unselectVenue();
        return selectVenue(venue);
    }

    /**
     * Returns false when the space equals the recorded one. A non-null space must belong to
     * m_selectedVenue, otherwise the precondition fails before anything changes.
     */
    public boolean setSelectedSpace(@Nullable VenueSpacePlaceLink space) {
        boolean changed = !isEqualSpace(m_selectedSpace, space);
        if (!changed) {
            return false;
        }

        if (space == null) {
            return unselectSpace();
        } else {
            Preconditions.checkState(isSpaceInVenue(m_selectedVenue, space),
                    "Trying to open a space of a closed venue.");
            return selectSpace(space);
        }
    }

    /**
     * Resolves the link's space id inside the venue currently open on the layer; null when the
     * layer has no open venue.
     */
    @Nullable
    private Space getSpace(@NonNull VenueSpacePlaceLink space) {
        VenueController controller = m_venueLayer.getSelectedVenue();
        if (controller != null) {
            Venue venue = controller.getVenue();
            return venue.getSpace(space.getSpaceId());
        }
        return null;
    }

    @Nullable
    public Level getSelectedLevel() {
        if (m_selectedController == null) {
            return null;
        }

        return m_selectedController.getSelectedLevel();
    }

    /**
     * The argument must equal m_selectedVenue. Levels come from the selected controller when
     * present, else from the tapped controller, else null.
     */
    @Nullable
    public List<Level> getLevels(VenuePlaceLink venuePlaceLink) {
        Preconditions.checkState(venuePlaceLink.equals(m_selectedVenue));
        if (m_selectedController != null) {
            return m_selectedController.getVenue().getLevels();
        } else if (m_tappedController != null) {
            return m_tappedController.getVenue().getLevels();
        }
        return null;
    }

    @Nullable
    public VenuePlaceLink getSelectedVenue() {
        return m_selectedVenue;
    }

    @Nullable
    public VenueSpacePlaceLink getSelectedSpace() {
        return m_selectedSpace;
    }

    /**
     * Fails the not-null precondition if the layer has no venue service.
     */
    @NonNull
    public VenueService getService() {
        return Preconditions.checkNotNull(m_venueLayer.getVenueService());
    }

    public boolean getIsOnline() {
        return m_venueLayer.getVenueService().getIsOnline();
    }

    public void setIsOnline(boolean isOnline) {
        m_venueLayer.getVenueService().setIsOnline(isOnline);
    }

    @NonNull
    public final VenueLayerListener m_venueLayerListener = new VenueLayerListener() {
        // Selections not requested through setSelectedVenue are ignored, since m_selectedVenue is
        // null then; otherwise the controller is recorded and listeners get a place link built
        // from the venue.
        @Override
        public void onVenueSelected(VenueController venueController) {
            if (venueController == null) {
                return;
            }

            Venue venue = venueController.getVenue();
            if (m_selectedVenue == null) {
                return;
            }

            if (venue != null) {
                Analytics.log(
                        new AnalyticsEvent.VenueTap(AnalyticsEvent.VenueTap.EntryPoint.NORMALVENUE,
                                venue.getId()));
                VenuePlaceLink place = VenuePlaceLink.fromVenue(m_context, venue);
                m_selectedController = venueController;
                for (VenueSelectionListener listener : m_venueSelectionListeners) {
                    listener.onVenueSelected(place);
                }
            }
        }

        // Notifies selection listeners before the tap listener, then clears the controller, venue
        // and space, but only when the controller has a venue.
        @Override
        public void onVenueUnselected(VenueController venueController,
                DeselectionSource deselectionSource) {
            if (venueController == null) {
                return;
            }

            Venue venue = venueController.getVenue();
            if (venue != null) {
                VenuePlaceLink place = VenuePlaceLink.fromVenue(m_context, venue);
                for (VenueSelectionListener listener : m_venueSelectionListeners) {
                    listener.onVenueUnselected(place);
                }
                if (m_venueTapListener != null) {
                    m_venueTapListener.onVenueUntapped(place, deselectionSource);
                }
                m_selectedController = null;
                m_selectedVenue = null;
                m_selectedSpace = null;
            }
        }

        // Applies the selected fill colour from m_styleSettings to the space and records it as the
        // selected space before telling listeners.
        @Override
        public void onSpaceSelected(VenueController venueController, Space space) {
            if (space == null) {
                return;
            }

            venueController.setStyleSettings(m_styleSettings, space);
            VenueSpacePlaceLink spaceLink = VenueSpacePlaceLink.fromVenueAndSpace(m_context,
                    venueController.getVenue(), space);
            m_selectedSpace = spaceLink;
            for (VenueSelectionListener listener : m_venueSelectionListeners) {
                listener.onSpaceSelected(spaceLink);
            }
        }

        // Listeners are told before the recorded space is cleared.
        @Override
        public void onSpaceUnselected(VenueController venueController, Space space) {
            if (space == null) {
                return;
            }

            VenueSpacePlaceLink spaceLink = VenueSpacePlaceLink.fromVenueAndSpace(m_context,
                    venueController.getVenue(), space);
            for (VenueSelectionListener listener : m_venueSelectionListeners) {
                listener.onSpaceUnselected(spaceLink);
            }
            m_selectedSpace = null;
        }

        // Remembers the tapped controller so a following setSelectedVenue for the same venue can
        // open it directly.
        @Override
        public void onVenueTapped(VenueController venueController, float x, float y) {
            if (venueController == null) {
                return;
            }

            Venue venue = venueController.getVenue();
            if (venue != null) {
                m_tappedController = venueController;
                if (m_venueTapListener != null) {
                    m_venueTapListener.onVenueTapped(VenuePlaceLink.fromVenue(m_context, venue),
                            new PointF(x, y));
                }
            }
        }

        // Starts the floor change animation before notifying floor listeners.
        @Override
        public void onFloorChanged(VenueController venueController, Level oldLevel, Level newLevel) {
            if (venueController == null) {
                return;
            }

            VenueMapLayer layer = m_venueLayer;
            layer.getAnimationController().animateFloorChange(venueController, oldLevel, newLevel);
            for (VenueFloorChangedListener listener : m_venueFloorChangedListener) {
                listener.onFloorChanged(oldLevel, newLevel);
            }
        }

        // Reacts only when a venue becomes visible; leaving the viewport is ignored.
        @Override
        public void onVenueVisibleInViewport(VenueController venueController, boolean visible) {
            if (!visible || venueController == null) {
                return;
            }
            Venue venue = venueController.getVenue();
            if (venue == null) {
                return;
            }
            Analytics.log(
                    new AnalyticsEvent.VenueView(venue.getId()));
            for (VenueVisibleInViewportListener listener : m_venueVisibleInViewportListeners) {
                listener.onVenueVisibleInViewport(venue);
            }
        }
    };

    /**
     * Called from the constructor and open to overriding.
     */
    @NonNull
    public VenueMapLayer createLayer(Context context, Map map) {
        return new VenueMapLayer(context, map);
    }
}

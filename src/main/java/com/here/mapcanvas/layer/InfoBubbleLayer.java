package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.mapobjects.MapMarkerView;
import com.here.mapcanvas.mapobjects.MapObjectDelegate;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * A map container for info bubbles.
 *
 * The layer contains only rendered {@link MapObjectView#createInfoBubbleMarker()}
 * information bubble Marker drawn for a given {@link MapObjectView}. While info bubble is
 * visible, the map object for which this bubble has been created is hidden.
 *
 * When object to show an info bubble for gets detached from the map, the info bubble hides as well.
 */
public class InfoBubbleLayer extends AnimatableMapLayer<MapObjectView<?>> {

    public enum OpenState {
        OPEN, CLOSED
    }

    @Nullable
    public MapMarkerView<? extends MapObjectData> m_currentBubble;
    @Nullable
    public MapObjectView<? extends MapObjectData> m_currentMapObject;

    @NonNull
    public final MapObjectDelegate.AttachListener m_attachListener
        = new MapObjectDelegate.AttachListener() {
        @Override
        public void onAttached(@NonNull final MapObjectDelegate mapObjectDelegate) {
            // ignore
        }

        @Override
        public void onDetached(@NonNull final MapObjectDelegate mapObjectDelegate) {
            // Identity check: only detaching the object whose bubble is open closes the bubble.
            if (mapObjectDelegate == m_currentMapObject) {
                hide();
            }
        }
    };

    public InfoBubbleLayer(@NonNull final HereMap map,
                           @NonNull final MapViewportManager viewportManager,
                           @NonNull final MapGlobalCamera globalCamera) {
        super(map, viewportManager, globalCamera);
        // Bubbles use z-index 100 in the foreground overlay.
        setZIndex(100);
        setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
    }

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public boolean focus(@NonNull TransitionOptions transitionOptions) {
        // With no open bubble, nothing is focused and false is returned.
        boolean hasBubble = getInfoBubble() != null;
        if (hasBubble) {
            super.focus(getInfoBubble(), transitionOptions, null);
        }
        return hasBubble;
    }

    @Nullable
    public MapMarkerView<? extends MapObjectData> getInfoBubble() {
        return m_currentBubble;
    }

    @Nullable
    public MapObjectView<? extends MapObjectData> getOpenObject() {
        return m_currentMapObject;
    }

    /** Hides info bubble and relinquish space. */
    public void hide() {
        if (null != m_currentMapObject) {
            m_currentMapObject.removeListener(m_attachListener);
            // Restores the object that show hid while its bubble was open.
            m_currentMapObject.setVisible(true);
            m_currentMapObject = null;
        }

        if (m_currentBubble != null) {
            // The field is cleared before removal, so hide does nothing if re-entered during
            // remove.
            MapMarkerView<?> bubble = m_currentBubble;
            m_currentBubble = null;
            remove(bubble);
        }
    }

    /**
     * Opens information bubble for given {@link MapObjectView}.
     * @param mapObject Map Object for which to show info bubble.
     * @return True if info bubble could be shown, false otherwise.
     */
    public boolean show(@Nullable final MapObjectView<? extends MapObjectData> mapObject) {
        // The marker is created before hide runs, while the currently open object is still hidden.
        final MapMarkerView<?> marker = (mapObject != null)
            ? mapObject.createInfoBubbleMarker()
            : null;

        // Always closes any open bubble, so show(null) or an object without a bubble just closes
        // it and returns false.
        hide();

        if (marker == null) {
            return false;
        }

        // Holds after hide, which always clears the current bubble.
        Preconditions.checkState(m_currentBubble == null);
        m_currentMapObject = mapObject;
        m_currentBubble = marker;

        m_currentBubble.setSelected(true);
        m_currentBubble.setVisible(true);

        // The listener closes the bubble if the object is detached; the object stays hidden while
        // its bubble is shown.
        m_currentMapObject.addListener(m_attachListener);
        m_currentMapObject.setVisible(false);
        add(m_currentBubble);
        return true;
    }
}

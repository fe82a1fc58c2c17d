package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.layer.MapContainerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents anything displayable on the map - markers, polylines, routes etc.
 *
 * @param <T> custom implementation of {@link MapObjectData}.
 */
public abstract class MapObjectView<T extends MapObjectData>
        implements MapDrawable, MapObjectDelegate, MapObjectData.DataChangedListener {
    /**
     * MapObjectView can have it's info bubble type:
     * <ul>
     * <li>{@link #BLUE} - default info bubble</li>
     * <li>{@link #YELLOW} - favorite item info bubble</li>
     * <li>{@link #NONE} - no info bubble</li>
     * </ul>
     */
    public enum InfoBubbleType {
        BLUE,
        YELLOW,
        NONE
    }

    /**
     * Final and updated in place by setTransformOrigin, so every caller of getTransformOrigin gets
     * the same live instance.
     */
    @NonNull
    public final PointF m_transformOrigin = new PointF();

    @NonNull
    public final T m_data;

    @NonNull
    public final MapObject m_mapObject;

    @NonNull
    public final List<AttachListener> m_listeners;

    public boolean m_isSelected;

    public InfoBubbleType m_infoBubbleType;

    /**
     * The info bubble type starts as BLUE; polyline and route views switch it to NONE in their
     * constructors.
     */
    public MapObjectView(@NonNull T data, @NonNull MapObject object) {
        m_data = data;
        m_mapObject = object;
        m_infoBubbleType = InfoBubbleType.BLUE;
        m_listeners = new ArrayList<>();
    }

    @Override
    public final void addListener(@NonNull AttachListener listener) {
        // A listener added twice is stored once, so it is notified once per attach or detach.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    @Override
    public final void attach(@NonNull MapContainerAdapter adapter) {
        // The native object is added to the adapter before listeners run, so onAttached sees it
        // already on the map.
        adapter.add(getNativeObject());
        for (MapObjectDelegate.AttachListener listener : m_listeners) {
            listener.onAttached(this);
        }
    }

    @Nullable
    public final MapMarkerView<T> createInfoBubbleMarker() {
        // NONE returns null without calling the hook. Other types may still yield null, since the
        // default onCreateInfoBubbleMarker returns null.
        if (getInfoBubbleType() == InfoBubbleType.NONE) {
            return null;
        }
        return onCreateInfoBubbleMarker();
    }

    @Override
    public final void detach(@NonNull MapContainerAdapter adapter) {
        // The native object is removed before listeners run, matching the order in attach.
        adapter.remove(getNativeObject());
        // A listener may remove listeners (a layer cleared as its bubble goes), so a copy is walked.
        for (MapObjectDelegate.AttachListener listener : new ArrayList<>(m_listeners)) {
            listener.onDetached(this);
        }
    }

    @NonNull
    public T getData() {
        return m_data;
    }

    /**
     * @return the type of the info bubble of this marker.
     */
    public InfoBubbleType getInfoBubbleType() {
        return m_infoBubbleType;
    }

    @Override
    @NonNull
    public final MapObject getNativeObject() {
        return m_mapObject;
    }

    @Override
    public final MapOverlayType getOverlayType() {
        return m_mapObject.getOverlayType();
    }

    @Override
    @NonNull
    public PointF getTransformOrigin() {
        return m_transformOrigin;
    }

    @Override
    public int getZIndex() {
        return m_mapObject.getZIndex();
    }

    @Override
    public boolean isSelected() {
        return m_isSelected;
    }

    @Override
    public final boolean isVisible() {
        return m_mapObject.isVisible();
    }

    @Override
    public final void removeListener(@NonNull AttachListener listener) {
        m_listeners.remove(listener);
    }

    @Override
    public final void resetVisibleMask(boolean visible) {
        m_mapObject.resetVisibleMask(visible);
    }

    /**
     * Sets the type of the info bubble of this marker.
     *
     * @param infoBubbleType the type of info bubble.
     */
    public void setInfoBubbleType(InfoBubbleType infoBubbleType) {
        m_infoBubbleType = infoBubbleType;
    }

    @Override
    public final void setOverlayType(MapOverlayType overlayType) {
        m_mapObject.setOverlayType(overlayType);
    }

    @Override
    public void setSelected(boolean isSelected) {
        m_isSelected = isSelected;
    }

    @Override
    public void setTransformOrigin(@NonNull PointF transformOrigin) {
        // Copies the coordinates, so later changes to the caller's PointF do not move this view's
        // origin.
        m_transformOrigin.x = transformOrigin.x;
        m_transformOrigin.y = transformOrigin.y;
    }

    @Override
    public final void setVisible(boolean visible) {
        m_mapObject.setVisible(visible);
    }

    @Override
    public final void setVisibleMask(int mask, int ifMask) {
        m_mapObject.setVisibleMask(mask, ifMask);
    }

    @Override
    public void setZIndex(int zIndex) {
        m_mapObject.setZIndex(zIndex);
    }

    @Override
    public final void unsetVisibleMask(int mask, int ifMask) {
        m_mapObject.unsetVisibleMask(mask, ifMask);
    }

    /**
     * Further implementation details for {@link MapObjectView}.
     *
     * @return a {@link MapMarkerView} representing info bubble marker of type {@link T}.
     */
    public MapMarkerView<T> onCreateInfoBubbleMarker() {
        // Default for views without a bubble marker. Subclasses override this to build one.
        return null;
    }
}

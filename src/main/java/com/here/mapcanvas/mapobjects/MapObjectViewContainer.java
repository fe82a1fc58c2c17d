package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.MapContainer;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.layer.MapContainerAdapter;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A grouped collection of {@link MapObjectView}s which are rendered
 * as a whole using the same MapContainer.
 */
public class MapObjectViewContainer<T extends MapObjectView<? extends MapObjectData>>
        implements MapObjectDelegate {
    /**
     * Forwards each child's attach and detach events to this container's own listeners. It is
     * registered on a child only while the container has an adapter.
     */
    @NonNull
    public final MapObjectDelegate.AttachListener m_delegate
            = new MapObjectDelegate.AttachListener() {
        @Override
        public void onAttached(@NonNull MapObjectDelegate delegate) {
            for (AttachListener listener : m_listeners) {
                listener.onAttached(delegate);
            }
        }

        @Override
        public void onDetached(@NonNull MapObjectDelegate delegate) {
            for (AttachListener listener : m_listeners) {
                listener.onDetached(delegate);
            }
        }
    };

    @NonNull
    public final MapContainer m_container;
    @NonNull
    public final Set<T> m_objects;
    @NonNull
    public final List<AttachListener> m_listeners;
    /**
     * Non-null exactly while attached. Children are attached to the map only during that time.
     */
    @Nullable
    public MapContainerAdapter m_adapter;

    public MapObjectViewContainer() {
        m_container = new MapContainer();
        m_objects = new HashSet<>();
        m_listeners = new ArrayList<>();
    }

    /**
     * Adds a {@link MapObjectView} to the container.
     *
     * @param object view which should be added to the container
     * @return true if this object wasn't contained in the container already
     */
    public boolean add(@NonNull T object) {
        // The set rejects duplicates, so only a newly added view is attached. Without an adapter
        // the view is just stored until attach(adapter).
        boolean result = m_objects.add(object);
        if (result) {
            attach(object);
        }
        return result;
    }

    @Override
    public void addListener(@NonNull AttachListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    @Override
    public void attach(@NonNull MapContainerAdapter adapter) {
        // Attaching twice throws; detach must come first.
        Preconditions.checkState(m_adapter == null, "MapContainerAdapter is already attached");
        m_adapter = adapter;
        // The container is registered first, and is added to the adapter only after all children
        // are attached.
        m_adapter.register(m_container);
        for (T object : m_objects) {
            attach(object);
        }
        m_adapter.add(m_container);
    }

    /**
     * Removes all added {@link MapObjectView}s from this container.
     */
    public void clear() {
        // An empty container is left untouched, so no detach or attach cycle happens.
        if (m_objects.isEmpty()) {
            return;
        }

        // re-attach to the same adapter so the container is rebuilt empty
        MapContainerAdapter adapter = m_adapter;
        if (adapter != null) {
            // detach also empties m_objects and nulls the adapter. attach then re-registers an
            // empty container.
            detach(adapter);
            attach(adapter);
        }

        // Only has an effect when no adapter was set.
        m_objects.clear();
    }

    /**
     * Checks if an {@link T} is contained in this container.
     *
     * @param object view that we are checking for
     * @return true if this container contains the given view
     */
    public boolean contains(@NonNull T object) {
        return m_objects.contains(object);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    @Override
    public void detach(@NonNull MapContainerAdapter adapter) {
        // Only the same adapter instance that was attached is accepted; any other throws.
        Preconditions.checkState(m_adapter == adapter,
                "Can't detach from MapContainerAdapter which is not attached");
        // Native objects are cleared from the container before the children are detached one by
        // one.
        m_container.removeAllMapObjects();
        for (T object : m_objects) {
            detach(object);
        }
        m_adapter.remove(m_container);
        // Detaching drops all views, so a later attach starts with none.
        m_objects.clear();
        m_adapter = null;
    }

    /**
     * Gets a {@link MapObjectView} by its
     * {@link MapObject}.
     *
     * @param object maps MapObject
     * @return view or null if no T can be found for the given {@link MapObject}
     */
    @Nullable
    public T getObject(@NonNull MapObject object) {
        // Linear scan comparing native objects with equals. The first match in hash-set order is
        // returned.
        for (T view : m_objects) {
            if (view.getNativeObject().equals(object)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Gets all the {@link T}s of this container.
     *
     * @return an immutable list of {@link MapObjectView}s
     */
    @NonNull
    public ImmutableList<T> getObjects() {
        return ImmutableList.copyOf(m_objects);
    }

    @Override
    public MapOverlayType getOverlayType() {
        return m_container.getOverlayType();
    }

    @Override
    @NonNull
    public PointF getTransformOrigin() {
        // A new zero point on every call; the container has no transform origin of its own and
        // setTransformOrigin is ignored.
        return new PointF();
    }

    @Override
    public int getZIndex() {
        return m_container.getZIndex();
    }

    @Override
    public boolean isSelected() {
        // Selection is not tracked for the container.
        return false;
    }

    @Override
    public boolean isVisible() {
        return m_container.isVisible();
    }

    /**
     * Removes a {@link T} from the container.
     *
     * @param object view which should be removed
     * @return true if this object was previously contained in the container
     */
    public boolean remove(@NonNull T object) {
        // Only a view that was actually present is detached.
        boolean result = m_objects.remove(object);
        if (result) {
            detach(object);
        }
        return result;
    }

    @Override
    public void removeListener(@NonNull AttachListener listener) {
        m_listeners.remove(listener);
    }

    @Override
    public void resetVisibleMask(boolean visible) {
        m_container.resetVisibleMask(visible);
    }

    @Override
    public void setOverlayType(MapOverlayType type) {
        m_container.setOverlayType(type);
    }

    @Override
    public void setSelected(boolean isSelected) {

    }

    @Override
    public void setTransformOrigin(@NonNull PointF transformOrigin) {
    }

    @Override
    public void setVisible(boolean visible) {
        m_container.setVisible(visible);
    }

    @Override
    public void setVisibleMask(int mask, int ifMask) {
        m_container.setVisibleMask(mask, ifMask);
    }

    @Override
    public void setZIndex(int zIndex) {
        m_container.setZIndex(zIndex);
    }

    @Override
    public void unsetVisibleMask(int mask, int ifMask) {
        m_container.unsetVisibleMask(mask, ifMask);
    }

    private void attach(@NonNull T object) {
        // Without an adapter the view stays only in the set.
        if (m_adapter == null) {
            return;
        }
        // The forwarding listener is added before attach so that onAttached reaches the
        // container's listeners.
        object.addListener(m_delegate);
        object.attach(m_adapter);
    }

    private void detach(@NonNull T object) {
        if (m_adapter == null) {
            return;
        }
        // The view is detached before the forwarding listener is removed, so onDetached is still
        // forwarded.
        object.detach(m_adapter);
        object.removeListener(m_delegate);
    }
}

package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapOverlayType;
import com.here.mapcanvas.layer.MapContainerAdapter;

/**
 * This is base interface for Map objects
 */
public interface MapObjectDelegate {

    /**
     * Add AttachListener object  to listen attaching {@link AttachListener}
     * @param listener The AttachListener object. {@link AttachListener}
     */
    void addListener(@NonNull AttachListener listener);

    /**
     * Attach MapObject to MapContainerAdapter {@link MapContainerAdapter}
     * @param container The MapContainerAdapter object
     */
    void attach(@NonNull MapContainerAdapter container);

    /**
     * Dettach MapObject from MapContainerAdapter {@link MapContainerAdapter}
     * @param container The MapContainerAdapter object
     */
    void detach(@NonNull MapContainerAdapter container);

    /**
     * Get anchor point for transformation for animation
     * @return The anchor point for transformation for animation (in pixels)
     */
    @NonNull
    PointF getTransformOrigin();

    /**
     * Get Z-index of MapObject
     * @return The Z-index
     */
    int getZIndex();

    /**
     * Get MapOverlayType which specifies the type of MapOverlay to which the marker will be added.
     *
     * @return MapOverlayType object
     */
    MapOverlayType getOverlayType();

    /**
     * Is MapObject selected
     * @return true if selected
     */
    boolean isSelected();

    /**
     * Is MapObject visible
     * @return true if visible {@link #setVisible(boolean)}
     */
    boolean isVisible();

    /**
     * Remove AttachListener {@link AttachListener}
     * @param listener The AttachListener object
     */
    void removeListener(@NonNull AttachListener listener);

    /**
     * Undo previous changes of visible mask
     * @param resetTo The resetTo value
     */
    void resetVisibleMask(boolean resetTo);

    /**
     * Set MapOverlayType to MapObject
     * @param overlayType The MapOverlayType object
     */
    void setOverlayType(MapOverlayType overlayType);

    /**
     * Set MapObject as selected
     * @param selected true if object is selected
     */
    void setSelected(boolean selected);

    /**
     * Set transformation origin
     * @param transformOrigin The transformation origin (in pixels)
     */
    void setTransformOrigin(@NonNull PointF transformOrigin);

    /**
     * Set visible
     * @param bIsVisible true if object is visible
     */
    void setVisible(boolean bIsVisible);

    /**
     * Sets the visible mask for selectively hide/show {@link MapObject} in one or multiple layers
     * at the same time. Only the layers defined in the mask will be enabled. Layers not defined in the
     * mask will retain their visibility state.
     * @param mask Bit string in binary or hex containing the layer bits to be changed.
     * @param value 1 will set the layer to visible and 0 will set the layer to invisible.
     * @see #unsetVisibleMask(int, int)
     */
    void setVisibleMask(int mask, int value);

    /**
     * Set Z-index to MapObject
     * @param zIndex The Z-index
     */
    void setZIndex(int zIndex);

    /**
     * Unsets the visible mask for selectively hide/show {@link MapObject} in one or multiple layers
     * at the same time. Only the layers defined in the mask will be enabled. Layers not defined in
     * the mask will retain their visibility state.
     * @param mask Bit string in binary or hex containing the layer bits to be changed.
     * @param value 1 will set the layer to visible and 0 will set the layer to invisible.
     * @see #setVisibleMask(int, int)
     */
    void unsetVisibleMask(int mask, int value);

    /**
     * This is interface for attach listening
     */
    interface AttachListener {
        /**
         * Receives the object itself, so one listener can serve several map objects and tell them
         * apart.
         */
        void onAttached(@NonNull MapObjectDelegate mapObject);
        /**
         * Counterpart of onAttached, and it receives the same object.
         */
        void onDetached(@NonNull MapObjectDelegate mapObject);
    }
}

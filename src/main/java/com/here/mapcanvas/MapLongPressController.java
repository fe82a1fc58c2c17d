package com.here.mapcanvas;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.components.data.MapObjectData;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Controller that handles long-press interactions on the map.
 */
public interface MapLongPressController {

    /**
     * Attach this to the view hierarchy.
     */
    void attach();

    /**
     * Detach this from the view hierarchy.
     */
    void detach();

    /**
     * Executed once the press interaction has been registered.
     *
     * @param motionEvent The motion event leading to this callback.
     * @param list        The map objects that are near enough to select.
     */
    void onShowPress(@NonNull MotionEvent motionEvent, @NonNull List<MapObjectView<? extends MapObjectData>> list);

    /**
     * Executed when the view indicates that this is indeed a long-press event.
     *
     * @return true if the event was handled as a long tap
     */
    boolean onLongPress();

    /**
     * Executed when the view cancels the tap event.
     */
    void onCancelLongPress();

}

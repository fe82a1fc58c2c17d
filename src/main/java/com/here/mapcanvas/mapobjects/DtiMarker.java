/*
 * Map pin for a DtiLink whose bitmap is looked up in PlaceIconStorage by the link's icon id, its
 * color id and the current usage. Selection switches the usage between the selected and unselected
 * DTI pin and then refreshes the icons, and both DTI pin usages share one fixed anchor.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.here.components.data.DtiLink;
import com.here.components.utils.PlaceIconStorage;

/**
 *   DTI pin marker.
 */
public class DtiMarker extends InfoBubbleMarker<DtiLink> {

    private final PlaceIconStorage m_storage;
    private static final float DTI_PIN_ANCHOR_X = 0;
    private static final float DTI_PIN_ANCHOR_Y = 1;

    DtiMarker(DtiLink data, PlaceIconStorage storage) {
        super(data, PlaceIconStorage.Usage.DTI_PIN_UNSELECTED);
        m_storage = storage;
    }

    @Override
    public Bitmap getBitmap(PlaceIconStorage.Usage usage) {
        return m_storage.getBitmap(
                getData().getIconId(), usage, getData().getColorId());
    }

    @Override
    public Anchor getAnchor() {
        Anchor anchor;
        switch(getUsage()) {
            case DTI_PIN_SELECTED:
            case DTI_PIN_UNSELECTED:
                // Both DTI pin usages use the anchor point (0, 1) with a second point of (0.5,
                // 0.5); any other usage falls back to the inherited anchor.
                anchor = new Anchor(
                        new PointF(DTI_PIN_ANCHOR_X ,DTI_PIN_ANCHOR_Y),
                        new PointF(0.5f, 0.5f));
                break;
            default:
                anchor = super.getAnchor();
        }
        return anchor;
    }

    @Override
    public void setSelected(boolean selected) {
        // An unchanged selection does nothing, so repeated calls do not reload the icons.
        if (m_isSelected != selected) {
            m_isSelected = selected;
            setUsage(selected ? PlaceIconStorage.Usage.DTI_PIN_SELECTED : PlaceIconStorage.Usage.DTI_PIN_UNSELECTED);
            updateIcons();
        }
    }

    @Override
    public MapMarkerView<DtiLink> onCreateInfoBubbleMarker() {
        // The info bubble gets a new marker for the same link and storage, not this instance.
        return newInstance(getData(), m_storage);
    }

    /**
     * Creates an instance of {@link DtiMarker} class from the specified params.
     * Updates the icons of the created marker.
     * @param data  {@link DtiLink} object.
     * @param storage   {@link PlaceIconStorage} object.
     * @return an instance of {@link DtiMarker} class
     */
    public static DtiMarker newInstance(DtiLink data, PlaceIconStorage storage) {
        // The constructor starts with the unselected usage; updateIcons runs here so that a marker
        // from this factory has its icons before it is used.
        final DtiMarker marker = new DtiMarker(data, storage);
        marker.updateIcons();
        return marker;
    }

}

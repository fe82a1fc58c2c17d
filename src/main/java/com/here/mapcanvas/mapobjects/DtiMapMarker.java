/*
 * Map marker for a traffic incident link whose pin icon depends on who reported the link and
 * whether the marker is selected. newInstance picks the unselected usage, builds the marker and
 * loads its icons. setSelected switches between the selected and unselected usage and reloads the
 * icons. getBitmap draws each usage from the shared icon storage, using the link object's icon id
 * and color. Pin usages share one fixed anchor, other usages use the parent's anchor, and info
 * bubbles are new markers for the same link.
 */
package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.common.base.Optional;
import com.here.components.data.DtiMapLink;
import com.here.components.data.DtiMapObject;
import com.here.components.utils.PlaceIconStorage;

/**
 * Class DtiMapMarker
 * Represents a dti map marker.
 */

public class DtiMapMarker extends InfoBubbleMarker<DtiMapLink> {
    /**
     * Anchor point (0, 1) returned by getAnchor for all four pin usages, paired with a centered
     * (0.5, 0.5) point.
     */
    private static final float DTI_PIN_ANCHOR_X = 0.0f;
    private static final float DTI_PIN_ANCHOR_Y = 1.0f;
    private final PlaceIconStorage m_storage;

    DtiMapMarker(final DtiMapLink link, final PlaceIconStorage storage, final PlaceIconStorage.Usage usage) {
        super(link, usage);

        m_storage = storage;
    }

    public static DtiMapMarker newInstance(final DtiMapLink link, final PlaceIconStorage iconStorage) {
        // User-reported links get the user pin variant and all other links get the standard one;
        // both start unselected.
        PlaceIconStorage.Usage usage = link.getReportSource() == DtiMapLink.ReportSource.USER ?
                PlaceIconStorage.Usage.DTI_PIN_UNSELECTED_USER :
                PlaceIconStorage.Usage.DTI_PIN_UNSELECTED;

        final DtiMapMarker marker = new DtiMapMarker(link, iconStorage, usage);
        // Icons are loaded straight after construction, using the usage chosen above.
        marker.updateIcons();
        return marker;
    }

    @Override
    public Bitmap getBitmap(final PlaceIconStorage.Usage usage) {
        DtiMapObject object = getData().getObject();

        // Guava's Optional.of requires a non-null color, so the link object must always supply
        // one.
        final Bitmap icon = m_storage.getBitmap(
                object.getIconId(),
                usage,
                Optional.of(object.getColor()),
                false);

        return icon;
    }

    @Override
    public Anchor getAnchor() {
        final PlaceIconStorage.Usage usage = getUsage();
        switch (usage) {
            case DTI_PIN_UNSELECTED_USER:
            case DTI_PIN_UNSELECTED:
            case DTI_PIN_SELECTED_USER:
            case DTI_PIN_SELECTED:
                return new Anchor(new PointF(DTI_PIN_ANCHOR_X, DTI_PIN_ANCHOR_Y),
                                  new PointF(0.5f, 0.5f)
                );
            default:
                return super.getAnchor();
        }
    }

    @Override
    public void setSelected(final boolean selected) {
        // Setting the same selection state again returns here, so the icons are not reloaded.
        if (m_isSelected == selected) {
            return;
        }

        m_isSelected = selected;
        // The usage is set before updateIcons so that the reload draws the new selected or
        // unselected variant.
        setUsage(getUsage(selected));
        updateIcons();
    }

    private PlaceIconStorage.Usage getUsage(boolean selected) {
        if (getData().getReportSource() == DtiMapLink.ReportSource.USER) {
            if (selected) {
                return PlaceIconStorage.Usage.DTI_PIN_SELECTED_USER;
            } else {
                return PlaceIconStorage.Usage.DTI_PIN_UNSELECTED_USER;
            }
        } else {
            if (selected) {
                return PlaceIconStorage.Usage.DTI_PIN_SELECTED;
            } else {
                return PlaceIconStorage.Usage.DTI_PIN_UNSELECTED;
            }
        }
    }

    @Override
    public MapMarkerView<DtiMapLink> onCreateInfoBubbleMarker() {
        // The bubble is a new unselected marker for the same link, sharing this marker's icon
        // storage.
        return newInstance(getData(), m_storage);
    }
}

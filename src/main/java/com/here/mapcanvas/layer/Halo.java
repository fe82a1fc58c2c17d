package com.here.mapcanvas.layer;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mapcanvas.R;
import com.here.mapcanvas.mapobjects.MapCircleView;
import com.here.mapcanvas.mapobjects.MapObjectInfo;
import com.here.mapcanvas.mapobjects.MapObjectView;

/**
 * Halo drawn as a circle around a position, together with a ripple circle.
 */
public class Halo {

    /**
     * Fill and outline use the same opaque colour, so the halo's edge is not distinguished from
     * its fill.
     */
    public static final int HALO_COLOR = Color.argb(0xff, 0x5b, 0xe9, 0x00);
    public static final int HALO_LINE_COLOR = Color.argb(0xff, 0x5b, 0xe9, 0x00);
    /**
     * Alpha 0 makes the ripple fill fully transparent, so only its half-transparent outline can
     * show.
     */
    public static final int HALO_RIPPLE_COLOR = Color.argb(0x00, 0xff, 0xff, 0xff);
    public static final int HALO_RIPPLE_LINE_COLOR = Color.argb(0x80, 0x5b, 0xe9, 0x00);

    @NonNull
    public final MapCircleView<?> m_halo;
    @NonNull
    public final MapCircleView<?> m_haloRipple;

    public Halo(final Context context, final MapLayer<MapObjectView<?>> layer, GeoCoordinate centerCoordinate) {
        m_halo = MapCircleView.newInstance(new MapObjectInfo(centerCoordinate));
        m_halo.setFillColor(HALO_COLOR);
        m_halo.setLineColor(HALO_LINE_COLOR);
        m_halo.setLineWidth(context.getResources()
            .getDimensionPixelOffset(R.dimen.position_layer_halo_line_width));
        m_halo.setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);

        m_haloRipple = MapCircleView.newInstance(new MapObjectInfo(centerCoordinate));
        m_haloRipple.setFillColor(HALO_RIPPLE_COLOR);
        m_haloRipple.setLineColor(HALO_RIPPLE_LINE_COLOR);
        m_haloRipple.setLineWidth(context.getResources()
            .getDimensionPixelOffset(R.dimen.position_layer_halo_ripple_line_width));
        m_haloRipple.setInfoBubbleType(MapObjectView.InfoBubbleType.NONE);

        // The ripple starts hidden; setVisible(true) on this class shows it together with the
        // halo.
        m_haloRipple.setVisible(false);
        layer.add(m_haloRipple);
        layer.add(m_halo);
    }

    /***
     * Gets view for pulsating ripple
     * @return MapCircleView
     */
    @NonNull
    public MapCircleView<?> getHaloRippleView() {
        return m_haloRipple;
    }

    /**
     * Gets the main view of the halo.
     *
     * @return MapCircleView
     */
    @NonNull
    public MapCircleView<?> getHaloView() {
        return m_halo;
    }

    public double getRadius() {
        return m_halo.getRadius();
    }

    /**
     * Returns true if the halo is visible.
     *
     * @return True if visible, otherwise false.
     */
    public boolean isVisible() {
        // Only the main halo is checked; the ripple's own visibility is not considered.
        return m_halo.isVisible();
    }

    /**
     * Updates the position of the halo and its ripple.
     *
     * @param halo coordinate
     */
    public void setPosition(GeoCoordinate halo) {
        // Both circles get the same position so the ripple stays centred on the halo.
        m_halo.getData().setPosition(halo);
        m_haloRipple.getData().setPosition(halo);
    }

    /**
     * Set radius of halo.
     */
    public void setRadius(double radius) {
        // Only the main halo is resized; the ripple's radius is left unchanged.
        m_halo.setRadius(radius);
    }

    /**
     * Show halo or not.
     *
     * @param visible flag set/unset  visibility
     */
    public void setVisible(boolean visible) {
        // Halo and ripple are always switched together, which also reveals the ripple hidden in
        // the constructor.
        m_halo.setVisible(visible);
        m_haloRipple.setVisible(visible);
    }
}

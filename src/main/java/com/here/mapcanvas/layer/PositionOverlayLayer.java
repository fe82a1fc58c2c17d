/*
 * Holds the one 3D marker for the device location and switches its mesh, texture and scale among
 * prebuilt LocalMarkerInfo entries made by PositionModelBuilder. The constructor sets the
 * builder's transparency and builds a table indexed [icon set ordinal][position state ordinal]. It
 * then creates and adds the marker and applies the DOT/GRAY entry. Setting the icon set, the
 * position state or the scale factors changes that shared state, then calls updateImages, which
 * copies the current cell onto the marker. Hit testing projects the marker's geo position to a
 * pixel and checks it against a rectangle.
 */
package com.here.mapcanvas.layer;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.components.data.MapObjectData;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.mapcanvas.mapobjects.MapLocalModelView;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Contains the data for the marker that denotes the device's geographical location.
 */
public class PositionOverlayLayer extends AnimatableMapLayer<MapObjectView<?>> {

    /** Expected format for modelInfo: [iconSet][positionState] */
    @NonNull public final LocalMarkerInfo[][] m_modelInfo;
    /**
     * Created once in the constructor; the methods here change only its mesh, texture, scale, yaw
     * and data position.
     */
    @NonNull public final MapLocalModelView<?> m_positionMarker;
    /**
     * Starts as GRAY; together with m_iconSet it picks the m_modelInfo cell that updateImages
     * reads.
     */
    public @NonNull PositionLayer.PositionState m_positionState = PositionLayer.PositionState.GRAY;
    public @NonNull MapCanvasView.PositionIndicatorType m_iconSet;

    public PositionOverlayLayer(@NonNull HereMap map,
                                @NonNull MapViewportManager viewportManager,
                                @NonNull MapGlobalCamera animationIntervalManager,
                                @NonNull PositionModelBuilder modelBuilder,
                                @NonNull MapOverlayType overlayType,
                                boolean isSemiTransparentResources) {
        super(map, viewportManager, animationIntervalManager);
        setOverlayType(overlayType);
        // This must come before build(), because the builder reads these resource ids when it
        // creates each texture.
        modelBuilder.setSemiTransparentResources(isSemiTransparentResources);

        m_modelInfo = modelBuilder.build();
        m_positionMarker = modelBuilder.createLocalModel();
        m_positionMarker.setOverlayType(overlayType);
        add(m_positionMarker);
        // Set before updateImages, which indexes m_modelInfo by this ordinal, so the marker first
        // shows the DOT entry for GRAY.
        m_iconSet = MapCanvasView.PositionIndicatorType.DOT;
        updateImages();
    }

    @NonNull
    public MapCanvasView.PositionIndicatorType getIconSet() {
        return m_iconSet;
    }

    /**
     * @return The object on the given rectangle if exists, or null otherwise.
     */
    @Nullable
    public MapObjectView<?> getMapObjectInRect(@NonNull RectF rect) {
        // Only the position marker is checked, so the result is either that marker or null.
        if (isPositionMarkerInRect(rect)) {
            return m_positionMarker;
        }

        return null;
    }

    @NonNull
    @VisibleForTesting
    public LocalMarkerInfo[][] getModelInfo() {
        return m_modelInfo;
    }

    @NonNull
    public MapLocalModelView<?> getPositionMarker() {
        return m_positionMarker;
    }

    @NonNull
    public GeoCoordinate getPositionMarkerAnchor() {
        return m_positionMarker.getAnchor();
    }

    public MapObjectData getPositionMarkerData() {
        return getPositionMarker().getData();
    }

    @NonNull
    @VisibleForTesting
    public PositionLayer.PositionState getPositionState() {
        return m_positionState;
    }

    public double getYaw() {
        return getPositionMarker().getYaw();
    }

    public boolean isPositionMarkerInList(@NonNull List<MapObjectView<? extends MapObjectData>> mapObjects) {
        for (MapObjectView<? extends MapObjectData> mapObject : mapObjects) {
            // Only MapLocalModelView entries are compared with the marker through equals; an empty
            // list gives false.
            if (mapObject instanceof MapLocalModelView<?>) {
                MapLocalModelView<?> localModel = (MapLocalModelView<?>) mapObject;
                if (m_positionMarker.equals(localModel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the set of icons used for the position indicator. We can generally choose between single
     * arrow icon or dot with halo icon.
     * @param iconSet The set to use.
     */
    public void setIconSet(@NonNull MapCanvasView.PositionIndicatorType iconSet) {
        m_iconSet = iconSet;
        updateImages();
    }

    /**
     * Sets the scale factors for the position markers based on the supplied zoom level value.
     *
     * @param zoomLevel The double zoom level used for calculating the scale factors
     */
    public void setMarkerScaleFactors(double zoomLevel) {
        // Recomputes the stored scale in every cell for the new zoom level, then reapplies the
        // current cell. The ARROW and DOT icon sets start from their own model's factor.
        for (int iconSetIndex = 0; iconSetIndex < MapCanvasView.PositionIndicatorType.values().length; iconSetIndex++) {
            float scaleFactor = 0.0f;
            if (iconSetIndex == MapCanvasView.PositionIndicatorType.ARROW.ordinal()) {
                scaleFactor = PositionLayerScaleHelper
                        .getScaleFactorProportionalToZoomLevel(PositionModelBuilder.MarkerModelType.ARROW, zoomLevel);
            } else if (iconSetIndex == MapCanvasView.PositionIndicatorType.DOT.ordinal()) {
                scaleFactor = PositionLayerScaleHelper
                        .getScaleFactorProportionalToZoomLevel(PositionModelBuilder.MarkerModelType.DOT, zoomLevel);
            }
            for (int progressStateIndex = 0; progressStateIndex < PositionLayer.PositionState.values().length
                    ; progressStateIndex++) {
                // In a non-ARROW icon set, COMPASS uses the DIR mesh, as in
                // PositionModelBuilder.createModelInfo, so its scale comes from the DIR factor.
                // Within ARROW this branch never runs, so every state keeps the ARROW factor.
                if (progressStateIndex == PositionLayer.PositionState.COMPASS.ordinal()
                        && iconSetIndex != MapCanvasView.PositionIndicatorType.ARROW.ordinal()) {
                    scaleFactor = PositionLayerScaleHelper
                            .getScaleFactorProportionalToZoomLevel(PositionModelBuilder.MarkerModelType.DIR, zoomLevel);
                }
                m_modelInfo[iconSetIndex][progressStateIndex].setScale(scaleFactor);
            }
        }
        // Pushes the current cell so the visible marker takes the new scale at once.
        updateImages();
    }

    public void setPositionMarkerPosition(GeoCoordinate position) {
        // Writes the position into the marker's data; isPositionMarkerInRect reads this same
        // value.
        m_positionMarker.getData().setPosition(position);
    }

    public void setPositionMarkerYaw(float yaw) {
        m_positionMarker.setYaw(yaw);
    }

    public void setPositionState(@NonNull PositionLayer.PositionState positionState) {
        m_positionState = positionState;
        updateImages();
    }

    public void updateImages() {
        // All three reads use the same [iconSet][positionState] cell, so mesh, texture and scale
        // stay matched. For example, ARROW with COMPASS gets the arrow mesh with the compass
        // texture.
        m_positionMarker.setMesh(m_modelInfo[m_iconSet.ordinal()][m_positionState.ordinal()].getMesh());
        m_positionMarker.setTexture(m_modelInfo[m_iconSet.ordinal()][m_positionState.ordinal()].getTexture());
        m_positionMarker.setScale(m_modelInfo[m_iconSet.ordinal()][m_positionState.ordinal()].getScale());
    }

    private boolean isPositionMarkerInRect(@NonNull RectF rect) {
        // Gives false when the marker has no position yet or when geoToPixel cannot project it.
        if (getPositionMarker().getData().getPosition() != null) {
            PointF pointF = getMap().geoToPixel(getPositionMarkerData().getPosition());
            if (pointF != null) {
                return rect.contains(pointF.x, pointF.y);
            }
        }
        return false;
    }
}

package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;
import com.here.android.mpa.mapping.MapObject;
import com.here.components.data.MapObjectData;

/**
 * Represents a model in the map visualized from a set of 3D objects.
 *
 * A local mesh is a container of drawing primitives, including 3D objects(vertex, triangle, line, polygon, etc.).
 *
 * A MapLocalModel can have one or more vertices grouped into submeshes based on the material properties:
 * transformation, shading algorithm, and pivot.
 *
 * A local model is used in place of a generic map marker to create objects in the map,
 * especially when there is a large number of same type of objects to be added or when
 * application requires the objects to be kept in a fixed physical size when its DynamicScalingEnabled property is set to false.
 *
 * A local model is positioned with the Anchor property, which specifies the physical coordinate of the center of the model.
 *
 * The model's 3D origin may not be at the geographical center, but it does align with the anchor coordinate.
 *
 * The mesh can be scaled uniformly with the Scale property or non-uniformly with the Transform method,
 * and rotated with the Pitch, Yaw, and Roll properties, relative to its 3D origin.
 *
 * The mesh must be manually transposed as necessary, relative to the coordinate system associated with the map.
 *
 * Alternatively, the coordinate system can be changed by changing the model's Coordinate System property.
 *
 *
 * @see LocalMesh
 */
public abstract class MapLocalModelView<T extends MapObjectData> extends MapObjectView<T> {

    /**
     * Subclasses cast getNativeObject() to their own native type, so the object passed here must
     * match that type.
     */
    public MapLocalModelView(@NonNull T data,
                             @NonNull MapObject marker) {
        super(data, marker);
    }

    /**
     * Create new instance of MapLocalModel
     * @return New instance of MapLocalModel
     */
    @NonNull
    public static <T extends MapObjectData> MapLocalModelView<T> newInstance(@NonNull T data) {
        // Always wraps a fresh MapLocalModel, so the mesh is not yet set and getMesh returns null
        // until setMesh.
        return new MapLocalModelViewImpl<>(data);
    }

    /**
     * Get anchor of model
     * @return The anchor of model
     */
    public abstract GeoCoordinate getAnchor();

    /**
     * Get mesh of model, or null if mesh is not yet set.
     * @return The mesh of model
     */
    public abstract LocalMesh getMesh();

    /**
     * Returns the clockwise rotation, relative to east, around the y-axis of the LocalMesh's coordinate system in radians.
     * @return The pitch value
     */
    public abstract float getPitch();

    /**
     * Returns the roll value of the geographical orientation in radians.
     *
     * @return Roll value in radian.
     */
    public abstract float getRoll();

    /**
     * Returns the scale of the mesh.
     *
     * This applies a scale to the entire mesh provided uniform scaling is required (a 1.0 means no scaling).
     *
     * If the model is scaled with pitch, yaw or roll transformation, this gets overwritten by the with-transformation scaling.
     *
     * @return Scale applied to the mesh.
     */
    public abstract float getScale();

    /**
     * Get texture of model
     * @return Texture of model
     */
    public abstract Image getTexture();

    /**
     * Returns the clockwise rotation, relative to east, around the z-axis of the LocalMesh's coordinate system in radians.
     *
     * @return Returns the yaw value of the geographical orientation in radians.
     */
    public abstract float getYaw();

    /**
     * Check is dynamic scaling enabled
     *
     * If the model's dynamic scaling is enabled, the model is scalled up as the camera zooms in, or scalled down otherwise.
     *
     * @return true if dynamic scaling is enabled
     */
    public abstract boolean isDynamicScalingEnabled();

    /**
     * Set anchor of model
     *
     * @param geoCoordinate The anchor of model
     */
    public abstract void setAnchor(GeoCoordinate geoCoordinate);

    /**
     * Set is dynamic scaling enabled
     * @param bEnabled true if dynamic scaling is enabled
     * @see #isDynamicScalingEnabled()
     */
    public abstract void setDynamicScalingEnabled(boolean bEnabled);

    /**
     * Set mesh of model
     * @param localMesh The mesh of model
     */
    public abstract void setMesh(LocalMesh localMesh);

    /**
     * Sets the clockwise rotation, relative to east, around the y-axis of the LocalMesh's coordinate (App Context) in radians.
     *
     * The local coordinates of the model are relative to the model's mesh vertex. Hence rotation takes place around the model's vertex.
     *
     * Thus, in order to rotate the model around its 3D origin, property Rotation of LocalMesh should be set instead.
     *
     * @param value Rotation value in radian.
     * @see LocalMesh#setRotation
     */
    public abstract void setPitch(float value);

    /**
     * Sets the roll value of the geographical orientation in radians, or the clockwise rotation around the x-axis of the LocalMesh's coordinate system.
     *
     * The local coordinates of the model are relative to the model's mesh vertex. Hence rotation takes place around the model's vertex.
     *
     * Thus, in order to rotate the model around its 3D origin, property Rotation of LocalMesh should be set instead.
     *
     * @param value Roll value in radian.
     * @see LocalMesh#setRotation
     */
    public abstract void setRoll(float value);

    /**
     * Sets the scale of the mesh.
     *
     * This applies a scale to the entire mesh provided uniform scaling is required (a 1.0 means no scaling).
     *
     * If the model is scaled with pitch, yaw or roll transformation, this gets overwritten by the with-transformation scaling.
     *
     * @param value Scale applied to the mesh.
     */
    public abstract void setScale(float value);

    /**
     * Set texture of model.
     *
     * @param image The texture of model
     */
    public abstract void setTexture(Image image);

    /**
     * Sets the clockwise rotation, relative to east, around the z-axis of the LocalMesh's coordinate system in radians.
     *
     * The local coordinates of the model are relative to the model's mesh vertex. Hence rotation takes place around the model's vertex.
     *
     * Thus, in order to rotate the model around its 3D origin, property Rotation of LocalMesh should be set instead.
     *
     * @param value Rotation value in radian.
     * @see LocalMesh#setRotation
     * @see #setAnchor
     */
    public abstract void setYaw(float value);
}

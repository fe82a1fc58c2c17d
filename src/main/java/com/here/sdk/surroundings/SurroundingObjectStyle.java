package com.here.sdk.surroundings;

/**
 * @brief SurroundingObjectStyle defines target style settings.
 */
public final class SurroundingObjectStyle {
    /**
     * @brief The style identifier
     */
    public  String style;
    /**
     * @brief The local path to geometry
     */
    public  String geometryFilePath;
    /**
     * @brief The local path to texture
     */
    public  String textureFilePath;
    /**
     * @brief Scale factor
     */
    public  double scale;

    /**
     * @param style The style identifier
     * @param geometryFilePath The local path to geometry
     * @param textureFilePath The local path to texture
     * @param scale Scale factor
     */
    public SurroundingObjectStyle(String style, String geometryFilePath,
                                   String textureFilePath, double scale) {
        // Any of the strings may be null. equals and hashCode treat a null string as matching only
        // another null.
        this.style = style;
        this.geometryFilePath = geometryFilePath;
        this.textureFilePath = textureFilePath;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SurroundingObjectStyle)) {
            return false;
        }
         SurroundingObjectStyle other = ( SurroundingObjectStyle)o;
        // Strings compare by content, not identity; the == test only short-cuts the same-instance
        // or both-null case. scale must match exactly under Double.compare.
        return (this.style == other.style
                        || (this.style != null && this.style.equals(other.style)))
                && (this.geometryFilePath == other.geometryFilePath
                        || (this.geometryFilePath != null && this.geometryFilePath.equals(other.geometryFilePath)))
                && (this.textureFilePath == other.textureFilePath
                        || (this.textureFilePath != null && this.textureFilePath.equals(other.textureFilePath)))
                && (Double.compare(this.scale, other.scale) == 0);
    }

    /**
     * The field order is style, geometry path, texture path, scale, as in equals. All-null strings
     * with scale 0.0 give 7, 217, 6727, 208537, then 6464647.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (null == this.style ? 0 : this.style.hashCode());
        hash = 31 * hash + (null == this.geometryFilePath ? 0 : this.geometryFilePath.hashCode());
        hash = 31 * hash + (null == this.textureFilePath ? 0 : this.textureFilePath.hashCode());
        hash = 31 * hash + Double.valueOf(this.scale).hashCode();
        return hash;
    }
}

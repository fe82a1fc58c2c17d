/*
 * Immutable, serializable marker description, compared by value. getDefaultBuilder copies a
 * private instance of zeros and empty strings into a MarkerBuilder. The package-private full
 * constructor, used by MarkerBuilder and the Parcelable wrapper, takes every field and passes each
 * string through Preconditions.checkNotNull.
 */
package com.here.live.core.data;

import com.here.live.core.utils.GraphicsUtils;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Map marker with heading, speed and display attributes.
 */
public class Marker implements Serializable {

    private static final long serialVersionUID = -7524832743474974258L;

    /**
     * As a Java int, 0xFFFFFFFF equals -1.
     */
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;

    public final double heading;
    public final double speed;
    public final String color;
    public final String shape;
    public final String buildingId;
    public final String imageUrl;
    public final String iconUrl;
    public final String text;

    public static MarkerBuilder getDefaultBuilder() {
        return new MarkerBuilder().copy(new Marker());
    }

    /**
     * Baseline for getDefaultBuilder: 0.0 for both numbers and empty strings, so a builder seeded
     * from it holds no null strings.
     */
    private Marker() {
        this.heading = 0.0;
        this.speed = 0.0;
        this.color = "";
        this.shape = "";
        this.buildingId = "";
        this.imageUrl = "";
        this.iconUrl = "";
        this.text = "";
    }

    Marker(double heading, double speed, String color, String shape,
            String buildingId, String imageUrl, String iconUrl, String text) {

        this.heading = heading;
        this.speed = speed;
        this.color = Preconditions.checkNotNull(color);
        this.shape = Preconditions.checkNotNull(shape);
        this.buildingId = Preconditions.checkNotNull(buildingId);
        this.imageUrl = Preconditions.checkNotNull(imageUrl);
        this.iconUrl = Preconditions.checkNotNull(iconUrl);
        this.text = Preconditions.checkNotNull(text);
    }

    /**
     * The color is kept as a string and converted on each call by
     * GraphicsUtils.getColorFromString, with DEFAULT_COLOR as its second argument.
     */
    public int getColor() {
        return GraphicsUtils.getColorFromString(color, DEFAULT_COLOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Marker that = (Marker) o;
        // EqualsBuilder compares doubles through Double.doubleToLongBits, so NaN equals NaN while
        // 0.0 and -0.0 differ. shape and color are listed in the opposite order from the fields,
        // which does not change the result.
        return new EqualsBuilder()
                .append(heading, that.heading)
                .append(speed, that.speed)
                .append(shape, that.shape)
                .append(color, that.color)
                .append(buildingId, that.buildingId)
                .append(imageUrl, that.imageUrl)
                .append(iconUrl, that.iconUrl)
                .append(text, that.text)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(heading)
                .append(speed)
                .append(shape)
                .append(color)
                .append(buildingId)
                .append(imageUrl)
                .append(iconUrl)
                .append(text)
                .toHashCode();
    }
}

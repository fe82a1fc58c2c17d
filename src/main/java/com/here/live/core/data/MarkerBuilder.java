/*
 * Fluent builder for Marker covering eight properties, two doubles and six strings. Each property
 * has a direct setter and a Builder-taking overload, and both return self for chaining. build
 * resolves every property in field order and passes the results to the package-private Marker
 * constructor. copy seeds all eight from a Marker, which is how Marker.getDefaultBuilder supplies
 * non-null defaults, and but clones the builder so variants can share a common setup.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class MarkerBuilder
        implements Builder<Marker>, Cloneable {
    /**
     * For each property, isSet says the direct value wins, value holds that value, and builder
     * holds one resolved at build time. Without copy or any with call, doubles stay at 0.0 and
     * strings at null.
     */
    protected boolean isSet$heading$double = false;
    protected double value$heading$double;
    protected Builder<Double> builder$heading$double;
    protected boolean isSet$speed$double = false;
    protected double value$speed$double;
    protected Builder<Double> builder$speed$double;
    protected boolean isSet$color$java$lang$String = false;
    protected String value$color$java$lang$String;
    protected Builder<String> builder$color$java$lang$String;
    protected boolean isSet$shape$java$lang$String = false;
    protected String value$shape$java$lang$String;
    protected Builder<String> builder$shape$java$lang$String;
    protected boolean isSet$buildingId$java$lang$String = false;
    protected String value$buildingId$java$lang$String;
    protected Builder<String> builder$buildingId$java$lang$String;
    protected boolean isSet$imageUrl$java$lang$String = false;
    protected String value$imageUrl$java$lang$String;
    protected Builder<String> builder$imageUrl$java$lang$String;
    protected boolean isSet$iconUrl$java$lang$String = false;
    protected String value$iconUrl$java$lang$String;
    protected Builder<String> builder$iconUrl$java$lang$String;
    protected boolean isSet$text$java$lang$String = false;
    protected String value$text$java$lang$String;
    protected Builder<String> builder$text$java$lang$String;

    /**
     * Returned by every with method and by copy. clone repoints it at the new copy.
     */
    protected MarkerBuilder self = this;

    public MarkerBuilder withHeading(double heading) {
        isSet$heading$double = true;
        value$heading$double = heading;
        return self;
    }

    public MarkerBuilder withHeading(Builder<Double> builder) {
        // Only the flag changes and the earlier direct value survives, so if this builder is null,
        // build uses that earlier value again.
        isSet$heading$double = false;
        builder$heading$double = builder;
        return self;
    }

    public MarkerBuilder withSpeed(double speed) {
        isSet$speed$double = true;
        value$speed$double = speed;
        return self;
    }

    public MarkerBuilder withSpeed(Builder<Double> builder) {
        isSet$speed$double = false;
        builder$speed$double = builder;
        return self;
    }

    public MarkerBuilder withColor(String color) {
        isSet$color$java$lang$String = true;
        value$color$java$lang$String = color;
        return self;
    }

    public MarkerBuilder withColor(Builder<String> builder) {
        isSet$color$java$lang$String = false;
        builder$color$java$lang$String = builder;
        return self;
    }

    public MarkerBuilder withShape(String shape) {
        isSet$shape$java$lang$String = true;
        value$shape$java$lang$String = shape;
        return self;
    }

    public MarkerBuilder withShape(Builder<String> builder) {
        isSet$shape$java$lang$String = false;
        builder$shape$java$lang$String = builder;
        return self;
    }

    public MarkerBuilder withBuildingId(String buildingId) {
        isSet$buildingId$java$lang$String = true;
        value$buildingId$java$lang$String = buildingId;
        return self;
    }

    public MarkerBuilder withBuildingId(Builder<String> builder) {
        isSet$buildingId$java$lang$String = false;
        builder$buildingId$java$lang$String = builder;
        return self;
    }

    public MarkerBuilder withImageUrl(String imageUrl) {
        isSet$imageUrl$java$lang$String = true;
        value$imageUrl$java$lang$String = imageUrl;
        return self;
    }

    public MarkerBuilder withImageUrl(Builder<String> builder) {
        isSet$imageUrl$java$lang$String = false;
        builder$imageUrl$java$lang$String = builder;
        return self;
    }

    public MarkerBuilder withIconUrl(String iconUrl) {
        isSet$iconUrl$java$lang$String = true;
        value$iconUrl$java$lang$String = iconUrl;
        return self;
    }

    public MarkerBuilder withIconUrl(Builder<String> builder) {
        isSet$iconUrl$java$lang$String = false;
        builder$iconUrl$java$lang$String = builder;
        return self;
    }

    public MarkerBuilder withText(String text) {
        isSet$text$java$lang$String = true;
        value$text$java$lang$String = text;
        return self;
    }

    public MarkerBuilder withText(Builder<String> builder) {
        isSet$text$java$lang$String = false;
        builder$text$java$lang$String = builder;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so nested builders are shared with the
            // original. Without resetting self, chained calls on the clone would modify the
            // original.
            MarkerBuilder result = ((MarkerBuilder) super.clone());
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * For example, base.but().withText("x").build() leaves base's own fields untouched for further
     * variants.
     */
    public MarkerBuilder but() {
        return ((MarkerBuilder) clone());
    }

    /**
     * Uses the direct setters, so every flag ends true. Any nested builders stored earlier are
     * ignored by build until a Builder overload is called again.
     */
    public MarkerBuilder copy(Marker marker) {
        withHeading(marker.heading);
        withSpeed(marker.speed);
        withColor(marker.color);
        withShape(marker.shape);
        withBuildingId(marker.buildingId);
        withImageUrl(marker.imageUrl);
        withIconUrl(marker.iconUrl);
        withText(marker.text);
        return self;
    }

    @Override
    public Marker build() {
        try {
            double heading;
            // A nested builder is used only if the last call for this property was the Builder
            // overload and that builder is non-null. Example: withHeading(90.0) then
            // withHeading(b) uses b.build(). Adding withHeading(45.0) afterwards sets the flag
            // again and yields 45.0, while b is kept but ignored.
            if ((!isSet$heading$double)&&(builder$heading$double!= null)) {
                // The Double result is unboxed, so a nested builder that returns null makes this
                // line throw NullPointerException.
                heading = builder$heading$double.build();
            } else {
                heading = value$heading$double;
            }
            double speed;
            if ((!isSet$speed$double)&&(builder$speed$double!= null)) {
                speed = builder$speed$double.build();
            } else {
                speed = value$speed$double;
            }
            String color;
            if ((!isSet$color$java$lang$String)&&(builder$color$java$lang$String!= null)) {
                color = builder$color$java$lang$String.build();
            } else {
                color = value$color$java$lang$String;
            }
            String shape;
            if ((!isSet$shape$java$lang$String)&&(builder$shape$java$lang$String!= null)) {
                shape = builder$shape$java$lang$String.build();
            } else {
                shape = value$shape$java$lang$String;
            }
            String buildingId;
            if ((!isSet$buildingId$java$lang$String)&&(builder$buildingId$java$lang$String!= null)) {
                buildingId = builder$buildingId$java$lang$String.build();
            } else {
                buildingId = value$buildingId$java$lang$String;
            }
            String imageUrl;
            if ((!isSet$imageUrl$java$lang$String)&&(builder$imageUrl$java$lang$String!= null)) {
                imageUrl = builder$imageUrl$java$lang$String.build();
            } else {
                imageUrl = value$imageUrl$java$lang$String;
            }
            String iconUrl;
            if ((!isSet$iconUrl$java$lang$String)&&(builder$iconUrl$java$lang$String!= null)) {
                iconUrl = builder$iconUrl$java$lang$String.build();
            } else {
                iconUrl = value$iconUrl$java$lang$String;
            }
            String text;
            if ((!isSet$text$java$lang$String)&&(builder$text$java$lang$String!= null)) {
                text = builder$text$java$lang$String.build();
            } else {
                text = value$text$java$lang$String;
            }
            // Arguments follow the constructor's parameter order, which matches the field order
            // used by copy and by the Parcelable wrapper.
            Marker marker = new Marker(heading, speed, color, shape, buildingId, imageUrl, iconUrl, text);
            return marker;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

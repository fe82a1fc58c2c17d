/*
 * Defines Action, an immutable value with label, source, payload and tags, and its nested Payload
 * holding an action type, a uri and a platform. Instances come from package-private constructors,
 * reached through ActionBuilder, PayloadBuilder or the parcel readers. getDefaultBuilder seeds a
 * builder from a private constructor's empty values. Equality and hash codes use every field, and
 * the Gson names on the enums set their JSON spellings.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Action implements Serializable {
    private static final long serialVersionUID = -8976237044720774797L;

    public final String label;
    public final String source;
    public final Payload payload;
    public final ImmutableList<Tag> tags;

    /**
     * Starts from empty label and source, a default Payload and no tags, so callers set only what
     * differs.
     */
    public static ActionBuilder getDefaultBuilder() {
        return new ActionBuilder().copy(new Action());
    }

    private Action() {
        label = "";
        source = "";
        payload = new Payload();
        tags = ImmutableList.of();
    }

    /**
     * label, payload and tags go through the not-null check; source is stored without it.
     */
    Action(String label, Payload payload, String source, ImmutableList<Tag> tags) {
        this.label = Preconditions.checkNotNull(label);
        this.payload = Preconditions.checkNotNull(payload);
        this.source = source;
        this.tags = Preconditions.checkNotNull(tags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Action.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Action that = (Action) other;

        return new EqualsBuilder().append(this.label, that.label).append(this.payload, that.payload).append(this.source, that.source)
                .append(this.tags, that.tags).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping equal Actions at equal hash codes.
        return new HashCodeBuilder(17, 37).append(this.label).append(this.payload).append(this.source).append(this.tags).toHashCode();
    }

    /**
     * SerializedName makes Gson read and write these as lower-case strings such as "promoted".
     */
    public static enum Tag {
        @SerializedName("promoted")
        PROMOTED,
        @SerializedName("web")
        WEB,
        @SerializedName("email")
        EMAIL,
        @SerializedName("phone")
        PHONE
    }


    public static class Payload implements Serializable {
        public final Type action;
        public final String uri;
        public final Platform platform;

        public static PayloadBuilder getDefaultBuilder() {
            return new PayloadBuilder().copy(new Payload());
        }

        /**
         * Defaults used by getDefaultBuilder: type DEFAULT, empty uri, platform ALL.
         */
        private Payload() {
            action = Type.DEFAULT;
            uri = "";
            platform = Platform.ALL;
        }

        /**
         * Unlike Action, all three fields here go through the not-null check.
         */
        Payload(Type action, String uri, Platform platform) {
            this.action = Preconditions.checkNotNull(action);
            this.uri = Preconditions.checkNotNull(uri);
            this.platform = Preconditions.checkNotNull(platform);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            Payload that = (Payload) other;
            return new EqualsBuilder().append(this.uri, that.uri).append(this.action, that.action).append(this.platform, that.platform).isEquals();
        }

        @Override
        public int hashCode() {
            return new HashCodeBuilder(17, 37).append(this.uri).append(this.action).append(this.platform).toHashCode();
        }

        public static enum Type {
            CALL,
            OPEN,
            EMAIL,
            SHARE,
            RECONFIGURE,
            DEFAULT,
            ADD_FAVOURITE,
            DIRECTIONS_TO_LOCATION,
            DIRECTIONS_TO_PLACE
        }

        /**
         * ALL has no SerializedName, so Gson uses its constant name.
         */
        public static enum Platform {
            ALL,
            @SerializedName("android")
            ANDROID
        }
    }
}

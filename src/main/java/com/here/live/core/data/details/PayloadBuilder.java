/*
 * Assembles an Action.Payload from an action type, a uri string and a platform, each set either as
 * a value or as a nested Builder that build() calls on demand. For each part, a flag records
 * whether the value setter ran last, and build() uses it to choose between the stored value and
 * the nested builder. Setters return self for chaining, copy() loads all three parts from an
 * existing payload, and but() clones the state so variants can branch from one base.
 */
package com.here.live.core.data.details;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class PayloadBuilder implements Builder<Action.Payload>, Cloneable {

    protected Builder<Action.Payload.Type> actionBuilder;

    protected boolean isActionSet;

    protected Action.Payload.Type actionValue;

    protected Builder<String> uriBuilder;

    protected boolean isUriSet;

    protected String uriValue;

    protected Builder<Action.Payload.Platform> platformBuilder;

    protected boolean isPlatformSet;

    protected Action.Payload.Platform platformValue;

    /**
     * Points at the instance in use; clone() rewrites it on the copy, because after a shallow copy
     * every setter would still return the original.
     */
    protected PayloadBuilder self = this;

    public PayloadBuilder withAction(Action.Payload.Type value) {

        actionValue = value;
        isActionSet = true;
        return self;
    }

    public PayloadBuilder withAction(Builder<Action.Payload.Type> value) {

        actionBuilder = value;
        isActionSet = false;
        return self;
    }

    public PayloadBuilder withUri(String value) {

        uriValue = value;
        isUriSet = true;
        return self;
    }

    public PayloadBuilder withUri(Builder<String> value) {

        uriBuilder = value;
        isUriSet = false;
        return self;
    }

    public PayloadBuilder withPlatform(Action.Payload.Platform value) {

        platformValue = value;
        isPlatformSet = true;
        return self;
    }

    public PayloadBuilder withPlatform(Builder<Action.Payload.Platform> value) {

        platformBuilder = value;
        isPlatformSet = false;
        return self;
    }

    @Override
    public Object clone() {

        try {
            PayloadBuilder copy = (PayloadBuilder) super.clone();
            copy.self = copy;
            return copy;

        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public PayloadBuilder but() {

        return (PayloadBuilder) clone();
    }

    public PayloadBuilder copy(Action.Payload value) {

        // value must be non-null, since its fields are read directly; each value setter also sets
        // its flag, overriding any nested builders stored before.
        withAction(value.action);
        withUri(value.uri);
        withPlatform(value.platform);
        return self;
    }

    @Override
    public Action.Payload build() {

        try {
            // Example: withAction(b) alone gives isActionSet false with a non-null builder, so
            // action is b.build(); after a later withAction(t), action is t. Parts never set end
            // up null.
            Action.Payload.Type action = !isActionSet && actionBuilder != null ? actionBuilder.build() : actionValue;
            String uri = !isUriSet && uriBuilder != null ? uriBuilder.build() : uriValue;
            Action.Payload.Platform platform =
                    !isPlatformSet && platformBuilder != null ? platformBuilder.build() : platformValue;

            return new Action.Payload(action, uri, platform);

        } catch (RuntimeException e) {
            throw e;

        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }
}

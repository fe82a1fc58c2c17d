/*
 * Builds Action objects through chained calls in which label, payload, source and tags each come
 * either from a direct value or from a nested Builder that runs only inside build(). Each
 * with-call stores its input, sets or clears that property's isSet flag and returns self. copy()
 * loads all four from an existing Action, and but() forks the builder so a preset such as
 * Action.getDefaultBuilder() can be varied.
 */
package com.here.live.core.data.details;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class ActionBuilder implements Builder<Action>, Cloneable {
    /**
     * Nested sources, used by build() only while the matching isSet flag is false.
     */
    protected Builder<String> labelBuilder;
    protected Builder<Action.Payload> payloadBuilder;
    protected Builder<String> sourceBuilder;
    protected Builder<ImmutableList<Action.Tag>> tagsBuilder;
    /**
     * True after a direct value; false after a builder or when never set, and then build() uses
     * the value field if the builder is null.
     */
    protected boolean isSetLabel;
    protected boolean isSetPayload;
    protected boolean isSetSource;
    protected boolean isSetTags;
    /**
     * Unset ones stay null and reach the Action constructor's not-null checks as null.
     */
    protected String labelValue;
    protected Action.Payload payloadValue;
    protected String sourceValue;
    protected ImmutableList<Action.Tag> tagsValue;
    /**
     * Returned by every chained call and repointed by clone(), so chaining on a copy never touches
     * the original.
     */
    protected ActionBuilder self;

    public ActionBuilder() {
        self = this;
    }

    public ActionBuilder withLabel(String value) {
        labelValue = value;
        isSetLabel = true;
        return self;
    }

    public ActionBuilder withLabel(Builder<String> builder) {
        labelBuilder = builder;
        isSetLabel = false;
        return self;
    }

    public ActionBuilder withPayload(Action.Payload value) {
        payloadValue = value;
        isSetPayload = true;
        return self;
    }

    /**
     * Example: withPayload(p) then withPayload(b) builds b.build(), while withPayload(b) then
     * withPayload(p) builds p, as payloadValue is kept when a builder is set.
     */
    public ActionBuilder withPayload(Builder<Action.Payload> builder) {
        payloadBuilder = builder;
        isSetPayload = false;
        return self;
    }

    public ActionBuilder withSource(String value) {
        sourceValue = value;
        isSetSource = true;
        return self;
    }

    public ActionBuilder withSource(Builder<String> builder) {
        sourceBuilder = builder;
        isSetSource = false;
        return self;
    }

    public ActionBuilder withTags(ImmutableList<Action.Tag> value) {
        tagsValue = value;
        isSetTags = true;
        return self;
    }

    public ActionBuilder withTags(Builder<ImmutableList<Action.Tag>> builder) {
        tagsBuilder = builder;
        isSetTags = false;
        return self;
    }

    /**
     * Object.clone makes a shallow copy, so nested builders and values are shared with the
     * original.
     */
    public Object clone() {
        try {
            ActionBuilder result = (ActionBuilder) super.clone();
            result.self = result;
            return result;
        } catch (CloneNotSupportedException exception) {
            throw new InternalError(exception.getMessage());
        }
    }

    public ActionBuilder but() {
        return (ActionBuilder) clone();
    }

    /**
     * Sets all four properties as direct values, overriding any earlier nested builders; value
     * must not be null.
     */
    public ActionBuilder copy(Action value) {
        withLabel(value.label);
        withPayload(value.payload);
        withSource(value.source);
        withTags(value.tags);
        return self;
    }

    /**
     * Resolves each property from its active nested builder or else its stored value, then calls
     * the package-private Action constructor, reachable because both share a package.
     */
    public Action build() {
        try {
            String label;
            if (!isSetLabel && labelBuilder != null)
                label = labelBuilder.build();
            else
                label = labelValue;
            Action.Payload payload;
            if (!isSetPayload && payloadBuilder != null)
                payload = payloadBuilder.build();
            else
                payload = payloadValue;
            String source;
            if (!isSetSource && sourceBuilder != null)
                source = sourceBuilder.build();
            else
                source = sourceValue;
            ImmutableList<Action.Tag> tags;
            if (!isSetTags && tagsBuilder != null)
                tags = tagsBuilder.build();
            else
                tags = tagsValue;
            return new Action(
                    label,
                    payload,
                    source,
                    tags
            );
        } catch (RuntimeException e) {
            // Unchecked exceptions, including those from the constructor's checks, pass through
            // unchanged.
            throw e;
        } catch (Exception e) {
            // Checked exceptions from nested builders are wrapped because build() declares none.
            throw new UndeclaredThrowableException(e);
        }
    }
}

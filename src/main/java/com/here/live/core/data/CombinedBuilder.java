/*
 * Collects the two Combined fields, each given either as a direct value or as a nested Builder,
 * and resolves them in build(). A flag per field records which form was set last: the value
 * overload sets it true and the Builder overload sets it false. Calls chain through the self
 * field, which clone() re-points so that a copy from but() returns itself rather than the
 * original.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class CombinedBuilder
        implements Builder<Combined>, Cloneable {
    protected boolean isSetFeatures;
    protected ImmutableList<String> valueFeatures;
    protected Builder<ImmutableList<String>> builderFeatures;
    protected boolean isSetSubscriptions;
    protected Subscriptions valueSubscriptions;
    protected Builder<Subscriptions> builderSubscriptions;

    /**
     * Returned by every setter, so it must point at the instance being changed; that is why
     * clone() resets it.
     */
    protected CombinedBuilder self = this;

    public CombinedBuilder withFeatures(final ImmutableList<String> features) {
        this.valueFeatures = features;
        this.isSetFeatures = true;
        return this.self;
    }

    public CombinedBuilder withFeatures(final Builder<ImmutableList<String>> features) {
        this.builderFeatures = features;
        this.isSetFeatures = false;
        return this.self;
    }

    public CombinedBuilder withSubscriptions(final Subscriptions subscriptions) {
        this.valueSubscriptions = subscriptions;
        this.isSetSubscriptions = true;
        return this.self;
    }

    public CombinedBuilder withSubscriptions(final Builder<Subscriptions> subscriptions) {
        this.builderSubscriptions = subscriptions;
        this.isSetSubscriptions = false;
        return this.self;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object clone() {
        try {
            // Shallow copy: the nested builders and values are the same references as in the
            // original.
            final CombinedBuilder result = (CombinedBuilder) super.clone();
            result.self = result;
            return result;
        } catch (final CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public CombinedBuilder but() {
        return (CombinedBuilder) clone();
    }

    public CombinedBuilder copy(final Combined value) {
        this.withFeatures(value.features);
        this.withSubscriptions(value.subscriptions);
        return this.self;
    }

    @Override
    public Combined build() {
        try {
            final Combined combined = new Combined(
                !this.isSetFeatures && (this.builderFeatures != null) ? this.builderFeatures.build() : this.valueFeatures,
                !this.isSetSubscriptions && (this.builderSubscriptions != null) ? this.builderSubscriptions.build() : this.valueSubscriptions);
            return combined;
        } catch (final RuntimeException ex) {
            throw ex;
        } catch (final Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}

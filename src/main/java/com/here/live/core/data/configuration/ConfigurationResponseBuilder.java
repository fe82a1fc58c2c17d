/*
 * Assembles ConfigurationResponse instances from a Field list and an Authentication. Each can be
 * supplied directly or through a nested Builder, and a per-field isSet flag decides at build()
 * time which source is used. Nested builders are invoked only inside build(), so their results
 * reflect their state at that moment. clone and but() produce shallow copies whose self points at
 * the copy, letting one configured base be branched into variants.
 */
package com.here.live.core.data.configuration;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

@SuppressWarnings({"unchecked", "hiding"})
public class ConfigurationResponseBuilder
        implements Builder<ConfigurationResponse>, Cloneable {

    // This direct list is used only while the isSet flag below is true or no nested list builder
    // is present.
    protected ImmutableList<Field> value$configuration$com$google$common$collect$ImmutableList;
    protected boolean isSet$configuration$com$google$common$collect$ImmutableList;
    protected Authentication value$authentication$com$here$live$core$data$configuration$Authentication;
    protected boolean isSet$authentication$com$here$live$core$data$configuration$Authentication;

    // Nested builders are invoked inside build() only when the matching isSet flag is false.
    protected Builder<ImmutableList<Field>> builder$configuration$com$google$common$collect$ImmutableList;
    protected Builder<Authentication> builder$authentication$com$here$live$core$data$configuration$Authentication;

    // Refers to this builder, or to the copy after clone, and is what every setter returns for
    // chaining.
    protected ConfigurationResponseBuilder self;

    public ConfigurationResponseBuilder() {
        this.self = this;
    }

    public ConfigurationResponseBuilder withConfiguration
            (final ImmutableList<Field> configuration$com$google$common$collect$ImmutableList) {
        this.value$configuration$com$google$common$collect$ImmutableList = configuration$com$google$common$collect$ImmutableList;
        isSet$configuration$com$google$common$collect$ImmutableList = true;
        return self;
    }

    public ConfigurationResponseBuilder withConfiguration
            (final Builder<ImmutableList<Field>> builder$configuration$com$google$common$collect$ImmutableList) {
        this.builder$configuration$com$google$common$collect$ImmutableList = builder$configuration$com$google$common$collect$ImmutableList;
        // Makes build() call the nested list builder. The stored direct list is kept and takes
        // over again if the builder passed here is null.
        isSet$configuration$com$google$common$collect$ImmutableList = false;
        return self;
    }

    public ConfigurationResponseBuilder withAuthentication
            (final Authentication authentication$com$here$live$core$data$configuration$Authentication) {
        this.value$authentication$com$here$live$core$data$configuration$Authentication = authentication$com$here$live$core$data$configuration$Authentication;
        isSet$authentication$com$here$live$core$data$configuration$Authentication = true;
        return self;
    }

    public ConfigurationResponseBuilder withAuthentication
            (final Builder<Authentication> builder$authentication$com$here$live$core$data$configuration$Authentication) {
        this.builder$authentication$com$here$live$core$data$configuration$Authentication = builder$authentication$com$here$live$core$data$configuration$Authentication;
        isSet$authentication$com$here$live$core$data$configuration$Authentication = false;
        return self;
    }


    @Override
    public Object clone() {
        try {
            ConfigurationResponseBuilder copy = (ConfigurationResponseBuilder) super.clone();
            // The shallow clone would otherwise keep self pointing at the original, so chained
            // calls on the copy would change the original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    // Forks the builder. For example, base.withConfiguration(list) followed by
    // base.but().withAuthentication(a) changes only the copy; because the clone is shallow, both
    // builders still share the same list and nested builder objects.
    public ConfigurationResponseBuilder but() {
        return (ConfigurationResponseBuilder) clone();
    }

    // Routes both fields through the direct-value setters, so build() afterwards ignores any
    // nested builders set earlier.
    public ConfigurationResponseBuilder copy(final ConfigurationResponse value) {
        withConfiguration(value.configuration);
        withAuthentication(value.authentication);
        return self;
    }

    @Override
    public ConfigurationResponse build() {
        try {
            // Direct list if withConfiguration(ImmutableList) was called after any builder form,
            // or if no nested builder exists; otherwise the nested builder's result. A field that
            // was never set yields null.
            final ImmutableList<Field> configuration = 
            isSet$configuration$com$google$common$collect$ImmutableList || builder$configuration$com$google$common$collect$ImmutableList == null ?
            value$configuration$com$google$common$collect$ImmutableList :
            builder$configuration$com$google$common$collect$ImmutableList.build();
            // Same rule for authentication: the nested builder is used only when the isSet flag is
            // false and a builder was given.
            final Authentication authentication = 
            isSet$authentication$com$here$live$core$data$configuration$Authentication || builder$authentication$com$here$live$core$data$configuration$Authentication == null ?
            value$authentication$com$here$live$core$data$configuration$Authentication :
            builder$authentication$com$here$live$core$data$configuration$Authentication.build();


            return new ConfigurationResponse(
                    configuration,
                    authentication
            );
        } catch (RuntimeException e) {
            // RuntimeExceptions from nested builders pass through unchanged; any checked exception
            // is wrapped, so build() needs no throws clause.
            throw e;
        } catch (Exception e) {
        throw new UndeclaredThrowableException(e);
        }
    }
}

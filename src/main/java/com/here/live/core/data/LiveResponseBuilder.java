/*
 * Fluent builder for LiveResponse with two properties, response and meta. Each can be given either
 * as a finished value or as another Builder that build resolves on demand. Every with method
 * stores its argument and returns self so calls chain. copy seeds both properties from an existing
 * LiveResponse, and but clones the builder so variants can branch from a shared setup.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class LiveResponseBuilder
    implements Builder<LiveResponse>, Cloneable
{

    /**
     * For each property, isSet records whether the last call supplied a direct value, value holds
     * that value, and builder holds the nested builder. build reads all three together.
     */
    protected boolean isSet$response$com$here$live$core$data$Response = false;
    protected Response value$response$com$here$live$core$data$Response;
    protected Builder<Response> builder$response$com$here$live$core$data$Response;
    protected boolean isSet$meta$com$here$live$core$data$Meta = false;
    protected Meta value$meta$com$here$live$core$data$Meta;
    protected Builder<Meta> builder$meta$com$here$live$core$data$Meta;

    protected LiveResponseBuilder self = this;

    public LiveResponseBuilder withResponse(Response response) {
        isSet$response$com$here$live$core$data$Response = true;
        value$response$com$here$live$core$data$Response = response;
        return self;
    }

    public LiveResponseBuilder withResponse(Builder<Response> builder) {
        // Clears the flag but leaves any earlier direct value in place, so passing a null builder
        // makes build fall back to that earlier value.
        isSet$response$com$here$live$core$data$Response = false;
        builder$response$com$here$live$core$data$Response = builder;
        return self;
    }

    public LiveResponseBuilder withMeta(Meta meta) {
        isSet$meta$com$here$live$core$data$Meta = true;
        value$meta$com$here$live$core$data$Meta = meta;
        return self;
    }

    public LiveResponseBuilder withMeta(Builder<Meta> builder) {
        isSet$meta$com$here$live$core$data$Meta = false;
        builder$meta$com$here$live$core$data$Meta = builder;
        return self;
    }

    @Override()
    public Object clone() {
        try {
            LiveResponseBuilder result = ((LiveResponseBuilder) super.clone());
            // Object.clone is shallow and would leave self pointing at the original, so chained
            // calls on the clone would change the wrong builder. Nested builders stay shared
            // between both copies.
            result.self = result;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public LiveResponseBuilder but() {
        return ((LiveResponseBuilder) clone());
    }

    public LiveResponseBuilder copy(LiveResponse liveResponse) {
        withResponse(liveResponse .response);
        withMeta(liveResponse .meta);
        return self;
    }

    @Override()
    public LiveResponse build() {
        try {
            Response response;
            if ((!isSet$response$com$here$live$core$data$Response)&&(builder$response$com$here$live$core$data$Response!= null)) {
            	response = builder$response$com$here$live$core$data$Response.build();
            } else {
                response = value$response$com$here$live$core$data$Response;
            }
            Meta meta;
            if ((!isSet$meta$com$here$live$core$data$Meta)&&(builder$meta$com$here$live$core$data$Meta!= null)) {
            	meta = builder$meta$com$here$live$core$data$Meta.build();
            } else {
                meta = value$meta$com$here$live$core$data$Meta;
            }
            LiveResponse liveResponse = new LiveResponse(response, meta);
            return liveResponse;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}

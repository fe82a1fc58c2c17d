package com.here.mobility.demand.v2.s2s;

import d.g.e.G;
import d.g.e.M;
import d.g.e.X;
import d.g.e.ea;
import d.g.e.m;
import d.g.e.n;
import d.g.e.p;
import d.g.e.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request message with a single field: the user id, as field 1.
 */
public final class GetCurrentPayMethodRequest extends G<GetCurrentPayMethodRequest, GetCurrentPayMethodRequest.Builder> implements GetCurrentPayMethodRequestOrBuilder {
    /**
     * This instance is shared by builders, parsers and the getUserId fallback. It is frozen in the
     * static block and must stay unmodified.
     */
    public static final GetCurrentPayMethodRequest DEFAULT_INSTANCE = new GetCurrentPayMethodRequest();
    /**
     * Marked volatile for the double-checked lazy initialisation at the end of dynamicMethod.
     */
    public static volatile X<GetCurrentPayMethodRequest> PARSER = null;
    public static final int USER_ID_FIELD_NUMBER = 1;
    /**
     * Null means absent. getUserId never returns null, so test presence with hasUserId.
     */
    public ea userId_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetCurrentPayMethodRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetCurrentPayMethodRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static GetCurrentPayMethodRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseDelimitedFrom(InputStream input, z extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(m data) throws M {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentPayMethodRequest parseFrom(m data, z extensionRegistry) throws M {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(n input) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseFrom(n input, z extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(InputStream input) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentPayMethodRequest parseFrom(InputStream input, z extensionRegistry) throws IOException {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentPayMethodRequest parseFrom(byte[] data) throws M {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentPayMethodRequest parseFrom(byte[] data, z extensionRegistry) throws M {
        return (GetCurrentPayMethodRequest) G.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static X<GetCurrentPayMethodRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearUserId() {
        this.userId_ = null;
    }

    private void mergeUserId(ea value) {
        // When the field is unset or holds the fallback object itself, the value is taken as is.
        // Otherwise it is merged into a new object built from the current one.
        if (this.userId_ == null || this.userId_ == ea.a) {
            this.userId_ = value;
        } else {
            this.userId_ = (ea) ((ea.a_2) ea.a(this.userId_).mergeFrom(value)).buildPartial();
        }
    }

    private void setUserId(ea value) {
        // Null is rejected. Use clearUserId to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
    }

    private void setUserId(ea.a_2 builderForValue) {
        this.userId_ = (ea) builderForValue.build();
    }

    // Dispatches the generic message operations requested by the protobuf runtime
    @Override
    public final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCurrentPayMethodRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // The visitor decides the merged value from both sides' user ids. Either may be
                // null.
                this.userId_ = ((k_2) arg0).a(this.userId_, ((GetCurrentPayMethodRequest) arg1).userId_);
                return this;
            case MERGE_FROM_STREAM:
                n input = (n) arg0;
                z extensionRegistry = (z) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 = (1 << 3) | 2, the length-delimited field 1. A tag of 0 ends the
                        // loop.
                        int tag = input.o();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated occurrence of the field is merged into the value read so
                            // far, not substituted for it.
                            ea.a_2 subBuilder = null;
                            if (this.userId_ != null) {
                                subBuilder = (ea.a_2) this.userId_.toBuilder();
                            }
                            this.userId_ = (ea) input.a(ea.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.userId_);
                                this.userId_ = (ea) subBuilder.buildPartial();
                            }
                        } else if (!input.g(tag)) {
                            done = true;
                        }
                    } catch (M e) {
                        // Checked exceptions cannot leave dynamicMethod, so they are wrapped in
                        // RuntimeException. An IOException becomes M first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new M(e.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed fields are in this instance. The return value is only a marker.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
        // Double-checked locking guarantees a single parser across concurrent first calls.
        if (PARSER == null) {
            synchronized (GetCurrentPayMethodRequest.class) {
                if (PARSER == null) {
                    PARSER = new b_2(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The memo holds because instances are never
        // changed after builders hand them out.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int computedSize = 0;
        // An unset user id contributes 0 bytes, matching the skip in writeTo.
        if (this.userId_ != null) {
            computedSize = 0 + p.a(1, getUserId());
        }
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    @Override // com.here.mobility.demand.v2.s2s.GetCurrentPayMethodRequestOrBuilder
    public ea getUserId() {
        return this.userId_ == null ? ea.a : this.userId_;
    }

    @Override // com.here.mobility.demand.v2.s2s.GetCurrentPayMethodRequestOrBuilder
    public boolean hasUserId() {
        return this.userId_ != null;
    }

    @Override
    public void writeTo(p output) throws IOException {
        if (this.userId_ != null) {
            output.b(1, getUserId());
        }
    }

    /**
     * Mutators call copyOnWrite before touching the instance, which keeps previously built
     * messages unchanged.
     */
    public static final class Builder extends G.a_2<GetCurrentPayMethodRequest, Builder> implements GetCurrentPayMethodRequestOrBuilder {
        public Builder() {
            super(GetCurrentPayMethodRequest.DEFAULT_INSTANCE);
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).clearUserId();
            return this;
        }

        @Override
        public ea getUserId() {
            return ((GetCurrentPayMethodRequest) this.instance).getUserId();
        }

        @Override
        public boolean hasUserId() {
            return ((GetCurrentPayMethodRequest) this.instance).hasUserId();
        }

        public Builder mergeUserId(ea value) {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).mergeUserId(value);
            return this;
        }

        public Builder setUserId(ea value) {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserId(ea.a_2 builderForValue) {
            copyOnWrite();
            ((GetCurrentPayMethodRequest) this.instance).setUserId(builderForValue);
            return this;
        }
    }
}

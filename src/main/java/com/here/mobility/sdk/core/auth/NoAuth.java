package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import d.a.c.b.g.e_2;

import f.g.c.g.a.t;
import f.g.e.d0;

import g.a.r1.a;

/** Pass-through authentication for use before auth services exist (e.g. the authentication service itself) */
public class NoAuth extends Auth {
    /**
     * Stateless, so one shared instance serves every client.
     */
    public static final Auth INSTANCE = new NoAuth();

    public static Auth getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the stub to e_2.d unchanged; no credentials are added.
     */
    @NonNull
    @Override
    public <S extends a<S>> t<S> authenticate(S grpcStub) {
        return e_2.d(grpcStub);
    }

    /**
     * Applies the rpc straight to the stub given, with no token step first.
     */
    @NonNull
    @Override
    public <Stub extends a<Stub>, ResponseMessage extends d0<?, ?>>
    t<ResponseMessage> sendRequest(@NonNull Stub grpcStub, @NonNull NonThrowingAsyncFunction<Stub, ResponseMessage> rpc) {

        return rpc.apply(grpcStub);
    }
}

/*
 * Auth implementation that adds nothing: authenticate hands back the stub unchanged in an
 * already-completed future, and sendRequest runs the RPC directly on the given stub.
 */
package com.here.mobility.sdk.core.auth;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.core.utils.NonThrowingAsyncFunction;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import io.grpc.stub.AbstractStub;

/** Pass-through authentication for use before auth services exist (e.g. the authentication service itself) */
public class NoAuth extends Auth {
    /**
     * One shared stateless instance; SentinelPublicAuthClient.newInstance obtains it through
     * getInstance.
     */
    public static final Auth INSTANCE = new NoAuth();

    public static Auth getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public <S extends AbstractStub<S>> ListenableFuture<S> authenticate(S grpcStub) {
        return Futures.immediateFuture(grpcStub);
    }

    @NonNull
    @Override
    public <Stub extends AbstractStub<Stub>, ResponseMessage extends GeneratedMessageLite<?, ?>>
    ListenableFuture<ResponseMessage> sendRequest(@NonNull Stub grpcStub, @NonNull NonThrowingAsyncFunction<Stub, ResponseMessage> rpc) {

        // Whatever future or failure the rpc function returns goes straight back to the caller.
        return rpc.apply(grpcStub);
    }
}

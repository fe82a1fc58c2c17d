package com.here.mobility.sdk.core.utils;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Async function without exception handling.
 *
 * This class is useful when we don't need exception handling and want to simplify the corresponding
 * code. The exception risk of running an async task is expected to be handled when defining the
 * task itself.
 *
 *
 * @param <I> - function input type
 * @param <O> - function output type
 * @see h_2
 */
public interface NonThrowingAsyncFunction<I, O> extends AsyncFunction<I, O> {

    /**
     * Declared without a throws clause, so implementations cannot throw checked exceptions.
     */
    @Override
    ListenableFuture<O> apply(I input);
}

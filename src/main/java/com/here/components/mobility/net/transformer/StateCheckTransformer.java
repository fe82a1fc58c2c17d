/*
 * Base for gates that let a Completable or Observable through unchanged when isAllowed() holds,
 * and otherwise replace it with an error. The check runs when the transformer is applied through
 * compose, not at subscription. getThrowable is passed as a Callable, so it is called once for
 * each subscriber to the error stream.
 */
package com.here.components.mobility.net.transformer;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.Callable;

/**
 * Subclasses supply the condition (isAllowed) and the error to emit when it fails (getThrowable).
 */
public abstract class StateCheckTransformer {

    public abstract boolean isAllowed();

    @NonNull
    public abstract Throwable getThrowable();

    public CompletableTransformer getCompletableTransformer() {
        return completable -> {
            if (isAllowed()) {
                return completable;
            } else {
                Callable<Throwable> callable = this::getThrowable;
                return Completable.error(callable);
            }
        };
    }

    public <T> ObservableTransformer<T, T> getObservableTransformer() {
        return observable -> {
            if (isAllowed()) {
                return observable;
            } else {
                Callable<Throwable> callable = this::getThrowable;
                return Observable.error(callable);
            }
        };
    }
}

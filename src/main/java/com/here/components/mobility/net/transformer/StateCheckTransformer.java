package com.here.components.mobility.net.transformer;

import androidx.annotation.NonNull;

import g.d.e_2;
import g.d.l_2;
import g.d.v.e.a.d_2;
import g.d.v.e.c.f_2;

import java.util.concurrent.Callable;

public abstract class StateCheckTransformer {

    public abstract boolean isAllowed();

    @NonNull
    public abstract Throwable getThrowable();

    /**
     * isAllowed() is checked once, when the transformer is applied to a stream. A stream
     * transformed while allowed stays unchanged after the state flips. The error is supplied by
     * getThrowable through a Callable.
     */
    public e_2 getCompletableTransformer() {
        return completable -> {
            if (isAllowed()) {
                return completable;
            } else {
                Callable<Throwable> callable = this::getThrowable;
                g.d.v.b.b.a(callable, "errorSupplier is null");
                return g.c.c.e_2.a(new d_2(callable));
            }
        };
    }

    public <T> l_2<T, T> getObservableTransformer() {
        return observable -> {
            if (isAllowed()) {
                return observable;
            } else {
                Callable<Throwable> callable = this::getThrowable;
                g.d.v.b.b.a(callable, "errorSupplier is null");
                return g.c.c.e_2.a(new f_2(callable));
            }
        };
    }
}

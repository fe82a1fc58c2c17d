/*
 * Base for one API call. Subclasses build an RxJava Single in createCall from a ServiceCache.
 * Callers then block on it, take the raw Single, or run it asynchronously with results delivered
 * to the listener. The Disposable kept from the async run lets the call be cancelled and reports
 * whether it is still live.
 */
package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class ApiMethod<T> implements Disposable {

    public ApiMethodListener<T> m_listener;
    public Disposable m_disposable;

    public ApiMethodListener<T> getListener() {
        return m_listener;
    }

    public void setListener(ApiMethodListener<T> listener) {
        m_listener = listener;
    }

    public T executeSync(@NonNull ServiceCache serviceCache) {
        // blockingGet waits on the calling thread, and a failed Single surfaces as an exception
        // thrown here instead of going through the listener.
        return executeRx(serviceCache).blockingGet();
    }

    public void execute(@NonNull ServiceCache serviceCache) {
        // Subscribe on the io scheduler
        // The listener is read at this point, so setListener after execute does not reach this
        // run.
        m_disposable = executeRx(serviceCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AsyncCallbackConsumer<>(m_listener),
                        new AsyncErrorCallbackConsumer(m_listener));
    }

    public Single<T> executeRx(@NonNull ServiceCache serviceCache) {
        return createCall(serviceCache);
    }

    public abstract Single<T> createCall(@NonNull ServiceCache serviceCache);

    @Override
    public void dispose() {
        if(m_disposable != null && !m_disposable.isDisposed()){
            m_disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Before any execute run there is nothing to cancel, so the method reports itself as
        // already disposed.
        return m_disposable == null || m_disposable.isDisposed();
    }
}

package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import g.b.d_2;
import g.b.k_2;
import g.b.n.a.a;
import g.b.o.b;
import g.b.q.c_2;

/**
 * Base for one API call. Subclasses build the call in createCall, results go to the listener, and
 * dispose cancels a run started by execute.
 */
public abstract class ApiMethod<T> implements b {

    public ApiMethodListener<T> m_listener;
    public b m_disposable;

    public ApiMethodListener<T> getListener() {
        return m_listener;
    }

    public void setListener(ApiMethodListener<T> listener) {
        m_listener = listener;
    }

    /**
     * No scheduler or listener is applied here; the value is returned directly to the caller.
     */
    public T executeSync(@NonNull ServiceCache serviceCache) {
        return executeRx(serviceCache).a();
    }

    public void execute(@NonNull ServiceCache serviceCache) {
        // Subscribe on the io scheduler, passing it through the registered scheduler hook if any
        k_2 ioScheduler = g.b.t.b.b_3;
        c_2 ioSchedulerHandler = c.a.a.c_2.r;
        // The listener is read at this point, so setListener after execute does not reach this
        // run.
        m_disposable = executeRx(serviceCache)
                .b(ioSchedulerHandler != null ? (k_2) c.a.a.c_2.b(ioSchedulerHandler, ioScheduler) : ioScheduler)
                .a(a.a())
                .a(new AsyncCallbackConsumer(m_listener),
                        new AsyncErrorCallbackConsumer(m_listener));
    }

    public d_2<T> executeRx(@NonNull ServiceCache serviceCache) {
        return createCall(serviceCache);
    }

    public abstract d_2<T> createCall(@NonNull ServiceCache serviceCache);

    @Override
    public void dispose() {
        if(m_disposable != null && !m_disposable.isDisposed()){
            m_disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Reports disposed before execute has ever run, since there is nothing to cancel yet.
        return m_disposable == null || m_disposable.isDisposed();
    }
}

/*
 * Base presenter holding at most one view, set by attachView and cleared by detachView. Subclasses
 * overriding either method must call super so that m_view stays in step with the attach state.
 */
package com.here.components.mvp.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.here.components.mvp.view.HereContract;
import com.here.utils.Preconditions;

public class HerePresenter<V extends HereContract.View> implements HereContract.Presenter<V> {

    @Nullable
    public V m_view;


    @CallSuper
    @Override
    public void attachView(@NonNull final V view) {
        m_view = view;
    }

    @CallSuper
    @Override
    public void detachView() {
        m_view = null;
    }

    @UiThread
    public V getView() {
        // Fails through Preconditions while no view is attached; check isAttached() first wherever
        // a detach may already have happened.
        return Preconditions.checkNotNull(m_view, "View should be attached when getView() is called!");
    }

    public final boolean isAttached() {
        return m_view != null;
    }
}

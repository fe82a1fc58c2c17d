package com.here.components.mvp.presenter;

import android.content.res.Resources;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.mvp.view.MvpDti;

/**
 * Holds the bound view, if any, and the resources its subclasses format text with.
 */
public class MvpPresenter<V extends MvpDti.View> implements MvpDti.Presenter<V> {

    @NonNull
    private final Resources m_resources;

    @Nullable
    private V m_view;

    public MvpPresenter(@NonNull Resources resources) {
        m_resources = resources;
    }

    @CallSuper
    @Override
    public void bindView(V view) {
        m_view = view;
    }

    @CallSuper
    @Override
    public void unbindView(V view) {
        m_view = null;
    }

    /**
     * Null while no view is bound.
     */
    @Nullable
    public V getView() {
        return m_view;
    }

    @NonNull
    public Resources getResources() {
        return m_resources;
    }
}

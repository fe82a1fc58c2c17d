package com.here.components.mvp.view;

/**
 * Namespace for the view and presenter contracts of views that are bound and unbound as they
 * appear and go. View has no methods and only marks view types.
 */
public final class MvpDti {

    private MvpDti() {
    }

    public interface View {
    }

    public interface Presenter<V extends View> {
        void bindView(V view);

        void unbindView(V view);
    }
}

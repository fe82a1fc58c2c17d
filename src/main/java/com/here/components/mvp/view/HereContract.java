/*
 * Groups the presenter and view interfaces; each presenter is typed by the view it attaches.
 */
package com.here.components.mvp.view;

import androidx.annotation.NonNull;

public final class HereContract {

    public interface Presenter<V extends View> {
        void attachView(@NonNull V view);
        void detachView();
    }

    public interface View {
    }
}

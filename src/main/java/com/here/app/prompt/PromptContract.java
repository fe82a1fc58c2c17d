/*
 * Defines the two sides of a model-view-presenter prompt: the presenter reacts to button actions,
 * map touches and the traffic layer being enabled, and the view shows or hides the message and
 * opens the next screen.
 */
package com.here.app.prompt;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.components.mvp.view.HereContract;
import com.here.experience.widget.ActionId;
import com.here.experience.widget.PromptMessage;

public interface PromptContract {

    interface View extends HereContract.View {

        void showMessage(@NonNull PromptMessage message);

        void hideMessage(boolean isAnimated);

        void subscribeToMapTouch();
        void unsubscribeFromMapTouch();

        /**
         * The presenter shows its message only while this returns true.
         */
        boolean isOtherPromptHidden();

        void showNextScreen(@NonNull Intent intent);
    }

    interface Presenter extends HereContract.Presenter<View> {

        void onAction(@NonNull ActionId actionId);

        void onMapTouch();

        void onTrafficLayerEnabled();
    }
}

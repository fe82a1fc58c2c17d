package com.here.app.helper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.here.components.widget.TopBarView;

public class TopBarHelper {

    /**
     * Setup a top bar to have a back button
     *
     * @param topBarView TopBarView with a back button.
     */
    public static void setupBackButton(@NonNull TopBarView topBarView,
            @NonNull AppCompatActivity activity) {
        // The button calls the activity's onBackPressed, so it behaves the same as the system back
        // key.
        topBarView.setAction(new TopBarView.BackAction() {
            @Override
            public void onClick() {
                activity.onBackPressed();
            }
        });
    }

}

/*
 * Base for the final first-run page. handleCompleted clears the first-run flag synchronously,
 * reports RESULT_OK and finishes the activity. Selecting the page logs the go-page analytics
 * event.
 */
package com.here.app.ftu.activities;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.here.app.AppPersistentValueGroup;

public abstract class BaseFtuGoFragment extends PageFragment{

    public static void handleCompleted(@NonNull Activity activity) {
        AppPersistentValueGroup.getInstance().FirstRun.set(false);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    protected BaseFtuGoFragment() {
    }

    @Override
    public void onPageSelected() {
        FtuAnalyticsLogger.logFTUGoPage();
    }
}

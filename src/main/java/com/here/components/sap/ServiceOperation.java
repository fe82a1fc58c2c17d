package com.here.components.sap;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.AppInitManager;

import org.json.JSONObject;

/**
 * A service operation with the ability to process service {@link JSONObject}s.
 */
public abstract class ServiceOperation
{

    /**
     * Instance of application initialization manager
     */
    @NonNull
    public AppInitManager getAppInitManager()
    {
        // Every init call in this class goes through this method, so overriding it redirects all
        // of them.
        return AppInitManager.getInstance();
    }

    /**
     * Checks if permissions required for executing this commands are granted. If they
     * weren't it is user's responsibility to grant them.
     *
     * @param context application context
     * @return true if permissions needed for this feature are granted
     */
    public boolean arePermissionsGranted(@NonNull Context context)
    {
        // By default no permission is required. When this returns false,
        // ServiceProfileJsonMessageHandler replies NOT_SUPPORTED instead of calling handle.
        return true;
    }

    /**
     * Initializes application and runs given operation after initialization is completed.
     *
     * @param context                     Application context
     * @param applicationInitListener     Operation to be executed after initialization
     */
    public void initializeApplication(@NonNull final Context context,
                               @NonNull final AppInitManager.ApplicationInitListener applicationInitListener)
    {
        // If already initialized, the listener is called synchronously on the caller's thread with
        // INITIALIZED.
        if (getAppInitManager().isInitialized()) {
            applicationInitListener.onApplicationInitializationComplete(AppInitManager.InitState.INITIALIZED);
        } else {
            // The listener is registered before the broadcast, so a completion triggered by that
            // broadcast cannot be missed.
            getAppInitManager().addInitListener(new AppInitManager.ApplicationInitListener()
            {
                @Override
                public void onApplicationInitializationComplete(AppInitManager.InitState initState)
                {
                    // The listener removes itself first, so the caller's listener fires at most
                    // once per call.
                    getAppInitManager().removeInitListener(this);
                    applicationInitListener.onApplicationInitializationComplete(initState);
                }
            });

            // Each call made while uninitialized sends another broadcast and registers its own
            // listener.
            context.sendBroadcast(new Intent("com.here.intent.action.INIT_BACKGROUND"));
        }
    }

    /**
     * Processes the given input data
     *
     * @param inputData the input data to process
     * @param onCompletedCallback OnOperationCompleted callback
     */
    public abstract void handle(
            @NonNull JSONObject inputData,
            @Nullable OnOperationCompleted onCompletedCallback);

    /**
     * Cancels the operation, if possible
     */
    public void cancel() {
        // Default implementation do nothing.
    }

    /**
     * Called when operation is completed.
     */
    public interface OnOperationCompleted
    {
        /**
         * Method is called when operation is completed.
         * @param resultData Result data to send back
         */
        void onCompleted(@NonNull JSONObject resultData);
    }

}

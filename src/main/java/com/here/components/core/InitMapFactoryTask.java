/*
 * Graph task that initializes the map engine and blocks its executor thread until the engine's
 * callback reports the outcome, then stores the application id and code in HereConnectionInfoImpl.
 * Only on a NONE result does it apply the GPX logging, positioning source and cookie settings from
 * GeneralPersistentValueGroup and the improvement program switch, and force-cancel the MapLoader.
 * The engine error is the task's value, which dependents read through
 * AppInitManager.INIT_MAP_FACTORY_FUTURE.
 */
package com.here.components.core;

import android.app.Service;
import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.odml.MapLoader;
import com.here.components.backends.Servers;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.search.CookieSupportAdapter;
import com.here.components.utils.DebugStorageUtils;

import java.util.concurrent.Semaphore;

public class InitMapFactoryTask extends InitGraph.BaseCallable<OnEngineInitListener.Error> {
    public static final String LOG_TAG = InitMapFactoryTask.class.getSimpleName();

    /**
     * Context object of application.
     */
    public Context m_appContext;

    /**
     * Construct a MAPS task.
     *
     * @param context context object.
     */
    public InitMapFactoryTask(@NonNull final Context context) {
        // Keeps only the application context, so the task does not hold on to an activity that was
        // passed in.
        m_appContext = context.getApplicationContext();
    }

    @NonNull
    public static String[] decryptIdAndCode(final Context context) {
        String appId = Servers.getPlacesApiEnvironment().getAppId(context);
        String appCode = Servers.getPlacesApiEnvironment().getAppCode(context);
        // Index 0 is the id and index 1 the code; doCall reads them in that order.
        return new String[]{appId, appCode};
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<OnEngineInitListener.Error> getDependencyKey() {
        return AppInitManager.INIT_MAP_FACTORY_FUTURE;
    }

    /**
     * This runs on the asynchronous thread.
     *
     * @return error or none
     * @see OnEngineInitListener.Error
     */
    @Override
    public OnEngineInitListener.Error doCall() {
        /**
         * Indicates success or else the kind of error that happened
         */
        class InitResultHolder {
            /**
             * A mutable holder is needed because the anonymous listener can capture only
             * effectively final locals; error stays null until the callback runs.
             */
            OnEngineInitListener.Error error = null;
        }
        final InitResultHolder result = new InitResultHolder();
        // Zero permits, so acquire blocks until the callback releases one; acquireUninterruptibly
        // keeps waiting even if the thread is interrupted.
        final Semaphore semaphore = new Semaphore(0);

        if (DebugStorageUtils.getServiceNonStickyFile(m_appContext).exists()) {
            // debug file switches the map service to non-sticky restart
            Extras.MapEngine.setServiceRestartMode(Service.START_NOT_STICKY);
        }
        // Must pass ApplicationContext into MAPS init.
        MapEngine.getInstance().init(new ApplicationContext(m_appContext.getApplicationContext())
            .setLicenseKey(Servers.getPlacesApiEnvironment().getLicenseKey()),
            new OnEngineInitListener() {
                @Override
                public void onEngineInitializationCompleted(OnEngineInitListener.Error error) {
                    result.error = error;
                    semaphore.release();
                }
            });
        semaphore.acquireUninterruptibly();

        // The id and code are stored whatever the init result was.
        final String[] apiIdCode = decryptIdAndCode(m_appContext);
        HereConnectionInfoImpl.instance().setApplicationId(apiIdCode[0]);
        HereConnectionInfoImpl.instance().setApplicationCode(apiIdCode[1]);

        // A null error, which the holder starts with, is not NONE, so it also skips these
        // settings.
        if (result.error == OnEngineInitListener.Error.NONE) {
            PositioningManagerAdapter.setGpxLogging(
                    GeneralPersistentValueGroup.getInstance().DevOptionEnableGpx.get());

            PositioningManagerAdapter.setUseDefaultPositioningSource(
                    GeneralPersistentValueGroup.getInstance().DevOptionUseDefaultPositioningSource.get());

            CookieSupportAdapter.setCookieSupportEnabled(
                    GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled());

            MapLoader.getInstance().forceCancel();
        }
        return result.error;
    }
}

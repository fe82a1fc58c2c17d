/*
 * Schedules, runs and cancels a recurring background job that starts traffic probe generation.
 * start() packs the connection type plus an app id and secret into the job extras and schedules
 * the job under a fixed tag. Each run checks that the required connection is still present and
 * then hands the credentials to ProbeGenerationController. The instance field m_connectionType
 * doubles as a busy marker between runs on the same service instance.
 */
package com.here.app.trafficprobegen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.here.components.backends.HereAccountEnvironment;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;
import com.here.components.utils.ApplicationContextProvider;

/**
 * The job that runs the probe generation.
 */
public class ProbeGenerationJob extends JobService {
    private static final String JOB_TAG = ProbeGenerationJob.class.getSimpleName();
    /**
     * Gives an execution window of 60 to 61 seconds after scheduling.
     */
    private static final int TRIGGER_TIME_SECONDS = 60;

    private static final String LOG_TAG = ProbeGenerationJob.class.getSimpleName();

    private static final String KEY_CONNECTION_TYPE = "CONNECTION_TYPE";
    private static final String KEY_ID = "ID";
    private static final String KEY_SEC = "SEC";

    /**
     * Zero means both "no valid type" and "no run in progress", which lets one field serve as the
     * guard in onStartJob.
     */
    static final int CONNECTION_TYPE_NONE = 0;
    static final int CONNECTION_TYPE_BLUETOOTH = 1;
    static final int CONNECTION_TYPE_WIFI = 2;

    /**
     * Set from the extras in onStartJob and reset to NONE only when a connection check fails;
     * after the controller has started it stays non-NONE, so later starts on this instance return
     * early.
     */
    private int m_connectionType;

    private boolean isWifiDisconnected(Context appContext){
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm != null ? cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
        // A missing connectivity service or missing Wi-Fi network info both count as disconnected.
        return  wifiNetwork == null || !wifiNetwork.isConnected();
    }

    /**
     * Schedules the probe generation job.
     *
     * @param context application context to use
     */
    public static void start(Context context, int connectionType) {

        GooglePlayDriver driver = new GooglePlayDriver(context);
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(driver);

        Bundle extraData = new Bundle();
        extraData.putInt(KEY_CONNECTION_TYPE, connectionType);

        // Switches the process-wide server configuration to production before reading credentials,
        // which affects every later Servers caller.
        Servers.setServerConfig(ServerConfig.PRODUCTION);
        HereAccountEnvironment hereAccountEnvironment = Servers.getHereAccountEnvironment();

        extraData.putString(KEY_ID, hereAccountEnvironment.getAppId(context));
        extraData.putString(KEY_SEC, hereAccountEnvironment.getAppSecret(context));

        Job.Builder builder = dispatcher.newJobBuilder();
        builder.setTag(JOB_TAG);
        Job.Builder jobBuilder = builder.setService(ProbeGenerationJob.class);
        jobBuilder.setRecurring(true);
        jobBuilder.setLifetime(Lifetime.UNTIL_NEXT_BOOT);
        // With the same tag, calling start again replaces the earlier schedule, for example with a
        // different connection type.
        jobBuilder.setReplaceCurrent(true);
        jobBuilder.setExtras(extraData);
        jobBuilder.setTrigger(Trigger.executionWindow(TRIGGER_TIME_SECONDS, TRIGGER_TIME_SECONDS + 1));
        Job job = jobBuilder.build();
        // mustSchedule throws instead of returning a result code when scheduling fails.
        dispatcher.mustSchedule(job);
    }

    /**
     * Cancels the scheduled job.
     *
     * @param context application context to use
     */
    public static void stop(Context context) {
        GooglePlayDriver driver = new GooglePlayDriver(context);
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(driver);

        dispatcher.cancel(JOB_TAG);
    }

    @Override
    public boolean onStartJob(JobParameters job) {

        Bundle extras = job.getExtras();

        if(m_connectionType != CONNECTION_TYPE_NONE){
            Logp.d(LOG_TAG, "Job is already running. Ignoring this start request.");
            return false;
        }

        if (extras != null){
            // A missing key yields NONE, which the next check rejects; null extras leave the field
            // NONE too.
            m_connectionType = extras.getInt(KEY_CONNECTION_TYPE, CONNECTION_TYPE_NONE);
        }

        if(m_connectionType == CONNECTION_TYPE_NONE){
            Logp.d(LOG_TAG, "Invalid connection type");
            return false;
        }

        Context appContext = ApplicationContextProvider.getApplicationContext();

        if(m_connectionType == CONNECTION_TYPE_BLUETOOTH){
            boolean bluetoothConnected = ConditionsLogicUtilities.isBluetoothDeviceInCar();
            if(!bluetoothConnected){
                m_connectionType = CONNECTION_TYPE_NONE;
                return false;
            }
        }

        if(m_connectionType == CONNECTION_TYPE_WIFI){

            // When no application context is available the Wi-Fi check is skipped; the controller
            // is then not created further down either.
            if(appContext != null){
                if(isWifiDisconnected(appContext)){
                    m_connectionType = CONNECTION_TYPE_NONE;
                    return false;
                }
            }
        }

        // extras cannot be null here, because null extras leave the type NONE and return earlier.
        String appId = extras.getString(KEY_ID);
        String appSecret = extras.getString(KEY_SEC);

        // The controller is created only when the context and both credentials are present;
        // otherwise the run does nothing more.
        if(appContext != null && appId != null && appSecret != null){
            ProbeGenerationController probeGenerationController = new ProbeGenerationController(appContext, appId, appSecret);
            probeGenerationController.start();
        }

        // Every path returns false, including the one that started the work in start.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false tells the dispatcher not to retry this run when it is stopped.
        return false;
    }

}

package com.here.components.mock;

import android.content.res.AssetManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.FileUtils;
import com.here.utils.Preconditions;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @brief Replays location traces of different types: NMEA messages, Location and Extras objects
 * etc.
 *
 * Currently simulates only GPS and network providers, location.
 */
public class TracePlayer
{
    /**
     * Notified on the main thread each time a started player stops. This happens when a trace
     * ends, on an explicit stop(), and also when start() restarts a running player.
     */
    public interface Listener
    {
        void playTraceFinished();
    }

    @NonNull
    public static final String LOG_TAG = TracePlayer.class.getSimpleName();

    @NonNull
    public static final String GPS_PROVIDER = Preconditions.checkNotNull(LocationManager.GPS_PROVIDER);

    @NonNull
    public static final String NETWORK_PROVIDER = Preconditions.checkNotNull("network");

    @NonNull
    public final LocationManager m_locationManager;

    /**
     * Listener callbacks are posted to the main looper. They run later on that thread, not inside
     * the synchronized stop() or on the replay thread.
     */
    @NonNull
    public final Handler m_handler = new Handler(Looper.getMainLooper());

    @Nullable
    public TraceRunner m_runnable;

    /**
     * Called on the replay thread. Both callbacks take the player's lock, so they block while
     * start() or stop() is running.
     */
    @NonNull
    public final TraceRunner.Listener m_traceEventListener = new TraceRunner.Listener()
    {
        @Override
        public void onLocationManagerEvent(@NonNull final TraceRunner runner,
                                           @NonNull final LocationManagerEvent event)
        {
            synchronized (TracePlayer.this)
            {
                // Events from a runner replaced by a restart, or events arriving after stop(), are
                // dropped here. A stale replay thread therefore cannot feed locations into the
                // providers of a newer replay.
                if (runner != m_runnable || !TracePlayer.this.isStarted())
                {
                    return;
                }

                if (event instanceof OnLocationChangedEvent)
                {
                    handleOnLocationChangedEvent((OnLocationChangedEvent) event);
                }
                else if (event instanceof OnProviderStatusChangedEvent)
                {
                    handleProviderStatusChangedEvent((OnProviderStatusChangedEvent) event);
                }
            }
        }

        @Override
        public void onTraceRunnerFinished(@NonNull final TraceRunner runner)
        {
            synchronized (TracePlayer.this)
            {
                // Only the current runner may stop the player. A runner already replaced by a
                // restart finishes later and must not remove its successor's providers.
                if (runner == m_runnable)
                {
                    stop();
                }
            }
        }
    };

    /**
     * Written without the lock by setListener and read by notifyPlayTraceFinished.
     */
    @Nullable
    public volatile Listener m_listener;

    /**
     * Guarded by this. It is true exactly while m_runnable is set and both test providers are
     * registered.
     */
    public boolean m_isStarted;

    public TracePlayer(@NonNull final LocationManager locationManager)
    {
        m_locationManager = locationManager;
    }

    public static void logOnLocationChangedEvent(@NonNull final OnLocationChangedEvent event)
    {
        final Location location = event.getLocation();
        final String msg = "set location:" +
                " ts=" + event.getCallbackTimestamp() +
                ", provider=" + location.getProvider() +
                ", lat=" + location.getLatitude() +
                ", lon=" + location.getLongitude() +
                ", acc=" + location.getAccuracy() +
                ", speed=" + location.getSpeed();
    }

    public static void logOnProviderStatusChangedEvent(@NonNull final OnProviderStatusChangedEvent event)
    {
        final String msg = "set status:" +
                " ts=" + event.getCallbackTimestamp() +
                ", provider=" + event.getProvider() +
                ", status=" + locationProviderStatusToString(event.getStatus());
    }

    private void notifyPlayTraceFinished()
    {
        // Read once so that a concurrent setListener(null) cannot clear it between the check and
        // the post.
        final Listener listener = m_listener;
        if (listener != null)
        {
            m_handler.post(listener::playTraceFinished);
        }
    }

    private void startGpsProvider()
    {
        final AddTestProviderBuilder builder = new AddTestProviderBuilder()
                .setName(GPS_PROVIDER)
                .setSupportsAltitude(true)
                .setSupportsSpeed(true)
                .setPowerRequirement(Criteria.POWER_LOW)
                .setAccuracy(Criteria.ACCURACY_HIGH);

        // The provider must be registered before it can be enabled. setTestProviderEnabled rejects
        // a provider name the LocationManager does not know.
        builder.add(m_locationManager);

        m_locationManager.setTestProviderEnabled(GPS_PROVIDER, true);
    }

    private void startNetworkProvider()
    {
        final AddTestProviderBuilder builder = new AddTestProviderBuilder()
                .setName(NETWORK_PROVIDER)
                .setRequiresNetwork(true)
                .setPowerRequirement(Criteria.POWER_LOW)
                .setAccuracy(Criteria.ACCURACY_LOW);

        builder.add(m_locationManager);

        m_locationManager.setTestProviderEnabled(NETWORK_PROVIDER, true);
    }

    @NonNull
    private TraceRunner startThread(@NonNull final TraceReader reader,
                                    final float speedFactor,
                                    final boolean useTraceTime)
    {
        final TraceRunner runnable = new TraceRunner(m_traceEventListener, reader, speedFactor, useTraceTime);

        final Thread thread = new Thread(runnable);
        thread.setName("TracePlayer");
        // Daemon, so a replay that is still running does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();

        // The thread is not kept. The returned runner is the only handle for stopping it.
        return runnable;
    }

    private void stopProvider(@NonNull final String provider)
    {
        // Injected state is disabled and cleared before removal, because the clear calls need the
        // provider to still exist. removeTestProvider must therefore stay last.
        m_locationManager.setTestProviderEnabled(provider, false);
        m_locationManager.clearTestProviderEnabled(provider);
        m_locationManager.clearTestProviderLocation(provider);
        m_locationManager.clearTestProviderStatus(provider);
        m_locationManager.removeTestProvider(provider);
    }

    public synchronized boolean isStarted()
    {
        return m_isStarted;
    }

    public void setListener(@Nullable final Listener listener)
    {
        m_listener = listener;
    }

    public boolean start(final double baseLat, final double baseLng)
    {
        // Defaults to an accuracy of 10.
        return start(baseLat, baseLng, 10f);
    }

    public synchronized void stop()
    {
        if (!m_isStarted)
        {
            return;
        }

        // This only sets a flag. The thread may still be asleep and may call back later;
        // m_traceEventListener discards those calls because m_runnable no longer matches.
        m_runnable.stop();
        m_runnable = null;

        stopProvider(GPS_PROVIDER);
        stopProvider(NETWORK_PROVIDER);

        m_isStarted = false;

        notifyPlayTraceFinished();
    }

    public boolean start(final double baseLat, final double baseLng,
                         final float accuracy)
    {
        // Replays a fixed GPS position at 1x speed with system time. This overload always returns
        // true.
        start(new StaticLocationReader(GPS_PROVIDER, baseLat,
                baseLng, accuracy), 1f, false);

        return true;
    }

    @NonNull
    public static String locationProviderStatusToString(final int status)
    {
        // Any status code other than the three known ones is reported as "INVALID".
        String statusStr = "INVALID";
        switch (status)
        {
            case LocationProvider.OUT_OF_SERVICE:
                statusStr = "OUT_OF_SERVICE";
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                statusStr = "TEMPORARILY_UNAVAILABLE";
                break;
            case LocationProvider.AVAILABLE:
                statusStr = "AVAILABLE";
                break;
            default:
                break;
        }
        return statusStr;
    }

    /**
     * Returns null for an unrecognised name or when the file cannot be opened. On success the
     * stream belongs to the returned reader, which must close it.
     */
    @Nullable
    public static TraceReader createTraceReader(@NonNull final File file)
    {
        final TraceRecorder.FileFormat fileFormat = getFileFormat(file.getName());
        if (fileFormat == null)
        {
            return null;
        }

        InputStream inputStream = null;
        TraceReader traceReader = null;
        try
        {
            inputStream = new FileInputStream(file);
            traceReader = createTraceReader(inputStream, fileFormat);
        }
        catch (IOException e)
        {
            Log.getStackTraceString(e);
            // The stream is closed here only when opening or wrapping it failed.
            FileUtils.safeCloseIfOpen(inputStream);
        }

        return traceReader;
    }

    /**
     * Returns the file format whose designated file name extension the name of the file ends
     * with, or null if there is none.
     */
    @Nullable
    public static TraceRecorder.FileFormat getFileFormat(@NonNull final String fileName)
    {
        // Extensions are matched as plain suffixes with no dot required, so "routenmea" counts as
        // NMEA. No listed extension is a suffix of another, so the unspecified HashMap order
        // cannot change the result.
        for (Map.Entry<TraceRecorder.FileFormat, ImmutableList<String>> entry : FILE_NAME_EXTENSIONS.entrySet())
        {
            for (String fileNameExtension : entry.getValue())
            {
                if (fileName.endsWith(fileNameExtension))
                {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    @NonNull
    public static TraceReader createTraceReader(@NonNull final InputStream inputStream, @NonNull final TraceRecorder.FileFormat fileFormat) throws IOException
    {
        TraceReader traceReader = null;

        // Every format other than NMEA is read as an Android parcelable trace.
        if (fileFormat == TraceRecorder.FileFormat.NMEA)
        {
            traceReader = new NmeaTraceReader(inputStream);
        }
        else
        {
            traceReader = new AndroidParcelableTraceReader(inputStream);
        }

        return traceReader;
    }

    @NonNull
    public static final Map<TraceRecorder.FileFormat, ImmutableList<String>> FILE_NAME_EXTENSIONS = new HashMap<>();

    @NonNull
    public static Set<String> getSupportedFileFormatFileNameExtensions()
    {
        // A new set is built on every call, so callers may modify it.
        Set<String> supportedExtensions = new HashSet<>();

        for (ImmutableList<String> extensions : FILE_NAME_EXTENSIONS.values())
        {
            supportedExtensions.addAll(extensions);
        }

        return supportedExtensions;
    }

    static
    {
        FILE_NAME_EXTENSIONS.put(TraceRecorder.FileFormat.NMEA, ImmutableList.of("nmea", "nme"));
        FILE_NAME_EXTENSIONS.put(TraceRecorder.FileFormat.ANDROID_PARCELABLE_TRACE, ImmutableList.of("aptrace"));
    }

    /**
     * @brief Check whether the provided file name seems to be associated with a supported replay file format.
     * @return true if the file name seems to be associated with a supported file format.
     */
    public static boolean isFileFormatSupported(@NonNull final String fileName)
    {
        final String validFileNameExtension = FileUtils.getFileNameExtension(fileName);

        // Unlike getFileFormat, this compares the whole extension. A null extension counts as
        // unsupported.
        return validFileNameExtension != null && TracePlayer.getSupportedFileFormatFileNameExtensions().contains(validFileNameExtension);
    }

    @Nullable
    public static TraceReader createTraceReader(@NonNull final AssetManager assetManager,
                                                @NonNull final String fileName)
    {
        final TraceRecorder.FileFormat fileFormat = getFileFormat(fileName);
        if (fileFormat == null)
        {
            return null;
        }

        InputStream inputStream = null;
        TraceReader traceReader = null;
        try
        {
            inputStream = assetManager.open(fileName);
            traceReader = createTraceReader(inputStream, fileFormat);
        }
        catch (IOException e)
        {
            Log.getStackTraceString(e);
            FileUtils.safeCloseIfOpen(inputStream);
        }

        return traceReader;
    }

    private synchronized void handleOnLocationChangedEvent(@NonNull final OnLocationChangedEvent event)
    {
        // Callers reach this only under the lock after the isStarted check. Replaying into the
        // test providers is valid only while they are registered.
        Preconditions.checkState(TracePlayer.this.isStarted());
        logOnLocationChangedEvent(event);
        final Location location = event.getLocation();
        // The location's own provider name selects the test provider. Only gps and network are
        // registered, so entries from any other provider have no matching test provider.
        m_locationManager.setTestProviderLocation(location.getProvider(), location);
    }

    private synchronized void handleProviderStatusChangedEvent(@NonNull final OnProviderStatusChangedEvent event)
    {
        Preconditions.checkState(TracePlayer.this.isStarted());
        logOnProviderStatusChangedEvent(event);
        // No extras are passed, and the recorded callback timestamp is used as the update time.
        m_locationManager.setTestProviderStatus(event.getProvider(), event.getStatus(), null,
                event.getCallbackTimestamp());
    }

    /**
     * Starts replaying a location trace read from an asset file.
     * @param assetManager - an AssetManager to use to open the replay file
     * @param fileName - the name of the file to read
     * @param speedFactor - a factor applied to the replay speed and to the speed of any simulated position
     * @param useTraceTime - if true the time of the trace added to the receiving location object
     *                       if false executing system time is used
     * @return true if the replay trace was successfully started
     */
    public synchronized boolean start(@NonNull final AssetManager assetManager,
                                      @NonNull final String fileName,
                                      final float speedFactor,
                                      final boolean useTraceTime)
    {
        final TraceReader createdReader = createTraceReader(assetManager, fileName);
        if (createdReader == null)
        {
            return false;
        }
        else
        {
            start(createdReader, speedFactor, useTraceTime);
            return true;
        }
    }

    /**
     * Starts reading a trace from a file and sending its events.
     *
     * @param file The file to read the trace from.
     * @param speedFactor A factor applied to the replay speed and to the speed of any simulated position.
     * @param useTraceTime Set to true to use the trace time for position, set to false to use the
     *                     current system time instead.
     */
    public synchronized boolean start(@NonNull final File file, final float speedFactor,
                                      final boolean useTraceTime)
    {
        final TraceReader createdReader = createTraceReader(file);
        if (createdReader == null)
        {
            return false;
        }
        else
        {
            start(createdReader, speedFactor, useTraceTime);
            return true;
        }
    }

    /**
     * Starts replaying a location trace. This is also where the providers are started.
     * @param reader - the reader to replay the trace from
     * @param speedFactor - a factor applied to the replay speed and to the speed of any simulated position
     * @param useTraceTime - if true the time of the trace added to the receiving location object
     *                       if false executing system time is used
     */
    private synchronized void start(@NonNull final TraceReader reader, final float speedFactor,
                                    final boolean useTraceTime)
    {
        if (m_isStarted)
        {
            // Stopping first removes the previous providers, so the registrations below never meet
            // an existing test provider. This stop also notifies the listener.
            stop();
        }

        startGpsProvider();
        startNetworkProvider();

        // The new thread's callbacks block on this lock until start returns. By then both
        // m_runnable and m_isStarted are set, so its first event is not dropped.
        m_runnable = startThread(reader, speedFactor, useTraceTime);

        m_isStarted = true;
    }
}

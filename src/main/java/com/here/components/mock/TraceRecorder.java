package com.here.components.mock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.DebugStorageUtils;
import com.here.components.utils.TimeSource;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * @brief Records location traces of different types: NMEA messages,
 * Location and Extras objects etc.
 *
 * This class can be used as a singleton as shown in the following example:
 * @code
 * final TraceRecorder recorder = TraceRecorder.getNmeaRecorder(context);
 * if (!recorder.isStarted())
 * {
 *     return recorder.start();
 * }
 * @endcode
 */
public class TraceRecorder
{
    /**
     * The singleton fields are guarded by the class lock in the getters and in reset().
     */
    @Nullable
    public static TraceRecorder s_nmeaRecorder;

    @Nullable
    public static TraceRecorder s_aptraceRecorder;

    @NonNull
    public static final String LOG_TAG = TraceRecorder.class.getSimpleName();

    @NonNull
    public final File m_tracesDir;

    @NonNull
    public final LocationManager m_locationManager;

    /**
     * The providers whose location updates are recorded.
     */
    @NonNull
    public static final ImmutableList<String> PROVIDERS = ImmutableList.of(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    @NonNull
    public final FileFormat m_fileFormat;

    public boolean m_isStarted;

    @Nullable
    public TraceRecorderThread m_serializerThread;

    @NonNull
    public final TimeSource m_timeSource;

    /**
     * The NMEA listener receives NMEA data from a LocationManager. This listener has to be
     * registered with a LocationManager.
     */
    @NonNull
    public final GpsStatus.NmeaListener m_nmeaListener = new GpsStatus.NmeaListener()
    {
        @Override
        public void onNmeaReceived(final long timestamp, final String nmea)
        {
            // The first time comes from this recorder's TimeSource. The second is the timestamp
            // delivered with the sentence.
            enqueue(new OnNmeaReceivedEvent(m_timeSource.getCurrentTime(), timestamp, nmea));
        }
    };

    /**
     * The location listener listens for location events from a LocationManager. This listener has
     * to be registered with a LocationManager.
     */
    @NonNull
    public final LocationListener m_locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(final Location location)
        {
            unparcel(location.getExtras());
            // The Location is copied before queueing, so later changes by the sender do not alter
            // the recorded event.
            enqueue(new OnLocationChangedEvent(m_timeSource.getCurrentTime(), new Location(location)));
        }

        @Override
        public void onProviderDisabled(final String provider)
        {
        }

        @Override
        public void onProviderEnabled(final String provider)
        {
        }

        @Override
        public void onStatusChanged(final String provider,
                                    final int status,
                                    final Bundle extras)
        {
            unparcel(extras);
            enqueue(new OnProviderStatusChangedEvent(m_timeSource.getCurrentTime(),
                    provider, status, new Bundle(extras)));
        }
    };

    public TraceRecorder(@NonNull final File tracesDir,
                         @NonNull final LocationManager locationManager,
                         @NonNull final TimeSource timeSource,
                         @NonNull final FileFormat fileFormat)
    {
        m_tracesDir = tracesDir;
        m_locationManager = locationManager;
        m_timeSource = timeSource;
        m_fileFormat = fileFormat;
    }

    /**
     * Creates a TraceWriter instance suitable for writing traces of a given file format.
     *
     * @param tracesDir The traces directory to create a TraceWriter for.
     * @param fileFormat The file format to write the traces in.
     *
     * @return A TraceWriter instance.
     */
    @NonNull
    public static TraceWriter createTraceWriter(@NonNull final File tracesDir,
                                                @NonNull final FileFormat fileFormat) throws IOException
    {
        // File names have one-second resolution. If the name is already taken, a numeric suffix
        // is added before the extension, so an earlier recording is never opened truncated.
        final String fileName = generateTargetFileName(fileFormat);
        final int dot = fileName.lastIndexOf('.');
        File file = new File(tracesDir, fileName);
        for (int i = 1; !file.createNewFile(); i++)
        {
            file = new File(tracesDir, fileName.substring(0, dot) + "_" + i + fileName.substring(dot));
        }
        final FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Every format other than NMEA is written as an Android parcelable trace.
        return (fileFormat == FileFormat.NMEA)
                ? new NmeaTraceWriter(fileOutputStream)
                : new AndroidParcelableTraceWriter(fileOutputStream);
    }

    /**
     * Creates a TraceRecorderThread instance suitable for recording traces to a given tracesDir.
     *
     * @param tracesDir The traces directory to create a TraceWriter for.
     * @param fileFormat The file format to write the traces in.
     *
     * @return A TraceRecorderThread instance.
     */
    @NonNull
    public static TraceRecorderThread createTraceWriterThread(@NonNull final File tracesDir,
                                                              @NonNull final FileFormat fileFormat)
    {
        // The file is opened only when the thread runs. An IOException therefore surfaces on the
        // recorder thread, not in start().
        return new TraceRecorderThread(new TraceRecorderThread.TraceWriterFactory()
        {
            @NonNull
            @Override
            public TraceWriter createTraceWriter() throws IOException
            {
                return TraceRecorder.createTraceWriter(tracesDir, fileFormat);
            }
        });
    }

    private synchronized void enqueue(final LocationManagerEvent event)
    {
        // Events that arrive before start() or after stop() are dropped.
        if (m_isStarted && m_serializerThread != null)
        {
            m_serializerThread.enqueue(event);
        }
    }

    /**
     * Composes the name of the output file including whether or not it will contain NMEA data or
     * dump a trace from the Location Manager, as well as the current time.
     */
    @NonNull
    public static String generateTargetFileName(@NonNull final FileFormat fileFormat)
    {
        final Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; January (0) is written as "01". Locale.US
        // keeps the digits ASCII.
        final String timestamp = String.format(Locale.US, "%04d%02d%02d_%02d%02d%02d",
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            cal.get(Calendar.SECOND));

        // These extensions are among those TracePlayer.getFileFormat recognises, so recordings can
        // be replayed.
        final String extension = (fileFormat == FileFormat.NMEA) ? "nmea" : "aptrace";

        return "gps_" + timestamp + "." + extension;
    }

    /**
     * Singleton getter.
     *
     * @return A singleton instance of TraceRecorder recording the position in the Android
     *         parcelable file format.
     */
    @NonNull
    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public static synchronized TraceRecorder getAptraceRecorder(@NonNull final Context context)
    {
        if (s_aptraceRecorder == null)
        {
            final LocationManager locationManager = Preconditions.checkNotNull((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            // Each singleton gets its own TimeSource.
            final TimeSource timeSource = new TimeSource();
            s_aptraceRecorder = new TraceRecorder(DebugStorageUtils.getTracesDirectory(context),
                    locationManager, timeSource, FileFormat.ANDROID_PARCELABLE_TRACE);
        }

        return s_aptraceRecorder;
    }

    /**
     * Singleton getter.
     *
     * @return A singleton instance of TraceRecorder recording the position in NMEA file format.
     */
    @NonNull
    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public static synchronized TraceRecorder getNmeaRecorder(@NonNull final Context context)
    {
        if (s_nmeaRecorder == null)
        {
            final LocationManager locationManager = Preconditions.checkNotNull((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            final TimeSource timeSource = new TimeSource();
            s_nmeaRecorder = new TraceRecorder(DebugStorageUtils.getTracesDirectory(context),
                    locationManager, timeSource, FileFormat.NMEA);
        }

        return s_nmeaRecorder;
    }

    /**
     * Stop the state of this class so that a new TraceRecorder instance can be created by
     * getNmeaRecorder()/getAptraceRecorder().
     */
    public static synchronized void reset()
    {
        if (s_nmeaRecorder != null)
        {
            // The recorder is stopped before the reference is dropped, so its listeners are
            // unregistered from the LocationManager.
            s_nmeaRecorder.stop();
            s_nmeaRecorder = null;
        }

        if (s_aptraceRecorder != null)
        {
            s_aptraceRecorder.stop();
            s_aptraceRecorder = null;
        }
    }

    /**
     * Forces the lazy unparceling of the bundle's contents before it is copied and queued.
     */
    public static void unparcel(final Bundle bundle)
    {
        if (bundle != null)
        {
            bundle.size();
        }
    }

    public synchronized boolean isStarted()
    {
        return m_isStarted;
    }

    /**
     * Starts capturing location events from the assigned LocationManager and storing them in files.
     *
     * @note Restarts the recording if already started.
     *
     * @return true if started, false if the traces directory could not be created
     */
    @SuppressLint("MissingPermission")
    public synchronized boolean start()
    {
        if (m_isStarted)
        {
            stop();
        }

        // An existing directory is accepted without calling mkdirs.
        if (!m_tracesDir.isDirectory() && !m_tracesDir.mkdirs())
        {
            final String message = "Unable to create directory: "
                    + m_tracesDir.getAbsolutePath();
            return false;
        }

        // A new thread is created on every start, because a Thread can be started only once.
        m_serializerThread = createTraceWriterThread(m_tracesDir, m_fileFormat);
        m_serializerThread.start();
        // Callbacks that fire before m_isStarted is set block on this lock in enqueue. They are
        // recorded rather than dropped.
        m_locationManager.addNmeaListener(m_nmeaListener);

        for (final String provider : PROVIDERS)
        {
            // A minimum time and distance of 0 request every update. Callbacks are delivered on
            // the main looper.
            m_locationManager.requestLocationUpdates(provider, 0, 0, m_locationListener,
                    Looper.getMainLooper());
        }

        m_isStarted = true;
        return true;
    }

    /**
     * Stops all location path capturing. Does nothing if stop() has already been invoked.
     */
    public synchronized void stop()
    {
        if (!m_isStarted)
        {
            return;
        }

        if (m_serializerThread != null)
        {
            // stop() returns at once. The thread notices the interrupt only when its current sleep
            // ends, up to WRITE_CYCLE_MILLIS later.
            m_serializerThread.interrupt();
            m_serializerThread = null;
        }

        m_locationManager.removeNmeaListener(m_nmeaListener);
        m_locationManager.removeUpdates(m_locationListener);
        m_isStarted = false;
    }

    public enum FileFormat
    {
        NMEA,
        ANDROID_PARCELABLE_TRACE
    }
}

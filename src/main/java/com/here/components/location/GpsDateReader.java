/*
 * Reads the UTC date and time from GPS NMEA output. start registers the instance as an NMEA
 * listener on the main thread. onNmeaReceived ignores every sentence except $GPRMC and rejects
 * those without a usable fix, date or time. It then unregisters and reports the first accepted
 * sentence as a UTC Date. m_locationManager is non-null while listening and null once a time was
 * read, which lets start be called again.
 */
package com.here.components.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Helper class which listens for valid GPS data and reads GMT from it
 */
public class GpsDateReader implements GpsStatus.NmeaListener {
    /**
     * Receives the parsed time at most once per registration.
     */
    public interface Listener {
        void onTimeRead(Date date);
    }

    public static final String LOG_TAG = GpsDateReader.class.getSimpleName();

    public LocationManager m_locationManager;
    public Listener m_listener;

    /**
     * Starts listening for valid GPS time NMEA data and calls back in listener once something valid
     * was read.
     *
     * @param context  context
     * @param listener listener
     */
    @SuppressLint("MissingPermission")
    public void start(Context context, Listener listener) {
        // Already listening, so a repeated start keeps the first listener.
        if (m_locationManager != null) {
            return;
        }

        m_listener = listener;
        final String contextInfo = "context: " + context + " Thread: " + Thread.currentThread();
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Registration is posted to the main looper, so it runs after start returns rather than
        // inside it.
        Handler uiHandler = new Handler(Looper.getMainLooper());

        // addNmeaListener is registered on the main thread.
        uiHandler.post(() -> m_locationManager.addNmeaListener(GpsDateReader.this));

    }

    /**
     * Reports GPS time if there is something valid.
     *
     * @param timeStamp  timestamp
     * @param nmeaSource the raw NMEA record
     */
    @Override
    public void onNmeaReceived(long timeStamp, String nmeaSource) {
        // Sentences still delivered after unregistering are dropped.
        if (m_locationManager == null) {
            return;
        }

        if (nmeaSource.startsWith("$GPRMC")) {
            // RMC fields by index: 1 is time (hhmmss), 2 is status, 3 is latitude, 5 is longitude
            // and 9 is date (ddmmyy).
            String[] s = nmeaSource.split(",");
            String dateToken = s[9];
            String timeToken = s[1];
            String latitudeToken = s[3];
            String longitudeToken = s[5];

            String receivedNmeaMessage = "onNmeaReceived timestamp" + timeStamp + " nmea:" + nmeaSource;
            String receivedTimeAndDate = "onNmeaReceived: dateToken=" + dateToken + " timeToken=" + timeToken;

            // Accepts only an active ("A") fix with both coordinates present, a six-character date
            // and a time of at least six characters. The date and time pair shown in the example
            // below is also rejected.
            if (latitudeToken.isEmpty()
                    || longitudeToken.isEmpty()
                    || !"A".equals(s[2])
                    || (dateToken != null && dateToken.equals("310307") && timeToken.startsWith("235959"))

                    // $GPRMC,235959.999,V,4807.038,N,01131.000,E,022.4,084.4,310307,003.1,W*6C
                    || dateToken == null
                    || dateToken.length() != 6
                    || timeToken == null
                    || timeToken.length() < 6
            ) {
                // shortcut for invalid data
                return;
            }

            // Unregistering before parsing means only the first accepted sentence is reported.
            m_locationManager.removeNmeaListener(GpsDateReader.this);
            m_locationManager = null;

            if (m_listener != null) {
                int day = Integer.parseInt(dateToken.substring(0, 2));
                // Calendar months start at 0, and the two-digit year is read as 2000 or later.
                int month = Integer.parseInt(dateToken.substring(2, 4)) - 1;
                int year = Integer.parseInt(dateToken.substring(4)) + 2000;

                // For example, a time token "083005.00" gives hour 8, minute 30 and second 5; the
                // fraction is ignored.
                int hour = Integer.parseInt(timeToken.substring(0, 2));
                int min = Integer.parseInt(timeToken.substring(2, 4));
                int sec = Integer.parseInt(timeToken.substring(4, 6));

                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.set(year, month, day, hour, min, sec);
                // Calendar.getInstance starts from the current time and set() leaves the
                // milliseconds unchanged, so they are cleared explicitly.
                calendar.set(Calendar.MILLISECOND, 0);

                Date date = calendar.getTime();

                String receivedSystemDateAndTime = "onNmeaReceived date:" + date.toString() + " gmt:" + date.toGMTString();

                m_listener.onTimeRead(date);
            }
        }
    }
}

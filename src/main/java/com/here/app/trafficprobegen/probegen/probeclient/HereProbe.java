/*
 * Holds one location sample and converts it between an Android Location, a fixed-size 22-byte
 * binary record, a JSON object and a comma-separated string. Both constructors fix each value to a
 * set precision: six decimal places for latitude and longitude, one for speed and bearing, and
 * whole metres for altitude. That rounding makes a probe written by toByteBuffer and read back
 * through the ByteBuffer constructor come back with the same values. The binary layout is decided
 * only by the matching order of the put and get calls in those two methods.
 */
package com.here.app.trafficprobegen.probegen.probeclient;

import android.location.Location;

import androidx.annotation.NonNull;

import com.here.app.trafficprobegen.Logp;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class HereProbe
{
    public static final String LOG_TAG = "btpg:" + HereProbe.class.getSimpleName();

    /**
     * Sum of the record fields: 8 (time) + 4 (lat) + 4 (lon) + 2 (altitude) + 2 (speed) + 2
     * (bearing) = 22.
     */
    public static final int SIZE_IN_BYTES = 22;

    public static final int DATA_VERSION = 1;

    public static final double SPEED_FACTOR = 10.0;

    public static final double BEARING_FACTOR = 10.0;

    /**
     * Latitude and longitude are stored as integers in millionths of a degree, so 180.0 becomes
     * 180000000, which fits in an int.
     */
    public static final double LAT_LON_FACTOR = 1000000.0;

    /**
     * Capped speed times SPEED_FACTOR is 30000, which still fits in the signed short used by the
     * binary record.
     */
    public static final double MAX_SPEED = 3000.0;

    public static final double MAX_BEARING = 360.0;

    public long m_sampleTime;
    public double m_latitude;
    public double m_longitude;
    public short m_altitude;
    public double m_speed; // km/h, with 0.1 precision
    public double m_bearing; // degrees, with 0.1 precision

    public static final float MPS_TO_KMPH = 3.6f;

    /**
     * Speed arrives in m/s and is converted to km/h before rounding. For example, 12.34 m/s × 3.6
     * = 44.424, and 444.24 rounds to 444, giving 44.4 km/h.
     */
    public HereProbe( @NonNull final Location location )
    {
        m_sampleTime = location.getTime();
        m_latitude = round( location.getLatitude(), LAT_LON_FACTOR );
        m_longitude = round( location.getLongitude(), LAT_LON_FACTOR );
        m_altitude = (short)Math.round( location.getAltitude() );
        m_speed = Math.min( round( location.getSpeed() * MPS_TO_KMPH, SPEED_FACTOR ), MAX_SPEED );
        // The modulo folds a bearing of exactly 360.0 to 0, so the stored value stays below 3600
        // once scaled.
        m_bearing = round( location.getBearing() % MAX_BEARING, BEARING_FACTOR );
    }

    /**
     * Reads 22 bytes from the buffer's current position, in the order toByteBuffer writes them,
     * and advances the position past them.
     */
    public HereProbe( @NonNull final ByteBuffer byteBuffer )
    {
        m_sampleTime = byteBuffer.getLong();
        m_latitude = byteBuffer.getInt() / HereProbe.LAT_LON_FACTOR;
        m_longitude = byteBuffer.getInt() / HereProbe.LAT_LON_FACTOR;
        m_altitude = byteBuffer.getShort();
        m_speed = byteBuffer.getShort() / HereProbe.SPEED_FACTOR;
        m_bearing = byteBuffer.getShort() / HereProbe.BEARING_FACTOR;
    }

    @NonNull
    private String formatDateJson( final long millis )
    {
        // The time is formatted to whole seconds in UTC, so the milliseconds of the sample time
        // are dropped.
        final String ISO8601DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        final SimpleDateFormat simpleDateFormat
                = new SimpleDateFormat( ISO8601DATEFORMAT, Locale.US );
        simpleDateFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        return simpleDateFormat.format( new Date( millis ) );
    }

    private double round( final double value, final double factor )
    {
        // Rounds to the nearest step of 1/factor. For example, 52.5200066 with factor 1e6 becomes
        // round(52520006.6) = 52520007, which is 52.520007.
        return Math.round( value * factor ) / factor;
    }

    @NonNull
    public ByteBuffer toByteBuffer()
    {
        // Writes the fields in the same order the ByteBuffer constructor reads them, scaling each
        // decimal back to an integer with the same factor.
        final ByteBuffer byteBuffer = ByteBuffer.allocate( SIZE_IN_BYTES )
                .putLong( m_sampleTime )
                .putInt( (int)Math.round( m_latitude * LAT_LON_FACTOR ) )
                .putInt( (int)Math.round( m_longitude * LAT_LON_FACTOR ) )
                .putShort( m_altitude )
                .putShort( (short)Math.round( m_speed * SPEED_FACTOR ) )
                .putShort( (short)Math.round( m_bearing * BEARING_FACTOR ) );
        ((Buffer)byteBuffer).flip();
        // After flip, the position is 0 and the limit is 22, so the buffer can be read straight
        // away.
        return byteBuffer;
    }

    @NonNull
    public JSONObject toJsonObject()
    {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The single-letter keys map h to bearing, s to speed, x to longitude, y to latitude
            // and a to altitude. If a put fails, the error is logged and the object is returned
            // with the keys added so far.
            jsonObject.put( "t", formatDateJson( m_sampleTime ) );
            jsonObject.put( "h", m_bearing );
            jsonObject.put( "s", m_speed );
            jsonObject.put( "x", m_longitude );
            jsonObject.put( "y", m_latitude );
            jsonObject.put( "a", m_altitude );
        } catch ( final Exception e ) {
            Logp.e( LOG_TAG, "Error getting JSON Object", e );
        }
        return jsonObject;
    }

    @NonNull
    @Override
    public String toString()
    {
        // The fields appear in the same order as the binary record.
        return m_sampleTime + "," + m_latitude + "," + m_longitude
                + "," + m_altitude + "," + m_speed + "," + m_bearing;
    }
}

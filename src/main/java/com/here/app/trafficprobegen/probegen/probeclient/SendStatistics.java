/*
 * Counts upload outcomes for reporting and for deciding when to stop retrying. Each failure method
 * bumps both a running total and a consecutive counter for its kind. successfulUpload adds probes
 * and bytes and resets all three consecutive counters. hasFailedUploadsLimitReached checks only
 * those consecutive counters. The start time is taken at construction, and the end time stays
 * unset until setStopTime is called.
 */
package com.here.app.trafficprobegen.probegen.probeclient;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds statistics about successful and failed uploads.
 */
public final class SendStatistics {

    /**
     * While m_endDate is null, toString measures duration up to the current time instead.
     */
    public Date m_startDate = null;
    public Date m_endDate = null;

    // number of Probe objects
    public long m_totalProbes = 0;

    public long m_successfulUploads=0;

    public long m_failedUploadsInternalFailure = 0;

    public long     m_failedUploads401 = 0;
    public long     m_failedUploadsConnectionFailure = 0;
    public long m_bytesSent = 0;

    /**
     * These hold failures since the last success, while the m_failedUploads fields keep lifetime
     * totals.
     */
    public long     m_consecutiveFailed401Uploads = 0;
    public long     m_consecutiveFailedConnectionUploads = 0;
    public long     m_consecutiveFailedInternalUploads = 0;

    public DateFormat m_dateFormat =
            new SimpleDateFormat("EEE, d MMM yyyy, HH:mm", Locale.ROOT);

    public SendStatistics(){
        m_startDate = Calendar.getInstance().getTime();
    }

    /**
     * A sum that wrapped negative on overflow is reported as Long.MAX_VALUE rather than as a
     * negative count.
     */
    private long getTotalFailedUploads(){
        final long result =
            m_failedUploadsConnectionFailure + m_failedUploads401 + m_failedUploadsInternalFailure;

        // Have a saturation!
        return (result < 0) ? Long.MAX_VALUE : result;
    }

    public void failedUpload401() {
        m_failedUploads401++;
        m_consecutiveFailed401Uploads++;
    }

    public void failedUploadConnectionFailure() {
        m_failedUploadsConnectionFailure++;
        m_consecutiveFailedConnectionUploads++;
    }

    public void failedUploadInternalFailure() {
        m_failedUploadsInternalFailure++;
        m_consecutiveFailedInternalUploads++;
    }

    /*
        Check if the limit of subsequent failed uploads is reached.

        @return true if so
     */
    public boolean hasFailedUploadsLimitReached() {
        // Thresholds differ by kind: two 401 or internal failures in a row trip the limit, but
        // connection failures need thirty; for example, 29 connection failures followed by one
        // success resets the count to 0.
        return  (m_consecutiveFailed401Uploads >= 2L) ||
                (m_consecutiveFailedConnectionUploads >= 30L) ||
                (m_consecutiveFailedInternalUploads >= 2L);
    }

    public void setStopTime(){
        m_endDate = Calendar.getInstance().getTime();
    }

    public void successfulUpload(final int numProbes, final long newBytes) {
        m_totalProbes += numProbes;
        m_bytesSent += newBytes;
        m_successfulUploads++;

        // clear failed consecutive uploads and errors
        m_consecutiveFailed401Uploads = 0;
        m_consecutiveFailedConnectionUploads = 0;
        m_consecutiveFailedInternalUploads = 0;
    }

    @Override
    public String toString() {
        final Date currentTimeDate = new Date();
        // The value is in milliseconds despite its name and is divided by 1000 when appended, so
        // 90500 shows as Duration:90.
        final long deltaSeconds = ((m_endDate == null) ? currentTimeDate.getTime() : m_endDate.getTime()) - m_startDate.getTime();
        return new StringBuilder("Start:")
            .append(m_dateFormat.format(m_startDate))
            .append(" Duration:")
            .append(deltaSeconds / 1000)
            .append ("\nNumProbes:")
            .append(m_totalProbes)
            .append(" Uploads:")
            .append(m_successfulUploads)
            .append(" Bytes:")
            .append(m_bytesSent)
            .append ("\nFailed:")
            .append(getTotalFailedUploads())
            .append(" Internal=")
            .append(m_failedUploadsInternalFailure)
            .append(" 401=")
            .append(m_failedUploads401)
            .append(" Connection=")
            .append(m_failedUploadsConnectionFailure)
            .toString();
    }
}

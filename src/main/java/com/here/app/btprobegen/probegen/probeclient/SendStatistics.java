/*
 * Accumulates upload statistics for one sending session. It keeps totals of probes, bytes and
 * uploads by outcome, plus consecutive-failure counters that decide when to stop retrying. Each
 * failure call raises both its total and its consecutive count, and a successful upload clears all
 * three consecutive counts. The start time is taken at construction and the end time at
 * setStopTime(), and toString() renders everything as a three-line summary.
 */
package com.here.app.btprobegen.probegen.probeclient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class SendStatistics
{

    private Date m_startDate = null;
    private Date m_endDate = null;
    private long m_totalProbes = 0;
    private long m_successfulUploads = 0;
    private long m_failedUploadsInternalFailure = 0;
    private long m_failedUploads401 = 0;
    private long m_failedUploadsConnectionFailure = 0;
    private long m_bytesSent = 0;

    private long m_consecutiveFailed401Uploads = 0;
    private long m_consecutiveFailedConnectionUploads = 0;
    private long m_consecutiveFailedInternalUploads = 0;

    /**
     * The format shows the day name, day, month, year and 24-hour time, in the default locale.
     */
    private DateFormat m_dateFormat = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");

    SendStatistics() {
        m_startDate = Calendar.getInstance().getTime();
    }

    @Override
    public final String toString()
    {
        final String newline = "\n";
        final Date now = new Date();
        // Until setStopTime() is called, the duration runs to the current time. It is printed in
        // whole seconds, so 90500 ms shows as 90.
        final long duration = m_endDate == null
                ? now.getTime() - m_startDate.getTime()
                : m_endDate.getTime() - m_startDate.getTime();
        return "Start:" + m_dateFormat.format(m_startDate) + " Duration:" + duration / 1000
                + newline + "NumProbes:" + m_totalProbes + " Uploads:" + m_successfulUploads
                + " Bytes:" + m_bytesSent
                + newline + "Failed:" + getTotalFailedUploads() + " Internal="
                + m_failedUploadsInternalFailure + " 401=" + m_failedUploads401 + " Connection="
                + m_failedUploadsConnectionFailure;
    }

    // Limits on consecutive failures: 2 unauthorized, 30 connection, 2 internal.
    final boolean hasFailedUploadsLimitReached()
    {
        // The counts are consecutive per type. A 401, a success and then another 401 leave the 401
        // count at 1, so the limit is not reached.
        return m_consecutiveFailed401Uploads >= 2
                || m_consecutiveFailedConnectionUploads >= 30
                || m_consecutiveFailedInternalUploads >= 2;
    }

    final void setStopTime() {
        m_endDate = Calendar.getInstance().getTime();
    }

    final void failedUpload401()
    {
        m_failedUploads401++;
        m_consecutiveFailed401Uploads++;
    }

    final void failedUploadConnectionFailure()
    {
        m_failedUploadsConnectionFailure++;
        m_consecutiveFailedConnectionUploads++;
    }

    final void failedUploadInternalFailure()
    {
        m_failedUploadsInternalFailure++;
        m_consecutiveFailedInternalUploads++;
    }

    final void successfulUpload(final int probesSent, final long uploadedBytes)
    {
        m_totalProbes += probesSent;
        m_bytesSent += uploadedBytes;
        m_successfulUploads++;
        m_consecutiveFailed401Uploads = 0;
        m_consecutiveFailedConnectionUploads = 0;
        m_consecutiveFailedInternalUploads = 0;
    }

    private long getTotalFailedUploads()
    {
        final long totalFailed = m_failedUploadsConnectionFailure + m_failedUploads401 + m_failedUploadsInternalFailure;
        // A sum that wraps past Long.MAX_VALUE turns negative and is reported as Long.MAX_VALUE
        // instead.
        return totalFailed < 0 ? Long.MAX_VALUE : totalFailed;
    }

}

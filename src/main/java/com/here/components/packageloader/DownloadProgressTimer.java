/*
 * Watches a download for stalls: when the count-down runs out the download is reported stuck,
 * unless progress above the threshold arrives first, which cancels the timer and reports it
 * flowing.
 */
package com.here.components.packageloader;

import android.os.CountDownTimer;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class DownloadProgressTimer extends CountDownTimer {

    public static final int WAITING_FOR_DOWNLOAD_PROGRESS_THRESHOLD = 10;
    public @NonNull
    final DownloadProblemListener m_downloadProblemListener;
    public boolean m_downloadFlowing;

    public interface DownloadProblemListener {
        void onDownloadFlowing();

        void onDownloadStuck();
    }

    public DownloadProgressTimer(
            long timeoutMillis,
            @NonNull DownloadProblemListener downloadProblemListener) {
        // The interval equals the timeout, so ticks carry no work and only onFinish matters.
        super(timeoutMillis, timeoutMillis);
        m_downloadProblemListener = downloadProblemListener;
    }

    public void onDownloadProgress(@IntRange(from = 0, to = 100) int progress) {
        // Progress must exceed 10, so exactly 10 still counts as waiting; the flag limits the
        // flowing report to one.
        if (progress > WAITING_FOR_DOWNLOAD_PROGRESS_THRESHOLD && !m_downloadFlowing) {
            cancel();
            m_downloadFlowing = true;
            m_downloadProblemListener.onDownloadFlowing();
        }
    }

    @Override
    public void onFinish() {
        m_downloadProblemListener.onDownloadStuck();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // intentionally left blank
    }
}

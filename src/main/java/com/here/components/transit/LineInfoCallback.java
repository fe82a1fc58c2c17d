/*
 * Listener for one transit database request that fills a list shared with its creator and counts a
 * shared latch down when the request ends, whatever the error. A thread waiting on the latch can
 * then read the lines gathered. Stop, access and system info are ignored.
 */
package com.here.components.transit;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.TransitAccessInfo;
import com.here.android.mpa.mapping.TransitDatabase;
import com.here.android.mpa.mapping.TransitLineInfo;
import com.here.android.mpa.mapping.TransitStopInfo;
import com.here.android.mpa.mapping.TransitSystemInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Collects the line info of one request of {@link TransitStationInfo} and counts the latch down
 * when the request ends, with or without a result.
 */
public class LineInfoCallback implements TransitDatabase.OnGetTransitInfoListener {

    @NonNull
    private final List<TransitLineInfo> m_lineInfoList;
    @NonNull
    private final CountDownLatch m_latch;

    public LineInfoCallback(@NonNull List<TransitLineInfo> lineInfoList,
                            @NonNull CountDownLatch latch) {
        m_lineInfoList = lineInfoList;
        m_latch = latch;
    }

    @Override
    public void onTransitLineInfo(TransitLineInfo info) {
        // Appends to the list given in the constructor, in the order the database reports the
        // lines.
        m_lineInfoList.add(info);
    }

    @Override
    public void onTransitStopInfo(TransitStopInfo info) {
    }

    @Override
    public void onTransitAccessInfo(TransitAccessInfo info) {
    }

    @Override
    public void onTransitSystemInfo(TransitSystemInfo info) {
    }

    @Override
    public void onEnd(TransitDatabase.Error error) {
        // Counted down even when error reports a failure, so a wait on the latch returns either
        // way.
        m_latch.countDown();
    }
}

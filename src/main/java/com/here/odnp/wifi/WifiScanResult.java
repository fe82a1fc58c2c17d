/*
 * Builds a Wi-Fi measurement in one of two ways: empty, with only the current times from the
 * injected ITimeManager, or filled from an Android ScanResult. Both ways take wall-clock seconds
 * and time since boot from that same time manager.
 */
package com.here.odnp.wifi;

import android.annotation.TargetApi;
import android.net.wifi.ScanResult;
import android.os.Build;

import com.here.odnp.util.ITimeManager;
import com.here.posclient.WifiMeasurement;

public class WifiScanResult extends WifiMeasurement {

    private final ITimeManager mTimeManager;
    public long tsf;

    private static final String CAPABILITY_ADHOC = "[IBSS]";

    public WifiScanResult(ITimeManager timeManager) {
        mTimeManager = timeManager;
        tsf = mTimeManager.currentTimeMillis();
        timeStamp = mTimeManager.currentTimeMillis() / 1000;
        elapsedRealtimeTimeStamp = mTimeManager.timeSinceBoot();
    }

    @TargetApi(17)
    public WifiScanResult(ITimeManager timeManager, android.net.wifi.ScanResult result) {
        mTimeManager = timeManager;
        this.bssid = toMac64(result.BSSID);
        this.ssid = result.SSID;
        this.rxLevel = result.level;
        this.timeStamp = mTimeManager.currentTimeMillis() / 1000; //sec UTC
        this.elapsedRealtimeTimeStamp = mTimeManager.timeSinceBoot();
        // ScanResult.timestamp only exists from API 17, so on older releases tsf keeps its default
        // of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.tsf = result.timestamp;
        }
        // mode is 2 when the capabilities string contains "[IBSS]" and 1 otherwise; for example
        // "[WPA2-PSK][ESS]" gives 1.
        if (result.capabilities.contains(CAPABILITY_ADHOC)) {
            this.mode = 2;
        } else {
            this.mode = 1;
        }
        setFrequency(result.frequency);
    }
}

/*
 * Transport for the fixed timestamp endpoint, carrying a single exposed field, timestamp.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class TimeStampTransport extends Transport {
    @Expose public String timestamp;

    public TimeStampTransport(){

    }

    @Override
    public String endPointTip() {
        return "timestamp";
    }
}

/*
 * Stand-in for the map SDK's usage metric record (outside code that can't be had).
 */
package com.here.android.mpa.metrics;

public class MetricsInfo {
    public String name;
    public int count;
    public int failures;
    public long sumRT;
    public long avgRT;
    public long minRT;
    public long maxRT;
    public long sumValue;
    public long avgValue;
    public long minValue;
    public long maxValue;
}

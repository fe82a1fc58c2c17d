// Stand-in for the map SDK's com.here.time.Duration (outside code that can't be had): a length of time.
package com.here.time;

public final class Duration {
    private final long seconds;

    private Duration(long seconds) {
        this.seconds = seconds;
    }

    public static Duration ofHours(long hours) {
        return new Duration(hours * 3600);
    }
}

/*
 * Lists message kinds, each with a fixed integer code that value() returns to classes in the same
 * package.
 */
package com.here.automotive.dtisdk.model.its.jni;

public enum MessageId {
    messageID_denm(1),
    messageID_cam(2),
    messageID_poi(3),
    messageID_spat(4),
    messageID_map(5),
    messageID_ivi(6),
    messageID_ev_rsr(7);

    int value;

    MessageId(int newValue) {
        this.value = newValue;
    }
    final int value() {
        return this.value;
    }
}

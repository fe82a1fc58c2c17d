/*
 * Mutable key and value string pair; both start as empty strings, not null.
 */
package com.here.sdk.telemetry;

public final class TelemetryAttribute {

public String key;

public String value;

public TelemetryAttribute() {
    this.key = "";
    this.value = "";
}

}

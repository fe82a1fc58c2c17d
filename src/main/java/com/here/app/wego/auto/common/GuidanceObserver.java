/*
 * Callback contract for receiving guidance events through a single method.
 */
package com.here.app.wego.auto.common;

public interface GuidanceObserver {
    void onGuidanceEvent(final GuidanceEvent guidanceEvent);
}

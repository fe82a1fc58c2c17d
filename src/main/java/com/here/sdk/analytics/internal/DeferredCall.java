package com.here.sdk.analytics.internal;

/** Call which might be executed later */
public abstract class DeferredCall {
    /**
     * Check if call is pending.
     */
    public abstract boolean isPending();

    /**
     * Fire / execute call.
     */
    public abstract boolean fireCall();

    /**
     * Cancel pending call if any.
     */
    public abstract boolean cancelCall();
}

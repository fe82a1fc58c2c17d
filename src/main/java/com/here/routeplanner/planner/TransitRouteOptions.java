package com.here.routeplanner.planner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransportMode;

/**
 * Class which stores an instance of {@link com.here.components.routing.RouteOptions}
 * to be used for processing transit routing.
 */
public class TransitRouteOptions {

    /**
     * Volatile is needed so the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public static volatile TransitRouteOptions s_instance;

    public @Nullable RouteOptions m_options;

    public boolean m_resetOptions;

    public static TransitRouteOptions getInstance() {
        if (s_instance == null) {
            synchronized (TransitRouteOptions.class) {
                if (s_instance == null) {
                    s_instance = new TransitRouteOptions();
                }
            }
        }
        return s_instance;
    }

    public static void reset() {
        // The next getInstance creates a fresh holder. Callers still holding the old one keep its
        // state.
        s_instance = null;
    }

    public @Nullable RouteOptions getOptions() {
        return m_options;
    }

    /**
     * @return True if options are not in some "default configuration" for current transport mode.
     */
    public boolean getResetOptions() {
        return m_resetOptions;
    }

    /**
     * @return true if this options are set to depart now, otherwise false.
     */
    public boolean isLeavingNow() {
        return m_options != null && m_options.isTimeSetToNow() && m_options.getTimeType()
                == com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE;
    }

    public void resetOptions() {
        m_options = null;
        m_resetOptions = false;
    }

    public void setOptions(@NonNull RouteOptions options) {
        // The passed object itself is switched to public transport, so the caller sees the change.
        m_options = options;
        m_options.setTransportMode(TransportMode.PUBLIC_TRANSPORT);
    }

    public void setResetOptions() {
        // The flag is set only when not departing now, and also when options are null. It stays
        // set until resetOptions.
        if (!isLeavingNow()) {
            m_resetOptions = true;
        }
    }
}

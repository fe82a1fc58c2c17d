package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.routing.RoutingError;

import org.json.JSONObject;

/**
 * This exception can be thrown by routers.
 */
public class RoutingException extends Exception {

    public static final long serialVersionUID = -8299410347553282659L;

    /**
     * The transit error level value that marks an error as fatal.
     */
    public static final String TRANSIT_ERROR_FATAL_LEVEL = "E";

    /**
     * RoutingError, if set, the TransitRouteError is NONE.
     */
    @Nullable
    public final RoutingError m_error;

    /**
     * TransitRouteError, if set, the RoutingError is null.
     */
    @NonNull
    public final TransitRouteError m_transitError;

    // Transit error properties
    public final String m_transitErrorCode;
    public final String m_transitSubErrorCode;
    public final String m_transitErrorLevel;

    /**
     * Creates a new routing exception instance from a RoutingError.
     *
     * @param error the routing error.
     */
    public RoutingException(@NonNull RoutingError error) {
        // The message is the error's name, and toString returns only this message.
        super(error.toString());
        m_error = error;
        m_transitErrorCode = "";
        m_transitSubErrorCode = "";
        m_transitError = TransitRouteError.NONE;
        m_transitErrorLevel = "";
    }

    /**
     * Gets the routing error.
     *
     * @return the error or null if TransitRouteError is set
     */
    @Nullable
    public RoutingError getError() {
        return m_error;
    }

    /**
     * Gets the transit route error code.
     *
     * @return the transit route error
     */
    @NonNull
    public TransitRouteError getTransitRouteError() {
        return m_transitError;
    }

    /**
     * Gets the transit route error code returned when calculating the route.
     *
     * @return the error code as string
     */
    @NonNull
    public String getTransitRouteErrorCode() {
        return m_transitErrorCode;
    }

    /**
     * Gets the transit route sub error code returned when calculating the route.
     *
     * @return the sub error code as string
     */
    @NonNull
    public String getTransitRouteSubErrorCode() {
        return m_transitSubErrorCode;
    }

    public boolean isFatal() {
        return m_error != null && m_error != RoutingError.NONE && m_error != RoutingError.VIOLATES_OPTIONS || TRANSIT_ERROR_FATAL_LEVEL.equals(m_transitErrorLevel);
    }

    /**
     * Non-fatal errors return without throwing, so the caller can go on with its results.
     */
    public void throwIfFatal() throws RoutingException {
        if (isFatal()) {
            throw this;
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }

    /**
     * Creates a new routing exception instance from a transit route error.
     *
     * @param error the transit route error.
     */
    public RoutingException(@NonNull TransitRouteError error) {
        super(error.toString());
        m_error = null;
        // Here the code is the enum's name, while the JSON constructor keeps the server's code
        // string.
        m_transitErrorCode = error.toString();
        m_transitSubErrorCode = "";
        m_transitError = error;
        // Any transit error other than NONE is fatal.
        m_transitErrorLevel = error != TransitRouteError.NONE ? TRANSIT_ERROR_FATAL_LEVEL : "";
    }

    /**
     * Creates a new routing exception instance from a JSON transit error object.
     *
     * @param error the transit error.
     */
    public RoutingException(@NonNull JSONObject error) {
        // optString yields "" for missing keys, so none of the string fields is null.
        super(error.optString("$"));
        m_error = null;
        m_transitErrorCode = error.optString("@code");
        m_transitSubErrorCode = error.optString("@subcode");
        m_transitError = TransitRouteErrorDecoder.convertErrorCodeToTransitError(m_transitErrorCode);
        m_transitErrorLevel = error.optString("@level");
    }
}

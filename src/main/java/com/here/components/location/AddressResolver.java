package com.here.components.location;

import static com.here.android.mpa.internal.Extras.RequestCreator.ConnectivityMode.OFFLINE;
import static com.here.android.mpa.search.ErrorCode.CANCELLED;
import static com.here.android.mpa.search.ErrorCode.INVALID_PARAMETER;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.internal.Extras.RequestCreator.ConnectivityMode;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReverseGeocodeRequest2;
import com.here.components.core.GeneralPersistentValueGroup;

import com.annimon.stream.Optional;

import java.util.Locale;

/**
 * Provider for address by geocoordinate (reverse geocoding). You can select if online geocoding
 * shall be the priority, but it will fallback to offline if it is not possible to reverse
 * geocode online.
 * <ul>
 *     <li>In case of offline mode: only offline reverse geocoding is used</li>
 *     <li>In case of online mode: the request is performed with the current connection setting
 *     and, on a network communication error, repeated as offline reverse geocoding</li>
 * </ul>
 */
public class AddressResolver {

    public static final String LOG_TAG = "AddressResolver";

    public ConnectivityMode m_connectivityMode = OFFLINE;
    public ReverseGeocodeRequest2 m_currentGeocodeRequest;

    public AddressResolver(@NonNull ConnectivityMode connectivityMode) {
        m_connectivityMode = connectivityMode;
    }

    private boolean isMapOnline() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    public static void log(ErrorCode errorCode) {
        if (errorCode != ErrorCode.NONE) {
            final String message = "reverseGeo: request not sent error = " + errorCode;
        }
    }

    /**
     * Returns the result of sending the request. The listener is called only if a request was
     * sent. A null or invalid coordinate returns INVALID_PARAMETER with no callback. When
     * retryIfFailed is true, this attempt runs offline and is not repeated.
     */
    private ErrorCode reverseGeocode(
            @Nullable final GeoCoordinate geocoordinate,
            final boolean retryIfFailed,
            @Nullable final Locale locale,
            @NonNull final ResultListener<Location> resultListener) {
        if (geocoordinate == null || !geocoordinate.isValid()) {
            final StringBuilder errorText = new StringBuilder("reverseGeocode error: ");
            final String coordinateDetails;
            if (geocoordinate == null) {
                coordinateDetails = "coordinate is null";
            } else {
                coordinateDetails = String.format("invalid coordinate (%f, %f)",
                        geocoordinate.getLatitude(), geocoordinate.getLongitude());
            }
            errorText.append(coordinateDetails);
            final String errorMessage = errorText.toString();
            return INVALID_PARAMETER;
        }

        m_currentGeocodeRequest = createReverseGeoRequest(geocoordinate, locale);
        ResultListener<Location> listener = (location, errorCode) -> {
            // The map engine is first returned to the persisted online setting, which undoes the
            // forced offline state of an offline attempt.
            setMapOnline(isMapOnline());
            // Cleared so that a later cancel() does not touch a finished request.
            m_currentGeocodeRequest = null;
            // An online attempt that fails with a network error is repeated once offline. The
            // caller is told only the outcome of that second attempt.
            if (!retryIfFailed && errorCode == ErrorCode.NETWORK_COMMUNICATION) {
                final ErrorCode retryError =
                        reverseGeocode(geocoordinate, true, locale, resultListener);
                if (retryError != ErrorCode.NONE) {
                    resultListener.onCompleted(location, retryError);
                }
            } else {
                resultListener.onCompleted(location, errorCode);
            }
        };
        if (retryIfFailed) {
            // Forces the engine offline so that this request is served from offline data.
            setMapOnline(false);
        }

        final Object result = Optional.ofNullable(m_currentGeocodeRequest)
            .map(request -> {
                final ErrorCode errorCode = m_currentGeocodeRequest.execute(listener);
                log(errorCode);
                if (retryIfFailed && errorCode != ErrorCode.NONE) {
                    setMapOnline(isMapOnline());
                }
                return errorCode;
            }).orElse(null);
        // A null result is reported as CANCELLED.
        return (ErrorCode) (result == null ? CANCELLED : result);
    }

    private void setMapOnline(boolean isOnline) {
        MapEngine.setOnline(isOnline);
    }

    public void cancel() {
        if (m_currentGeocodeRequest != null) {
            m_currentGeocodeRequest.cancel();
            m_currentGeocodeRequest = null;
        }
    }

    public ReverseGeocodeRequest2 createReverseGeoRequest(@NonNull GeoCoordinate coordinate,
                                                         @Nullable Locale supportedLocale) {
        final ReverseGeocodeRequest2 request = new ReverseGeocodeRequest2(coordinate);

        request.setLocale(supportedLocale);

        return request;
    }

    public ErrorCode execute(@NonNull GeoCoordinate coordinate,
                             @NonNull ResultListener<Location> resultListener) {
        return execute(coordinate, resultListener, null);
    }

    public void setConnectivityMode(@NonNull ConnectivityMode connectivityMode) {
        m_connectivityMode = connectivityMode;
    }

    public ErrorCode execute(@Nullable GeoCoordinate coordinate,
                             @NonNull ResultListener<Location> resultListener,
                             @Nullable Locale supportedLocale) {
        // Each result goes to the listener of the execute call that started its lookup.
        // In OFFLINE mode the first attempt already runs offline, so it is never retried. In any
        // other mode it starts with the current connection and may fall back to offline.
        return reverseGeocode(coordinate, m_connectivityMode == OFFLINE, supportedLocale,
                resultListener);
    }
}

/*
 * Moves the DTI session's subscription area along with the device. After start, each valid
 * position fix is compared with the position the current area is centred on. Once the device is
 * farther away than the update radius, a box of SUBSCRIPTION_AREA_METERS around the new fix is
 * sent with setArea. stop cancels an in-flight request and detaches the listener, after which
 * start may be called again.
 */
package com.here.automotive.dticlient;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.RequestCallback;
import com.here.automotive.dtisdk.base.RequestError;
import com.here.automotive.dtisdk.base.Response;
import com.here.automotive.dtisdk.model.Coordinate;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;

/**
 * Updates the DTI subscription area to the current position.
 */
public class DtiSubscriptionAreaUpdates {

    /**
     * start registers this listener through a WeakReference, so this field is what keeps it
     * reachable while the object lives.
     */
    private final PositioningManager.OnPositionChangedListener m_positionListener = new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean isMapMatched) {
            if (geoPosition.isValid()) {
                updateSubscriptionArea(geoPosition.getCoordinate());
            }
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
            // part of the OnPositionChangedListener; it can be ignored
        }
    };

    /**
     * Centre of the current subscription area; when it is null, the next valid fix always triggers
     * an update.
     */
    private Coordinate m_lastPosition;
    private double m_updateRadius;
    private Response<Void> m_areaResponse;
    private boolean m_hasStarted;

    /**
     * @param lastPosition Initial position.
     */
    DtiSubscriptionAreaUpdates(Coordinate lastPosition) {
        this(lastPosition, DtiConstants.DEFAULT_UPDATE_RADIUS_METERS);
    }

    /**
     * updateRadius is compared directly with Coordinate.distanceTo.
     */
    DtiSubscriptionAreaUpdates(Coordinate lastPosition, double updateRadius) {
        m_lastPosition = lastPosition;
        m_updateRadius = updateRadius;
    }

    public void start() {
        // Calling start twice without stop in between throws.
        Preconditions.checkState(!m_hasStarted, "Already started");
        m_hasStarted = true;
        PositioningManager.getInstance().addListener(new WeakReference<PositioningManager.OnPositionChangedListener>(m_positionListener));
    }

    public void stop() {
        if (m_areaResponse != null && !m_areaResponse.isDone()) {
            m_areaResponse.cancel(true);
        }
        PositioningManager.getInstance().removeListener(m_positionListener);
        m_hasStarted = false;
    }

    public Coordinate getLastPosition() {
        return m_lastPosition;
    }

    public boolean hasStarted() {
        return m_hasStarted;
    }

    private void updateSubscriptionArea(GeoCoordinate geoCoordinate) {
        final Coordinate newPosition = new Coordinate(geoCoordinate.getLatitude(), geoCoordinate.getLongitude());
        // With a radius of 500, a fix 600 away sends a new area, while a fix 400 away sends
        // nothing.
        if (m_lastPosition == null || m_lastPosition.distanceTo(newPosition) > m_updateRadius) {
            final Coordinate temporalLastPosition = m_lastPosition;
            // Updated before the request completes, so fixes that arrive meanwhile are measured
            // against the new centre and do not resend.
            m_lastPosition = newPosition;
            m_areaResponse = DTIClient.getSession().setArea(m_lastPosition.boundingBox(DtiConstants.SUBSCRIPTION_AREA_METERS), // TODO tune these distances
                    new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Nothing to do here
                        }

                        @Override
                        public void onFailure(boolean willRetry, RequestError error) {
                            // After a final failure, the old centre is restored so the next fix
                            // beyond the radius retries. The identity check skips the rollback if
                            // a newer update has already replaced the position.
                            if (!willRetry && m_lastPosition == newPosition) {
                                m_lastPosition = temporalLastPosition;
                            }
                            // A new update request will be made when the last position is changed enough.
                        }
                    });
        }
    }
}

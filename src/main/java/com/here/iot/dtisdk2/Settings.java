package com.here.iot.dtisdk2;

/**
 * The DTI settings represents and control all the dynamic settings that are used in the
 * DTI SDK during operational time.
 * <p>
 *     Among the settings that this interface presents two most important settings are
 *     {@link #getUpdateRadiusMeters()} and {@link #getSubscriptionAreaRadiusMeters()} which help
 *     the application to fine tune the SDK performance and the amount of information that it has
 *     to exchange with the cloud service.
 * </p>
 */
public interface Settings {

    /**
     * Returns the update radius for this client. SDK will ONLY accept events that arrive from radius which is less than
     * the value returned by this method.
     * @return update radius in meters
     */
    float getUpdateRadiusMeters();

    /**
     * Sets a new update radius
     * @param newValue new update radius in meters
     */
    void setUpdateRadiusMeters(float newValue);

    /**
     * Returns the subscription radius for this client. SDK will ONLY subscribe to events that arrive from areas which radius is less than
     * the value returned by this method.
     * @return subscription radius in meters
     */
    double getSubscriptionAreaRadiusMeters();

    /**
     * Sets a new subscription radius in meters
     * @param newValue new subscription radius in meters
     */
    void setSubscriptionAreaRadiusMeters(double newValue);

    /**
     * Returns service area
     * @return service area
     */
    DtiArea getServiceArea();

    /**
     * Sets the service area - a user-defined area within which this client want to receive the messages.
     * Setting a new value here will override previous service area
     * @param newValue new service area.
     */
    void setServiceArea(DtiArea newValue);
}

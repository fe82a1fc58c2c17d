/*
 * Holds the mutable settings: the subscription area radius and update radius, which start from
 * Constants defaults, and the service area passed to the constructor. Each setter compares the new
 * value with the old one through ComparisonUtils.equal, and only on a change stores it and
 * notifies every registered listener in the order they were added. The constructor itself notifies
 * no one.
 */
package com.here.iot.dtisdk2.internal;

import com.here.iot.dtisdk2.DtiArea;
import com.here.iot.dtisdk2.Settings;
import com.here.iot.dtisdk2.internal.util.ComparisonUtils;

import java.util.ArrayList;
import java.util.List;

class SettingsImpl implements Settings {

    private static final String TAG = "SettingsImpl";

    /**
     * Listeners are called synchronously on the setter's thread; a callback must not add or remove
     * listeners, since the for-each over an ArrayList fails on concurrent modification.
     */
    private final List<Listener> listeners = new ArrayList<>();
    private double subscriptionAreaRadiusMeters = Constants.SUBSCRIPTION_AREA_RADIUS_METERS;
    private float updateRadiusMeters = Constants.UPDATE_RADIUS_METERS;
    private DtiArea serviceArea;

    interface Listener {
        void onSettingsChanged();
    }

    SettingsImpl(DtiArea serviceArea) {
        this.serviceArea = serviceArea;
    }

    @Override
    public double getSubscriptionAreaRadiusMeters() {
        return subscriptionAreaRadiusMeters;
    }

    @Override
    public void setSubscriptionAreaRadiusMeters(double subscriptionAreaRadiusMeters) {
        // The double is boxed so the same ComparisonUtils.equal overload used for other values can
        // compare it.
        if (ComparisonUtils.equal(Double.valueOf(this.subscriptionAreaRadiusMeters),
                Double.valueOf(subscriptionAreaRadiusMeters))) {
            return;
        }
        this.subscriptionAreaRadiusMeters = subscriptionAreaRadiusMeters;
        notifyListeners();
    }

    @Override
    public float getUpdateRadiusMeters() {
        return updateRadiusMeters;
    }

    @Override
    public void setUpdateRadiusMeters(float updateRadiusMeters) {
        if (ComparisonUtils.equal(this.updateRadiusMeters, updateRadiusMeters)) {
            return;
        }
        this.updateRadiusMeters = updateRadiusMeters;
        notifyListeners();
    }

    @Override
    public void setServiceArea(DtiArea serviceArea) {
        if (ComparisonUtils.equal(this.serviceArea, serviceArea)) {
            return;
        }
        this.serviceArea = serviceArea;
        notifyListeners();
    }

    @Override
    public DtiArea getServiceArea() {
        return serviceArea;
    }

    void addListener(Listener listener) {
        // The contains check skips duplicates, so a listener added twice is still notified only
        // once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onSettingsChanged();
        }
    }
}

/*
 * Collects the settings of a test location provider through chained setters and then registers
 * that provider with a LocationManager in a single add call. Each setter stores its value and
 * returns the same builder, so calls can be chained in any order before add. Satellite, cell,
 * monetary cost and bearing support are always passed as false, whatever else is set.
 */
package com.here.components.mock;

import android.location.Criteria;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class AddTestProviderBuilder {

    /**
     * Must be set through setName before add, because add passes it through a not-null check
     * before registering anything.
     */
    public String m_name;
    public boolean m_requiresNetwork;
    public boolean m_supportsAltitude;
    public boolean m_supportsSpeed;
    /**
     * Power requirement defaults to no requirement and accuracy to fine unless the setters change
     * them.
     */
    public int m_powerRequirement = Criteria.NO_REQUIREMENT;
    public int m_accuracy = Criteria.ACCURACY_FINE;

    public AddTestProviderBuilder() {
    }

    public void add(@NonNull LocationManager locationManager) {
        // Arguments follow the parameter order of LocationManager.addTestProvider, so the
        // hard-coded false values sit between the network flag and the altitude flag.
        locationManager.addTestProvider(Preconditions.checkNotNull(m_name),
                m_requiresNetwork,
                false, // requires satellite
                false, // requires cell
                false, // has monetary cost
                m_supportsAltitude,
                m_supportsSpeed,
                false, // supports Bearing
                m_powerRequirement,
                m_accuracy);
    }

    @NonNull
    public AddTestProviderBuilder setAccuracy(int accuracy) {
        m_accuracy = accuracy;
        return AddTestProviderBuilder.this;
    }

    @NonNull
    public AddTestProviderBuilder setName(@NonNull String name) {
        m_name = name;
        return AddTestProviderBuilder.this;
    }

    @NonNull
    public AddTestProviderBuilder setPowerRequirement(int powerRequirement) {
        m_powerRequirement = powerRequirement;
        return AddTestProviderBuilder.this;
    }

    @NonNull
    public AddTestProviderBuilder setRequiresNetwork(boolean requiresNetwork) {
        m_requiresNetwork = requiresNetwork;
        return AddTestProviderBuilder.this;
    }

    @NonNull
    public AddTestProviderBuilder setSupportsAltitude(boolean supportsAltitude) {
        m_supportsAltitude = supportsAltitude;
        return AddTestProviderBuilder.this;
    }

    @NonNull
    public AddTestProviderBuilder setSupportsSpeed(boolean supportsSpeed) {
        m_supportsSpeed = supportsSpeed;
        return AddTestProviderBuilder.this;
    }

}

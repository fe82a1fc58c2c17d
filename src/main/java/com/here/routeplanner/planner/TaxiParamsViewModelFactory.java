package com.here.routeplanner.planner;

import android.arch.lifecycle.r;
import android.arch.lifecycle.s;

import com.here.routeplanner.intents.TaxiParamsIntent;

/**
 * Factory to instantiate a view model for a taxi params, it needs an intent as input
 */
class TaxiParamsViewModelFactory implements s.a_2 {

    private TaxiParamsIntent m_taxiParamsIntent;

    public TaxiParamsViewModelFactory(TaxiParamsIntent taxiParamsIntent) {
        m_taxiParamsIntent = taxiParamsIntent;
    }

    @Override
    public <T extends r> T create(Class<T> modelClass) {
        // Accepts only TaxiParamsStateViewModel or one of its supertypes; any other requested
        // class throws.
        if (!modelClass.isAssignableFrom(TaxiParamsStateViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call builds a new view model from the same stored intent.
        return (T) (new TaxiParamsStateViewModel().from(m_taxiParamsIntent));
    }
}

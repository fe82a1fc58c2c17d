package com.here.routeplanner.planner;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.here.routeplanner.intents.TaxiParamsIntent;

/**
 * Factory to instantiate a view model for a taxi params, it needs an intent as input
 */
class TaxiParamsViewModelFactory implements ViewModelProvider.Factory {

    private TaxiParamsIntent m_taxiParamsIntent;

    public TaxiParamsViewModelFactory(TaxiParamsIntent taxiParamsIntent) {
        m_taxiParamsIntent = taxiParamsIntent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts only TaxiParamsStateViewModel or one of its supertypes; any other requested
        // class throws.
        if (!modelClass.isAssignableFrom(TaxiParamsStateViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call builds a new view model from the same stored intent.
        return (T) TaxiParamsStateViewModel.from(m_taxiParamsIntent);
    }
}

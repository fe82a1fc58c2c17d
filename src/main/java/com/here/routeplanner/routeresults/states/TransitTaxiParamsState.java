/*
 * External sub-state that opens a taxi-parameters screen and applies what it returns. onEnter asks
 * the sub-state context to build the intent from the current taxi route options. onResult compares
 * the returned passenger count, notes and suitcase count with those options and clears the
 * calculated taxi routes if any of them differ. It then copies every returned field into the
 * options and writes most of them into the shared TaxiParamsPersistentValueGroup.
 */
package com.here.routeplanner.routeresults.states;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.components.mobility.TaxiParamsPersistentValueGroup;
import com.here.components.mobility.TaxiRouteOptions;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.intents.TaxiParamsIntent;

public class TransitTaxiParamsState extends ExternalState {

    public static final int REQUEST_CODE_TAXI_PARAMS = 273;

    public TransitTaxiParamsState(@NonNull final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public void onEnter() {
        getActivity().startForResult(
                m_subStateContext.createTaxiParamsIntent(
                        m_subStateContext.getTaxiOptions()
                ),
                REQUEST_CODE_TAXI_PARAMS);
    }

    @Override
    public void onExit() {
        // Nothing to do
    }

    @Override
    public boolean onResult(final int requestCode, final int resultCode, final Intent intent) {
        switch (requestCode) {
            case REQUEST_CODE_TAXI_PARAMS:
                if (intent instanceof TaxiParamsIntent) {
                    final TaxiParamsIntent taxiParamsIntent = (TaxiParamsIntent) intent;
                    final TaxiRouteOptions currentOptions = m_subStateContext.getTaxiOptions();
                    // Only passengers, suitcases and notes decide whether routes are dropped, so a
                    // changed name or phone keeps them. TextUtils.equals treats two nulls as
                    // equal. Example: the options hold 2 passengers and the screen returns 3, so
                    // taxi routes are cleared.
                    if (currentOptions.getPassengersCount() != taxiParamsIntent.getPassengersCount()
                            || !TextUtils.equals(currentOptions.getNotes(), taxiParamsIntent.getNotes())
                            || currentOptions.getSuitcasesCount() != taxiParamsIntent.getSuitcasesCount()) {
                        // Results in a changed transport params so clear already calc routes for taxi
                        m_subStateContext.clearRoutesForTransportMode(TransportMode.TAXI);
                    }
                    // The comparison above must run before this call, because this call overwrites
                    // the options it compares against.
                    setTaxiParamsResults(taxiParamsIntent);
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    private void setTaxiParamsResults(final TaxiParamsIntent taxiParamsIntent) {
        m_subStateContext.getTaxiOptions()
                .setName(taxiParamsIntent.getName())
                .setPhone(taxiParamsIntent.getPhone())
                .setPhonePrefixCountryCode(taxiParamsIntent.getPhonePrefixCountryCode())
                .setNotes(taxiParamsIntent.getNotes())
                .setPassengersCount(taxiParamsIntent.getPassengersCount())
                .setSuitcasesCount(taxiParamsIntent.getSuitcasesCount());

        // getInstance returns a shared group, so these writes are visible to any other code that
        // reads the same group.
        final TaxiParamsPersistentValueGroup taxiParamsPersistentValueGroup = TaxiParamsPersistentValueGroup.getInstance();

        taxiParamsPersistentValueGroup.Name.set(taxiParamsIntent.getName());
        taxiParamsPersistentValueGroup.Phone.set(taxiParamsIntent.getPhone());
        taxiParamsPersistentValueGroup.PhonePrefixCountryCode.set(taxiParamsIntent.getPhonePrefixCountryCode());
        // We don't save taxi params notes
        taxiParamsPersistentValueGroup.Passengers.set(taxiParamsIntent.getPassengersCount());
        taxiParamsPersistentValueGroup.Suitcases.set(taxiParamsIntent.getSuitcasesCount());
    }
}

/*
 * Holds the taxi form's values as LiveData so TaxiParamsState can observe them. from copies each
 * field of a TaxiParamsIntent into a fresh instance. The state then writes edits through the
 * public setters and counter methods and reads values back through the LiveData getters. Counters
 * are not clamped here; the state disables its buttons at the bounds instead.
 */
package com.here.routeplanner.planner;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.here.routeplanner.intents.TaxiParamsIntent;

/**
 * ViewModel that holds all the data related to the {@link TaxiParamsState}, built out from a
 * {@link TaxiParamsIntent}
 */
public class TaxiParamsStateViewModel extends ViewModel {

    public MutableLiveData<String> m_name;

    public MutableLiveData<String> m_phone;

    public MutableLiveData<String> m_phonePrefixCountryCode;

    public MutableLiveData<String> m_notes;

    public MutableLiveData<Integer> m_passengers;

    public MutableLiveData<Integer> m_suitcases;

    public TaxiParamsStateViewModel() {
        m_name = new MutableLiveData<>();
        m_phone = new MutableLiveData<>();
        m_phonePrefixCountryCode = new MutableLiveData<>();
        m_notes = new MutableLiveData<>();
        m_passengers = new MutableLiveData<>();
        m_suitcases = new MutableLiveData<>();
    }

    public static TaxiParamsStateViewModel from(TaxiParamsIntent intent) {
        TaxiParamsStateViewModel viewModel = new TaxiParamsStateViewModel();
        viewModel.setName(intent.getName());
        viewModel.setPhone(intent.getPhone());
        viewModel.setPhonePrefixCountryCode(intent.getPhonePrefixCountryCode());
        viewModel.setNotes(intent.getNotes());
        viewModel.setPassengers(intent.getPassengersCount());
        viewModel.setSuitcases(intent.getSuitcasesCount());
        return viewModel;
    }

    /**
     * Private so counts change only through from and the step methods.
     */
    private void setPassengers(int passengers) {
        m_passengers.setValue(passengers);
    }

    private void setSuitcases(int suitcases) {
        m_suitcases.setValue(suitcases);
    }

    /**
     * Steps the passenger count down by one; with no value yet it starts at 1.
     */
    public void decrementPassengers() {
        Integer passengerCount = getPassengers().getValue();
        if (passengerCount != null) {
            passengerCount--;
        } else {
            passengerCount = 1;
        }
        setPassengers(passengerCount);
    }

    /**
     * With no value yet the suitcase count becomes 0 rather than going negative.
     */
    public void decrementSuitcases() {
        Integer suitcasesCount = getSuitcases().getValue();
        if (suitcasesCount != null) {
            suitcasesCount--;
        } else {
            suitcasesCount = 0;
        }
        setSuitcases(suitcasesCount);
    }

    public LiveData<String> getName() {
        return m_name;
    }

    public LiveData<String> getNotes() {
        return m_notes;
    }

    public LiveData<Integer> getPassengers() {
        return m_passengers;
    }

    public LiveData<String> getPhone() {
        return m_phone;
    }

    public LiveData<String> getPhonePrefixCountryCode() {
        return m_phonePrefixCountryCode;
    }

    public LiveData<Integer> getSuitcases() {
        return m_suitcases;
    }

    /**
     * Adds one passenger; an unset count becomes 1, the same as the decrement fallback.
     */
    public void incrementPassengers() {
        Integer passengerCount = getPassengers().getValue();
        if (passengerCount != null) {
            passengerCount++;
        } else {
            passengerCount = 1;
        }
        setPassengers(passengerCount);
    }

    /**
     * An unset suitcase count becomes 1 here, but 0 when decremented.
     */
    public void incrementSuitcases() {
        Integer suitcasesCount = getSuitcases().getValue();
        if (suitcasesCount != null) {
            suitcasesCount++;
        } else {
            suitcasesCount = 1;
        }
        setSuitcases(suitcasesCount);
    }

    public void setName(@NonNull String name) {
        m_name.setValue(name);
    }

    public void setNotes(@NonNull String notes) {
        m_notes.setValue(notes);
    }

    public void setPhone(@NonNull String phone) {
        m_phone.setValue(phone);
    }

    public void setPhonePrefixCountryCode(@NonNull String countryCode) {
        m_phonePrefixCountryCode.setValue(countryCode);
    }
}

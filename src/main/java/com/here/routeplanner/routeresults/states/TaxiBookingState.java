/*
 * External sub-state that hands taxi booking off to another screen. A caller fills the booking
 * fields through setParams. onEnter then copies them into a BookTaxiIntent and starts it for a
 * result under REQUEST_CODE. When control comes back, onReturn runs the route-state transition
 * from the state transition factory. The fields are read only on entry, so values set after
 * onEnter are not sent.
 */
package com.here.routeplanner.routeresults.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.routeplanner.intents.BookTaxiIntent;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.Date;

/**
 * SubState for delegating taxi booking
 */
public class TaxiBookingState extends ExternalState {

    public static final int REQUEST_CODE = 1234;

    public String m_offerId;
    public String m_name;
    public String m_phone;
    public String m_phonePrefixCountryCode;
    public Date m_eta;
    public Date m_pickupTime;

    public TaxiBookingState(@NonNull final SubStateContext subStateContext) {
        super(subStateContext);
    }

    @Override
    public void onEnter() {
        final BookTaxiIntent bookTaxiIntent = new BookTaxiIntent();
        bookTaxiIntent.addStateFlags(512);
        bookTaxiIntent.setOfferId(m_offerId);
        bookTaxiIntent.setEta(m_eta);
        bookTaxiIntent.setPickupTime(m_pickupTime);
        bookTaxiIntent.setName(m_name);
        bookTaxiIntent.setPhone(m_phone);
        bookTaxiIntent.setPhonePrefixCountryCode(m_phonePrefixCountryCode);

        // REQUEST_CODE is passed with the start so the returning result can be matched to this
        // booking request.
        getActivity().startForResult(bookTaxiIntent, REQUEST_CODE);
    }

    @Override
    public void onExit() {
        // Nothing to do
    }

    @Override
    public boolean onReturn() {
        // Returns whatever the transition reports; the booking screen's result is not inspected
        // here.
        return getStateTransitionFactory().getRouteStateTransition(this).transition();
    }

    /**
     * pickupTime may be null, and phonePrefix is the third argument and phone the fourth, so
     * callers must keep that order.
     */
    @SuppressFBWarnings("EI_EXPOSE_REP2")
    public void setParams(String offerId, String name, String phonePrefix, String phone, @Nullable Date pickupTime, Date eta) {
        m_offerId = offerId;
        m_eta = eta;
        m_pickupTime = pickupTime;
        m_name = name;
        m_phone = phone;
        m_phonePrefixCountryCode = phonePrefix;
    }
}

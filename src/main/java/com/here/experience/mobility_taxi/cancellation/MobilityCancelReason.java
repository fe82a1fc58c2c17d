/*
 * Pairs one UserCancellationReason with a selection flag so the reason list can show its text and
 * remember which row is checked; the flag starts false until setSelected changes it.
 */
package com.here.experience.mobility_taxi.cancellation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.mobility.model.UserCancellationReason;

public class MobilityCancelReason {

    public UserCancellationReason m_reason;
    public boolean m_isSelected;
    public MobilityCancelReason(UserCancellationReason reason) {
        this.m_reason = reason;
    }

    /**
     * Delegates to the wrapped reason's toString(Context).
     */
    public String getReasonString(@NonNull Context context) {
        return m_reason.toString(context);
    }

    public UserCancellationReason getUserCancellationReason() {
        return m_reason;
    }

    public boolean isSelected() {
        return m_isSelected;
    }

    public void setSelected(boolean selected) {
        m_isSelected = selected;
    }
}

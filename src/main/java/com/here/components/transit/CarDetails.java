package com.here.components.transit;

import androidx.annotation.Nullable;

/**
 * Details of the car of a car-share or taxi offer: fuel level in percent, model, seats, operator,
 * category and the surge price in percent. Values that an offer leaves out stay null.
 */
public class CarDetails {

    /** A fuel level in percent below this counts as low. */
    public static final int LOW_FUEL_PERCENT = 25;

    @Nullable
    private String m_fuel;
    @Nullable
    private String m_carModel;
    @Nullable
    private String m_numberOfSeats;
    @Nullable
    private String m_operatorId;
    @Nullable
    private String m_category;
    private int m_surgePrice;

    @Nullable
    public String getFuel() {
        return m_fuel;
    }

    public void setFuel(@Nullable String fuel) {
        m_fuel = fuel;
    }

    /** True when the fuel level is known and below {@link #LOW_FUEL_PERCENT}. */
    public boolean hasLowFuel() {
        if (m_fuel == null) {
            return false;
        }
        try {
            return Integer.parseInt(m_fuel) < LOW_FUEL_PERCENT;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Nullable
    public String getCarModel() {
        return m_carModel;
    }

    public void setCarModel(@Nullable String carModel) {
        m_carModel = carModel;
    }

    @Nullable
    public String getNumberOfSeats() {
        return m_numberOfSeats;
    }

    public void setNumberOfSeats(@Nullable String numberOfSeats) {
        m_numberOfSeats = numberOfSeats;
    }

    @Nullable
    public String getOperatorId() {
        return m_operatorId;
    }

    public void setOperatorId(@Nullable String operatorId) {
        m_operatorId = operatorId;
    }

    @Nullable
    public String getCategory() {
        return m_category;
    }

    public void setCategory(@Nullable String category) {
        m_category = category;
    }

    /** The surge price in percent as text, or null when there is no surge. */
    @Nullable
    public String getSurgePrice() {
        return m_surgePrice > 0 ? Integer.toString(m_surgePrice) : null;
    }

    public void setSurgePrice(int surgePricePercent) {
        m_surgePrice = surgePricePercent;
    }
}

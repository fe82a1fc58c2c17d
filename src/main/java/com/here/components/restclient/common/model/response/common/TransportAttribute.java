/*
 * Holds optional descriptive attributes of a transport entry: text fields, Switch-typed flags, an
 * Engine and boxed numbers. Gson fills each field from the JSON key named in its SerializedName. A
 * key missing from the response leaves its field null. The getters and setters read and replace
 * the fields directly, with no validation or conversion, and toString lists every field under its
 * own name.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.Switch;


public class TransportAttribute {

    /**
     * Category and operator are free strings kept as received; no check limits them to a known
     * set.
     */
    @Expose
    @SerializedName("category")
    @Nullable
    public String m_category;

    @Expose
    @SerializedName("operator")
    @Nullable
    public String m_operator;

    /**
     * The five Switch fields are nullable, so null, meaning the key was absent, must be handled
     * apart from the Switch values themselves.
     */
    @Expose
    @SerializedName("bikeAllowed")
    @Nullable
    public Switch m_bikeAllowed;

    @Expose
    @SerializedName("barrierFree")
    @Nullable
    public Switch m_barrierFree;

    @Expose
    @SerializedName("escalator")
    @Nullable
    public Switch m_escalator;

    @Expose
    @SerializedName("elevator")
    @Nullable
    public Switch m_elevator;

    @Expose
    @SerializedName("blindGuide")
    @Nullable
    public Switch m_blindGuide;

    /**
     * Colors are stored as raw strings; turning them into a usable color is left to callers.
     */
    @Expose
    @SerializedName("color")
    @Nullable
    public String m_color;

    @Expose
    @SerializedName("textColor")
    @Nullable
    public String m_textColor;

    @Expose
    @SerializedName("outlineColor")
    @Nullable
    public String m_outlineColor;

    /**
     * Icon shape and id are plain strings passed through unchanged.
     */
    @Expose
    @SerializedName("iconShape")
    @Nullable
    public String m_iconShape;

    @Expose
    @SerializedName("iconId")
    @Nullable
    public String m_iconId;

    /**
     * Model and license plate are stored as given; neither is normalized or checked.
     */
    @Expose
    @SerializedName("model")
    @Nullable
    public String m_model;

    @Expose
    @SerializedName("licensePlate")
    @Nullable
    public String m_licensePlate;

    /**
     * Engine is a nested object that Gson deserializes in turn; it stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("engine")
    @Nullable
    public Engine m_engine;

    /**
     * The numeric fields use boxed Integer and Float rather than int and float, so a key missing
     * from the JSON leaves null instead of a misleading 0. Callers that unbox them must check for
     * null first or get a NullPointerException.
     */
    @Expose
    @SerializedName("interior")
    @Nullable
    public Integer m_interior;

    @Expose
    @SerializedName("exterior")
    @Nullable
    public Integer m_exterior;

    @Expose
    @SerializedName("fuel")
    @Nullable
    public Integer m_fuel;

    /**
     * The Integer fields expect whole numbers in the JSON; a fractional value such as 1.5 makes
     * Gson throw instead of rounding.
     */
    @Expose
    @SerializedName("seats")
    @Nullable
    public Integer m_seats;

    @Expose
    @SerializedName("refuelBonus")
    @Nullable
    public Integer m_refuelBonus;

    @Expose
    @SerializedName("lyftPrimePerc")
    @Nullable
    public Integer m_lyftPrimePerc;

    /**
     * The only fractional value, kept as Float; as with the Integer fields, no range is enforced.
     */
    @Expose
    @SerializedName("uberSurgeMultiplier")
    @Nullable
    public Float m_uberSurgeMultiplier;

    /**
     * The getters return the stored references as they are; no defaults are substituted for null.
     */
    @Nullable
    public Switch getBarrierFree() {
        return m_barrierFree;
    }

    @Nullable
    public Switch getBikeAllowed() {
        return m_bikeAllowed;
    }

    @Nullable
    public Switch getBlindGuide() {
        return m_blindGuide;
    }

    @Nullable
    public String getCategory() {
        return m_category;
    }

    @Nullable
    public String getColor() {
        return m_color;
    }

    @Nullable
    public String getOutlineColor() {
        return m_outlineColor;
    }

    @Nullable
    public String getTextColor() {
        return m_textColor;
    }

    @Nullable
    public Switch getElevator() {
        return m_elevator;
    }

    @Nullable
    public Engine getEngine() {
        return m_engine;
    }

    @Nullable
    public Integer getExterior() {
        return m_exterior;
    }

    @Nullable
    public Integer getFuel() {
        return m_fuel;
    }

    @Nullable
    public String getIconId() {
        return m_iconId;
    }

    @Nullable
    public String getIconShape() {
        return m_iconShape;
    }

    @Nullable
    public Integer getInterior() {
        return m_interior;
    }

    @Nullable
    public String getLicensePlate() {
        return m_licensePlate;
    }

    @Nullable
    public String getModel() {
        return m_model;
    }

    @Nullable
    public String getOperator() {
        return m_operator;
    }

    @Nullable
    public Integer getRefuelBonus() {
        return m_refuelBonus;
    }

    @Nullable
    public Integer getSeats() {
        return m_seats;
    }

    @Nullable
    public Switch getEscalator() {
        return m_escalator;
    }

    @Nullable
    public Integer getLyftPrimePerc() {
        return m_lyftPrimePerc;
    }

    @Nullable
    public Float getUberSurgeMultiplier() {
        return m_uberSurgeMultiplier;
    }

    /**
     * The setters overwrite the field with whatever is passed, null included, without validation.
     */
    public void setBarrierFree(@Nullable final Switch barrierFree) {
        m_barrierFree = barrierFree;
    }

    public void setBikeAllowed(@Nullable final Switch bikeAllowed) {
        m_bikeAllowed = bikeAllowed;
    }

    public void setBlindGuide(@Nullable final Switch blindGuide) {
        m_blindGuide = blindGuide;
    }

    public void setCategory(@Nullable final String category) {
        m_category = category;
    }

    public void setColor(@Nullable final String color) {
        m_color = color;
    }
    public void setOutlineColor(@Nullable final String outlineColor) {
        m_outlineColor = outlineColor;
    }
    public void setTextColor(@Nullable final String textColor) {
        m_textColor = textColor;
    }

    public void setElevator(@Nullable final Switch elevator) {
        m_elevator = elevator;
    }

    public void setEngine(@Nullable final Engine engine) {
        m_engine = engine;
    }

    public void setExterior(@Nullable final Integer exterior) {
        m_exterior = exterior;
    }

    public void setFuel(@Nullable final Integer fuel) {
        m_fuel = fuel;
    }

    public void setIconId(@Nullable final String iconId) {
        m_iconId = iconId;
    }

    public void setIconShape(@Nullable final String iconShape) {
        m_iconShape = iconShape;
    }

    public void setInterior(@Nullable final Integer interior) {
        m_interior = interior;
    }

    public void setLicensePlate(@Nullable final String licensePlate) {
        m_licensePlate = licensePlate;
    }

    public void setModel(@Nullable final String model) {
        m_model = model;
    }

    public void setOperator(@Nullable final String operator) {
        m_operator = operator;
    }

    public void setRefuelBonus(@Nullable final Integer refuelBonus) {
        m_refuelBonus = refuelBonus;
    }

    public void setSeats(@Nullable final Integer seats) {
        m_seats = seats;
    }

    public void setEscalator(@Nullable final Switch escalator) {
        m_escalator = escalator;
    }

    public void setLyftPrimePerc(@Nullable final Integer lyftPrimePerc) {
        m_lyftPrimePerc = lyftPrimePerc;
    }

    public void setUberSurgeMultiplier(@Nullable final Float uberSurgeMultiplier) {
        m_uberSurgeMultiplier = uberSurgeMultiplier;
    }

    @Override
    public String toString() {
        // Labels match the field names and follow declaration order. A newly added field needs its
        // own line here, or it will be missing from the output.
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        result.add("m_category", m_category);
        result.add("m_operator", m_operator);
        result.add("m_bikeAllowed", m_bikeAllowed);
        result.add("m_barrierFree", m_barrierFree);
        result.add("m_escalator", m_escalator);
        result.add("m_elevator", m_elevator);
        result.add("m_blindGuide", m_blindGuide);
        result.add("m_color", m_color);
        result.add("m_textColor", m_textColor);
        result.add("m_outlineColor", m_outlineColor);
        result.add("m_iconShape", m_iconShape);
        result.add("m_iconId", m_iconId);
        result.add("m_model", m_model);
        result.add("m_licensePlate", m_licensePlate);
        result.add("m_engine", m_engine);
        result.add("m_interior", m_interior);
        result.add("m_exterior", m_exterior);
        result.add("m_fuel", m_fuel);
        result.add("m_seats", m_seats);
        result.add("m_refuelBonus", m_refuelBonus);
        result.add("m_lyftPrimePerc", m_lyftPrimePerc);
        result.add("m_uberSurgeMultiplier", m_uberSurgeMultiplier);
        return result.toString();
    }
}

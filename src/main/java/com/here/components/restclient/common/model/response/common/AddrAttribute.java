/*
 * Carries optional extra details for an Address, read from its "At" JSON object: a category, a
 * parking id, opening hours, a "PnR" Switch and a space count. Every field is nullable, and Gson
 * leaves each one null when its key is absent.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.Switch;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class AddrAttribute {
    @Expose
    @SerializedName("category")
    @Nullable
    public String m_category;
    @Expose
    @SerializedName("parkingId")
    @Nullable
    public String m_parkingId;
    /**
     * Kept as the raw JSON string, and nothing here parses it.
     */
    @Expose
    @SerializedName("openingHours")
    @Nullable
    public String m_openingHours;
    @Expose
    @SerializedName("PnR")
    @Nullable
    public Switch m_pnr;
    /**
     * A boxed Integer keeps a missing "spaces" key (null) apart from a reported count of zero, and
     * unboxing it without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("spaces")
    @Nullable
    public Integer m_spaces;

    public AddrAttribute() {
    }

    public
    @Nullable
    String getCategory() {
        return m_category;
    }

    public
    @Nullable
    String getOpeningHours() {
        return m_openingHours;
    }

    public
    @Nullable
    String getParkingId() {
        return m_parkingId;
    }

    public
    @Nullable
    Switch getPnr() {
        return m_pnr;
    }

    public
    @Nullable
    Integer getSpaces() {
        return m_spaces;
    }

    public void setCategory(@Nullable String category) {
        m_category = category;
    }

    public void setOpeningHours(@Nullable String openingHours) {
        m_openingHours = openingHours;
    }

    public void setParkingId(@Nullable String parkingId) {
        m_parkingId = parkingId;
    }

    public void setPnr(@Nullable Switch pnr) {
        m_pnr = pnr;
    }

    public void setSpaces(@Nullable Integer spaces) {
        m_spaces = spaces;
    }

    @Override
    public String toString() {
        // Adds the fields in declaration order under their field names and labels them with the
        // simple runtime class name.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_category", m_category);
        helper.add("m_parkingId", m_parkingId);
        helper.add("m_openingHours", m_openingHours);
        helper.add("m_pnr", m_pnr);
        helper.add("m_spaces", m_spaces);
        return helper.toString();
    }
}

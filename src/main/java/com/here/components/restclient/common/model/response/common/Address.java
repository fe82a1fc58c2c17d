/*
 * Models one address entry from a JSON response, which Gson maps field by field. It has a required
 * x/y pair, optional text parts such as name, street, number, postal code and city, nested
 * AddrAttribute ("At") and Transports objects, and a free "Info" string. The no-arg constructor
 * lets Gson build the object before setting fields reflectively. Only x and y are marked @NonNull,
 * but that mark is a compile-time hint, and a response without them leaves both null.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Address {
    /**
     * A boxed Double, so a missing "x" key leaves it null, and a caller that unboxes getX() into a
     * double then gets a NullPointerException.
     */
    @Expose
    @SerializedName("x")
    @NonNull
    public Double m_x;
    @Expose
    @SerializedName("y")
    @NonNull
    public Double m_y;
    @Expose
    @SerializedName("name")
    @Nullable
    public String m_name;
    @Expose
    @SerializedName("country")
    @Nullable
    public String m_country;
    /**
     * Read from the "ccode" key and kept separate from the "country" string, with no check tying
     * the two together.
     */
    @Expose
    @SerializedName("ccode")
    @Nullable
    public String m_ccode;
    @Expose
    @SerializedName("state")
    @Nullable
    public String m_state;
    @Expose
    @SerializedName("postal")
    @Nullable
    public String m_postal;
    @Expose
    @SerializedName("district")
    @Nullable
    public String m_district;
    @Expose
    @SerializedName("street")
    @Nullable
    public String m_street;
    @Expose
    @SerializedName("number")
    @Nullable
    public String m_number;
    @Expose
    @SerializedName("city")
    @Nullable
    public String m_city;
    /**
     * The nested object under the "At" key, which is null when the address has none.
     */
    @Expose
    @SerializedName("At")
    @Nullable
    public AddrAttribute m_attribute;
    /**
     * The nested object from the capitalised "Transports" key, which differs from the lowercase
     * keys used for the scalar fields.
     */
    @Expose
    @SerializedName("Transports")
    @Nullable
    public Transports m_transports;
    /**
     * Free-form text from the capitalised "Info" key, which is not split into the separate address
     * parts.
     */
    @Expose
    @SerializedName("Info")
    @Nullable
    public String m_info;

    public Address() {
    }

    public
    @Nullable
    AddrAttribute getAttribute() {
        return m_attribute;
    }

    public
    @Nullable
    String getCcode() {
        return m_ccode;
    }

    public
    @Nullable
    String getCity() {
        return m_city;
    }

    public
    @Nullable
    String getCountry() {
        return m_country;
    }

    public
    @Nullable
    String getDistrict() {
        return m_district;
    }

    public
    @Nullable
    String getInfo() {
        return m_info;
    }

    public
    @Nullable
    String getName() {
        return m_name;
    }

    public
    @Nullable
    String getNumber() {
        return m_number;
    }

    public
    @Nullable
    String getPostal() {
        return m_postal;
    }

    public
    @Nullable
    String getState() {
        return m_state;
    }

    public
    @Nullable
    String getStreet() {
        return m_street;
    }

    public
    @Nullable
    Transports getTransports() {
        return m_transports;
    }

    public
    @NonNull
    Double getX() {
        return m_x;
    }

    public
    @NonNull
    Double getY() {
        return m_y;
    }

    public void setAttribute(@Nullable AddrAttribute attribute) {
        m_attribute = attribute;
    }

    public void setCcode(@Nullable String ccode) {
        m_ccode = ccode;
    }

    public void setCity(@Nullable String city) {
        m_city = city;
    }

    public void setCountry(@Nullable String country) {
        m_country = country;
    }

    public void setDistrict(@Nullable String district) {
        m_district = district;
    }

    public void setInfo(@Nullable String info) {
        m_info = info;
    }

    public void setName(@Nullable String name) {
        m_name = name;
    }

    public void setNumber(@Nullable String number) {
        m_number = number;
    }

    public void setPostal(@Nullable String postal) {
        m_postal = postal;
    }

    public void setState(@Nullable String state) {
        m_state = state;
    }

    public void setStreet(@Nullable String street) {
        m_street = street;
    }

    public void setTransports(@Nullable Transports transports) {
        m_transports = transports;
    }

    public void setX(@NonNull Double x) {
        m_x = x;
    }

    public void setY(@NonNull Double y) {
        m_y = y;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order and shows the nested AddrAttribute and
        // Transports through whatever their own toString produces.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_x", m_x);
        helper.add("m_y", m_y);
        helper.add("m_name", m_name);
        helper.add("m_country", m_country);
        helper.add("m_ccode", m_ccode);
        helper.add("m_state", m_state);
        helper.add("m_postal", m_postal);
        helper.add("m_district", m_district);
        helper.add("m_street", m_street);
        helper.add("m_number", m_number);
        helper.add("m_city", m_city);
        helper.add("m_attribute", m_attribute);
        helper.add("m_transports", m_transports);
        helper.add("m_info", m_info);
        return helper.toString();
    }
}

/*
 * Postal address kept as separate string parts plus a free-form text field, with country and
 * countryCode held apart; every field carries Gson's @Expose.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class Address 
{

    @Expose
    public String text;

    @Expose
    public String county;

    @Expose
    public String district;

    @Expose
    public String suite;

    @Expose
    public String floor;

    @Expose
    public String street;

    @Expose
    public String house;

    @Expose
    public String postalCode;

    @Expose
    public String city;

    @Expose
    public String state;

    @Expose
    public String country;

    @Expose
    public String countryCode;

}

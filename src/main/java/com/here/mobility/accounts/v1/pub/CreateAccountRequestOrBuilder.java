package com.here.mobility.accounts.v1.pub;

import f.g.e.o0;

/**
 * Read-only view shared by the message and its Builder, so code that takes this type accepts
 * either. The Builder getters read through to the instance being built.
 */
public interface CreateAccountRequestOrBuilder extends
        o0 {

    /**
     * <code>string email = 1;</code>
     */
    String getEmail();
    /**
     * <code>string email = 1;</code>
     */
    f.g.e.j_2
    getEmailBytes();

    /**
     * <code>string password = 2;</code>
     */
    String getPassword();
    /**
     * <code>string password = 2;</code>
     */
    f.g.e.j_2
    getPasswordBytes();

    /**
     * <code>string phone_number = 3;</code>
     */
    String getPhoneNumber();
    /**
     * <code>string phone_number = 3;</code>
     */
    f.g.e.j_2
    getPhoneNumberBytes();

    /**
     * <code>string name = 4;</code>
     */
    String getName();
    /**
     * <code>string name = 4;</code>
     */
    f.g.e.j_2
    getNameBytes();

    /**
     * <code>string country = 5;</code>
     */
    String getCountry();
    /**
     * <code>string country = 5;</code>
     */
    f.g.e.j_2
    getCountryBytes();

    /**
     * <code>string company = 6;</code>
     */
    String getCompany();
    /**
     * <code>string company = 6;</code>
     */
    f.g.e.j_2
    getCompanyBytes();
}

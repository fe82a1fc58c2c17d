package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so code that takes this type accepts
 * either. The Builder getters read through to the instance being built.
 */
public interface CreateAccountRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string email = 1;</code>
     */
    String getEmail();
    /**
     * <code>string email = 1;</code>
     */
    com.google.protobuf.ByteString
    getEmailBytes();

    /**
     * <code>string password = 2;</code>
     */
    String getPassword();
    /**
     * <code>string password = 2;</code>
     */
    com.google.protobuf.ByteString
    getPasswordBytes();

    /**
     * <code>string phone_number = 3;</code>
     */
    String getPhoneNumber();
    /**
     * <code>string phone_number = 3;</code>
     */
    com.google.protobuf.ByteString
    getPhoneNumberBytes();

    /**
     * <code>string name = 4;</code>
     */
    String getName();
    /**
     * <code>string name = 4;</code>
     */
    com.google.protobuf.ByteString
    getNameBytes();

    /**
     * <code>string country = 5;</code>
     */
    String getCountry();
    /**
     * <code>string country = 5;</code>
     */
    com.google.protobuf.ByteString
    getCountryBytes();

    /**
     * <code>string company = 6;</code>
     */
    String getCompany();
    /**
     * <code>string company = 6;</code>
     */
    com.google.protobuf.ByteString
    getCompanyBytes();
}

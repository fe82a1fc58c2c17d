/*
 * Read-only accessors shared by the message and its Builder, so callers can read application
 * details and products from either one.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CreateApplicationCredentialsRequestOrBuilder extends MessageLiteOrBuilder {
    ApplicationDetails getApplicationDetails();

    Product getProducts(int i);

    int getProductsCount();

    List<Product> getProductsList();

    int getProductsValue(int i);

    List<Integer> getProductsValueList();

    boolean hasApplicationDetails();
}

package com.here.mobility.accounts.v1.pub;

import f.g.e.o0;

import java.util.List;

/**
 * Read-only view implemented by both the message and its Builder.
 */
public interface CreateApplicationCredentialsRequestOrBuilder extends o0 {
    ApplicationDetails getApplicationDetails();

    Product getProducts(int i);

    int getProductsCount();

    List<Product> getProductsList();

    int getProductsValue(int i);

    List<Integer> getProductsValueList();

    boolean hasApplicationDetails();
}

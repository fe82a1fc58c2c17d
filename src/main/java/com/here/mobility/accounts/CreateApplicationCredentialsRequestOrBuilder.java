package com.here.mobility.accounts;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by the message and its Builder; getProductsList gives UNRECOGNIZED for unknown
 * numbers, while getProductsValueList gives the stored numbers.
 */
public interface CreateApplicationCredentialsRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    boolean hasApplicationDetails();

    /**
     * <pre>
     * Details of the application we are creating credentials for.
     * </pre>
     */
    ApplicationDetails getApplicationDetails();

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    List<Product> getProductsList();

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    int getProductsCount();

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    Product getProducts(int index);

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    List<Integer> getProductsValueList();

    /**
     * <pre>
     * Products for which to create credentials.
     * </pre>
     */
    int getProductsValue(int index);
}

package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by Fare and Fare.Builder. getItems follows List indexing, so an index outside
 * 0..getItemsCount()-1 fails.
 */
public interface FareOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  List<Fare.FareItem> 
      getItemsList();
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  Fare.FareItem getItems(int index);
  /**
   * <pre>
   * All fare breakdown items or line items
   * </pre>
   */
  int getItemsCount();

  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  String getCurrencyCode();
  /**
   * <pre>
   * Fare currency code
   * </pre>
   *
   * <code>string currency_code = 2;</code>
   */
  ByteString
      getCurrencyCodeBytes();
}

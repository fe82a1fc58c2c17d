/*
 * Read-only accessors for address text, shared by any implementing message or builder. The text is
 * an indexed list of lines plus eleven single string parts, from house number through building.
 * Each string value can also be read as a ByteString.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

import java.util.List;

public interface AddressOrBuilder extends MessageLiteOrBuilder {
  /**
   * getLineList, getLineCount and getLine expose the same repeated value: the whole list, its
   * size, and one element picked by position.
   */
  List<String> getLineList();
  int getLineCount();
  String getLine(int index);
  ByteString
      getLineBytes(int index);

  String getHouseNumber();
  ByteString
      getHouseNumberBytes();

  String getStreet();
  ByteString
      getStreetBytes();

  String getSubDistrict();
  ByteString
      getSubDistrictBytes();

  String getDistrict();
  ByteString
      getDistrictBytes();

  String getCity();
  ByteString
      getCityBytes();

  String getCounty();
  ByteString
      getCountyBytes();

  String getState();
  ByteString
      getStateBytes();

  String getCountry();
  ByteString
      getCountryBytes();

  String getCountryCode();
  ByteString
      getCountryCodeBytes();

  String getPostalCode();
  ByteString
      getPostalCodeBytes();

  String getBuilding();
  ByteString
      getBuildingBytes();
}

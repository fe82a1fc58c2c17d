package com.here.mobility.marketplace.types.v1;

import d.g.e.W;
import d.g.e.m;

import java.util.List;

/**
 * Read-only accessors. Address lines are a repeated list indexed from 0 to getLineCount() - 1.
 * Every other field is a single string.
 */
public interface AddressOrBuilder extends W {
  List<String> getLineList();
  int getLineCount();
  String getLine(int index);
  m
      getLineBytes(int index);

  String getHouseNumber();
  m
      getHouseNumberBytes();

  String getStreet();
  m
      getStreetBytes();

  String getSubDistrict();
  m
      getSubDistrictBytes();

  String getDistrict();
  m
      getDistrictBytes();

  String getCity();
  m
      getCityBytes();

  String getCounty();
  m
      getCountyBytes();

  String getState();
  m
      getStateBytes();

  String getCountry();
  m
      getCountryBytes();

  String getCountryCode();
  m
      getCountryCodeBytes();

  String getPostalCode();
  m
      getPostalCodeBytes();

  String getBuilding();
  m
      getBuildingBytes();
}

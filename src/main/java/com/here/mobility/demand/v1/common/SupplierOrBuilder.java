package com.here.mobility.demand.v1.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read access shared by Supplier and its Builder. Each string field also has a Bytes getter
 * carrying the same value as j_2.
 */
public abstract interface SupplierOrBuilder
  extends o0
{
  public abstract String getAddress();
  
  public abstract j_2 getAddressBytes();
  
  public abstract String getEnglishName();
  
  public abstract j_2 getEnglishNameBytes();
  
  public abstract String getLocalName();
  
  public abstract j_2 getLocalNameBytes();
  
  public abstract String getLogoUrl();
  
  public abstract j_2 getLogoUrlBytes();
  
  public abstract String getPhoneNumber();
  
  public abstract j_2 getPhoneNumberBytes();
  
  public abstract String getSupplierId();
  
  public abstract j_2 getSupplierIdBytes();
}

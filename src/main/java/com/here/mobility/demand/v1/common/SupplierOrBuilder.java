/*
 * Declares read access to the six supplier string fields, each both as a String and as UTF-8
 * bytes, and is implemented by both the Supplier message and its Builder, so callers can read
 * either one through the same type.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface SupplierOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract String getAddress();
  
  public abstract ByteString getAddressBytes();
  
  public abstract String getEnglishName();
  
  public abstract ByteString getEnglishNameBytes();
  
  public abstract String getLocalName();
  
  public abstract ByteString getLocalNameBytes();
  
  public abstract String getLogoUrl();
  
  public abstract ByteString getLogoUrlBytes();
  
  public abstract String getPhoneNumber();
  
  public abstract ByteString getPhoneNumberBytes();
  
  public abstract String getSupplierId();
  
  public abstract ByteString getSupplierIdBytes();
}

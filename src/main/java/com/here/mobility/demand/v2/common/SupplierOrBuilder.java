/*
 * Declares the read accessors shared by Supplier and its Builder, so code can read a supplier's
 * fields from either a finished message or one still being built.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SupplierOrBuilder extends MessageLiteOrBuilder {
    String getAddress();

    ByteString getAddressBytes();

    String getEnglishName();

    ByteString getEnglishNameBytes();

    String getLocalName();

    ByteString getLocalNameBytes();

    String getLogoUrl();

    ByteString getLogoUrlBytes();

    String getPhoneNumber();

    ByteString getPhoneNumberBytes();

    String getSupplierId();

    ByteString getSupplierIdBytes();

    /**
     * The index must lie in 0 to getSupplierNotesCount() minus one; Supplier passes it straight to
     * its list's get.
     */
    String getSupplierNotes(int i);

    ByteString getSupplierNotesBytes(int i);

    int getSupplierNotesCount();

    List<String> getSupplierNotesList();
}

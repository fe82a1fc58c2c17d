package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

import java.util.List;

/**
 * Read accessors shared by Supplier and Supplier.Builder, so code can read either one without
 * knowing which it holds.
 */
public interface SupplierOrBuilder extends o0 {
    String getAddress();

    j_2 getAddressBytes();

    String getEnglishName();

    j_2 getEnglishNameBytes();

    String getLocalName();

    j_2 getLocalNameBytes();

    String getLogoUrl();

    j_2 getLogoUrlBytes();

    String getPhoneNumber();

    j_2 getPhoneNumberBytes();

    String getSupplierId();

    j_2 getSupplierIdBytes();

    String getSupplierNotes(int i);

    j_2 getSupplierNotesBytes(int i);

    int getSupplierNotesCount();

    List<String> getSupplierNotesList();
}

/*
 * Groups contact details by kind, each kind a list of ContactDetail so it can hold several
 * labelled entries.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Contacts
{
    @Expose
    public List<ContactDetail> website;

    @Expose
    public List<ContactDetail> email;

    @Expose
    public List<ContactDetail> phone;

    @Expose
    public List<ContactDetail> fax;
}

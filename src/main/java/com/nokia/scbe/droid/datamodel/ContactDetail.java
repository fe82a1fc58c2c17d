/*
 * One contact entry as a label and value string pair, both exposed to Gson.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class ContactDetail
{
    @Expose
    public String label;

    @Expose
    public String value;
}

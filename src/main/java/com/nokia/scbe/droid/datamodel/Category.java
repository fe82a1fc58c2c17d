/*
 * Category record with an id, a name and a list of icon URL strings, all exposed to Gson.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Category
{
    @Expose
    public String categoryId;

    @Expose
    public String name;

    @Expose
    public List<String> iconURL;
}

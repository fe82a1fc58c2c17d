package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/// <summary>
/// Represents a parent object of that is of a specific type. Child objects
/// should use this in order to have references to their parents.
/// </summary>
public class Parent
{
    /**
     * id and type together identify the parent. The type is a plain string.
     */
    @Expose
    public String id;

    @Expose
    public String type;
}

package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Interface to be implemented by all SCBE child objects.
/// </summary>
public interface IScbeChildObject
{
    /**
     * ScbeObject.isAChild tests for this interface to pick out child types.
     */
    public Parent getParent();
    public void setParent(Parent parent);
}

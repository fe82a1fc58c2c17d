package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Interface used to mark the SCBE objects as synchronizable and thus to differentiate them and other data saved in
/// the LocalStorage.
/// </summary>
public interface ISynchronizable
{

}

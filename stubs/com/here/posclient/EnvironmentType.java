// Stand-in for the positioning client's com.here.posclient.EnvironmentType (outside code that
// can't be had).
package com.here.posclient;

public enum EnvironmentType { ACTIVATED, UNCERTAIN, OUTDOOR, INDOOR, UNDEFINED }

package com.here.app.maps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The custom permission name, prefixed with the application package.
     */
    public static final String EXTERNAL_DATA = "com.here.app.maps.permission.EXTERNAL_DATA";
  }
}

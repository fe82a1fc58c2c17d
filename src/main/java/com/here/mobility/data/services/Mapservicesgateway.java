/*
 * Holds an empty registerAllExtensions hook that adds nothing to the given registry.
 */
package com.here.mobility.data.services;

import com.google.protobuf.ExtensionRegistryLite;

public final class Mapservicesgateway {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

/*
 * Provides a registerAllExtensions hook that adds nothing to the registry.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExchangeAuthService {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

package com.here.mobility.auth.v1;

import d.g.e.z;

public final class ExchangeAuthService {

  /**
   * The body is empty, so calling this registers nothing with the registry.
   */
  public static void registerAllExtensions(
      z registry) {
  }
}

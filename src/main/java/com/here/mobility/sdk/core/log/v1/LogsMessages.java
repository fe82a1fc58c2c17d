package com.here.mobility.sdk.core.log.v1;

import f.g.e.y;

public final class LogsMessages {
  /**
   * No extensions are declared, so this adds nothing to registry.
   */
  public static void registerAllExtensions(
      y registry) {
  }
}

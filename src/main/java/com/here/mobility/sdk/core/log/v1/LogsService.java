/*
 * registerAllExtensions here adds nothing, leaving the given registry unchanged.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class LogsService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

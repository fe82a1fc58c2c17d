/*
 * Empty hook for extensions; calling it leaves the registry unchanged.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ExtensionRegistryLite;

public final class AccountsPublicService {

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}

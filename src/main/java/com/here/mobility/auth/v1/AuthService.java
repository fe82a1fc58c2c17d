/*
 * Registering extensions here adds nothing; the method body is empty.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class AuthService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

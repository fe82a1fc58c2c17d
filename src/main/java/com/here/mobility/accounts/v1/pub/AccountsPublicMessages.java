package com.here.mobility.accounts.v1.pub;

import f.g.e.y;

/**
 * Calling registerAllExtensions leaves registry unchanged, since its body is empty.
 */
public final class AccountsPublicMessages {

  public static void registerAllExtensions(y registry) {
  }
}

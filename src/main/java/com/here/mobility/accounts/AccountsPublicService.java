/*
 * Provides a registerAllExtensions entry point whose body adds nothing to the given registry.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ExtensionRegistryLite;

public final class AccountsPublicService {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}

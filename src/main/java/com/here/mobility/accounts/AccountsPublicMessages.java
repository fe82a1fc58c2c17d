package com.here.mobility.accounts;

import f.g.e.y;

public final class AccountsPublicMessages {
    /**
     * No extensions are registered, so this call has no effect.
     */
    public static void registerAllExtensions(y registry) {
    }
}

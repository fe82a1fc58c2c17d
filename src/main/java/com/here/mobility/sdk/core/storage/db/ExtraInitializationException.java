/*
 * IOException subtype for failed extra creation, so handlers catching IOException also catch it.
 */
package com.here.mobility.sdk.core.storage.db;

import java.io.IOException;

public class ExtraInitializationException extends IOException {
    public ExtraInitializationException(String detailMessage) {
        super(detailMessage);
    }
}

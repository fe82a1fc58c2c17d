/*
 * Kinds of operation a package-loader task is created with.
 */
package com.here.components.packageloader;

public enum Operation {
    DOWNLOAD_CATALOG,
    SUGGEST_PACKAGE,
    INSTALL_PACKAGE,
    CANCEL_PACKAGE,
    UNINSTALL_PACKAGE,
    CHECK_FOR_UPDATES,
    UPDATE_PACKAGES,
    DOWNGRADE_PACKAGES,
    IDLE
}
